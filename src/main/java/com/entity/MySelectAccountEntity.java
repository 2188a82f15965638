/*
 * Wraps one ListBean whose account_list holds AccountListBean entries. Each entry keeps its id,
 * type, image, account text and truename as Strings that start null. The list is stored and
 * returned by reference.
 */
package com.entity;

import java.util.List;

/**
 * The user's withdrawal accounts.
 */
public class MySelectAccountEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Can be null as well as empty, since nothing sets it on construction; both cases mean
         * there are no entries.
         */
        private List<AccountListBean> account_list;

        public List<AccountListBean> getAccount_list() {
            return account_list;
        }

        public void setAccount_list(List<AccountListBean> account_list) {
            this.account_list = account_list;
        }

        public static class AccountListBean {

            /**
             * The only id field an entry has; nothing here makes the other fields unique across
             * entries.
             */
            private String account_id;
            /**
             * type is an opaque String, and nothing here ties it to img, so the two are set
             * separately.
             */
            private String type;
            private String img;
            private String account;
            private String truename;

            public String getAccount_id() {
                return account_id;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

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

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }
        }
    }
}
