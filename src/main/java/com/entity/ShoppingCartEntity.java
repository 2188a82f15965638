/*
 * Holds the cart answer as a two-level tree: a list of company groups, each with its header fields
 * and its own list of product rows. A cart screen can walk cart_list and show one header per
 * CartListBean followed by one row per ProductListBean. ShoppingCarParentEntity has the same
 * company id, logo and name fields for such a header. Every leaf, including quantities and prices,
 * arrives as a String and stays null when its key is missing.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/cart/index: the cart rows grouped by company.
 */
public class ShoppingCartEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Groups keep the order of the answer. An empty cart may arrive as an empty list, or as
         * null if the key is missing, so both cases need handling.
         */
        private List<CartListBean> cart_list;

        public List<CartListBean> getCart_list() {
            return cart_list;
        }

        public void setCart_list(List<CartListBean> cart_list) {
            this.cart_list = cart_list;
        }

        /**
         * One company's share of the cart: company_id ties the group to that company, and
         * product_list holds its rows.
         */
        public static class CartListBean {

            private String company_id;
            private String company_logo;
            private String company_name;
            private List<ProductListBean> product_list;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            /**
             * One cart row. nums, stock and unitprice are numeric text, so "3" and "12.50" must
             * become 3 and 12.50 before they can give a line total of 37.50. A missing key leaves
             * the field null, and those parses reject null.
             */
            public static class ProductListBean {

                /**
                 * status is kept as raw text; nothing here interprets its values.
                 */
                private String status;
                private String goodid;
                private String goodname;
                private String gpic;
                private String nums;
                private String specid;
                private String stock;
                private String subid;
                private String unitprice;
                /**
                 * activity_name and spec_info are display text that is stored as received, with no
                 * parsing.
                 */
                private String activity_name;
                private String spec_info;

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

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

                public String getNums() {
                    return nums;
                }

                public void setNums(String nums) {
                    this.nums = nums;
                }

                public String getSpecid() {
                    return specid;
                }

                public void setSpecid(String specid) {
                    this.specid = specid;
                }

                public String getStock() {
                    return stock;
                }

                public void setStock(String stock) {
                    this.stock = stock;
                }

                public String getSubid() {
                    return subid;
                }

                public void setSubid(String subid) {
                    this.subid = subid;
                }

                public String getUnitprice() {
                    return unitprice;
                }

                public void setUnitprice(String unitprice) {
                    this.unitprice = unitprice;
                }

                public String getActivity_name() {
                    return activity_name;
                }

                public void setActivity_name(String activity_name) {
                    this.activity_name = activity_name;
                }

                public String getSpec_info() {
                    return spec_info;
                }

                public void setSpec_info(String spec_info) {
                    this.spec_info = spec_info;
                }
            }
        }
    }
}
