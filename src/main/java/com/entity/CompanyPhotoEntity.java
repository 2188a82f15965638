/*
 * Binds the company identity for an album page: list holds company_id, company_name and edit_code,
 * all as Strings. Each value stays null until its setter runs, so a caller has to check getList()
 * before reading any of them, and nothing here checks or changes edit_code.
 */
package com.entity;

/**
 * Company album header; the album images themselves are read from the raw JSON.
 */
public class CompanyPhotoEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private String company_id;
        private String company_name;
        private String edit_code;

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

        public String getEdit_code() {
            return edit_code;
        }

        public void setEdit_code(String edit_code) {
            this.edit_code = edit_code;
        }
    }
}
