/*
 * Models one checkout: list holds the delivery address, a points option (radio), the overall
 * total, the payment ways and one OrderListBean per shop. Each shop order carries its own
 * products, freight options and coupons, and also fields the phone writes while the buyer picks a
 * coupon and writes a message. Those phone-side fields sit beside the received values, so the
 * received totals need not be overwritten while the shown figures change. Every amount is a String
 * and must be parsed before arithmetic.
 */
package com.entity;

import java.util.List;

/**
 * Order confirmation: address, points, payment ways and one order per shop. The *_item fields,
 * couponId, couponName, company_price_kd and buyer_message are filled in on the phone.
 */
public class ConfirmOrderEntity {

    /**
     * list is null until set; every read chain starts here, e.g. getList().getOrder_list().get(0)
     * throws if list or order_list is missing, or if order_list is empty.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private AddressBean address;
        private RadioBean radio;
        /**
         * order_total_price spans all shop orders, while each OrderListBean has its own
         * company_total_price; nothing here keeps the two in step, so changing one shop's figure
         * leaves this value as it was.
         */
        private String order_total_price;
        /**
         * One OrderListBean per shop; an empty list means no shop orders, while null means the
         * field was never set.
         */
        private List<OrderListBean> order_list;
        /**
         * payment_list holds the payment ways offered; no field in this class records which one
         * was chosen.
         */
        private List<PaymentListBean> payment_list;

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public RadioBean getRadio() {
            return radio;
        }

        public void setRadio(RadioBean radio) {
            this.radio = radio;
        }

        public String getOrder_total_price() {
            return order_total_price;
        }

        public void setOrder_total_price(String order_total_price) {
            this.order_total_price = order_total_price;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }

        public void setPayment_list(List<PaymentListBean> payment_list) {
            this.payment_list = payment_list;
        }

        public static class AddressBean {

            /**
             * address_id identifies the delivery address; name, phone and address are text fields
             * of that same address.
             */
            private String address_id;
            private String name;
            private String phone;
            private String address;

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        public static class RadioBean {

            /**
             * point_score and price_point belong to the points option; both are Strings and need
             * parsing before any arithmetic.
             */
            private String point_score;
            private String price_point;

            public String getPoint_score() {
                return point_score;
            }

            public void setPoint_score(String point_score) {
                this.point_score = point_score;
            }

            public String getPrice_point() {
                return price_point;
            }

            public void setPrice_point(String price_point) {
                this.price_point = price_point;
            }
        }

        public static class PaymentListBean {

            private String payment_id;
            private String payment_title;
            private String payment_icon;

            public String getPayment_id() {
                return payment_id;
            }

            public void setPayment_id(String payment_id) {
                this.payment_id = payment_id;
            }

            public String getPayment_title() {
                return payment_title;
            }

            public void setPayment_title(String payment_title) {
                this.payment_title = payment_title;
            }

            public String getPayment_icon() {
                return payment_icon;
            }

            public void setPayment_icon(String payment_icon) {
                this.payment_icon = payment_icon;
            }
        }

        /**
         * OrderListBean mixes fields set from the response with fields the phone writes later (the
         * *_item fields, couponId, appliedCouponId, couponName, company_price_kd, buyer_message);
         * a fresh instance starts with all of the latter null.
         */
        public static class OrderListBean {

            private String company_id;
            private String company_name;
            private String company_logo;
            /**
             * company_total_price and preferential are the shop's figures as received; the
             * matching *_item fields hold phone-side values, so a recomputation can start again
             * from the received figures instead of from its own earlier result.
             */
            private String company_total_price;
            private String preferential;
            private List<ProductListBean> product_list;
            /**
             * freight_list holds this shop's freight options, each with freight_id, freight_title
             * and freight_price as Strings.
             */
            private List<FreightListBean> freight_list;
            /**
             * coupon_list holds this shop's coupons, each with coupon_id, and with money and
             * condition as text that needs parsing before arithmetic.
             */
            private List<CouponListBean> coupon_list;
            /**
             * company_total_price_item is null until the phone sets it, so a reader has to handle
             * null before the first recomputation.
             */
            private String company_total_price_item;
            private String preferential_item;
            /**
             * couponId is the coupon now selected; when it differs from appliedCouponId, the
             * running total does not yet hold its discount, e.g. applied "5" and selected "7"
             * means the total still reflects coupon "5".
             */
            private String couponId;
            /** The coupon whose discount the running total holds, so a redraw does not apply it again. */
            private String appliedCouponId;
            /**
             * couponName travels with couponId; when the selection changes, both need setting, or
             * the name will show a different coupon than the id.
             */
            private String couponName;
            private String company_price_kd;
            /**
             * buyer_message is the buyer's note for this shop, null when none was written.
             */
            private String buyer_message;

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

