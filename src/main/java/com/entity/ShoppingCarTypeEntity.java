/*
 * Holds the spec choices for one cart product: three option lists, one per spec dimension, and a
 * flat list of combinations, each with its own stock, price and image. A picker can match the
 * values chosen from spec1, spec2 and spec3 against the same-named fields of a SpecListBean to
 * find that combination's spec_id, price and stock. Every leaf is a String, and a field stays null
 * when its key is absent.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/cart/getSpecInfo: the spec options of a cart product and its spec combinations.
 */
public class ShoppingCarTypeEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * A dimension the answer leaves out stays null here, so a product with fewer than three
         * dimensions must be handled by checking each list.
         */
        private List<String> spec1;
        private List<String> spec2;
        private List<String> spec3;
        /**
         * One entry per combination, identified by spec_id; spec1 to spec3 on each entry hold the
         * option values it combines.
         */
        private List<SpecListBean> spec_list;

        public List<String> getSpec1() {
            return spec1;
        }

        public void setSpec1(List<String> spec1) {
            this.spec1 = spec1;
        }

        public List<String> getSpec2() {
            return spec2;
        }

        public void setSpec2(List<String> spec2) {
            this.spec2 = spec2;
        }

        public List<String> getSpec3() {
            return spec3;
        }

        public void setSpec3(List<String> spec3) {
            this.spec3 = spec3;
        }

        public List<SpecListBean> getSpec_list() {
            return spec_list;
        }

        public void setSpec_list(List<SpecListBean> spec_list) {
            this.spec_list = spec_list;
        }

        /**
         * stock and price are text, so they must be parsed before a quantity is checked or a total
         * is computed, and a null or non-numeric value fails at that parse.
         */
        public static class SpecListBean {

            private String spec_id;
            private String stock;
            private String price;
            private String spec1;
            private String spec2;
            private String spec3;
            /**
             * title1 to title3 sit beside spec1 to spec3 as separate strings; the only link
             * between a title and its value is the matching digit.
             */
            private String title1;
            private String title2;
            private String title3;
            private String img;

            public String getSpec_id() {
                return spec_id;
            }

            public void setSpec_id(String spec_id) {
                this.spec_id = spec_id;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSpec1() {
                return spec1;
            }

            public void setSpec1(String spec1) {
                this.spec1 = spec1;
            }

            public String getSpec2() {
                return spec2;
            }

            public void setSpec2(String spec2) {
                this.spec2 = spec2;
            }

            public String getSpec3() {
                return spec3;
            }

            public void setSpec3(String spec3) {
                this.spec3 = spec3;
            }

            public String getTitle1() {
                return title1;
            }

            public void setTitle1(String title1) {
                this.title1 = title1;
            }

            public String getTitle2() {
                return title2;
            }

            public void setTitle2(String title2) {
                this.title2 = title2;
            }

            public String getTitle3() {
                return title3;
            }

            public void setTitle3(String title3) {
                this.title3 = title3;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
