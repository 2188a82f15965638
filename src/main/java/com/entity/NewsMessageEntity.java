/*
 * Holds replies to comments in the same three-level shape as the other page types: the outer
 * object, then ListBean, then a list of NewsMessageBean records. Each record is a flat set of
 * string fields with plain getters and setters and no checks. Empty, null or malformed values pass
 * through unchanged, so readers must guard each level themselves.
 */
package com.entity;

import java.util.List;

/**
 * A page of replies to the user's news comments.
 */
public class NewsMessageEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Null until set, and nothing here replaces null with an empty list. An unset page and an
         * empty page are therefore different states that callers may need to tell apart.
         */
        private List<NewsMessageBean> news_message;

        public List<NewsMessageBean> getNews_message() {
            return news_message;
        }

        public void setNews_message(List<NewsMessageBean> news_message) {
            this.news_message = news_message;
        }

        public static class NewsMessageBean {

            /**
             * Both ids are held as strings, and nothing here parses or compares them, so any
             * numeric use needs parsing by the caller.
             */
            private String comment_id;
            private String reply_id;
            private String username;
            private String head_pic;
            private String content;
            /**
             * Kept as raw text; no format is applied or checked here.
             */
            private String addtime;
            private String title;

            public String getComment_id() {
                return comment_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }

            public String getReply_id() {
                return reply_id;
            }

            public void setReply_id(String reply_id) {
                this.reply_id = reply_id;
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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
