/*
 * Carries two coupon lists in one ListBean, coupon_list and receive_list, both of the same
 * CouponListBean type. Because the element type is shared, an entry can move from one list to the
 * other without conversion. Nothing here does so, and nothing prevents the same coupon_id from
 * appearing in both lists.
 */
package com.entity;

import java.util.List;

/**
 * A shop's coupons (all shops' when no company is given): those the user may still claim and those
 * already claimed.
 */
public class GetCouponEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Null until set. An empty list and a null list differ, and only iterating the null one
         * throws.
         */
        private List<CouponListBean> coupon_list;
        private List<CouponListBean> receive_list;

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(List<CouponListBean> coupon_list) {
            this.coupon_list = coupon_list;
        }

        public List<CouponListBean> getReceive_list() {
            return receive_list;
        }

        public void setReceive_list(List<CouponListBean> receive_list) {
            this.receive_list = receive_list;
        }

        public static class CouponListBean {

            private String coupon_id;
            private String title;
            private String condition;
            private String effect_time;
            /**
             * condition and money are kept as text. Doing sums with them needs parsing, for
             * example new BigDecimal(money), which throws on null or non-numeric text.
             */
            private String money;

            public String getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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
