/*
 * Wraps one ListBean that holds circle_num as a String and the page of FriendCicleItemEntity
 * posts. Both stay null until set.
 */
package com.entity;

import java.util.List;

/**
 * A page of the circle feed, with the count of new posts.
 */
public class MomentsInfo {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private String circle_num;
        /**
         * The page's posts are held by reference: getCircle_list returns the same list that
         * setCircle_list stored.
         */
        private List<FriendCicleItemEntity> circle_list;

        public String getCircle_num() {
            return circle_num;
        }

        public void setCircle_num(String circle_num) {
            this.circle_num = circle_num;
        }

        public List<FriendCicleItemEntity> getCircle_list() {
            return circle_list;
        }

        public void setCircle_list(List<FriendCicleItemEntity> circle_list) {
            this.circle_list = circle_list;
        }
    }
}
