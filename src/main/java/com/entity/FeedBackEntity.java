/*
 * Holds a form in three levels of plain holders: the entity keeps one ListBean, its section is a
 * list of groups, and each group is a list of SectionBean fields. Nothing here checks or copies
 * anything. Every reference starts null, and each getter returns the object it stores, so a caller
 * that edits a returned list edits this form.
 */
package com.entity;

import java.util.List;

/**
 * The feedback form: groups of form fields, each field holding its values.
 */
public class FeedBackEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * The outer index picks the group and the inner index picks the field, so
         * section.get(1).get(0) is the first field of the second group. The list is null until
         * set.
         */
        private List<List<SectionBean>> section;

        public List<List<SectionBean>> getSection() {
            return section;
        }

        public void setSection(List<List<SectionBean>> section) {
            this.section = section;
        }

        public static class SectionBean {

            private List<String> value;
            private String type;
            private String title;
            private String placeholder;
            /**
             * Kept as text, like every scalar here. Any arithmetic needs Integer.parseInt, which
             * throws NumberFormatException on null, empty or non-numeric text.
             */
            private String num;

            public List<String> getValue() {
                return value;
            }

            public void setValue(List<String> value) {
                this.value = value;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPlaceholder() {
                return placeholder;
            }

            public void setPlaceholder(String placeholder) {
                this.placeholder = placeholder;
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
