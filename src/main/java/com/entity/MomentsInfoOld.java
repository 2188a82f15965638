/*
 * Holds the posts as a plain List directly on the outer object, without the ListBean level that
 * MomentsInfo adds.
 */
package com.entity;

import java.util.List;

/**
 * A page of one member's circle posts.
 */
public class MomentsInfoOld {

    private List<FriendCicleItemEntity> list;

    public List<FriendCicleItemEntity> getList() {
        return list;
    }

    public void setList(List<FriendCicleItemEntity> list) {
        this.list = list;
    }
}
