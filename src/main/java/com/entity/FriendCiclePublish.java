/*
 * Wraps the list of categories a post can be published in; each CategoryBean has a cid, a title
 * and a share_model string. The class only stores what it is given, in the order given. It checks
 * neither for duplicate cid values nor for null titles.
 */
package com.entity;

import java.util.List;

/**
 * The circle categories a post can be published in.
 */
public class FriendCiclePublish {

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
            private String title;
            /**
             * Has the same field name and type as the share_model in FriendCicleItemEntity, so a
             * chosen category's value can be copied onto a post without conversion.
             */
            private String share_model;

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShare_model() {
                return share_model;
            }

            public void setShare_model(String share_model) {
                this.share_model = share_model;
            }
        }
    }
}
