/*
 * Wraps one ListBean that holds the will_expire text and the page of CouponListBean entries. Each
 * coupon keeps its texts and its money as Strings. None of them is parsed or checked here, so
 * amounts and dates reach the caller exactly as they were set. Every field starts null.
 */
package com.entity;

import java.util.List;

/**
 * A page of the user's coupons, with the note on those about to expire.
 */
public class MyCouponEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * One String for the whole page, not one per coupon, so it is the same whichever coupon is
         * shown.
         */
        private String will_expire;
        private List<CouponListBean> coupon_list;

        public String getWill_expire() {
            return will_expire;
        }

        public void setWill_expire(String will_expire) {
            this.will_expire = will_expire;
        }

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(List<CouponListBean> coupon_list) {
            this.coupon_list = coupon_list;
        }

        public static class CouponListBean {

            private String title;
            private String company_name;
            /**
             * The condition is text only; nothing here compares any amount against it.
             */
            private String condition;
            private String effect_time;
            /**
             * Money is a String, so summing or comparing amounts needs parsing, and null must be
             * handled first.
             */
            private String money;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCondition() {
                return condition;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }

            public String getEffect_time() {
                return effect_time;
            }

            public void setEffect_time(String effect_time) {
                this.effect_time = effect_time;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
