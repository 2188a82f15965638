/*
 * Holds one page of search results as a wrapper around a ListBean that carries only product
 * summaries, with no carousel. Fields are stored as set and returned by reference.
 */
package com.entity;

import java.util.List;

/**
 * Product results of apps/product/index on the search result screen.
 */
public class ProductListEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Null until set. The getter returns this same list, so appending the next page to it also
         * changes what this bean returns.
         */
        private List<ProductListBean> product_list;

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        /**
         * Independent of ProductEntity's nested type with the same simple name. This one has fewer
         * fields, so imports must pick the right one.
         */
        public static class ProductListBean {

            private String product_id;
            private String title;
            private String img;
            private String price;
            private String company_name;
            /**
             * Plain text. Sorting by it with String.compareTo matches time order only if every
             * value uses the same fixed-width format.
             */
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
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
    }
}
