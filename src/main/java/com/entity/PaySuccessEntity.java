/*
 * Keeps two unrelated parts side by side in ListBean: a single OrderDetailBean with the delivery
 * address, consignee and price, and a list of ProductListBean entries to recommend. The parts
 * share no data, and nothing links a recommended product to the order. Each part is set and read
 * separately with no default, so either can be null on its own.
 */
package com.entity;

import java.util.List;

/**
 * A paid order's delivery details and products to recommend.
 */
public class PaySuccessEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * A single object, not a list, so one result carries one address and one price here.
         */
        private OrderDetailBean order_detail;
        /**
         * Stored as the same list the setter received, so the caller's later changes show through
         * the getter.
         */
        private List<ProductListBean> product_list;

        public OrderDetailBean getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(OrderDetailBean order_detail) {
            this.order_detail = order_detail;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        public static class OrderDetailBean {

            private String address_detail;
            private String address_consignee;
            /**
             * Held as text; nothing here formats or parses it.
             */
            private String price;

            public String getAddress_detail() {
                return address_detail;
            }

            public void setAddress_detail(String address_detail) {
                this.address_detail = address_detail;
            }

            public String getAddress_consignee() {
                return address_consignee;
            }

            public void setAddress_consignee(String address_consignee) {
                this.address_consignee = address_consignee;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * This class is separate from the other ProductListBean classes in the package, even
         * though its name is the same, so the right outer class must be named when importing.
         */
        public static class ProductListBean {

            private String product_id;
            private String title;
            private String short_title;
            private String price;
            private String img;
            /**
             * sale_num is a string too. Sorting by it as text would put "9" after "10", so parse
             * it first for any numeric order.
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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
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
