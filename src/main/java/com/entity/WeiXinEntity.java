/*
 * Holds the parameters the pay call returns for a WeChat Pay payment, nested as list, then
 * pay_param. Most fields mirror the inputs of a WeChat Pay app payment request: app id, partner
 * id, prepay id, nonce, timestamp and signature. order_id, numOrderId and order_num identify the
 * order. Every value is a String, including timestamp, and a value stays null when its key is
 * absent.
 */
package com.entity;

/**
 * WeChat Pay parameters answered by the pay call.
 */
public class WeiXinEntity {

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

        /**
         * The sign value comes from the answer and covers the other request fields, so appid,
         * partnerid, prepayid, noncestr and timestamp must be passed on unchanged. Altering any of
         * them makes the signature no longer match.
         */
        public static class PayParamBean {

            private String order_id;
            private String appid;
            private String weixin_appsecret;
            private String partnerid;
            private String prepayid;
            private String sign;
            private String noncestr;
            /**
             * Kept as text, in the form the signature was made over; converting it to a number and
             * back could change that form.
             */
            private String timestamp;
            /**
             * Three order identifiers sit side by side; none is derived from another here, so each
             * must be read from the answer.
             */
            private String numOrderId;
            private String order_num;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getWeixin_appsecret() {
                return weixin_appsecret;
            }

            public void setWeixin_appsecret(String weixin_appsecret) {
                this.weixin_appsecret = weixin_appsecret;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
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
