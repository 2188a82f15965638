/*
 * Holds the data for one company page as plain data: getList() leads to a ListBean holding a
 * single CompanyInfoBean and CompanyAdBean plus lists of coupons, adverts, top products and
 * products. company_ad and each ad_list entry have the same two fields but are separate types, as
 * are TopListBean and ProductListBean, which differ only by short_title. The nested types share
 * names with those in CompanyEntity but are distinct classes, so values do not pass between the
 * two without copying. Nothing is computed or validated, and unset values stay null.
 */
package com.entity;

import java.util.List;

/**
 * Company home page (new style): company info, coupons, advert, top products and a page of
 * products.
 */
public class CompanyNewEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private CompanyInfoBean company_info;
        /**
         * One advert object, separate from the ad_list below; each may be filled, empty or null
         * independently of the other.
         */
        private CompanyAdBean company_ad;
        private List<CompanyCouponBean> company_coupon;
        private List<AdListBean> ad_list;
        /**
         * top_list and product_list are kept apart, and nothing here removes from one a product
         * that also appears in the other.
         */
        private List<TopListBean> top_list;
        private List<ProductListBean> product_list;

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public void setCompany_info(CompanyInfoBean company_info) {
            this.company_info = company_info;
        }

        public CompanyAdBean getCompany_ad() {
            return company_ad;
        }

        public void setCompany_ad(CompanyAdBean company_ad) {
            this.company_ad = company_ad;
        }

        public List<CompanyCouponBean> getCompany_coupon() {
            return company_coupon;
        }

        public void setCompany_coupon(List<CompanyCouponBean> company_coupon) {
            this.company_coupon = company_coupon;
        }

        public List<AdListBean> getAd_list() {
            return ad_list;
        }

        public void setAd_list(List<AdListBean> ad_list) {
            this.ad_list = ad_list;
        }

        public List<TopListBean> getTop_list() {
            return top_list;
        }

        public void setTop_list(List<TopListBean> top_list) {
            this.top_list = top_list;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        public static class CompanyInfoBean {

            private String company_id;
            /**
             * Carries user_id as well as company_id; both are independent strings with no check
             * that they belong together.
             */
            private String user_id;
            private String name;
            private String business;
            private String logo;
            private String bgimg;
            private String collect_code;
            /**
             * collect_count is text, so changing it means parsing, adding and writing back a
             * string, e.g. "41" becomes "42".
             */
            private String collect_count;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getBgimg() {
                return bgimg;
            }

            public void setBgimg(String bgimg) {
                this.bgimg = bgimg;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public String getCollect_count() {
                return collect_count;
            }

            public void setCollect_count(String collect_count) {
                this.collect_count = collect_count;
            }
        }

        /**
         * Pairs an image with the product_id it refers to; both are plain strings, and either may
         * be null.
         */
        public static class CompanyAdBean {

            private String ad_img;
            private String product_id;

            public String getAd_img() {
                return ad_img;
            }

            public void setAd_img(String ad_img) {
                this.ad_img = ad_img;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }
        }

        /**
         * Same four fields as CompanyEntity's coupon type but a different class, so neither can
         * stand in for the other.
         */
        public static class CompanyCouponBean {

            private String money;
            private String condition;
            private String end_time;
            private String bgcolor;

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

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getBgcolor() {
                return bgcolor;
            }

            public void setBgcolor(String bgcolor) {
                this.bgcolor = bgcolor;
            }
        }

        /**
         * Same fields as CompanyAdBean; this type is used for list elements, while CompanyAdBean
         * is the single advert.
         */
        public static class AdListBean {

            private String ad_img;
            private String product_id;

            public String getAd_img() {
                return ad_img;
            }

            public void setAd_img(String ad_img) {
                this.ad_img = ad_img;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }
        }

        /**
         * Same fields as ProductListBean except short_title.
         */
        public static class TopListBean {

            private String product_id;
            private String title;
            private String img;
            private String price;
            private String sale_num;

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }
        }

        public static class ProductListBean {

            private String product_id;
            private String title;
            private String img;
            private String price;
            /**
             * price and sale_num are text, so parse them before sorting by price or sales.
             */
            private String sale_num;
            /**
             * The only field ProductListBean has and TopListBean lacks; moving an entry between
             * the two lists means setting or dropping it.
             */
            private String short_title;

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }
        }
    }
}
