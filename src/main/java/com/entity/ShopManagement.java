/*
 * Holds the parsed merchant dashboard answer as plain beans: the outer object has one list member,
 * and its ListBean carries the company header and the dashboard entries. Each getter and setter is
 * named after its answer key, underscores included, so a bean-based JSON parser can fill it. Every
 * leaf is a String or a List and stays null when its key is absent.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/merchants/index: the shop's header and the entries of its dashboard.
 */
public class ShopManagement {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * The two members are filled independently, so a header can arrive without sections or
     * sections without a header; check each for null before use.
     */
    public static class ListBean {

        /**
         * Entries keep the order of the answer; an absent key leaves this null rather than an
         * empty list.
         */
        private List<SectionBean> section;
        private CompanyInfoBean company_info;

        public List<SectionBean> getSection() {
            return section;
        }

        public void setSection(List<SectionBean> section) {
            this.section = section;
        }

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public void setCompany_info(CompanyInfoBean company_info) {
            this.company_info = company_info;
        }

        public static class SectionBean {

            private String href;
            private String title;
            private String icon;

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        public static class CompanyInfoBean {

            /**
             * The id is kept as text, so it is passed on exactly as received, with no number
             * parsing.
             */
            private String company_id;
            private String bgimg;
            private String logo;
            private String company_name;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getBgimg() {
                return bgimg;
            }

            public void setBgimg(String bgimg) {
                this.bgimg = bgimg;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }
        }
    }
}
