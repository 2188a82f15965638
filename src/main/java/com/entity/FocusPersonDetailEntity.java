/*
 * Carries one member's profile in a three-level chain: the entity holds a ListBean, and the
 * ListBean holds a MemberInfoBean with the profile fields. To reach a field, code walks
 * getList().getMemberInfo(). Each step returns null until its setter has run, so readers must
 * check both links. Getters return the stored references unchanged, including the album list.
 */
package com.entity;

import java.util.List;

/**
 * A circle member's profile as seen by the current user.
 */
public class FocusPersonDetailEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * A wrapper with a single member. It is nested static, so it can be created without an outer
     * entity instance.
     */
    public static class ListBean {

        private MemberInfoBean memberInfo;

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        public static class MemberInfoBean {

            private String uid;
            private String name;
            private String head_pic;
            private String account;
            private String company_id;
            private String company_name;
            /**
             * is_myself and is_focus are strings, not booleans, so testing them is a string
             * comparison. Calling equals on a null field throws NullPointerException, while
             * calling it on a literal just yields false.
             */
            private String is_myself;
            private String is_focus;
            /**
             * Album entries stay in the order the list was built. The getter exposes the list
             * itself, so adding to it changes this profile.
             */
            private List<String> album;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getIs_myself() {
                return is_myself;
            }

            public void setIs_myself(String is_myself) {
                this.is_myself = is_myself;
            }

            public String getIs_focus() {
                return is_focus;
            }

            public void setIs_focus(String is_focus) {
                this.is_focus = is_focus;
            }

            public List<String> getAlbum() {
                return album;
            }

            public void setAlbum(List<String> album) {
                this.album = album;
            }
        }
    }
}
