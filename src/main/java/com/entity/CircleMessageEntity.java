/*
 * Holds a page of comment records as plain data: the outer object wraps a ListBean, which wraps
 * the list of CircleMessageBean entries, so a reader goes through getList().getCircle_message()
 * and has to check each step for null. Nothing is computed, sorted or validated, and every getter
 * returns the stored reference unchanged.
 */
package com.entity;

import java.util.List;

/**
 * A page of circle messages (comments on the user's posts).
 */
public class CircleMessageEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Stored and returned by reference with no copy, so adding or removing entries through the
         * getter changes this entity itself.
         */
        private List<CircleMessageBean> circle_message;

        public List<CircleMessageBean> getCircle_message() {
            return circle_message;
        }

        public void setCircle_message(List<CircleMessageBean> circle_message) {
            this.circle_message = circle_message;
        }

        public static class CircleMessageBean {

            /**
             * Every field is kept as text, including ctime, so turning a value into a time or
             * number is left to the caller and may fail on malformed input.
             */
            private String comment_id;
            private String circle_id;
            private String username;
            private String head_pic;
            private String content;
            private String ctime;
            /**
             * Kept apart from content, so one entry carries two separate texts that nothing here
             * joins or compares.
             */
            private String circle_content;

            public String getComment_id() {
                return comment_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }

            public String getCircle_id() {
                return circle_id;
            }

            public void setCircle_id(String circle_id) {
                this.circle_id = circle_id;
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

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getCircle_content() {
                return circle_content;
            }

            public void setCircle_content(String circle_content) {
                this.circle_content = circle_content;
            }
        }
    }
}
