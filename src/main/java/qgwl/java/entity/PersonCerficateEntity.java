/*
 * Mirrors CompanyCerficateEntity for a person: one ListBean holds an InfoBean of submitted details
 * plus status and status_name. Every value is a String and there are no list fields at all.
 * Nothing validates or converts the values, so a reader must guard against null at list, info and
 * each field.
 */
package qgwl.java.entity;

/**
 * Answer of apps/publish/confirm: the personal certification and its state.
 */
public class PersonCerficateEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * status and status_name arrive together; compare status as text with equals, since both are
     * Strings and either may be null.
     */
    public static class ListBean {

        private InfoBean info;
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
         * Unlike the company InfoBean, these fields carry no _c suffix and there is no image list.
         * person and person_idcard sit next to name and idcard as separate values, so filling one
         * pair does not fill the other.
         */
        public static class InfoBean {

            private String name;
            private String idcard;
            private String phone;
            private String person;
            private String person_idcard;
            /**
             * pros and cons are plain Strings, each with its own getter and setter and no link to
             * other fields.
             */
            private String pros;
            private String cons;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIdcard() {
                return idcard;
            }

            public void setIdcard(String idcard) {
                this.idcard = idcard;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPerson() {
                return person;
            }

            public void setPerson(String person) {
                this.person = person;
            }

            public String getPerson_idcard() {
                return person_idcard;
            }

            public void setPerson_idcard(String person_idcard) {
                this.person_idcard = person_idcard;
            }

            public String getPros() {
                return pros;
            }

            public void setPros(String pros) {
                this.pros = pros;
            }

            public String getCons() {
                return cons;
            }

            public void setCons(String cons) {
                this.cons = cons;
            }
        }
    }
}
