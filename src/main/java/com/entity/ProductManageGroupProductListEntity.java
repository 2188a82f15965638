/*
 * Wraps a ListBean holding the shop's products for moving into a group. Each entry pairs text
 * fields with a boolean that the screen flips. Because the selection lives on the entries
 * themselves, replacing the list drops every choice made so far.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/merchantsProduct/index on the move-to-group screen; check is the local selection.
 */
public class ProductManageGroupProductListEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private List<ProductListBean> product_list;

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        public static class ProductListBean {

            /**
             * A primitive boolean, so it starts false. A newly created entry shows as unselected
             * until setCheck(true) is called on it.
             */
            private boolean check;
            private String product_id;
            private String title;
            private String img;
            private String price;
            /**
             * Text count; Integer.parseInt("5") gives 5, so parse it before any arithmetic.
             */
            private String num;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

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

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
