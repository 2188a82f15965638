/*
 * Keeps a form layout as nested lists: ListBean.section is a list of groups, each group is a list
 * of SectionBean rows in order, and each row carries text fields plus a list of values.
 */
package com.entity;

import java.util.List;

/**
 * New coupon form: groups of form rows, each row with its type, title, placeholder and values.
 */
public class AddNewCouponEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Either level may be null or empty; nothing here fills defaults, so callers check before
         * indexing.
         */
        private List<List<SectionBean>> section;

        public List<List<SectionBean>> getSection() {
            return section;
        }

        public void setSection(List<List<SectionBean>> section) {
            this.section = section;
        }

        public static class SectionBean {

            private String title;
            /**
             * type is free text; nothing here limits it to known values.
             */
            private String type;
            private String placeholder;
            /**
             * A row can carry several values; the getter returns this same list, so changes made
             * through it reach this row.
             */
            private List<String> value;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPlaceholder() {
                return placeholder;
            }

            public void setPlaceholder(String placeholder) {
                this.placeholder = placeholder;
            }

            public List<String> getValue() {
                return value;
            }

            public void setValue(List<String> value) {
                this.value = value;
            }
        }
    }
}
