/*
 * Describes the mine page as one ListBean that holds a MemberInfoBean and an ordered list of
 * SectionBean entries. Each section gives its type and title and holds its own list of
 * SectionDatasBean items. A reader therefore takes the member details first, then walks the
 * sections and the items inside each. Every value is a String and starts null. The lists are
 * stored and returned by reference, not copied.
 */
package com.entity;

import java.util.List;

/**
 * The mine tab: the member's details and the sections of the page.
 */
public class MyNewEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * May be null independently of section, so a page can carry sections without member
         * details or the reverse.
         */
        private MemberInfoBean member_info;
        private List<SectionBean> section;

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInfoBean member_info) {
            this.member_info = member_info;
        }

        public List<SectionBean> getSection() {
            return section;
        }

        public void setSection(List<SectionBean> section) {
            this.section = section;
        }

        public static class MemberInfoBean {

            /**
             * utype is kept as an opaque String; nothing here maps it to any set of values.
             */
            private String utype;
            private String username;
            private String head_pic;
            /**
             * Mobile is a single String here, unlike the List of Strings used for phone numbers in
             * NearEntity and NeddDeatilEntity.
             */
            private String mobile;
            private String company_id;
            private String company_name;
            /**
             * message_count is text, so testing it against zero needs parsing first. Null and
             * empty Strings must be handled before that.
             */
            private String message_count;

            public String getUtype() {
                return utype;
            }

            public void setUtype(String utype) {
                this.utype = utype;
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

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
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

            public String getMessage_count() {
                return message_count;
            }

            public void setMessage_count(String message_count) {
                this.message_count = message_count;
            }
        }

        public static class SectionBean {

            /**
             * section_type is a String that nothing here restricts, so code that switches on it
             * needs a branch for values it does not expect.
             */
            private String section_type;
            private String section_title;
            /**
             * The same item type serves every section type and none of its fields is required, so
             * any of them may be null.
             */
            private List<SectionDatasBean> section_datas;

            public String getSection_type() {
                return section_type;
            }

            public void setSection_type(String section_type) {
                this.section_type = section_type;
            }

            public String getSection_title() {
                return section_title;
            }

            public void setSection_title(String section_title) {
                this.section_title = section_title;
            }

            public List<SectionDatasBean> getSection_datas() {
                return section_datas;
            }

            public void setSection_datas(List<SectionDatasBean> section_datas) {
                this.section_datas = section_datas;
            }

            public static class SectionDatasBean {

                private String title;
                private String icon;
                /**
                 * href is stored as given and never checked, so it may be null or empty and must
                 * be tested before use.
                 */
                private String href;
                private String data_id;
                /**
                 * num is a String, so a check such as greater than zero needs parsing first, with
                 * null handled.
                 */
                private String num;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getHref() {
                    return href;
                }

                public void setHref(String href) {
                    this.href = href;
                }

                public String getData_id() {
                    return data_id;
                }

                public void setData_id(String data_id) {
                    this.data_id = data_id;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }
        }
    }
}
