/*
 * Wraps a ListBean with the shop's group list. Each GroupListBean carries its id, title and count
 * as text, plus a boolean selection flag that starts false.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/merchantsProduct/groupList: a page of the shop's product groups; check is the
 * local selection.
 */
public class ProductManageGroupSettingEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private List<GroupListBean> group_list;

        public List<GroupListBean> getGroup_list() {
            return group_list;
        }

        public void setGroup_list(List<GroupListBean> group_list) {
            this.group_list = group_list;
        }

        public static class GroupListBean {

            /**
             * Kept on each entry. Collecting the chosen group ids means walking group_list and
             * reading group_id wherever isCheck() is true; a new entry starts unchecked.
             */
            private boolean check;
            private String group_id;
            private String title;
            /**
             * Text count. For example, "3" must be parsed to 3, and this class does not keep it in
             * step with any product list.
             */
            private String num;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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
