/*
 * Holds everything for one company page as plain data: getList() leads to a ListBean that groups a
 * single CompanyInfoBean and CompanyContactBean with lists of navigation entries, coupons and
 * products. Each part is an independent nested type with its own getters and setters, and none
 * refers to another, so page code reads each part separately. Nothing is computed or checked, and
 * unset fields stay null.
 */
package com.entity;

import java.util.List;

/**
 * Company home page: company info, contact, navigation, coupons and a page of products.
 */
public class CompanyEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * These two single objects may each be null, independently of the lists below.
         */
        private CompanyInfoBean company_info;
        private CompanyContactBean company_contact;
        /**
         * The three lists are stored as given and may be null or empty; a null list and an empty
         * one are different cases for the caller.
         */
        private List<CompanyNavigationBean> company_navigation;
        private List<CompanyCouponBean> company_coupon;
        private List<ProductListBean> product_list;

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public void setCompany_info(CompanyInfoBean company_info) {
            this.company_info = company_info;
        }

        public CompanyContactBean getCompany_contact() {
            return company_contact;
        }

        public void setCompany_contact(CompanyContactBean company_contact) {
            this.company_contact = company_contact;
        }

        public List<CompanyNavigationBean> getCompany_navigation() {
            return company_navigation;
        }

        public void setCompany_navigation(List<CompanyNavigationBean> company_navigation) {
            this.company_navigation = company_navigation;
        }

        public List<CompanyCouponBean> getCompany_coupon() {
            return company_coupon;
        }

        public void setCompany_coupon(List<CompanyCouponBean> company_coupon) {
            this.company_coupon = company_coupon;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        /**
         * Identity and display data for the company; company_id is the only key it carries.
         */
        public static class CompanyInfoBean {

            private String company_id;
            private String name;
            private String logo;
            private String bgimg;
            private String share_url;
            /**
             * collect_code and edit_code are plain strings here; no method reads or compares them,
             * so their meaning rests with the code that uses them.
             */
            private String collect_code;
            private String edit_code;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public String getEdit_code() {
                return edit_code;
            }

            public void setEdit_code(String edit_code) {
                this.edit_code = edit_code;
            }
        }

        /**
         * Wraps a single telephone string, so a page with no phone ends up with either a null bean
         * or a null field, and both need checking.
         */
        public static class CompanyContactBean {

            private String telephone;

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }
        }

        public static class CompanyNavigationBean {

            /**
             * company_flag is plain text; nothing in this class maps it to any behaviour.
             */
            private String company_flag;
            private String name;
            private String icon;

            public String getCompany_flag() {
                return company_flag;
            }

            public void setCompany_flag(String company_flag) {
                this.company_flag = company_flag;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        /**
         * Every coupon field is text, including money and condition, so comparing amounts needs
         * parsing; in string order "100" sorts before "20".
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
         * Same fields as CompanyNewEntity's TopListBean but a separate type, so values cannot be
         * assigned across without copying field by field.
         */
        public static class ProductListBean {

            private String product_id;
            private String title;
            private String img;
            private String price;
            /**
             * sale_num is text like price, so parse it before summing or comparing.
             */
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
    }
}
