/*
 * Mirrors a JSON answer nested three deep: the outer object, then list, then info. A reader walks
 * getList().getInfo() and must expect null at any level the answer leaves out. Every value is kept
 * as a String, or a list of Strings, exactly as set. Nothing is parsed, checked, defaulted or
 * copied, and each setter stores the reference it is given.
 */
package qgwl.java.entity;

import java.util.List;

/**
 * Answer of apps/publish/truck: a truck offer to edit.
 */
public class PublishTruckEntity {

    /**
     * Null until set; the outer object holds nothing besides this wrapper.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Static nested, so it can be built without an outer instance; its only content is the info
     * object.
     */
    public static class ListBean {

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Getter and setter names keep each field's underscore, so as JavaBean properties they
         * read as the keys themselves: getStart_name and setStart_name give the property
         * start_name.
         */
        public static class InfoBean {

            /**
             * The id is text, not a number, so comparing two ids means comparing strings, and "7"
             * and "07" differ.
             */
            private String id;
            private String start_name;
            /**
             * The origin_ and bourn_ fields come as pid, cid and aid triples, held apart from
             * start_name and end_name. Nothing here keeps a triple and its name in step, so
             * changing one leaves the other as it was.
             */
            private String origin_pid;
            private String origin_cid;
            private String origin_aid;
            private String bourn_pid;
            private String bourn_cid;
            private String bourn_aid;
            /**
             * Unlike start_name this holds a list. It stays null when unset and may also be set
             * empty, so a reader should handle both before taking an element.
             */
            private List<String> end_name;
            private String type_name;
            private String license;
            private String length_name;
            /**
             * Both times are strings in whatever format the answer uses; no ordering between
             * start_time and end_time is checked.
             */
            private String start_time;
            private String end_time;
            /**
             * heavy and volume stay text, so a reader parsing them as numbers must handle null, an
             * empty string and a non-numeric value.
             */
            private String heavy;
            private String volume;
            private String username;
            /**
             * telephone and mobile are kept separately, and either may be null whatever the other
             * holds.
             */
            private String telephone;
            private String mobile;
            private String remark;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStart_name() {
                return start_name;
            }

            public void setStart_name(String start_name) {
                this.start_name = start_name;
            }

            public String getOrigin_pid() {
                return origin_pid;
            }

            public void setOrigin_pid(String origin_pid) {
                this.origin_pid = origin_pid;
            }

            public String getOrigin_cid() {
                return origin_cid;
            }

            public void setOrigin_cid(String origin_cid) {
                this.origin_cid = origin_cid;
            }

            public String getOrigin_aid() {
                return origin_aid;
            }

            public void setOrigin_aid(String origin_aid) {
                this.origin_aid = origin_aid;
            }

            public String getBourn_pid() {
                return bourn_pid;
            }

            public void setBourn_pid(String bourn_pid) {
                this.bourn_pid = bourn_pid;
            }

            public String getBourn_cid() {
                return bourn_cid;
            }

            public void setBourn_cid(String bourn_cid) {
                this.bourn_cid = bourn_cid;
            }

            public String getBourn_aid() {
                return bourn_aid;
            }

            public void setBourn_aid(String bourn_aid) {
                this.bourn_aid = bourn_aid;
            }

            public List<String> getEnd_name() {
                return end_name;
            }

            public void setEnd_name(List<String> end_name) {
                this.end_name = end_name;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getLicense() {
                return license;
            }

            public void setLicense(String license) {
                this.license = license;
            }

            public String getLength_name() {
                return length_name;
            }

            public void setLength_name(String length_name) {
                this.length_name = length_name;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getHeavy() {
                return heavy;
            }

            public void setHeavy(String heavy) {
                this.heavy = heavy;
            }

            public String getVolume() {
                return volume;
            }

            public void setVolume(String volume) {
                this.volume = volume;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
