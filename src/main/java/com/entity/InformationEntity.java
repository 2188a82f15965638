/*
 * Models one page of news as a list wrapper holding two parallel lists, carousel slides and news
 * items. Callers read getList() and then getCarousel() or getNewslist(), checking each for null
 * because no defaults are set. Every value is a String or a list of Strings stored as given, so
 * counts and times must be parsed by the caller.
 */
package com.entity;

import java.util.List;

/**
 * A page of news: the carousel and the news items.
 */
public class InformationEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private List<CarouselBean> carousel;
        private List<NewslistBean> newslist;

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        public List<NewslistBean> getNewslist() {
            return newslist;
        }

        public void setNewslist(List<NewslistBean> newslist) {
            this.newslist = newslist;
        }

        /**
         * A carousel slide holds only a link, a thumbnail and a name; it carries no id field.
         */
        public static class CarouselBean {

            private String url;
            private String thumbnail;
            private String name;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class NewslistBean {

            private String id;
            private String title;
            private String short_title;
            private String addtime;
            /**
             * comment_count and collect_count are stored text, not derived from any list, so they
             * must be parsed before arithmetic; joining "12" and 1 as Strings gives "121", not 13.
             */
            private String comment_count;
            private String collect_count;
            /**
             * Has the same field name as DetailBean.collect_code; both are Strings, so comparisons
             * need equals against string literals.
             */
            private String collect_code;
            /**
             * A list of image strings, so one item can carry zero, one or many images; callers
             * must handle both an empty list and a null one, since image.get(0) on an empty list
             * throws IndexOutOfBoundsException.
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

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public String getCollect_count() {
                return collect_count;
            }

            public void setCollect_count(String collect_count) {
                this.collect_count = collect_count;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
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
