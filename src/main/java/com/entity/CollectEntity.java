/*
 * Holds one page of saved entries as plain data, reached through getList().getCollect(). Each
 * CollectBean carries its own collect_id, a separate data_id, and the text needed to show the
 * entry. Getters and setters only store and return references, with no checks.
 */
package com.entity;

import java.util.List;

/**
 * A page of the user's favourites of one category.
 */
public class CollectEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private List<CollectBean> collect;

        public List<CollectBean> getCollect() {
            return collect;
        }

        public void setCollect(List<CollectBean> collect) {
            this.collect = collect;
        }

        public static class CollectBean {

            /**
             * Two separate ids are kept side by side; nothing here links or checks one against the
             * other, so code acting on an entry must pick the right one.
             */
            private String collect_id;
            private String data_id;
            private String title;
            private String short_title;
            private String img;
            /**
             * price, comment_count and ctime are text, not numbers, so arithmetic or sorting needs
             * parsing first; string order differs from numeric order, e.g. "10" sorts before "9".
             */
            private String price;
            private String comment_count;
            private String ctime;

            public String getCollect_id() {
                return collect_id;
            }

            public void setCollect_id(String collect_id) {
                this.collect_id = collect_id;
            }

            public String getData_id() {
                return data_id;
            }

            public void setData_id(String data_id) {
                this.data_id = data_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }
        }
    }
}
