/*
 * Holds the parsed product detail answer as a tree of plain beans. The outer object wraps one
 * ListBean, which carries the DetailBean, image and recommendation lists, the spec option lists
 * with their SpecBean rows, and an optional MemberInfoBean. Every value is stored exactly as set,
 * mostly as a String even where it reads as a number, so parsing and null handling fall to the
 * callers. No method validates, copies or derives anything. Getters hand back the same references
 * the setters stored, so a list that a caller changes is changed inside the bean too.
 */
package com.entity;

import java.util.List;

/**
 * Answer of apps/product/detail and apps/member/scoreProductDetail: the product, its pictures and
 * specs, recommended products and, for points products, the member's score.
 */
public class ProductDetailEntity {

    /**
     * Stays null until setList is called, because no default object is created here. Code that
     * reads getList().getDetail() must check both levels.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Container for everything the detail screen reads. There is no constructor that fills fields,
     * so any field never set stays null rather than becoming an empty list or object.
     */
    public static class ListBean {

        private DetailBean detail;
        /**
         * These are plain image strings. ProductEntity's carousel instead holds CarouselBean
         * objects with url and thumbnail, and the two shapes are not interchangeable.
         */
        private List<String> carousel;
        /**
         * Order is kept as set. The list may be null or empty, so loops over it need a null check
         * first.
         */
        private List<RecommendBean> recommend;
        /**
         * Holds one SpecBean per row. Nothing in this class ties a row's spec1, spec2 or spec3
         * value to an entry of the spec1, spec2 or spec3 string lists below, so any lookup between
         * them, for example by comparing strings, is done by callers.
         */
        private List<SpecBean> spec;
        /**
         * Separate from SpecBean.spec1 although named alike: this is a list of strings on
         * ListBean, while that is a single string on each row. The same holds for spec2 and spec3.
         */
        private List<String> spec1;
        private List<String> spec2;
        private List<String> spec3;
        /**
         * May be null, because this class never creates one. Code that reads
         * getMemberInfo().getScore() has to test the bean first.
         */
        private MemberInfoBean memberInfo;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<String> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<String> carousel) {
            this.carousel = carousel;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public void setSpec(List<SpecBean> spec) {
            this.spec = spec;
        }

        public List<String> getSpec1() {
            return spec1;
        }

        public void setSpec1(List<String> spec1) {
            this.spec1 = spec1;
        }

        public List<String> getSpec2() {
            return spec2;
        }

        public void setSpec2(List<String> spec2) {
            this.spec2 = spec2;
        }

        public List<String> getSpec3() {
            return spec3;
        }

        public void setSpec3(List<String> spec3) {
            this.spec3 = spec3;
        }

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        public static class RecommendBean {

            private String product_id;
            private String title;
            private String short_title;
            /**
             * Stored as text, not a number. A value such as "9.90" must be parsed by the caller
             * with a decimal parser, because Integer.parseInt("9.90") throws
             * NumberFormatException.
             */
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
         * Main product record. Every field is a String except content_img, which is the only list.
         * Numeric or flag-like values are therefore compared or parsed by callers and never
         * converted here.
         */
        public static class DetailBean {

            /**
             * The company fields sit directly on the product record rather than in a nested bean,
             * so they are read through getDetail() like the rest.
             */
            private String company_id;
            private String company_name;
            private String service_phone;
            private String title;
            private String short_title;
            private String shareurl;
            private String share_img;
            private String mini;
            private String collect_code;
            private String product_id;
            /**
             * The one list field of DetailBean. Unlike the scalar fields, it can be changed
             * through the returned reference, and it is null when never set.
             */
            private List<String> content_img;
            /**
             * Held as text, like activity_status and is_spec, with no boolean view. Comparing a
             * constant against the value, constant first, also copes with null, whereas
             * getShow_coupon().equals(...) throws NullPointerException on null.
             */
            private String show_coupon;
            private String weburl;
            private String activity_status;
            /**
             * price and oprice are independent strings, and nothing here computes one from the
             * other. "19.90" and "29.90" give a difference of 10.00 only once both are read as
             * decimals.
             */
            private String price;
            private String oprice;
            /**
             * num and sale_num are counts kept as text. Integer.parseInt("120") gives 120, but a
             * null value makes parseInt throw NumberFormatException, so callers guard first.
             */
            private String num;
            private String sale_num;
            private String score_member;
            /**
             * Stored verbatim. Nothing in this bean counts it down or converts its unit, so a
             * caller that shows a timer must do that itself.
             */
            private String residue_time;
            private String logo;
            private String business;
            private String give_score;
            private String product_comment;
            private String is_spec;
            /**
             * Kept apart from price. The class does not choose between the two, so the caller
             * decides which one a screen shows.
             */
            private String score_price;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getService_phone() {
                return service_phone;
            }

            public void setService_phone(String service_phone) {
                this.service_phone = service_phone;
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

            public String getShareurl() {
                return shareurl;
            }

            public void setShareurl(String shareurl) {
                this.shareurl = shareurl;
            }

            public String getShare_img() {
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }

            public String getMini() {
                return mini;
            }

            public void setMini(String mini) {
                this.mini = mini;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public List<String> getContent_img() {
                return content_img;
            }

            public void setContent_img(List<String> content_img) {
                this.content_img = content_img;
            }

            public String getShow_coupon() {
                return show_coupon;
            }

            public void setShow_coupon(String show_coupon) {
                this.show_coupon = show_coupon;
            }

            public String getWeburl() {
                return weburl;
            }

            public void setWeburl(String weburl) {
                this.weburl = weburl;
            }

            public String getActivity_status() {
                return activity_status;
            }

            public void setActivity_status(String activity_status) {
                this.activity_status = activity_status;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getOprice() {
                return oprice;
            }

            public void setOprice(String oprice) {
                this.oprice = oprice;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public String getScore_member() {
                return score_member;
            }

            public void setScore_member(String score_member) {
                this.score_member = score_member;
            }

            public String getResidue_time() {
                return residue_time;
            }

            public void setResidue_time(String residue_time) {
                this.residue_time = residue_time;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getGive_score() {
                return give_score;
            }

            public void setGive_score(String give_score) {
                this.give_score = give_score;
            }

            public String getProduct_comment() {
                return product_comment;
            }

            public void setProduct_comment(String product_comment) {
                this.product_comment = product_comment;
            }

            public String getIs_spec() {
                return is_spec;
            }

            public void setIs_spec(String is_spec) {
                this.is_spec = is_spec;
            }

            public String getScore_price() {
                return score_price;
            }

            public void setScore_price(String score_price) {
                this.score_price = score_price;
            }
        }

        /**
         * One row of the spec table: up to three option values with their titles, plus its own id,
         * price, stock and picture. Any option field that is not set stays null, so code that
         * builds a label from spec1 to spec3 should skip nulls.
         */
        public static class SpecBean {

            private String spec1;
            private String spec2;
            private String spec3;
            /**
             * The only identifier of a row. The class has no equals or hashCode, so two rows with
             * the same spec_id are still different objects in a Set or as Map keys.
             */
            private String spec_id;
            private String price;
            /**
             * Stock kept as text. For example, "0" must be parsed to 0 before a caller can treat
             * the row as empty, since the class offers no numeric getter.
             */
            private String stock;
            private String img;
            /**
             * title1 to title3 sit beside spec1 to spec3 by number only. The class keeps them as
             * separate strings and does not pair them, so pairing by index is left to callers.
             */
            private String title1;
            private String title2;
            private String title3;

            public String getSpec1() {
                return spec1;
            }

            public void setSpec1(String spec1) {
                this.spec1 = spec1;
            }

            public String getSpec2() {
                return spec2;
            }

            public void setSpec2(String spec2) {
                this.spec2 = spec2;
            }

            public String getSpec3() {
                return spec3;
            }

            public void setSpec3(String spec3) {
                this.spec3 = spec3;
            }

            public String getSpec_id() {
                return spec_id;
            }

            public void setSpec_id(String spec_id) {
                this.spec_id = spec_id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getTitle1() {
                return title1;
            }

            public void setTitle1(String title1) {
                this.title1 = title1;
            }

            public String getTitle2() {
                return title2;
            }

            public void setTitle2(String title2) {
                this.title2 = title2;
            }

            public String getTitle3() {
                return title3;
            }

            public void setTitle3(String title3) {
                this.title3 = title3;
            }
        }

        public static class MemberInfoBean {

            private String score;

            /**
             * Returns the text as set. Parse it before arithmetic, for example
             * Integer.parseInt("350") yields 350. A missing MemberInfoBean must be checked one
             * level up.
             */
            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
