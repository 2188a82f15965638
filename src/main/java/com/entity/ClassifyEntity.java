/*
 * Holds a three-level category tree as plain data, reached through getList().getCategory(). Each
 * CategoryBean has a list of ChildBean entries, and each ChildBean has a list of ThreeBeen leaves,
 * which end the tree. Every level has its own cid and name, and the lower two levels add a logo.
 * No getter copies, sorts or validates anything, and any level or list stays null when it was
 * never set.
 */
package com.entity;

import java.util.List;

/**
 * Product category tree, three levels deep.
 */
public class ClassifyEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private List<CategoryBean> category;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public static class CategoryBean {

            private String cid;
            private String name;
            /**
             * Second level of the tree; iterating it while null throws NullPointerException, so
             * check it before walking down.
             */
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
                /**
                 * Third level, holding ThreeBeen leaves; it reuses the field name child from the
                 * level above but has a different element type.
                 */
                private List<ThreeBeen> child;
                private String name;
                private String logo;

                public String getCid() {
                    return cid;
                }

                public void setCid(String cid) {
                    this.cid = cid;
                }

                public List<ThreeBeen> getChild() {
                    return child;
                }

                public void setChild(List<ThreeBeen> child) {
                    this.child = child;
                }

                /**
                 * Leaf type, nested inside ChildBean, so outside code names it as
                 * ClassifyEntity.ListBean.CategoryBean.ChildBean.ThreeBeen; it has no child list,
                 * so the tree stops here.
                 */
                public static class ThreeBeen {

                    private String name;
                    private String logo;
                    private String cid;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getLogo() {
                        return logo;
                    }

                    public void setLogo(String logo) {
                        this.logo = logo;
                    }

                    public String getCid() {
                        return cid;
                    }

                    public void setCid(String cid) {
                        this.cid = cid;
                    }
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }
            }
        }
    }
}
