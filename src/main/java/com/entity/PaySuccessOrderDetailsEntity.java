/*
 * Describes a paid order split by shop. ListBean holds one address, one total_price for the whole
 * order and one OrderDetailBean per shop. Each shop part holds its products, a list of
 * OtherInfoBean rows and a list of plain strings in order_info. Data only comes in through setters
 * and goes out through getters, with no defaults, copies or checks. Readers must guard each level
 * for null and treat every price as unparsed text.
 */
package com.entity;

import java.util.List;

/**
 * A paid order: the address, the total and one part per shop.
 */
public class PaySuccessOrderDetailsEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * A single object shared by all shop parts; the shop parts carry no address of their own.
         */
        private AddressInfoBean address_info;
        /**
         * One total for all shops. Nothing here sums the shops' products to produce it or checks
         * it against them, so it is taken as given.
         */
        private String total_price;
        /**
         * One entry per shop; nothing here stops two entries from having the same company_id.
         */
        private List<OrderDetailBean> order_detail;

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public List<OrderDetailBean> getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(List<OrderDetailBean> order_detail) {
            this.order_detail = order_detail;
        }

        public static class AddressInfoBean {

            private String address_title;
            private String address_detail;

            public String getAddress_title() {
                return address_title;
            }

            public void setAddress_title(String address_title) {
                this.address_title = address_title;
            }

            public String getAddress_detail() {
                return address_detail;
            }

            public void setAddress_detail(String address_detail) {
                this.address_detail = address_detail;
            }
        }

        public static class OrderDetailBean {

            private String company_id;
            private String company_name;
            private String company_logo;
            private List<ProductListBean> product_list;
            /**
             * Each OtherInfoBean row holds other_left and other_right, each with its own colour
             * field. order_info is bare strings with no such pairing.
             */
            private List<OtherInfoBean> other_info;
            private List<String> order_info;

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

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            public List<OtherInfoBean> getOther_info() {
                return other_info;
            }

            public void setOther_info(List<OtherInfoBean> other_info) {
                this.other_info = other_info;
            }

            public List<String> getOrder_info() {
                return order_info;
            }

            public void setOrder_info(List<String> order_info) {
                this.order_info = order_info;
            }

            /**
             * This product bean lacks the activity_img field found in the order-list beans, so
             * code that shows that image cannot fill it from here.
             */
            public static class ProductListBean {

                private String goodid;
                private String goodname;
                private String gpic;
                private String spec_info;
                /**
                 * unitprice and nums stay strings. A line such as unitprice "8.00" and nums "2"
                 * gives 16.00 only after the caller parses both.
                 */
                private String unitprice;
                private String nums;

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
            }

            /**
             * Static nested, so a row holds no reference to its shop part or to the order.
             */
            public static class OtherInfoBean {

                private String other_left;
                private String other_right;
                /**
                 * Stored as whatever string is set. Nothing here checks the format, so a malformed
                 * value passes through untouched until a caller uses it.
                 */
                private String other_left_color;
                private String other_right_color;

                public String getOther_left() {
                    return other_left;
                }

                public void setOther_left(String other_left) {
                    this.other_left = other_left;
                }

                public String getOther_right() {
                    return other_right;
                }

                public void setOther_right(String other_right) {
                    this.other_right = other_right;
                }

                public String getOther_left_color() {
                    return other_left_color;
                }

                public void setOther_left_color(String other_left_color) {
                    this.other_left_color = other_left_color;
                }

                public String getOther_right_color() {
                    return other_right_color;
                }

                public void setOther_right_color(String other_right_color) {
                    this.other_right_color = other_right_color;
                }
            }
        }
    }
}
