/*
 * Models a page of truck offers as list, then datas, a list of rows with one String per key and no
 * logic. TruckSearchEntity extends this class unchanged, so any field added, renamed or removed
 * here also changes what that answer exposes.
 */
package qgwl.java.entity;

import java.util.List;

/**
 * Answer of apps/truck/index: a page of truck offers.
 */
public class TruckEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Null when unset and possibly empty, so a reader iterating it should handle both; the
         * list is stored as given, not copied.
         */
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        /**
         * One row per offer; every value is a String returned as set, and null where it was never
         * set.
         */
        public static class DatasBean {

            /**
             * origin and bourn are single strings here, while the edit answer splits them into a
             * name plus pid, cid and aid fields.
             */
            private String origin;
            private String bourn;
            private String license;
            private String length;
            private String type;
            private String head_pic;
            private String username;
            /**
             * start_time stays text, so sorting rows by it compares strings, not times.
             */
            private String start_time;
            private String mobile;
            /**
             * id is text, like the id of PublishTruckEntity.ListBean.InfoBean, so the two compare
             * with equals.
             */
            private String id;

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public String getBourn() {
                return bourn;
            }

            public void setBourn(String bourn) {
                this.bourn = bourn;
            }

            public String getLicense() {
                return license;
            }

            public void setLicense(String license) {
                this.license = license;
            }

            public String getLength() {
                return length;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
