/*
 * Holds a list of buying requests as plain data, reached through getList().getNeed_list(). Each
 * NeedListBean has a check flag that none of its other fields sets and that can be toggled per
 * entry. Getters return stored references, so changing the returned list or one of its entries
 * alters this object.
 */
package com.entity;

import java.util.List;

/**
 * The company's own buying requests, for managing them.
 */
public class CompanyNeddEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private List<NeedListBean> need_list;

        public List<NeedListBean> getNeed_list() {
            return need_list;
        }

        public void setNeed_list(List<NeedListBean> need_list) {
            this.need_list = need_list;
        }

        public static class NeedListBean {

            private String need_id;
            private String title;
            private String short_title;
            private String img;
            private String price;
            /**
             * Starts false unless set, and each entry keeps its own flag, so collecting the
             * checked ones means scanning the list; e.g. three entries with two flags set gives
             * two need_id values.
             */
            private boolean check;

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

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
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

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
