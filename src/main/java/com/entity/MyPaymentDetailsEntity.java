/*
 * Wraps one ListBean whose commissionList holds CommissionListBean entries, each with a title, an
 * addtime and a money amount, all as Strings. Unlike the snake-case list names in the other beans,
 * this field uses camel case, so it is reached through getCommissionList.
 */
package com.entity;

import java.util.List;

/**
 * A page of commission entries.
 */
public class MyPaymentDetailsEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private List<CommissionListBean> commissionList;

        public List<CommissionListBean> getCommissionList() {
            return commissionList;
        }

        public void setCommissionList(List<CommissionListBean> commissionList) {
            this.commissionList = commissionList;
        }

        public static class CommissionListBean {

            private String title;
            private String addtime;
            /**
             * Money is text, so a total over the page must parse each entry and deal with null.
             */
            private String money;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
