/*
 * Two-level holder: list is an object, and its coupon_list holds the coupons, so callers read
 * getList().getCoupon_list().
 */
package coupon.java.entity;

import java.util.List;

/**
 * A page of the member's coupons of one state.
 */
public class MyCouponListEntity {

    /**
     * Null until set; callers must null-check this level and the list inside it.
     */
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
         * One coupon of the page. Expiry and usable threshold are kept as the raw Strings, with no
         * date or number parsing.
         */
        public static class CouponListBean {

            private String title;
            private String expire_time;
            private String usable_threshold;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getExpire_time() {
                return expire_time;
            }

            public void setExpire_time(String expire_time) {
                this.expire_time = expire_time;
            }

            public String getUsable_threshold() {
                return usable_threshold;
            }

            public void setUsable_threshold(String usable_threshold) {
                this.usable_threshold = usable_threshold;
            }
        }
    }
}
