/*
 * Plain holder for one coupon, with a getter and setter per field and no logic. Every value, money
 * and status included, stays a String, so any arithmetic or comparison needs the caller to parse
 * it first.
 */
package coupon.java.entity;

/**
 * Answer of apps/coupon/detail: one coupon and its share link.
 */
public class CouponDetailEntity {

    /**
     * The single coupon is an object here, not an array, and this field reads null until it is
     * set.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Each field is a String with a plain getter and setter. Nothing is validated or defaulted, so
     * an unset field reads as null.
     */
    public static class ListBean {

        private String title;
        private String short_title;
        private String money;
        private String condition;
        private String status;
        private String id;
        private String share_url;
        private String shareImg;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShort_title() {
            return short_title;
        }

        public void setShort_title(String short_title) {
            this.short_title = short_title;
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

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }
    }
}
