/*
 * Carries one stored product for editing: list.detail holds product_id, title and short_title,
 * price, num, summary, business, company name and logo, and a pic_url list. It has the same shape
 * as EditNeddEntity without days.
 */
package com.entity;

import java.util.List;

/**
 * A stored product, loaded into the edit form.
 */
public class EditProductEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * detail holds the one product; reaching it takes getList() and then getDetail(), each
         * null until set.
         */
        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public static class DetailBean {

            private String product_id;
            private String title;
            private String short_title;
            /**
             * price is text; compared as strings, "9" ranks above "10", so parse before comparing.
             */
            private String price;
            /**
             * num is text like price; parse it before checks, e.g. "3" becomes 3, and guard
             * against null.
             */
            private String num;
            /**
             * summary and business are free text; nothing here limits their length.
             */
            private String summary;
            private String business;
            private String company_name;
            private String company_logo;
            /**
             * getPic_url returns this same list object, not a copy, so a caller that changes the
             * returned list changes the bean's list too.
             */
            private List<String> pic_url;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
            }

            public List<String> getPic_url() {
                return pic_url;
            }

            public void setPic_url(List<String> pic_url) {
                this.pic_url = pic_url;
            }
        }
    }
}