            public String getCompany_total_price() {
                return company_total_price;
            }

            public void setCompany_total_price(String company_total_price) {
                this.company_total_price = company_total_price;
            }

            public String getPreferential() {
                return preferential;
            }

            public void setPreferential(String preferential) {
                this.preferential = preferential;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            public List<FreightListBean> getFreight_list() {
                return freight_list;
            }

            public void setFreight_list(List<FreightListBean> freight_list) {
                this.freight_list = freight_list;
            }

            public List<CouponListBean> getCoupon_list() {
                return coupon_list;
            }

            public void setCoupon_list(List<CouponListBean> coupon_list) {
                this.coupon_list = coupon_list;
            }

            public String getCompany_total_price_item() {
                return company_total_price_item;
            }

            public void setCompany_total_price_item(String company_total_price_item) {
                this.company_total_price_item = company_total_price_item;
            }

            public String getPreferential_item() {
                return preferential_item;
            }

            public void setPreferential_item(String preferential_item) {
                this.preferential_item = preferential_item;
            }

            public String getAppliedCouponId() {
                return appliedCouponId;
            }

            public void setAppliedCouponId(String appliedCouponId) {
                this.appliedCouponId = appliedCouponId;
            }

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getCompany_price_kd() {
                return company_price_kd;
            }

            public void setCompany_price_kd(String company_price_kd) {
                this.company_price_kd = company_price_kd;
            }

            public String getBuyer_message() {
                return buyer_message;
            }

            public void setBuyer_message(String buyer_message) {
                this.buyer_message = buyer_message;
            }

            /**
             * One bought line inside a shop order; a different type from CompanyPrductEntity's
             * product row despite the shared simple name.
             */
            public static class ProductListBean {

                /**
                 * unitprice and nums are text, so a line amount needs both parsed, e.g. unitprice
                 * "2.50" times nums "3" gives 7.50.
                 */
                private String subid;
                private String goodname;
                private String gpic;
                private String spec_info;
                private String unitprice;
                private String nums;
                private String activity_img;

                public String getSubid() {
                    return subid;
                }

                public void setSubid(String subid) {
                    this.subid = subid;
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

            public static class FreightListBean {

                private String freight_id;
                private String freight_title;
                /**
                 * freight_price is text; "0" and "0.00" differ as strings but parse to the same
                 * amount, so compare parsed values.
                 */
                private String freight_price;

                public String getFreight_id() {
                    return freight_id;
                }

                public void setFreight_id(String freight_id) {
                    this.freight_id = freight_id;
                }

                public String getFreight_title() {
                    return freight_title;
                }

                public void setFreight_title(String freight_title) {
                    this.freight_title = freight_title;
                }

                public String getFreight_price() {
                    return freight_price;
                }

                public void setFreight_price(String freight_price) {
                    this.freight_price = freight_price;
                }
            }

            public static class CouponListBean {

                private String coupon_id;
                private String title;
                /**
                 * money and condition are text; compare them only after parsing, since as strings
                 * "9" sorts after "10".
                 */
                private String money;
                private String condition;
                /**
                 * effect_time keeps the received text; no date parsing happens here.
                 */
                private String effect_time;

                public String getCoupon_id() {
                    return coupon_id;
                }

                public void setCoupon_id(String coupon_id) {
                    this.coupon_id = coupon_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getCondition() {
                    return condition;
                }

                public void setCondition(String condition) {
                    this.condition = condition;
                }

                public String getEffect_time() {
                    return effect_time;
                }

                public void setEffect_time(String effect_time) {
                    this.effect_time = effect_time;
                }
            }
        }
    }
}
