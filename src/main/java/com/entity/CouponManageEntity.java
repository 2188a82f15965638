/*
 * Models a page of the shop's own coupons for management: list.coupon_list holds each coupon's id,
 * title, money, condition, receive and use counts, and a check flag.
 */
package com.entity;

import java.util.List;

/**
 * A page of the shop's coupons.
 */
public class CouponManageEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private List<CouponListBean> coupon_list;

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(List<CouponListBean> coupon_list) {
            this.coupon_list = coupon_list;
        }

        /**
         * This type is not ConfirmOrderEntity's CouponListBean: it adds receive_num, use_num and
         * check and lacks effect_time, so one cannot be cast to the other.
         */
        public static class CouponListBean {

            private String coupon_id;
            private String title;
            private String money;
            private String condition;
            /**
             * receive_num and use_num are counts as text; e.g. "20" and "5" must be parsed to get
             * 15 received but unused.
             */
            private String receive_num;
            private String use_num;
            /**
             * check is the only primitive field, so it is false rather than null until set, and a
             * new item reads as unchecked.
             */
            private boolean check;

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

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCondition() {
                return condition;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }

            public String getReceive_num() {
                return receive_num;
            }

            public void setReceive_num(String receive_num) {
                this.receive_num = receive_num;
            }

            public String getUse_num() {
                return use_num;
            }

            public void setUse_num(String use_num) {
                this.use_num = use_num;
            }

            public boolean getCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
