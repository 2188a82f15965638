/*
 * Describes a home screen in two parts held by one ListBean: a list of SectionBean blocks and one
 * NavigationBean. Each SectionBean carries its title and spacing settings as strings plus a
 * section_datas list of items. The NavigationBean carries a bgcolor and a navigation_items list.
 * Nothing here interprets any setting: flags such as section_title_show, values such as radius and
 * colours such as text_color are all plain strings. Every reference is null until set and is
 * returned uncopied.
 */
package com.entity;

import java.util.List;

/**
 * The home feed: its sections, each with its title bar settings and items, and the top bar.
 */
public class HomeNewEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Sections keep list order. Nothing sorts or filters them, so code walking this list sees
         * them exactly as filled.
         */
        private List<SectionBean> section;
        /**
         * A single object, not a list. It is null until set, independently of section, so either
         * can exist without the other.
         */
        private NavigationBean navigation;

        public List<SectionBean> getSection() {
            return section;
        }

        public void setSection(List<SectionBean> section) {
            this.section = section;
        }

        public NavigationBean getNavigation() {
            return navigation;
        }

        public void setNavigation(NavigationBean navigation) {
            this.navigation = navigation;
        }

        public static class SectionBean {

            /**
             * Text, not an enum. A reader choosing how to draw a section compares strings, and an
             * unknown or null value is not rejected here.
             */
            private String section_type;
            /**
             * section_top and section_bottom are strings. Using them as numbers needs
             * Integer.parseInt, which throws NumberFormatException on null, empty or non-numeric
             * text.
             */
            private String section_top;
            private String section_bottom;
            /**
             * A flag kept as text. Calling equals on it while it is null throws
             * NullPointerException, so comparisons should start from the literal.
             */
            private String section_title_show;
            private String section_title_arrow;
            private String section_title_text;
            private String section_title_sub;
            /**
             * Separate from each item's own href and href_type; setting one never fills the other.
             */
            private String section_title_href;
            private String section_title_icon;
            /**
             * Stored as given; nothing in these holders reads or checks it.
             */
            private String section_magic;
            /**
             * Items keep list order. The list is null until set, so a section without items may
             * hold null rather than an empty list.
             */
            private List<SectionDatasBean> section_datas;

            public String getSection_type() {
                return section_type;
            }

            public void setSection_type(String section_type) {
                this.section_type = section_type;
            }

            public String getSection_top() {
                return section_top;
            }

            public void setSection_top(String section_top) {
                this.section_top = section_top;
            }

            public String getSection_bottom() {
                return section_bottom;
            }

            public void setSection_bottom(String section_bottom) {
                this.section_bottom = section_bottom;
            }

            public String getSection_title_show() {
                return section_title_show;
            }

            public void setSection_title_show(String section_title_show) {
                this.section_title_show = section_title_show;
            }

            public String getSection_title_arrow() {
                return section_title_arrow;
            }

            public void setSection_title_arrow(String section_title_arrow) {
                this.section_title_arrow = section_title_arrow;
            }

            public String getSection_title_text() {
                return section_title_text;
            }

            public void setSection_title_text(String section_title_text) {
                this.section_title_text = section_title_text;
            }

            public String getSection_title_sub() {
                return section_title_sub;
            }

            public void setSection_title_sub(String section_title_sub) {
                this.section_title_sub = section_title_sub;
            }

            public String getSection_title_href() {
                return section_title_href;
            }

            public void setSection_title_href(String section_title_href) {
                this.section_title_href = section_title_href;
            }

            public String getSection_title_icon() {
                return section_title_icon;
            }

            public void setSection_title_icon(String section_title_icon) {
                this.section_title_icon = section_title_icon;
            }

            public String getSection_magic() {
                return section_magic;
            }

            public void setSection_magic(String section_magic) {
                this.section_magic = section_magic;
            }

            public List<SectionDatasBean> getSection_datas() {
                return section_datas;
            }

            public void setSection_datas(List<SectionDatasBean> section_datas) {
                this.section_datas = section_datas;
            }

            /**
             * One item of a section: identifiers, link settings, display text and style values,
             * all stored as strings.
             */
            public static class SectionDatasBean {

                private String data_id;
                /**
                 * href_type, href_model and href are three independent strings. Nothing checks
                 * that they agree, so a reader deciding what to open must handle any mix,
                 * including all three null.
                 */
                private String href_type;
                private String href_model;
                private String href;
                private String img;
                private String title;
                private String sub_title;
                /**
                 * Price is text, so a value such as "9.90" keeps its trailing zero. Arithmetic
                 * needs new BigDecimal(price), which throws on null or non-numeric text.
                 */
                private String price;
                private String time;
                /**
                 * radius and line_height are kept as text. Turning them into numbers needs
                 * parsing, which fails on null or empty values.
                 */
                private String radius;
                private String line_height;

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

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getSub_title() {
                    return sub_title;
                }

                public void setSub_title(String sub_title) {
                    this.sub_title = sub_title;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getRadius() {
                    return radius;
                }

                public void setRadius(String radius) {
                    this.radius = radius;
                }

                public String getLine_height() {
                    return line_height;
                }

                public void setLine_height(String line_height) {
                    this.line_height = line_height;
                }
            }
        }

        /**
         * Holds one bgcolor and a list of items. Each item has its own bg_color field, and nothing
         * here makes an item fall back to bgcolor when its own value is null.
         */
        public static class NavigationBean {

            private String bgcolor;
            /**
             * Item order is list order; the list is null until set.
             */
            private List<NavigationItemsBean> navigation_items;

            public String getBgcolor() {
                return bgcolor;
            }

            public void setBgcolor(String bgcolor) {
                this.bgcolor = bgcolor;
            }

            public List<NavigationItemsBean> getNavigation_items() {
                return navigation_items;
            }

            public void setNavigation_items(List<NavigationItemsBean> navigation_items) {
                this.navigation_items = navigation_items;
            }

            public static class NavigationItemsBean {

                /**
                 * type and href_model are text. Nothing ties a type value to the fields it needs,
                 * so a reader must cope with any of them being null.
                 */
                private String type;
                private String href_model;
                private String icon;
                private String sub_icon;
                private String text;
                private String text_color;
                /**
                 * text_color and bg_color are stored as given. Parsing them is left to the reader,
                 * and nothing here checks their format.
                 */
                private String bg_color;
                /**
                 * Stored as text. A reader that shows or counts it must parse or compare the
                 * string and handle null.
                 */
                private String remind;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getHref_model() {
                    return href_model;
                }

                public void setHref_model(String href_model) {
                    this.href_model = href_model;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getSub_icon() {
                    return sub_icon;
                }

                public void setSub_icon(String sub_icon) {
                    this.sub_icon = sub_icon;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getText_color() {
                    return text_color;
                }

                public void setText_color(String text_color) {
                    this.text_color = text_color;
                }

                public String getBg_color() {
                    return bg_color;
                }

                public void setBg_color(String bg_color) {
                    this.bg_color = bg_color;
                }

                public String getRemind() {
                    return remind;
                }

                public void setRemind(String remind) {
                    this.remind = remind;
                }
            }
        }
    }
}
