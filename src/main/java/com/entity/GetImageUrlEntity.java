/*
 * Wraps a single list of image address strings in a ListBean. The order is whatever the filler
 * used, and both the ListBean and the list are null until set.
 */
package com.entity;

import java.util.List;

/**
 * Answer to an image upload: the addresses of the stored images.
 */
public class GetImageUrlEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private List<String> imgUrl;

        public List<String> getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(List<String> imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
