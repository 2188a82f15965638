/*
 * Describes the shop home page as one list wrapper with five parallel lists: categories, product
 * themes, company themes, recommended products and activities. Themes, companies and activities
 * each nest their own item list, so rendering them takes two levels of iteration, first the outer
 * group and then its inner items. Every id, price, image reference and time is a String stored as
 * given, with no parsing, defaults or validation. Setters keep the lists they receive by
 * reference, and any list may be null if it was never set.
 */
package com.entity;

import java.util.List;

/**
 * The shop home page: categories, themes, companies, recommended products and activities.
 */
public class HomeShopEntity {

    /**
     * Entry point for all shop data; it is null until setList is called, so
     * getList().getCategory() throws NullPointerException on a fresh instance.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * The five lists are independent: none holds a reference to another, and the only values
         * they share are string ids such as product_id.
         */
        private List<CategoryBean> category;
        private List<ProductThemeBean> product_theme;
        private List<CompanyThemeBean> company_theme;
        /**
         * The getter and setter names are built from the field name recommend_prodcut, so all
         * three must be renamed together to keep the bean property consistent.
         */
        private List<RecommendProdcutBean> recommend_prodcut;
        private List<ActivityListBean> activity_list;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public List<ProductThemeBean> getProduct_theme() {
            return product_theme;
        }

        public void setProduct_theme(List<ProductThemeBean> product_theme) {
            this.product_theme = product_theme;
        }

        public List<CompanyThemeBean> getCompany_theme() {
            return company_theme;
        }

        public void setCompany_theme(List<CompanyThemeBean> company_theme) {
            this.company_theme = company_theme;
        }

        public List<RecommendProdcutBean> getRecommend_prodcut() {
            return recommend_prodcut;
        }

        public void setRecommend_prodcut(List<RecommendProdcutBean> recommend_prodcut) {
            this.recommend_prodcut = recommend_prodcut;
        }

        public List<ActivityListBean> getActivity_list() {
            return activity_list;
        }

        public void setActivity_list(List<ActivityListBean> activity_list) {
            this.activity_list = activity_list;
        }

        /**
         * A category tile holding its id, display name and logo reference, all as text;
         * category_id is a String, so comparing ids needs equals, not ==.
         */
        public static class CategoryBean {

            private String category_id;
            private String name;
            private String logo;

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        /**
         * A product theme pairs one theme image with a product list that belongs to this theme
         * alone.
         */
        public static class ProductThemeBean {

            private String theme_id;
            private String theme_img;
            /**
             * Typed with the nested ProductThemeBean.ProductListBean, which is a different class
             * from CompanyThemeBean.ProductListBean even though both hold the same four fields.
             */
            private List<ProductListBean> product_list;

            public String getTheme_id() {
                return theme_id;
            }

            public void setTheme_id(String theme_id) {
                this.theme_id = theme_id;
            }

            public String getTheme_img() {
                return theme_img;
            }

            public void setTheme_img(String theme_img) {
                this.theme_img = theme_img;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            /**
             * Each item keeps its product_id next to the title, price and img it displays. Price
             * is text, so "99" and "99.00" are different strings and compare equal only after
             * parsing.
             */
            public static class ProductListBean {

                private String product_id;
                private String title;
                private String price;
                private String img;

                public String getProduct_id() {
                    return product_id;
                }

                public void setProduct_id(String product_id) {
                    this.product_id = product_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }
        }

        /**
         * A company theme groups a company's logo with a product list; company_id identifies the
         * company and is kept as a String.
         */
        public static class CompanyThemeBean {

            private String company_id;
            private String logo;
            /**
             * Has the same simple name ProductListBean as in ProductThemeBean but resolves to the
             * nested class below, so a list from one theme kind can't be assigned to the other
             * without converting each item.
             */
            private List<ProductListBean> product_list;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            /**
             * Matches the product theme item field for field, but a change to one class does not
             * carry over to the other, so both must be edited together to stay alike.
             */
            public static class ProductListBean {

                private String product_id;
                private String title;
                private String price;
                private String img;

                public String getProduct_id() {
                    return product_id;
                }

                public void setProduct_id(String product_id) {
                    this.product_id = product_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }
        }

        /**
         * Recommended products add short_title to the fields of a theme item and are held as a
         * flat list rather than grouped under a theme.
         */
        public static class RecommendProdcutBean {

            private String product_id;
            private String title;
            private String short_title;
            private String price;
            private String img;

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * An activity holds only its content list; unlike the theme beans, it has no id or image
         * of its own at this level.
         */
        public static class ActivityListBean {

            private List<ContentListBean> content_list;

            public List<ContentListBean> getContent_list() {
                return content_list;
            }

            public void setContent_list(List<ContentListBean> content_list) {
                this.content_list = content_list;
            }

            public static class ContentListBean {

                /**
                 * content_id is the only identifier, and two content entries with the same
                 * content_id are neither merged nor detected here.
                 */
                private String content_id;
                private String title;
                private String price;
                private String img;
                /**
                 * condition, end_time and bgcolor are free text; nothing here checks that end_time
                 * is a valid time or bgcolor a valid colour, so a caller that parses them must
                 * handle bad input.
                 */
                private String condition;
                private String end_time;
                private String bgcolor;

                public String getContent_id() {
                    return content_id;
                }

                public void setContent_id(String content_id) {
                    this.content_id = content_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getCondition() {
                    return condition;
                }

                public void setCondition(String condition) {
                    this.condition = condition;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                public String getBgcolor() {
                    return bgcolor;
                }

                public void setBgcolor(String bgcolor) {
                    this.bgcolor = bgcolor;
                }
            }
        }
    }
}
