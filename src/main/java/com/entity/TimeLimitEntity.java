/*
 * Holds the flash-sale page answer: a product list and a carousel list side by side under one
 * ListBean. Products carry display fields and a product_id, and each carousel slide describes its
 * target with href_type, href_model, href and data_id rather than one ready link. All leaves are
 * Strings, and a field stays null when its key is absent.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/activity/flash: the flash-sale products and the carousel above them.
 */
public class TimeLimitEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Both lists are filled independently, so the page can get a carousel with no products or
         * products with no carousel; an absent key leaves a list null, not empty.
         */
        private List<ProductListBean> product_list;
        private List<CarouselListBean> carouselList;

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        public List<CarouselListBean> getCarouselList() {
            return carouselList;
        }

        public void setCarouselList(List<CarouselListBean> carouselList) {
            this.carouselList = carouselList;
        }

        /**
         * One slide. Its link is split over href_type, href_model, href and data_id, the same four
         * fields as the start advert in WelcomeEntity, and those fields must be read together.
         */
        public static class CarouselListBean {

            private String data_id;
            private String href_type;
            private String img;
            private String href_model;
            private String href;

            public String getData_id() {
                return data_id;
            }

            public void setData_id(String data_id) {
                this.data_id = data_id;
            }

            public String getHref_type() {
                return href_type;
            }

            public void setHref_type(String href_type) {
                this.href_type = href_type;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getHref_model() {
                return href_model;
            }

            public void setHref_model(String href_model) {
                this.href_model = href_model;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }
        }

        /**
         * price and sale_num are text, so sorting by either needs parsing first; compared as
         * strings, "10" sorts before "9".
         */
        public static class ProductListBean {

            private String product_id;
            private String title;
            private String short_title;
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

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }
        }
    }
}
