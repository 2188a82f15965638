/*
 * Wraps one ListBean that gives the courier's title and the tracking number and holds the steps as
 * ExpressListBean entries, each a context text with its time. All values are Strings. Nothing here
 * sorts the steps, so they stay in the order of the list that was set.
 */
package com.entity;

import java.util.List;

/**
 * A parcel's courier tracking: the courier's name, the tracking number and the steps, newest first.
 */
public class LogisticsEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String express_title;
        private String express_no;
        /**
         * Stored and returned by reference with no copy; it is null when no steps have been set.
         */
        private List<ExpressListBean> express_list;

        public String getExpress_title() {
            return express_title;
        }

        public void setExpress_title(String express_title) {
            this.express_title = express_title;
        }

        public String getExpress_no() {
            return express_no;
        }

        public void setExpress_no(String express_no) {
            this.express_no = express_no;
        }

        public List<ExpressListBean> getExpress_list() {
            return express_list;
        }

        public void setExpress_list(List<ExpressListBean> express_list) {
            this.express_list = express_list;
        }

        public static class ExpressListBean {
            private String context;
            /**
             * The time is kept as text and never parsed here, so any ordering or formatting by
             * time is up to the caller.
             */
            private String time;

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
