/*
 * Holds one company's introduction as plain data. Unlike the other page types, getList() here
 * returns a single ListBean of flat fields rather than a wrapper around a list, so callers read
 * getList().getIntroduction() directly. Fields are stored and returned exactly as given.
 */
package com.entity;

/**
 * Company introduction.
 */
public class CompanyIntroduceEntitly {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private String company_id;
        private String name;
        private String introduction;
        private String bgimg;
        /**
         * collect_code and edit_code pass through untouched; nothing in this class interprets
         * them.
         */
        private String collect_code;
        private String edit_code;

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getBgimg() {
            return bgimg;
        }

        public void setBgimg(String bgimg) {
            this.bgimg = bgimg;
        }

        public String getCollect_code() {
            return collect_code;
        }

        public void setCollect_code(String collect_code) {
            this.collect_code = collect_code;
        }

        public String getEdit_code() {
            return edit_code;
        }

        public void setEdit_code(String edit_code) {
            this.edit_code = edit_code;
        }
    }
}
