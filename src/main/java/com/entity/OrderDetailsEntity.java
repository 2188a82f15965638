/*
 * Plain data holder for an order's details: a code and a hint at the top level, and one nested
 * ListBean carrying the address, order detail, status texts, logistics entry, payment id and info
 * lines. The nested static classes hold product lines and left/right text rows inside the order
 * detail. Every member is a field with a getter and setter and no logic, so nothing is checked or
 * derived; unset fields stay null, or 0 for the int refund flag, and each getter returns the very
 * object stored by its setter.
 */
package com.entity;

import java.util.List;

public class OrderDetailsEntity {

    /**
     * code and hint are plain strings; nothing here interprets code as success or failure.
     */
    private String code;
    private String hint;
    /**
     * Despite its name this holds a single ListBean, not a collection.
     */
    private ListBean list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Groups everything for one order; the three nested objects and the order_info list stay null
     * until set.
     */
    public static class ListBean {

        private AddressInfoBean address_info;
        private OrderDetailBean order_detail;
        /**
         * The five order status fields are separate strings set independently; none is derived
         * from another.
         */
        private String order_status_detail;
        private String order_status_pic;
        private String order_status;
        private String order_status_first;
        private String order_status_second;
        private LogisticsInfoBean logistics_info;
        /**
         * Kept as text, so it is compared with equals rather than numerically.
         */
        private String payment_id;
        /**
         * List of plain strings; getOrder_info returns this same list, so changes made through it
         * show in the bean.
         */
        private List<String> order_info;

        public String getOrder_status_first() {
            return order_status_first;
        }

        public void setOrder_status_first(String order_status_first) {
            this.order_status_first = order_status_first;
        }

        public String getOrder_status_detail() {
            return order_status_detail;
        }

        public void setOrder_status_detail(String order_status_detail) {
            this.order_status_detail = order_status_detail;
        }

        public String getOrder_status_pic() {
            return order_status_pic;
        }

        public void setOrder_status_pic(String order_status_pic) {
            this.order_status_pic = order_status_pic;
        }

        public String getOrder_status_second() {
            return order_status_second;
        }

        public void setOrder_status_second(String order_status_second) {
            this.order_status_second = order_status_second;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        public LogisticsInfoBean getLogistics_info() {
            return logistics_info;
        }

        public void setLogistics_info(LogisticsInfoBean logistics_info) {
            this.logistics_info = logistics_info;
        }

        public OrderDetailBean getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(OrderDetailBean order_detail) {
            this.order_detail = order_detail;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getPayment_id() {
            return payment_id;
        }

        public void setPayment_id(String payment_id) {
            this.payment_id = payment_id;
        }

        public List<String> getOrder_info() {
            return order_info;
        }

        public void setOrder_info(List<String> order_info) {
            this.order_info = order_info;
        }

        /**
         * Two strings, a title and a detail text, with no parsing or validation.
         */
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

        /**
         * Holds one order's company fields, time, remark and reason text, a refund flag, and two
         * lists: product lines and extra text rows.
         */
        public static class OrderDetailBean {

            private String company_id;
            /**
             * A string reference for the logo; nothing here loads or checks it.
             */
            private String company_logo;
            private String reason;
            private String company_name;
            private String score_info;
            private String remark;
            /**
             * etime is kept as a raw string; nothing here parses it into a date or time.
             */
            private String etime;
            /**
             * The only numeric field; as a primitive int it reads 0 when never set, which cannot
             * be told apart from an explicit 0.
             */
            private int refund_flag;
            /**
             * Both lists stay null until set, so callers iterating them must check for null first.
             */
            private List<ProductListBean> product_list;
            private List<OtherInfoBean> other_info;

            public String getScore_info() {
                return score_info;
            }

            public void setScore_info(String score_info) {
                this.score_info = score_info;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getEtime() {
                return etime;
            }

            public void setEtime(String etime) {
                this.etime = etime;
            }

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

            /**
             * Returns the stored int unchanged; no meaning is given to particular values here.
             */
            public int getRefund_flag() {
                return refund_flag;
            }

            public void setRefund_flag(int refund_flag) {
                this.refund_flag = refund_flag;
            }

            public List<OtherInfoBean> getOther_info() {
                return other_info;
            }

            public void setOther_info(List<OtherInfoBean> other_info) {
                this.other_info = other_info;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            /**
             * One product line of the order: picture, name, quantity, spec text, unit price, id
             * and activity image, all stored as strings.
             */
            public static class ProductListBean {

                /**
                 * gpic and activity_img are image references kept as strings; the bean never loads
                 * them.
                 */
                private String gpic;
                private String goodname;
                /**
                 * nums and unitprice are strings, so any total needs parsing first, e.g. "2" and
                 * "3.50" give 7.00; nothing here computes totals.
                 */
                private String nums;
                private String spec_info;
                private String unitprice;
                private String goodid;
                private String activity_img;

                public String getActivity_img() {
                    return activity_img;
                }

                public void setActivity_img(String activity_img) {
                    this.activity_img = activity_img;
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
            }

            /**
             * A left and a right text with a color string for each side; colors are stored as
             * text, not as resolved color ints.
             */
            public static class OtherInfoBean {

                private String other_left;
                private String other_right;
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

        /**
         * A single logistics entry with an icon, a message and a time, all strings; an order holds
         * at most one.
         */
        public static class LogisticsInfoBean {

            private String logistics_icon;
            private String logistics_message;
            /**
             * The time is a string like etime, with no parsing or ordering applied here.
             */
            private String logistics_time;

            public String getLogistics_icon() {
                return logistics_icon;
            }

            public void setLogistics_icon(String logistics_icon) {
                this.logistics_icon = logistics_icon;
            }

            public String getLogistics_message() {
                return logistics_message;
            }

            public void setLogistics_message(String logistics_message) {
                this.logistics_message = logistics_message;
            }

            public String getLogistics_time() {
                return logistics_time;
            }

            public void setLogistics_time(String logistics_time) {
                this.logistics_time = logistics_time;
            }
        }
    }
}
