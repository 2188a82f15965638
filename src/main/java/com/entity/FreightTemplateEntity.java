/*
 * Wraps a list of freight templates, each with a freight_id, a title and a check flag. The flag
 * lives on each item, so nothing stops several items from being checked at once. Keeping a single
 * selection is up to the code that calls setCheck.
 */
package com.entity;

import java.util.List;

/**
 * The shop's freight templates.
 */
public class FreightTemplateEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private List<FreightListBean> freight_list;

        public List<FreightListBean> getFreight_list() {
            return freight_list;
        }

        public void setFreight_list(List<FreightListBean> freight_list) {
            this.freight_list = freight_list;
        }

        public static class FreightListBean {

            private String freight_id;
            private String title;
            /**
             * A primitive, so every template starts unchecked (false) until setCheck(true) runs.
             */
            private boolean check;

            public String getFreight_id() {
                return freight_id;
            }

            public void setFreight_id(String freight_id) {
                this.freight_id = freight_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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
