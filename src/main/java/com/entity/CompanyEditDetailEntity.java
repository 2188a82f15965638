/*
 * Holds the data for editing one company record: getList() leads to a ListBean that pairs a single
 * DetailBean of stored values with a list of CategoryBean choices. The DetailBean's
 * company_category_id is a plain string kept apart from that list, so matching it to a
 * CategoryBean's category_id and setting that entry's check flag is left to the caller. All values
 * are stored and returned by reference with no validation.
 */
package com.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's company as stored, for the apply/edit form, with the company categories to choose
 * from.
 */
public class CompanyEditDetailEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * A single object, not a list; it stays null when never set, so check it before reading
         * its fields.
         */
        private DetailBean detail;
        private List<CategoryBean> category;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public static class DetailBean {

            private String linkid;
            private String name;
            /**
             * Holds the chosen category as text; nothing here ensures it matches any category_id
             * in the sibling category list.
             */
            private String company_category_id;
            private String business;
            private String contact_user;
            private String subphone;
            private String telephone;
            private String wechat;
            private String site;
            private String address;
            private String summary;
            private String logo;
            private String bgimg;
            private String introduction_bgimg;
            /**
             * lat and lng are strings; parsing them with Double.parseDouble throws
             * NumberFormatException on non-numeric text, so coordinates need a guarded conversion.
             */
            private String lat;
            private String lng;
            /**
             * The only list field of the detail; it is handed out by reference, so adding or
             * removing entries through the getter changes this object.
             */
            private List<String> cert;

            public String getLinkid() {
                return linkid;
            }

            public void setLinkid(String linkid) {
                this.linkid = linkid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCompany_category_id() {
                return company_category_id;
            }

            public void setCompany_category_id(String company_category_id) {
                this.company_category_id = company_category_id;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getContact_user() {
                return contact_user;
            }

            public void setContact_user(String contact_user) {
                this.contact_user = contact_user;
            }

            public String getSubphone() {
                return subphone;
            }

            public void setSubphone(String subphone) {
                this.subphone = subphone;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getWechat() {
                return wechat;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }

            public String getSite() {
                return site;
            }

            public void setSite(String site) {
                this.site = site;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getBgimg() {
                return bgimg;
            }

            public void setBgimg(String bgimg) {
                this.bgimg = bgimg;
            }

            public String getIntroduction_bgimg() {
                return introduction_bgimg;
            }

            public void setIntroduction_bgimg(String introduction_bgimg) {
                this.introduction_bgimg = introduction_bgimg;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public List<String> getCert() {
                return cert;
            }

            public void setCert(List<String> cert) {
                this.cert = cert;
            }
        }

        /**
         * The only Serializable type in this file, so an entry can be written with Java
         * serialization on its own; its fields are strings and a boolean, all of which serialize,
         * and because the class is static the enclosing types are not pulled in.
         */
        public static class CategoryBean implements Serializable {

            private String category_id;
            private String name;
            /**
             * Nothing here sets it, so it stays false until setCheck is called; setCheck(true) on
             * one entry does not clear the others, so keeping a single choice is up to the caller.
             */
            private boolean check;

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
