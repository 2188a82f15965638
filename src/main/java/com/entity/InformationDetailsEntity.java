/*
 * Models the response for one news item: a single detail record plus a list of comments, each
 * comment nesting its own list of replies. Reads go through getList(), then getDetail() for the
 * item or getComment() for the thread, then getReply() for each comment, with a null check at each
 * level because nothing here creates defaults. All counts, codes and times are Strings stored as
 * given, so a caller must parse them and cope with values that are missing or not numeric.
 */
package com.entity;

import java.util.List;

/**
 * A news item (detail) and the comments on it, each with its replies.
 */
public class InformationDetailsEntity {

    /**
     * Null on a new instance; the detail and the comments both live under it, so an entity without
     * a list has neither.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * A single object, not a list: one detail record describes exactly one news item.
         */
        private DetailBean detail;
        private List<CommentBean> comment;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        /**
         * The news item itself: its page (weburl), the picture used when sharing it, and whether
         * the user collected it (collect_code 40006 collected, 40005 not).
         */
        public static class DetailBean {

            private String id;
            private String title;
            private String ctime;
            private String weburl;
            private String thumbnail;
            /**
             * Compared as text, so a check against 40006 must use the string "40006"; null or any
             * other value fails equals and matches neither code.
             */
            private String collect_code;
            /**
             * Stored separately from the comment list and not recomputed when comments are added
             * or removed; nothing here keeps the two in step.
             */
            private String comment_count;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getWeburl() {
                return weburl;
            }

            public void setWeburl(String weburl) {
                this.weburl = weburl;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }
        }

        /**
         * A top-level comment; only comments carry comment_id and the praise and delete fields, so
         * through this model a reply can't be addressed or praised on its own.
         */
        public static class CommentBean {

            private String comment_id;
            private String username;
            private String head_pic;
            private String company_id;
            private String company_name;
            private String content;
            private String ctime;
            /**
             * praise_code and praise_count are separate strings and neither is derived from the
             * other, so a caller that changes one must update the other itself.
             */
            private String praise_code;
            private String praise_count;
            /**
             * reply_count is stored text, independent of reply.size(); a comment may report more
             * replies than its list holds, and nothing here reconciles the two.
             */
            private String reply_count;
            /**
             * The getter and setter follow the field name, so the bean property is delect_code;
             * its values are not interpreted here.
             */
            private String delect_code;
            /**
             * Replies nest only one level: ReplyBean has no reply list, so a reply to a reply has
             * no place in this structure.
             */
            private List<ReplyBean> reply;

            public String getComment_id() {
                return comment_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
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

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getPraise_code() {
                return praise_code;
            }

            public void setPraise_code(String praise_code) {
                this.praise_code = praise_code;
            }

            public String getPraise_count() {
                return praise_count;
            }

            public void setPraise_count(String praise_count) {
                this.praise_count = praise_count;
            }

            public String getReply_count() {
                return reply_count;
            }

            public void setReply_count(String reply_count) {
                this.reply_count = reply_count;
            }

            public String getDelect_code() {
                return delect_code;
            }

            public void setDelect_code(String delect_code) {
                this.delect_code = delect_code;
            }

            public List<ReplyBean> getReply() {
                return reply;
            }

            public void setReply(List<ReplyBean> reply) {
                this.reply = reply;
            }

            /**
             * A reply shares the author fields username, head_pic, company_id and company_name
             * with CommentBean but is a separate class, so code that shows author details must
             * handle both types.
             */
            public static class ReplyBean {

                private String username;
                private String head_pic;
                private String company_id;
                private String company_name;
                private String content;
                /**
                 * Like the comment's ctime, this is text, so ordering replies by time needs a
                 * parse; the list keeps whatever order it was set in.
                 */
                private String ctime;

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

                public String getCompany_id() {
                    return company_id;
                }

                public void setCompany_id(String company_id) {
                    this.company_id = company_id;
                }

                public String getCompany_name() {
                    return company_name;
                }

                public void setCompany_name(String company_name) {
                    this.company_name = company_name;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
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
}
