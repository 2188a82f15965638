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

        private List<CircleMessageBean> circle_message;

        public List<CircleMessageBean> getCircle_message() {
            return circle_message;
        }

        public void setCircle_message(List<CircleMessageBean> circle_message) {
            this.circle_message = circle_message;
        }

        public static class CircleMessageBean {

            private String comment_id;
            private String circle_id;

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
        }
    }
}
