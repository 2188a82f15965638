/*
 * Models the classic home page as one list wrapper holding three independent lists: news, buying
 * requests and products. Each item is a flat set of string fields. Callers reach items through
 * getList() and then the list getter, and must check both levels for null because nothing here
 * sets defaults. No field is parsed or validated, so times, prices and image references are kept
 * exactly as they were set.
 */
package com.entity;

import java.util.List;

/**
 * The classic home page lists: news, buying requests and products.
 */
public class HomeOneEntitly {

    /**
     * Null until setList is called; getList returns this same reference rather than a copy, so
     * changes made through it are seen by everyone who holds the entity.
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
         * Each setter stores the list reference it is given, so an empty list and a list that was
         * never set (null) are different states that callers must tell apart.
         */
        private List<NewsBean> news;
        private List<NeedBean> need;
        private List<ProductBean> product;

        public List<NewsBean> getNews() {
            return news;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        public List<NeedBean> getNeed() {
            return need;
        }

        public void setNeed(List<NeedBean> need) {
            this.need = need;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        /**
         * A news entry carries a single image string, while InformationEntity's news items carry a
         * list of images.
         */
        public static class NewsBean {

            private String title;
            private String short_title;
            /**
             * Kept as text; any date parsing or formatting happens in the caller, and a malformed
             * value is not detected here.
             */
            private String addtime;
            private String image;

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

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        /**
         * NeedBean and ProductBean have the same four fields but are separate types, so code that
         * shows both must handle each class; an instance of one can't be passed where the other is
         * expected.
         */
        public static class NeedBean {

            private String title;
            private String short_title;
            private String img;
            /**
             * Price stays a String, so arithmetic or sorting needs an explicit parse; compared as
             * text, "12.50" sorts before "9.00" because '1' comes before '9'.
             */
            private String price;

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

        public static class ProductBean {

            private String title;
            private String short_title;
            private String img;
            private String price;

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
