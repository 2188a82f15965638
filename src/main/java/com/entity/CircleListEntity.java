/*
 * Unlike the other entities, list here is directly a List of ListBean posts rather than an object;
 * each post holds id, author name, head picture, time, text and an image list.
 */
package com.entity;

import java.util.List;

/**
 * Circle posts found by a search.
 */
public class CircleListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;
        private String username;
        private String head_pic;
        /**
         * ctime is kept as text; nothing here parses it.
         */
        private String ctime;
        private String content;
        /**
         * Images are kept as a list of strings, possibly null or empty; the getter returns the
         * stored list itself, so edits made through it change this post.
         */
        private List<String> image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }
    }
}
