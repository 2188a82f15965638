/*
 * Holds the member's coupons as a list of ListBean, with getters, setters and no logic. Money and
 * condition stay Strings for the caller to parse.
 */
package coupon.java.entity;

import java.util.List;

/**
 * Answer of apps/coupon/mine: the member's coupons; check is the local selection when paying.
 */
public class CouponEntity {

    /**
     * Null until set; an answer with no coupons may leave it null or empty, so callers should
     * check both.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * A plain boolean that defaults to false, so every coupon starts unselected until
         * setCheck(true) is called.
         */
        private boolean check;
        private String money;
        private String title;
        private String condition;
        private String short_title;
        /**
         * Named coupon_id here, unlike the id field of the other coupon holders.
         */
        private String coupon_id;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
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

        public String getShort_title() {
            return short_title;
        }

        public void setShort_title(String short_title) {
            this.short_title = short_title;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }
    }
}
