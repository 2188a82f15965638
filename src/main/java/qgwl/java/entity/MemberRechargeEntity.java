/*
 * Groups the recharge answer in one ListBean. It holds an OrderBean with price and coupon_id, a
 * coupon_status string, an error string, a list of PaymentBean ways to pay and a list of PayBean
 * terms. PayBean and PaymentBean are distinct types held in distinct lists named pay and payment,
 * so the two are easy to swap by mistake. Money and ids are all Strings, so any total must be
 * parsed first.
 */
package qgwl.java.entity;

import java.util.List;

/**
 * Answer of apps/member/memberrecharge: the membership terms, the order and the payment ways.
 */
public class MemberRechargeEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private String coupon_status;
        private OrderBean order;
        /**
         * error is only a String field and this class never acts on it, so whoever reads the
         * answer must inspect it alongside order, pay and payment.
         */
        private String error;
        private List<PaymentBean> payment;
        private List<PayBean> pay;

        public String getCoupon_status() {
            return coupon_status;
        }

        public void setCoupon_status(String coupon_status) {
            this.coupon_status = coupon_status;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public List<PaymentBean> getPayment() {
            return payment;
        }

        public void setPayment(List<PaymentBean> payment) {
            this.payment = payment;
        }

        public List<PayBean> getPay() {
            return pay;
        }

        public void setPay(List<PayBean> pay) {
            this.pay = pay;
        }

        /**
         * One membership term holding detatimes, money and id. money is text, so "30.00" must be
         * parsed, for example to 30.0 with Double.parseDouble, before any arithmetic; id is
         * likewise text.
         */
        public static class PayBean {

            private String detatimes;
            private String money;
            private String id;

            public String getDetatimes() {
                return detatimes;
            }

            public void setDetatimes(String detatimes) {
                this.detatimes = detatimes;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * One payment way with a title, an icon string and a payment_id, all Strings that stay
         * null if never set.
         */
        public static class PaymentBean {

            private String payment_title;
            private String payment_icon;
            private String payment_id;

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

            public String getPayment_id() {
                return payment_id;
            }

            public void setPayment_id(String payment_id) {
                this.payment_id = payment_id;
            }
        }

        /**
         * price and coupon_id are both text; while coupon_id is null, this order object records no
         * coupon.
         */
        public static class OrderBean {

            private String price;
            private String coupon_id;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }
        }
    }
}
