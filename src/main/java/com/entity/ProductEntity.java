/*
 * Holds one page of the product list answer. The outer object wraps a ListBean with a list of
 * CarouselBean entries and a list of ProductListBean summaries. Values are stored as set, all as
 * text, and getters return the stored list references without copying.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/product/index: a page of products and the carousel shown above them.
 */
public class ProductEntity {

    /**
     * Null until set. Callers reach both lists through getList() and must check it first.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Items here are objects with url and thumbnail, unlike the plain image strings in
         * ProductDetailEntity's carousel.
         */
        private List<CarouselBean> carousel;
        /**
         * Nothing in this class merges pages. A caller that shows several pages must append the
         * lists itself; the list may also be null or empty.
         */
        private List<ProductListBean> product_list;

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        /**
         * Not the same type as the ProductListBean nested in ProductListEntity, which lacks
         * short_title and sale_num. A list of one cannot be assigned to a variable of the other.
         */
        public static class ProductListBean {

            private String product_id;
            private String title;
            private String img;
            private String short_title;
            /**
             * price and sale_num are text. "25.00" needs a decimal parse and "8" an integer parse
             * before sorting by value, because comparing the strings puts "10" before "8".
             */
            private String price;
            private String sale_num;
            private String company_name;
            private String addtime;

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

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
        }

        public static class CarouselBean {

            /**
             * url and thumbnail are stored independently, and neither is derived from the other.
             */
            private String url;
            private String thumbnail;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }
        }
    }
}
