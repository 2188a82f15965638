/*
 * Holds the publish entries as a plain mutable tree. The top list holds ListBean entries, each of
 * which may carry one SubBean, and that SubBean's option list holds OptionBean pairs of a title
 * and an href. Every value, including sub_status and is_type, is kept as a String, so any check
 * against a code compares text. Getters return the stored references and setters keep the given
 * ones, so a caller that edits a returned list edits the entity itself.
 */
package qgwl.java.entity;

import java.util.List;

/**
 * Answer of apps/publish/index: the publish entries and, where a choice comes first, its options.
 */
public class AddPublishEntity {

    /**
     * Stays null until setList is called, so readers must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One publish entry; sub and sub_status may be null when an entry carries no nested choice, so
     * both need a guard before use.
     */
    public static class ListBean {

        private String img;
        /**
         * Kept as text, so a status check compares strings, not numbers, and calling equals on a
         * null value throws.
         */
        private String sub_status;
        private SubBean sub;
        private String href;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSub_status() {
            return sub_status;
        }

        public void setSub_status(String sub_status) {
            this.sub_status = sub_status;
        }

        public SubBean getSub() {
            return sub;
        }

        public void setSub(SubBean sub) {
            this.sub = sub;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        /**
         * The nested choice, with a heading title, its option list and an is_type string; any of
         * the three may be null until set.
         */
        public static class SubBean {

            private String title;
            private List<OptionBean> option;
            private String is_type;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<OptionBean> getOption() {
                return option;
            }

            public void setOption(List<OptionBean> option) {
                this.option = option;
            }

            public String getIs_type() {
                return is_type;
            }

            public void setIs_type(String is_type) {
                this.is_type = is_type;
            }

            /**
             * One option of the choice, pairing a title with its own href; it is a separate object
             * from the ListBean whose href field shares its name.
             */
            public static class OptionBean {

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
}
