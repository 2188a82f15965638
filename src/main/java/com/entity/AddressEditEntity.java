/*
 * Carries one address for editing as list.address_detail, with contact name, phone, region and
 * street address; callers read it through getList().getAddress_detail(), and it has no identifier
 * field of its own.
 */
package com.entity;

import java.util.List;

/**
 * One stored address, loaded into the address edit form.
 */
public class AddressEditEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private AddressDetailBean address_detail;

        public AddressDetailBean getAddress_detail() {
            return address_detail;
        }

        public void setAddress_detail(AddressDetailBean address_detail) {
            this.address_detail = address_detail;
        }

        public static class AddressDetailBean {

            private String name;
            private String phone;
            /**
             * region_detail is one string while region below is a list; the two are set separately
             * and nothing here keeps them in step.
             */
            private String region_detail;
            private String address;
            /**
             * Returned by reference, so editing the list obtained from getRegion changes this
             * object; it is null until setRegion runs.
             */
            private List<String> region;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRegion_detail() {
                return region_detail;
            }

            public void setRegion_detail(String region_detail) {
                this.region_detail = region_detail;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public List<String> getRegion() {
                return region;
            }

            public void setRegion(List<String> region) {
                this.region = region;
            }
        }
    }
}
