/*
 * Carries the state of one company application: a top-level code beside list.info, which holds
 * status, company_id, notice, reason and service_phone. Callers go from code to getList() and then
 * to getInfo(), and each link is null until set.
 */
package com.entity;

/**
 * The state of the user's company application.
 */
public class CompanyStatusEntity {

    /**
     * code sits outside list, so it can be read even when list is null.
     */
    private String code;
    private ListBean list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {

            /**
             * status is a String, so checks against a value use equals, not ==; a null status
             * makes status.equals(...) throw, so compare from the constant's side.
             */
            private String status;
            private String company_id;
            private String notice;
            private String reason;
            private String service_phone;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getService_phone() {
                return service_phone;
            }

            public void setService_phone(String service_phone) {
                this.service_phone = service_phone;
            }
        }
    }
}
