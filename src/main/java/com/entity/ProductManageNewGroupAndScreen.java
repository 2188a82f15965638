/*
 * Wraps a ListBean with two independent lists: groups identified by group_id and sort orders
 * identified by flag, each with a title to show. The class neither pairs nor orders them, so a
 * filter screen reads each list on its own.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/merchantsProduct/screening: the groups and sort orders the shop's products can be
 * filtered by.
 */
public class ProductManageNewGroupAndScreen {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private List<GroupListBean> group_list;
        private List<OrderListBean> order_list;

        public List<GroupListBean> getGroup_list() {
            return group_list;
        }

        public void setGroup_list(List<GroupListBean> group_list) {
            this.group_list = group_list;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public static class GroupListBean {

            private String title;
            /**
             * Two groups may share a title, and only group_id tells them apart. The class has no
             * equals to compare entries by it.
             */
            private String group_id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }
        }

        public static class OrderListBean {

            private String title;
            /**
             * Stored as text and never interpreted here. Two entries are told apart by flag, not
             * by title.
             */
            private String flag;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }
        }
    }
}
