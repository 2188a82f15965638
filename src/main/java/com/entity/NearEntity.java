/*
 * Holds a list of ListBean entries, one per company, each with its identity, position, distance
 * and phone numbers. Coordinates and distance are Strings, so placing or sorting companies by them
 * needs parsing. Any field may be null.
 */
package com.entity;

import java.util.List;

/**
 * Companies near a place.
 */
public class NearEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String company_id;
        private String name;
        private String logo;
        private String business;
        /**
         * lat and lng are separate Strings, each set on its own. A position is usable only when
         * both are set and both parse as numbers.
         */
        private String lat;
        private String lng;
        /**
         * meters is text, so sorting by distance needs parsing; comparing the raw Strings would
         * order "100" before "20".
         */
        private String meters;
        /**
         * A company can list several numbers. The list may also be null or empty, so using the
         * first one needs a size check.
         */
        private List<String> mobile;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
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

        public String getMeters() {
            return meters;
        }

        public void setMeters(String meters) {
            this.meters = meters;
        }

        public List<String> getMobile() {
            return mobile;
        }

        public void setMobile(List<String> mobile) {
            this.mobile = mobile;
        }
    }
}
