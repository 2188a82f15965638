/*
 * Describes a page of followed members: the entity wraps a ListBean whose focus_list holds one
 * FocusListBean per member. Order and size come entirely from whoever fills the list. Nothing here
 * sorts, pages or removes duplicates, so the same uid may appear twice.
 */
package com.entity;

import java.util.List;

/**
 * A page of the members the user follows.
 */
public class FocusPersonEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Null until set. An empty list and a null list are different states, and only iterating
         * the null one throws.
         */
        private List<FocusListBean> focus_list;

        public List<FocusListBean> getFocus_list() {
            return focus_list;
        }

        public void setFocus_list(List<FocusListBean> focus_list) {
            this.focus_list = focus_list;
        }

        public static class FocusListBean {

            /**
             * This is a primitive, so it reads false until setType(true) runs and is never null.
             * Its getter follows the bean naming form isType rather than getType.
             */
            private boolean type;
            private String uid;
            private String username;
            private String head_pic;
            private String company_name;

            public boolean isType() {
                return type;
            }

            public void setType(boolean type) {
                this.type = type;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }
        }
    }
}
