/*
 * Wraps a single ListBean, not a java.util.List, holding an InfoBean with the company's submitted
 * details and the certification state as a raw status string plus a status_name text. InfoBean
 * keeps every detail as a String except company_images, which is a List of Strings. Nothing here
 * checks or converts values, so a screen reading this must handle null at list, info and each
 * field. Getters return the stored objects, so changes made through them change the entity.
 */
package qgwl.java.entity;

import java.util.List;

/**
 * Answer of apps/publish/companyConfirm: the company certification and its state.
 */
public class CompanyCerficateEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private InfoBean info;
        /**
         * status and status_name arrive side by side as Strings; branching on status means
         * comparing text, and calling equals on a null status throws NullPointerException.
         */
        private String status;
        private String status_name;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        /**
         * All fields stay null until set, so a form filled from this object should guard each one
         * before showing it.
         */
        public static class InfoBean {

            private String company_c;
            private String address;
            private String register_c;
            private String name_c;
            private String idcard_c;
            private String phone_c;
            /**
             * The only list field: a display must handle zero, one or many image strings, and null
             * if it was never set.
             */
            private List<String> company_images;
            private String idcard_p_c;
            private String idcard_c_c;
            /**
             * pros_c and cons_c are independent Strings with their own getters and setters;
             * nothing ties them to idcard_p_c or idcard_c_c.
             */
            private String pros_c;
            private String cons_c;

            public String getCompany_c() {
                return company_c;
            }

            public void setCompany_c(String company_c) {
                this.company_c = company_c;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getRegister_c() {
                return register_c;
            }

            public void setRegister_c(String register_c) {
                this.register_c = register_c;
            }

            public String getName_c() {
                return name_c;
            }

            public void setName_c(String name_c) {
                this.name_c = name_c;
            }

            public String getIdcard_c() {
                return idcard_c;
            }

            public void setIdcard_c(String idcard_c) {
                this.idcard_c = idcard_c;
            }

            public String getPhone_c() {
                return phone_c;
            }

            public void setPhone_c(String phone_c) {
                this.phone_c = phone_c;
            }

            public List<String> getCompany_images() {
                return company_images;
            }

            public void setCompany_images(List<String> company_images) {
                this.company_images = company_images;
            }

            public String getIdcard_p_c() {
                return idcard_p_c;
            }

            public void setIdcard_p_c(String idcard_p_c) {
                this.idcard_p_c = idcard_p_c;
            }

            public String getIdcard_c_c() {
                return idcard_c_c;
            }

            public void setIdcard_c_c(String idcard_c_c) {
                this.idcard_c_c = idcard_c_c;
            }

            public String getPros_c() {
                return pros_c;
            }

            public void setPros_c(String pros_c) {
                this.pros_c = pros_c;
            }

            public String getCons_c() {
                return cons_c;
            }

            public void setCons_c(String cons_c) {
                this.cons_c = cons_c;
            }
        }
    }
}
