/*
 * Plain holder of the takeable coupons, with a getter and setter per field and no logic. Every
 * value, status included, stays a String.
 */
package coupon.java.entity;

import java.util.List;

/**
 * Answer of apps/coupon/index: the coupons that can be taken.
 */
public class GetCouponEntity {

    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One takeable coupon; unset fields read as null and nothing is checked or converted.
     */
    public static class ListBean {

        private String condition;
        private String money;
        private String short_title;
        private String status;
        private String id;

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getShort_title() {
            return short_title;
        }

        public void setShort_title(String short_title) {
            this.short_title = short_title;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
