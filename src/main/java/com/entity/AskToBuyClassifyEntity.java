/*
 * Holds one page of buying requests as list.need_list; ApplyClassifyEntity extends this class
 * without adding anything, so the same fields also carry supply offers, and any change here
 * changes both.
 */
package com.entity;

import java.util.List;

/**
 * A page of buying requests.
 */
public class AskToBuyClassifyEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Null until set; an empty list and null both mean no rows, but only null fails on
         * iteration.
         */
        private List<NeedListBean> need_list;

        public List<NeedListBean> getNeed_list() {
            return need_list;
        }

        public void setNeed_list(List<NeedListBean> need_list) {
            this.need_list = need_list;
        }

        public static class NeedListBean {

            /**
             * need_id is text, so comparing ids needs equals rather than ==.
             */
            private String need_id;
            private String title;
            private String img;
            /**
             * price and addtime stay as the text received; nothing here parses or formats them, so
             * sorting or arithmetic needs a conversion first.
             */
            private String price;
            private String company_name;
            private String addtime;

            public String getNeed_id() {
                return need_id;
            }

            public void setNeed_id(String need_id) {
                this.need_id = need_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
        }
    }
}
