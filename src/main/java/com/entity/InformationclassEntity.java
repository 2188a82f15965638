/*
 * Holds the categories as a list of ListBean entries. Each entry keeps cid, cname, type and flags
 * as Strings that start null until set.
 */
package com.entity;

import java.util.List;

/**
 * The news categories.
 */
public class InformationclassEntity {

    /**
     * Unlike most of the wrappers beside it, list here really is a List. It is null until it has
     * been set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * cid is a String, so matching a chosen category against it needs equals.
         */
        private String cid;
        private String cname;
        private String type;
        private String flags;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFlags() {
            return flags;
        }

        public void setFlags(String flags) {
            this.flags = flags;
        }
    }
}
