/*
 * Wraps one ListBean that holds two lists. In commission_info, each entry holds only a money
 * String. In withdrawals_list, each entry holds title, addtime, money and status as Strings. Both
 * lists are stored and returned by reference and start null. Nothing here links a withdrawal to a
 * commission entry.
 */
package com.entity;

import java.util.List;

/**
 * A page of withdrawals, with the two commission totals.
 */
public class MyWithdrawalsLosgsEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Entries carry nothing but money, so only their position in the list tells them apart. A
         * reader taking the first two entries must check the size first, since a shorter or null
         * list fails on get.
         */
        private List<CommissionInfoBean> commission_info;
        private List<WithdrawalsListBean> withdrawals_list;

        public List<CommissionInfoBean> getCommission_info() {
            return commission_info;
        }

        public void setCommission_info(List<CommissionInfoBean> commission_info) {
            this.commission_info = commission_info;
        }

        public List<WithdrawalsListBean> getWithdrawals_list() {
            return withdrawals_list;
        }

        public void setWithdrawals_list(List<WithdrawalsListBean> withdrawals_list) {
            this.withdrawals_list = withdrawals_list;
        }

        public static class CommissionInfoBean {

            /**
             * Text only; parsing it and handling null are left to the caller.
             */
            private String money;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }

        public static class WithdrawalsListBean {

            private String title;
            private String addtime;
            private String money;
            /**
             * status is a String that nothing here limits to a set of values, so display code
             * needs a default branch.
             */
            private String status;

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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
