/*
 * Describes a page of the user's orders as nested beans: OrderEntity holds one ListBean, which
 * holds the OrderListBean list, and each order holds its own ProductListBean list. Every member
 * only stores or returns a reference, with no defaults, no validation and no copying of lists.
 * Null can turn up at each level, and a list passed to a setter stays shared with the caller.
 * Prices, counts and ids are all strings, and nothing here parses them.
 */
package com.entity;

import java.util.List;

/**
 * A page of the user's orders.
 */
public class OrderEntity {

    /**
     * Null until setList is called.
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
         * May be null or empty, and nothing here tells the two apart, so loops over it need a null
         * check first.
         */
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public static class OrderListBean {

            private String order_id;
            private String payment_id;
            /**
             * state and status are separate fields, and nothing here keeps them in step, so
             * setting one leaves the other as it was.
             */
            private String state;
            private String status;
            private String company_id;
            private String company_name;
            private String company_logo;
            private String order_bottom;
            /**
             * These are nested product beans of a separate class from the one in
             * OrderManagerEntity, so adding a field to one leaves the other as it is.
             */
            private List<ProductListBean> product_list;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getPayment_id() {
                return payment_id;
            }

            public void setPayment_id(String payment_id) {
                this.payment_id = payment_id;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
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

            public String getOrder_bottom() {
                return order_bottom;
            }

            public void setOrder_bottom(String order_bottom) {
                this.order_bottom = order_bottom;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            /**
             * Static nested, so each product stands alone and holds no reference to the order that
             * lists it.
             */
            public static class ProductListBean {

                private String goodid;
                private String goodname;
                private String gpic;
                private String spec_info;
                /**
                 * unitprice and nums are text. A line total such as unitprice "12.50" times nums
                 * "3" giving 37.50 needs both parsed first, and nothing here handles a blank or
                 * malformed value.
                 */
                private String unitprice;
                private String nums;
                private String activity_img;

                public String getGoodid() {
                    return goodid;
                }

                public void setGoodid(String goodid) {
                    this.goodid = goodid;
                }

                public String getGoodname() {
                    return goodname;
                }

                public void setGoodname(String goodname) {
                    this.goodname = goodname;
                }

                public String getGpic() {
                    return gpic;
                }

                public void setGpic(String gpic) {
                    this.gpic = gpic;
                }

                public String getSpec_info() {
                    return spec_info;
                }

                public void setSpec_info(String spec_info) {
                    this.spec_info = spec_info;
                }

                public String getUnitprice() {
                    return unitprice;
                }

                public void setUnitprice(String unitprice) {
                    this.unitprice = unitprice;
                }

                public String getNums() {
                    return nums;
                }

                public void setNums(String nums) {
                    this.nums = nums;
                }

                public String getActivity_img() {
                    return activity_img;
                }

                public void setActivity_img(String activity_img) {
                    this.activity_img = activity_img;
                }
            }
        }
    }
}
