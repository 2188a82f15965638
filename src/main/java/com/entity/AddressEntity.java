/*
 * Wraps the address list as list.address_list, with each AddressListBean holding an address_id
 * plus the contact and address text; unlike the edit form entity, it carries no region list.
 */
package com.entity;

import java.util.List;

/**
 * The user's address list.
 */
public class AddressEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Order is kept as set; the field is null until setAddress_list runs, so callers have to
         * handle null separately from an empty list.
         */
        private List<AddressListBean> address_list;

        public List<AddressListBean> getAddress_list() {
            return address_list;
        }

        public void setAddress_list(List<AddressListBean> address_list) {
            this.address_list = address_list;
        }

        public static class AddressListBean {

            /**
             * The only key in the row; AddressEditEntity.AddressDetailBean has no id field, so
             * this value has to be carried along on its own when moving from the list to editing.
             */
            private String address_id;
            private String name;
            private String phone;
            private String region_detail;
            private String address;

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }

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
        }
    }
}
