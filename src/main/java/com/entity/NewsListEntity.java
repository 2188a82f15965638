/*
 * Holds a page of news as a three-level tree of plain beans. The outer object keeps one ListBean,
 * which keeps the list of NewslistBean entries, and each entry has text fields plus a list of
 * image strings. No method does more than store or return a reference. A reader goes through
 * getList(), then getNewslist(), checking each level for null, since nothing here sets a default.
 */
package com.entity;

import java.util.List;

/**
 * A page of news found by a search.
 */
public class NewsListEntity {

    /**
     * Stays null until setList is called, so a new instance carries no ListBean.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private List<NewslistBean> newslist;

        public List<NewslistBean> getNewslist() {
            return newslist;
        }

        public void setNewslist(List<NewslistBean> newslist) {
            this.newslist = newslist;
        }

        public static class NewslistBean {

            private String id;
            private String title;
            private String short_title;
            private String addtime;
            /**
             * setImage stores the caller's list itself, so later changes to that list show through
             * getImage.
             */
            private List<String> image;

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

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public List<String> getImage() {
                return image;
            }

            public void setImage(List<String> image) {
                this.image = image;
            }
        }
    }
}
