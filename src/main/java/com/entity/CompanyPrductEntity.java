/*
 * Models one page of a company's products: list carries a company_info header (name, logo, bgimg,
 * edit_code, product_count) and a product_list of rows. A caller reads getList() first and then
 * either branch. Any level that was never set is null, so each step needs a null check before
 * going deeper.
 */
package com.entity;

import java.util.List;

/**
 * A page of the company's products.
 */
public class CompanyPrductEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * company_info describes the shop once per page, while product_list repeats per product,
         * so header views read the former and list rows the latter.
         */
        private CompanyInfoBean company_info;
        private List<ProductListBean> product_list;

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public void setCompany_info(CompanyInfoBean company_info) {
            this.company_info = company_info;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        public static class CompanyInfoBean {

            private String name;
            private String logo;
            private String bgimg;
            private String edit_code;
            /**
             * product_count is text, not a number; to compare or add it, parse it first, e.g. "12"
             * becomes 12, and handle null before parsing.
             */
            private String product_count;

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

            public String getEdit_code() {
                return edit_code;
            }

            public void setEdit_code(String edit_code) {
                this.edit_code = edit_code;
            }

            public String getProduct_count() {
                return product_count;
            }

            public void setProduct_count(String product_count) {
                this.product_count = product_count;
            }
        }

        /**
         * This ProductListBean is a different type from the one nested in ConfirmOrderEntity's
         * order list, which has other fields; code that uses both must name each through its outer
         * class.
         */
        public static class ProductListBean {

            private String product_id;
            private String title;
            private String short_title;
            private String img;
            /**
             * price is kept as a String, so sorting or summing by it needs parsing first; sorted
             * as text, "100" comes before "20".
             */
            private String price;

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

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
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
        }
    }
}
