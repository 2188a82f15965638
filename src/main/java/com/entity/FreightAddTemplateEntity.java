/*
 * Models a form as groups of rows: ListBean.section is a list of groups, each group is a list of
 * SectionBean rows, and a row may carry a child list of ChildBean rows. ChildBean repeats every
 * SectionBean field except child, so nesting stops at one level and a child row cannot open
 * further rows. All scalar settings, including required and top, are kept as strings. Every
 * reference is null until set and is returned without copying.
 */
package com.entity;

import java.util.List;

/**
 * The freight template form: groups of rows; an "href" row opens its child rows (the couriers).
 */
public class FreightAddTemplateEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * For example, with two groups of three rows and one row, section.get(0).size() is 3 and
         * section.get(1).get(0) is the only row of the second group.
         */
        private List<List<SectionBean>> section;

        public List<List<SectionBean>> getSection() {
            return section;
        }

        public void setSection(List<List<SectionBean>> section) {
            this.section = section;
        }

        public static class SectionBean {

            private String type;
            private String name;
            private String title;
            private String placeholder;
            /**
             * Stored as text rather than boolean, so whether a row is required is a string
             * comparison made by whoever reads this object. Nothing here enforces it.
             */
            private String required;
            /**
             * Also text. Any numeric use needs parsing, and Integer.parseInt rejects null, empty
             * or non-numeric strings with NumberFormatException.
             */
            private String top;
            /**
             * Values keep list order, and the getter returns this same list.
             */
            private List<String> value;
            /**
             * Stays null for rows without children. Callers must check it before iterating, since
             * an absent list and an empty list are different states.
             */
            private List<ChildBean> child;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getRequired() {
                return required;
            }

            public void setRequired(String required) {
                this.required = required;
            }

            public String getTop() {
                return top;
            }

            public void setTop(String top) {
                this.top = top;
            }

            public List<String> getValue() {
                return value;
            }

            public void setValue(List<String> value) {
                this.value = value;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            /**
             * A separate type rather than SectionBean itself. A child row therefore cannot be put
             * into section or into a parent row's place without copying its fields across.
             */
            public static class ChildBean {

                private String type;
                private String name;
                private String title;
                private String placeholder;
                private String required;
                private String top;
                private List<String> value;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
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

                public String getRequired() {
                    return required;
                }

                public void setRequired(String required) {
                    this.required = required;
                }

                public String getTop() {
                    return top;
                }

                public void setTop(String top) {
                    this.top = top;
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
}
