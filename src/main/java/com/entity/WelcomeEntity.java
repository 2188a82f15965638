/*
 * Holds the app's start-up answer in one flat ListBean: the start advert's flag, image and time,
 * the link the advert opens, and two lists for the search types and the bottom-bar tabs. The
 * advert link uses the same four fields as a carousel slide in TimeLimitEntity: data_id,
 * href_type, href_model and href. Apart from icon_true, every leaf is a String and stays null when
 * its key is missing.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/start/index: the start advert and its link, the search types and the tabs of the
 * bottom bar.
 */
public class WelcomeEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * start_flag and start_time are raw text. A caller that needs a duration must parse
         * start_time first, and a null or non-numeric value fails that parse.
         */
        private String start_flag;
        private String start_img;
        private String start_time;
        /**
         * Search types and footer tabs keep the order of the answer; an absent key leaves a list
         * null, not empty.
         */
        private List<SearchListBean> search_list;
        private List<FooterListBean> footer_list;
        /**
         * These four link fields belong to the start advert, not to the lists above, and have to
         * be read together to open its target.
         */
        private String data_id;
        private String href_type;
        private String href_model;
        private String href;

        public String getStart_flag() {
            return start_flag;
        }

        public void setStart_flag(String start_flag) {
            this.start_flag = start_flag;
        }

        public String getStart_img() {
            return start_img;
        }

        public void setStart_img(String start_img) {
            this.start_img = start_img;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public List<SearchListBean> getSearch_list() {
            return search_list;
        }

        public void setSearch_list(List<SearchListBean> search_list) {
            this.search_list = search_list;
        }

        public List<FooterListBean> getFooter_list() {
            return footer_list;
        }

        public void setFooter_list(List<FooterListBean> footer_list) {
            this.footer_list = footer_list;
        }

        public String getData_id() {
            return data_id;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        public String getHref_type() {
            return href_type;
        }

        public void setHref_type(String href_type) {
            this.href_type = href_type;
        }

        public String getHref_model() {
            return href_model;
        }

        public void setHref_model(String href_model) {
            this.href_model = href_model;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        /**
         * One bottom-bar tab, with separate icon strings for the normal and the selected state.
         */
        public static class FooterListBean {

            private String href;
            private String title;
            private String icon_normal;
            private String icon_selected;
            /**
             * The only primitive field here. When the answer omits it, it reads 0 instead of null,
             * so 0 cannot tell a missing value from a real 0.
             */
            private int icon_true;

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIcon_normal() {
                return icon_normal;
            }

            public void setIcon_normal(String icon_normal) {
                this.icon_normal = icon_normal;
            }

            public String getIcon_selected() {
                return icon_selected;
            }

            public void setIcon_selected(String icon_selected) {
                this.icon_selected = icon_selected;
            }

            public int getIcon_true() {
                return icon_true;
            }

            public void setIcon_true(int icon_true) {
                this.icon_true = icon_true;
            }
        }

        /**
         * One search type: a title paired with its href, both stored as received.
         */
        public static class SearchListBean {

            private String title;
            private String href;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }
        }
    }
}
