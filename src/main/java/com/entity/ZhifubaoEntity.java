/*
 * Holds the parameters the pay call returns for an Alipay payment, nested as list, then pay_param,
 * the same shape as WeiXinEntity. It carries the product title, total price, notify URL, account
 * and id that a payment is started from, plus the order identifiers order_id, numOrderId and
 * order_num. All values are Strings.
 */
package com.entity;

/**
 * Alipay parameters answered by the pay call.
 */
public class ZhifubaoEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private PayParamBean pay_param;

        public PayParamBean getPay_param() {
            return pay_param;
        }

        public void setPay_param(PayParamBean pay_param) {
            this.pay_param = pay_param;
        }

        public static class PayParamBean {

            private String product_title;
            private String order_id;
            /**
             * Pass the price on as received. Parsing it to double and back can change the text,
             * for example "10.10" comes back as "10.1".
             */
            private String order_total_price;
            /**
             * The notify URL comes from the answer, so the server chooses where payment results
             * are reported; nothing here builds it.
             */
            private String notify_url;
            private String alipay_account;
            private String alipay_id;
            /**
             * These are the same three order identifiers as in WeiXinEntity, so both payment paths
             * name the order with the same fields.
             */
            private String numOrderId;
            private String order_num;

            public String getProduct_title() {
                return product_title;
            }

            public void setProduct_title(String product_title) {
                this.product_title = product_title;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_total_price() {
                return order_total_price;
            }

            public void setOrder_total_price(String order_total_price) {
                this.order_total_price = order_total_price;
            }

            public String getNotify_url() {
                return notify_url;
            }

            public void setNotify_url(String notify_url) {
                this.notify_url = notify_url;
            }

            public String getAlipay_account() {
                return alipay_account;
            }

            public void setAlipay_account(String alipay_account) {
                this.alipay_account = alipay_account;
            }

            public String getAlipay_id() {
                return alipay_id;
            }

            public void setAlipay_id(String alipay_id) {
                this.alipay_id = alipay_id;
            }

            public String getNumOrderId() {
                return numOrderId;
            }

            public void setNumOrderId(String numOrderId) {
                this.numOrderId = numOrderId;
            }

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }
        }
    }
}
