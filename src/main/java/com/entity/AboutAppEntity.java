/*
 * Holds the about page values one level down, in ListBean; callers go through getList() and then
 * the three getters, and nothing here checks or formats the values.
 */
package com.entity;

/**
 * About page answer: the about page address, the service telephone and the copyright line.
 */
public class AboutAppEntity {

    /**
     * Null until setList runs, so getList().getTelephone() fails on an unfilled object.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private String about_weburl;
        private String telephone;
        private String copyright;

        public String getAbout_weburl() {
            return about_weburl;
        }

        public void setAbout_weburl(String about_weburl) {
            this.about_weburl = about_weburl;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getCopyright() {
            return copyright;
        }

        public void setCopyright(String copyright) {
            this.copyright = copyright;
        }
    }
}
