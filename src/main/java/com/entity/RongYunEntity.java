/*
 * Wraps a ListBean whose rongcloud list holds one RongcloudBean per chat partner, each with a text
 * id, name and avatar picture.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/member/rongCloud: ids, names and avatars of the chat partners.
 */
public class RongYunEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Null when never set. An entry's id is the only field that tells apart two partners with
         * the same name, and there is no lookup by id here, so finding a partner means scanning
         * the list.
         */
        private List<RongcloudBean> rongcloud;

        public List<RongcloudBean> getRongcloud() {
            return rongcloud;
        }

        public void setRongcloud(List<RongcloudBean> rongcloud) {
            this.rongcloud = rongcloud;
        }

        public static class RongcloudBean {

            private String id;
            private String name;
            private String head_pic;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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
        }
    }
}
