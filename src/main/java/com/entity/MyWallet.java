package com.entity;

/**
 * The wallet: the balance and the current top-up activity.
 */
public class MyWallet {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private String balance;
        /**
         * A single object rather than a list, so at most one activity is carried; it is null when
         * none was set.
         */
        private ActivityInfoBean activity_info;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public ActivityInfoBean getActivity_info() {
            return activity_info;
        }

        public void setActivity_info(ActivityInfoBean activity_info) {
            this.activity_info = activity_info;
        }

        public static class ActivityInfoBean {

            private String img;
            private String copyright;
            /**
             * end_time is plain text, and its format is not checked here.
             */
            private String end_time;
            /**
             * Free text, stored exactly as it was given.
             */
            private String rule;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getCopyright() {
                return copyright;
            }

            public void setCopyright(String copyright) {
                this.copyright = copyright;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getRule() {
                return rule;
            }

            public void setRule(String rule) {
                this.rule = rule;
            }
        }
    }
}
