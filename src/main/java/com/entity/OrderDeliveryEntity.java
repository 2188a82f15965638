/*
 * Carries the express choices as an outer object that holds a ListBean, which holds the list of
 * ExpressListBean entries. Each entry pairs an id and a title with a check flag that can be
 * changed.
 */
package com.entity;

import java.util.List;

/**
 * The express companies an order can be sent with.
 */
public class OrderDeliveryEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private List<ExpressListBean> express_list;

        public List<ExpressListBean> getExpress_list() {
            return express_list;
        }

        public void setExpress_list(List<ExpressListBean> express_list) {
            this.express_list = express_list;
        }

        public static class ExpressListBean {

            private String express_id;
            private String title;
            /**
             * Starts false for every new entry. Nothing here keeps only one entry checked, so a
             * caller that wants a single choice must clear the others itself.
             */
            private boolean check;

            public String getExpress_id() {
                return express_id;
            }

            public void setExpress_id(String express_id) {
                this.express_id = express_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
