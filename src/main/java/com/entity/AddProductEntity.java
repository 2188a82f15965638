/*
 * Holds the product form and category tree in nested beans. section is a list of groups of
 * SectionBean rows, and a SectionBean may hold ChildBean rows that can nest further; category is a
 * three-level tree. Nothing is computed, and every list stays null until its setter runs. Two
 * unrelated nested classes are both named ChildBean, one for form rows under SectionBean and one
 * for category nodes under CategoryBean, so code must qualify which one it means. Only the
 * form-row ChildBean can be cloned.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Add or edit product form: groups of form rows (each may hold child rows) and the category tree.
 */
public class AddProductEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * The outer list holds groups and the inner list holds the rows of one group in display
         * order; either can be null or empty.
         */
        private List<List<SectionBean>> section;
        /**
         * Top of the category tree: CategoryBean, then CategoryBean.ChildBean, then ChildBeans,
         * which has no children.
         */
        private List<CategoryBean> category;

        public List<List<SectionBean>> getSection() {
            return section;
        }

        public void setSection(List<List<SectionBean>> section) {
            this.section = section;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public static class SectionBean {

            private String title;
            private List<String> value;
            /**
             * Resolves to SectionBean.ChildBean, the form-row type, not the category node.
             */
            private List<ChildBean> child;
            private String type;
            private String placeholder;
            /**
             * required and num are held as text; nothing here parses or checks them, and each is
             * null until set.
             */
            private String required;
            private String num;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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
             * A form row. clone() gives a row with its own value list, so editing the copy leaves
             * the original alone.
             */
            public static class ChildBean implements Cloneable {

                private String title;
                private String name;
                private String type;
                private String placeholder;
                private String required;
                private String num;
                /**
                 * height, top and width are text as well and are left unparsed here.
                 */
                private String height;
                private String top;
                private String width;
                private List<String> value;
                /**
                 * Rows nest recursively through this list; clone does not copy it.
                 */
                private List<ChildBean> child;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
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

                public String getRequired() {
                    return required;
                }

                public void setRequired(String required) {
                    this.required = required;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getHeight() {
                    return height;
                }

                public void setHeight(String height) {
                    this.height = height;
                }

                public String getTop() {
                    return top;
                }

                public void setTop(String top) {
                    this.top = top;
                }

                public String getWidth() {
                    return width;
                }

                public void setWidth(String width) {
                    this.width = width;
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
                 * Returns ChildBean rather than Object, so callers need no cast.
                 */
                @Override
                public ChildBean clone() {
                    try {
                        // super.clone copies every field by reference; the String fields are
                        // immutable, so a setter on the copy replaces only the copy's reference
                        // and leaves the original alone.
                        ChildBean copy = (ChildBean) super.clone();
                        if (value != null) {
                            // Only value gets a fresh list. A null value stays null, and child
                            // still points at the original's list, so adding or removing nested
                            // rows on the copy shows in the original. Example: the original value
                            // is [a, b]; after the copy adds c, the original still holds [a, b].
                            copy.value = new ArrayList<>(value);
                        }
                        return copy;
                    } catch (CloneNotSupportedException e) {
                        // Cannot happen because ChildBean implements Cloneable; AssertionError
                        // marks the branch as unreachable.
                        throw new AssertionError(e);
                    }
                }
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

            public String getRequired() {
                return required;
            }

            public void setRequired(String required) {
                this.required = required;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }

        public static class CategoryBean {

            /**
             * Node key held as text, separate from the display name.
             */
            private String cid;
            private String name;
            private List<ChildBean> child;

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            public static class ChildBean {

                private String cid;
                private String name;
                /**
                 * Third level; ChildBeans has no child list, so the tree stops here.
                 */
                private List<ChildBeans> child;

                public String getCid() {
                    return cid;
                }

                public void setCid(String cid) {
                    this.cid = cid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<ChildBeans> getChild() {
                    return child;
                }

                public void setChild(List<ChildBeans> child) {
                    this.child = child;
                }

                public static class ChildBeans {

                    private String cid;
                    private String name;

                    public String getCid() {
                        return cid;
                    }

                    public void setCid(String cid) {
                        this.cid = cid;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }
    }
}
