/*
 * Holds posts grouped by day: ListBean.circle lists CircleBean days, and each day has day and
 * month text plus a data list of DataBean posts. The grouping is whatever the filler built.
 * Nothing here sorts days, merges two entries for the same day, or checks that a day's data list
 * is non-empty. Getters return the stored lists themselves, and every field is null until set.
 */
package com.entity;

import java.util.List;

/**
 * A member's circle posts grouped by day.
 */
public class FriendCicleHistoryEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Not final: FriendCicleHistoryEntityNew.ListBean extends it and inherits the circle list, so
     * changes here reach that subclass too.
     */
    public static class ListBean {

        private List<CircleBean> circle;

        public List<CircleBean> getCircle() {
            return circle;
        }

        public void setCircle(List<CircleBean> circle) {
            this.circle = circle;
        }

        public static class CircleBean {

            /**
             * Day and month are separate strings with no year. Two CircleBean entries with equal
             * day and month cannot be told apart by these fields alone.
             */
            private String day;
            private String month;
            private List<DataBean> data;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {

                private String circle_id;
                private String content;
                private String share_model;
                private String share_title;
                private String share_image;
                /**
                 * A count kept as text. Summing it needs Integer.parseInt, which throws
                 * NumberFormatException on null or non-numeric text. Comparing as text would put
                 * "10" before "9".
                 */
                private String total;
                /**
                 * Null until set, so a post without images may carry null rather than an empty
                 * list. Check it before reading its size.
                 */
                private List<String> img;

                public String getCircle_id() {
                    return circle_id;
                }

                public void setCircle_id(String circle_id) {
                    this.circle_id = circle_id;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getShare_model() {
                    return share_model;
                }

                public void setShare_model(String share_model) {
                    this.share_model = share_model;
                }

                public String getShare_title() {
                    return share_title;
                }

                public void setShare_title(String share_title) {
                    this.share_title = share_title;
                }

                public String getShare_image() {
                    return share_image;
                }

                public void setShare_image(String share_image) {
                    this.share_image = share_image;
                }

                public String getTotal() {
                    return total;
                }

                public void setTotal(String total) {
                    this.total = total;
                }

                public List<String> getImg() {
                    return img;
                }

                public void setImg(List<String> img) {
                    this.img = img;
                }
            }
        }
    }
}
