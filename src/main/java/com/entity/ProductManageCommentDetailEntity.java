/*
 * Wraps a ListBean with one CommentListBean list and a reply count kept as text. Every entry of
 * the list has the same shape, so the comment and its replies can be told apart only by position.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/merchantsProduct/commentDetail: the comment comes first in comment_list, its
 * replies follow.
 */
public class ProductManageCommentDetailEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Index 0 holds the comment and indexes 1 onward hold replies, so a thread with two
         * replies has size 3. A null list has nothing to show, and calling get(0) on an empty list
         * throws IndexOutOfBoundsException.
         */
        private List<CommentListBean> comment_list;
        /**
         * Not tied to comment_list. Nothing keeps it equal to comment_list.size() - 1, so a count
         * shown from it can differ from the number of entries loaded.
         */
        private String reply_num;

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        public String getReply_num() {
            return reply_num;
        }

        public void setReply_num(String reply_num) {
            this.reply_num = reply_num;
        }

        public static class CommentListBean {

            private String head_pic;
            /**
             * Text like the other fields. Parse it before adding to it, for example "4" becomes 4.
             */
            private String praise;
            private String time_spec_info;
            private String name;
            private String type;
            private String content;

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getPraise() {
                return praise;
            }

            public void setPraise(String praise) {
                this.praise = praise;
            }

            public String getTime_spec_info() {
                return time_spec_info;
            }

            public void setTime_spec_info(String time_spec_info) {
                this.time_spec_info = time_spec_info;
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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
