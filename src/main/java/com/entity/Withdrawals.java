/*
 * Holds the withdrawal screen's answer: the mobile number and a message at the top level, and the
 * target account with its image and amount in a nested AccountInfoBean. When the answer leaves out
 * account_info it stays null, so readers must check it before reading its fields.
 */
package com.entity;

/**
 * Answer of apps/member/withdrawals (and apps/merchants/withdrawals): the account to withdraw to
 * and the limits.
 */
public class Withdrawals {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private String mobile;
        private AccountInfoBean account_info;
        /**
         * msg is free text from the answer; nothing here parses it.
         */
        private String msg;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public AccountInfoBean getAccount_info() {
            return account_info;
        }

        public void setAccount_info(AccountInfoBean account_info) {
            this.account_info = account_info;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public static class AccountInfoBean {

            private String img;
            private String account;
            /**
             * account_id and account are separate fields; the id is the value to send back when an
             * account is referred to.
             */
            private String account_id;
            /**
             * The amount is text. Comparing a requested amount with it needs both values parsed,
             * because as strings "100.00" sorts before "99.5".
             */
            private String withdrawals_money;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getAccount_id() {
                return account_id;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public String getWithdrawals_money() {
                return withdrawals_money;
            }

            public void setWithdrawals_money(String withdrawals_money) {
                this.withdrawals_money = withdrawals_money;
            }
        }
    }
}
