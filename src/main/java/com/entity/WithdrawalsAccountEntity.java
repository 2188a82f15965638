/*
 * Holds the bank names for a new withdrawal account three levels deep, as list, then detail, then
 * bank_list, with a single member at each level.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/member/withdrawalsAccountAdd: the banks a new withdrawal account can be opened at.
 */
public class WithdrawalsAccountEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public static class DetailBean {

            /**
             * Bank names are plain strings in answer order; with no id per bank, a choice is the
             * name itself.
             */
            private List<String> bank_list;

            public List<String> getBank_list() {
                return bank_list;
            }

            public void setBank_list(List<String> bank_list) {
                this.bank_list = bank_list;
            }
        }
    }
}
