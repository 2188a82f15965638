/*
 * Models one page of members brought in by the user: list holds contribute_total and member_list,
 * each member with username, head_pic, addtime and contribute. All values are Strings, and nothing
 * here adds them up.
 */
package com.entity;

import java.util.List;

/**
 * A page of the members the user brought in, with the total they contributed.
 */
public class ConnectionEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * contribute_total is received, not computed, so it need not equal the sum of the
         * contribute values on this page.
         */
        private String contribute_total;
        private List<MemberListBean> member_list;

        public String getContribute_total() {
            return contribute_total;
        }

        public void setContribute_total(String contribute_total) {
            this.contribute_total = contribute_total;
        }

        public List<MemberListBean> getMember_list() {
            return member_list;
        }

        public void setMember_list(List<MemberListBean> member_list) {
            this.member_list = member_list;
        }

        public static class MemberListBean {

            private String username;
            private String head_pic;
            /**
             * addtime keeps the received text; sorting it as a String only gives time order if
             * every value has the same fixed-width format.
             */
            private String addtime;
            private String contribute;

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

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getContribute() {
                return contribute;
            }

            public void setContribute(String contribute) {
                this.contribute = contribute;
            }
        }
    }
}
