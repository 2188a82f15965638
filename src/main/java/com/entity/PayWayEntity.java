/*
 * Holds the top-up payment methods as an outer object, a ListBean and a list of PaymentListBean
 * entries. Each entry has the same three string fields as PayCommonEntity but is a separate class.
 * One cannot be passed where the other is expected without copying the fields across.
 */
package com.entity;

import java.util.List;

/**
 * The payment methods offered for a top-up.
 */
public class PayWayEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Null until set; the entries keep the order of the list given to the setter, since the
         * same list object is kept.
         */
        private List<PaymentListBean> payment_list;

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }

        public void setPayment_list(List<PaymentListBean> payment_list) {
            this.payment_list = payment_list;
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
    }
}
