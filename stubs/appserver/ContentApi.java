/*
 * Answers the catalogue endpoints of the in-memory app server: each handler that register puts in
 * the route map reads the request's parameters and the Store's tables, and builds a {code, hint,
 * list} answer through ok, fail or done. The listing endpoints filter rows, sort them and cut one
 * page of ten with Api.page. The writers companyAdd, listingAdd and productAdd check their fields
 * in turn, and only then add or change rows in place, so a request they refuse leaves the tables
 * as they were. The owner wrapper finds the member and their company before a change, and refuses
 * anyone else. Kind lets one set of methods serve both the needs table and the applies table.
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static appserver.Api.done;
import static appserver.Api.ids;
import static appserver.Api.loggedIn;
import static appserver.Api.MINUTE;
import static appserver.Api.notLoggedIn;
import static appserver.Api.number;
import static appserver.Api.page;
import static appserver.Api.rows;
import static appserver.AppServer.fail;
import static appserver.AppServer.ok;

/**
 * Endpoints for the catalogue: products and their categories and search, companies, buying requests and supply
 * offers, flash sales, companies near a point (apps/product/*, apps/company/*, apps/index/* but index,
 * apps/activity/flash).
 * <p>
 * Tables (seed-content.json): needs (buying requests) {need_id, company_id, uid, cid (a categories cid), title,
 * short_title, price ("12" or a range "10,15"), num, days (days it stays valid), summary (html), pic_url[], img
 * (the first picture), addtime}; applies (supply offers) {apply_id, and the other fields of needs};
 * company_profiles (what a companies row lacks) {company_id, contact_user, subphone, wechat, site,
 * introduction_bgimg, cert[], reason (why an application was refused)}; company_album {album_id, company_id, img,
 * addtime}; company_ads {ad_id, company_id, position ("head" the banner, "list" the product centre), ad_img,
 * product_id}. companies.status: "0" under review, "1" open, "2" refused; an application adds a companies row of
 * its member (companies.uid) under review, users.company_id being set when it opens; companies.cid is a comma list
 * of top categories. Products this module adds get summary (html) besides the core fields, spec rows also oprice,
 * weight, volume, sku, barcode, give_score, is_default. Reads favorites (MemberApi.collectCode), coupons, and the
 * seller module's product_groups, product_comments and activity_products (type "1" a flash sale).
 * Settings under config: company {navigation[{company_flag, name, icon}], notice{"-1", "0", "1", "2"} (the texts
 * of the application states by companies.status)}, flash {carousel[]}, product {carousel[{cid (a top category),
 * url, thumbnail}]}, near {radius (metres)}.
 */
final class ContentApi {
    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final String[] COUPON_COLOURS = {"#F2994A", "#EB5757", "#2D9CDB"};
    /** The kinds of listing: the app calls both "need", the table and the favourite category tell them apart. */
    private static final Kind NEED = new Kind("needs", "need_id", "4", "求购");
    private static final Kind APPLY = new Kind("applies", "apply_id", "6", "供应");

    private ContentApi() {
    }

    static void register(Map<String, AppServer.Handler> r) {
        r.put("apps/product/category", ContentApi::productCategory);
        r.put("apps/product/index", ContentApi::productIndex);
        r.put("apps/product/detail", ContentApi::productDetail);
        r.put("apps/product/comment", ContentApi::productComment);
        r.put("apps/activity/flash", ContentApi::flash);
        r.put("apps/company/category", ContentApi::topCategories);
        r.put("apps/company/index", ContentApi::companyIndex);
        r.put("apps/company/detail", ContentApi::companyDetail);
        r.put("apps/company/map", ContentApi::companyMap);
        r.put("apps/company/status", loggedIn(ContentApi::companyStatus));
        r.put("apps/company/add", loggedIn(ContentApi::companyAdd));
        r.put("apps/company/introduction", ContentApi::introduction);
        r.put("apps/company/introductionEdit", owner(true, false, ContentApi::introductionEdit));
        r.put("apps/company/contact", ContentApi::contact);
        r.put("apps/company/contactEdit", owner(true, false, ContentApi::contactEdit));
        r.put("apps/company/album", ContentApi::album);
        r.put("apps/company/albumAdd", owner(true, false, ContentApi::albumAdd));
        r.put("apps/company/setBgImg", owner(false, false, (req, user, company) -> setPicture(req, company, "bgimg")));
        r.put("apps/company/setIntroductionBgImg", owner(false, false, (req, user, company) -> setPicture(req, company, "introduction_bgimg")));
        r.put("apps/company/productList", ContentApi::companyProducts);
        r.put("apps/company/productAdd", owner(false, true, ContentApi::productAdd));
        r.put("apps/company/productDel", loggedIn(ContentApi::productDel));
        r.put("apps/company/needList", ContentApi::needList);
        r.put("apps/company/needAdd", owner(false, true, (req, user, company) -> listingAdd(req, user, company, NEED)));
        r.put("apps/company/applyAdd", owner(false, true, (req, user, company) -> listingAdd(req, user, company, APPLY)));
        r.put("apps/company/needDel", loggedIn((req, user) -> listingDel(req, user, NEED)));
        r.put("apps/company/applyDel", loggedIn((req, user) -> listingDel(req, user, APPLY)));
        r.put("apps/index/need", req -> listings(req, NEED));
        r.put("apps/index/apply", req -> listings(req, APPLY));
        r.put("apps/index/needDetail", req -> listingDetail(req, NEED));
        r.put("apps/index/applyDetail", req -> listingDetail(req, APPLY));
        r.put("apps/index/needCategory", ContentApi::topCategories);
        r.put("apps/index/near", ContentApi::near);
    }

    /** A table of listings: buying requests or supply offers. */
    private static final class Kind {
        final String table;
        final String idKey;
        final String favoriteCategory;
        final String name;

        Kind(String table, String idKey, String favoriteCategory, String name) {
            this.table = table;
            this.idKey = idKey;
            this.favoriteCategory = favoriteCategory;
            this.name = name;
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The value as text, "" when absent. */
    private static String s(JSONObject row, String key) {
        String value = row == null ? null : row.getString(key);
        return value == null ? "" : value;
    }

    private static JSONArray array(JSONObject row, String key) {
        JSONArray value = row == null ? null : row.getJSONArray(key);
        return value == null ? new JSONArray() : value;
    }

    private static String today() {
        return LocalDate.now().format(DAY);
    }

    private static double decimal(String value) {
        BigDecimal number = number(value);
        return number == null ? 0 : number.doubleValue();
    }

    private static boolean contains(JSONObject row, String title, String... keys) {
        for (String key : keys) {
            if (s(row, key).contains(title)) {
                return true;
            }
        }
        return false;
    }

    /** The category and every category under it. */
    private static Set<String> subtree(Store store, String cid) {
        Set<String> found = new LinkedHashSet<>();
        found.add(cid);
        for (boolean grew = true; grew; ) {
            grew = false;
            for (Object o : store.table("categories")) {
                JSONObject category = (JSONObject) o;
                if (found.contains(s(category, "pid")) && found.add(s(category, "cid"))) {
                    grew = true;
                }
            }
        }
        return found;
    }

    /** The top category the category belongs to (itself when it is one). */
    private static String top(Store store, String cid) {
        JSONObject category = store.row("categories", "cid", cid);
        while (category != null && !"0".equals(s(category, "pid"))) {
            JSONObject parent = store.row("categories", "cid", s(category, "pid"));
            if (parent == null) {
                break;
            }
            category = parent;
        }
        return category == null ? "" : s(category, "cid");
    }

    /** The categories under pid as the app's pickers read them: cid, name, logo and child, three levels deep. */
    private static JSONArray categoryTree(Store store, String pid, int depth) {
        JSONArray tree = new JSONArray();
        for (JSONObject category : store.rows("categories", "pid", pid)) {
            JSONObject item = new JSONObject(true);
            item.put("cid", s(category, "cid"));
            item.put("name", s(category, "name"));
            item.put("logo", s(category, "img"));
            if (depth > 1) {
                item.put("child", categoryTree(store, s(category, "cid"), depth - 1));
            }
            tree.add(item);
        }
        return tree;
    }

    private static JSONObject company(Store store, String id) {
        return id.isEmpty() ? null : store.row("companies", "company_id", id);
    }

    /** The member's company (users.company_id), or the one the member applied for, or null. */
    private static JSONObject ownCompany(Store store, JSONObject user) {
        JSONObject company = user == null ? null : company(store, s(user, "company_id"));
        return company != null || user == null ? company : store.row("companies", "uid", s(user, "uid"));
    }

    private static boolean owns(JSONObject user, JSONObject company) {
        return user != null && company != null && s(user, "uid").equals(s(company, "uid"));
    }

    /** The company as others see it: an open one, or any state for its owner. */
    private static JSONObject visibleCompany(Request req, String id) {
        JSONObject company = company(req.store, id);
        return company != null && ("1".equals(s(company, "status")) || owns(req.user(), company)) ? company : null;
    }

    /** The company's profile row (contacts, certificates, ...); an empty one when it has none. */
    private static JSONObject profile(Store store, JSONObject company) {
        JSONObject profile = store.row("company_profiles", "company_id", s(company, "company_id"));
        return profile == null ? new JSONObject(true) : profile;
    }

    /** The company's profile row to change, added when it has none. */
    private static JSONObject profileToChange(Store store, JSONObject company) {
        JSONObject profile = store.row("company_profiles", "company_id", s(company, "company_id"));
        if (profile == null) {
            profile = new JSONObject(true);
            profile.put("company_id", s(company, "company_id"));
            for (String key : new String[]{"contact_user", "subphone", "wechat", "site", "introduction_bgimg", "reason"}) {
                profile.put(key, "");
            }
            profile.put("cert", new JSONArray());
            store.table("company_profiles").add(profile);
        }
        return profile;
    }

    private static String editCode(JSONObject user, JSONObject company, String otherwise) {
        return owns(user, company) ? "40012" : otherwise;
    }

    private static String collectCode(Request req, String category, String id) {
        return MemberApi.collectCode(req.store, req.user(), category, id);
    }

    private static int collectCount(Store store, String category, String id) {
        int count = 0;
        for (Object o : store.table("favorites")) {
            JSONObject row = (JSONObject) o;
            if (category.equals(s(row, "favorite_category")) && id.equals(s(row, "data_id"))) {
                count++;
            }
        }
        return count;
    }

    /** The numbers to call: the telephone and the contact's phone that are set. */
    private static JSONArray phones(Store store, JSONObject company) {
        JSONArray mobile = new JSONArray();
        for (String phone : new String[]{s(company, "telephone"), s(profile(store, company), "subphone")}) {
            if (!phone.isEmpty() && !mobile.contains(phone)) {
                mobile.add(phone);
            }
        }
        return mobile;
    }

    private static JSONObject product(Store store, String id) {
        return id.isEmpty() ? null : store.row("products", "product_id", id);
    }

    private static boolean onSale(JSONObject product) {
        return "1".equals(s(product, "status"));
    }

    /** The promotion the product is in ("1" flash sale, "4" group buying, "5" bargain), or "0". */
    private static String activity(Store store, String productId) {
        JSONObject row = store.row("activity_products", "product_id", productId);
        return row == null ? "0" : s(row, "type");
    }

    /** A product as the lists show it. */
    private static JSONObject productShown(Store store, JSONObject product) {
        JSONObject item = new JSONObject(true);
        item.put("product_id", s(product, "product_id"));
        item.put("title", s(product, "title"));
        item.put("short_title", s(product, "short_title"));
        item.put("img", s(product, "img"));
        item.put("price", s(product, "price"));
        item.put("sale_num", s(product, "sale_num"));
        item.put("company_name", s(company(store, s(product, "company_id")), "name"));
        item.put("addtime", s(product, "addtime"));
        return item;
    }

    /** Sorts by nav_id: 1/2 price up/down, 3/4 sales (the clicks the app names) up/down, 5/6 newest up/down. */
    private static void sort(List<JSONObject> products, String navId) {
        Comparator<JSONObject> order;
        switch (navId) {
            case "1":
            case "2":
                order = Comparator.comparingDouble(p -> decimal(s(p, "price")));
                break;
            case "3":
            case "4":
                order = Comparator.comparingDouble(p -> decimal(s(p, "sale_num")));
                break;
            case "5":
            case "6":
                order = Comparator.comparing((JSONObject p) -> s(p, "addtime")).thenComparingLong(p -> p.getLongValue("product_id"));
                break;
            default:
                return;
        }
        products.sort("2".equals(navId) || "4".equals(navId) || "6".equals(navId) ? order.reversed() : order);
    }

    // ---------------------------------------------------------------- products and categories

    /** The category tree, three levels deep. */
    static Object productCategory(Request req) {
        JSONObject list = new JSONObject(true);
        list.put("category", categoryTree(req.store, "0", 3));
        return ok(list);
    }

    /** The top categories, under the keys the company and buying-request tabs read. */
    static Object topCategories(Request req) {
        JSONArray category = new JSONArray();
        for (JSONObject row : req.store.rows("categories", "pid", "0")) {
            JSONObject item = new JSONObject(true);
            item.put("category_id", s(row, "cid"));
            item.put("name", s(row, "name"));
            item.put("logo", s(row, "img"));
            category.add(item);
        }
        JSONObject list = new JSONObject(true);
        list.put("category", category);
        return ok(list);
    }

    /**
     * A page of the products on sale: of a category and those under it (cid, "0" or none for all), of a company,
     * whose title holds the text, sorted by nav_id; page 1 also carries the carousel of the category's top category.
     */
    static Object productIndex(Request req) {
        String cid = req.p("cid");
        Set<String> categories = cid.isEmpty() || "0".equals(cid) ? null : subtree(req.store, cid);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject product : rows(req.store, "products")) {
            if (onSale(product) && (categories == null || categories.contains(s(product, "cid")))
                    && (req.p("company_id").isEmpty() || req.p("company_id").equals(s(product, "company_id")))
                    && contains(product, req.p("title"), "title", "short_title")) {
                found.add(product);
            }
        }
        sort(found, req.p("nav_id"));
        JSONArray products = new JSONArray();
        for (JSONObject product : page(req, found, PAGE_SIZE)) {
            products.add(productShown(req.store, product));
        }
        JSONArray carousel = new JSONArray();
        JSONObject settings = req.store.config("product");
        if (categories != null && req.page() == 1 && settings != null) {
            String top = top(req.store, cid);
            for (Object o : settings.getJSONArray("carousel")) {
                JSONObject item = (JSONObject) o;
                if (top.equals(s(item, "cid"))) {
                    JSONObject shown = new JSONObject(true);
                    shown.put("url", s(item, "url"));
                    shown.put("thumbnail", s(item, "thumbnail"));
                    carousel.add(shown);
                }
            }
        }
        JSONObject list = new JSONObject(true);
        list.put("carousel", carousel);
        list.put("product_list", products);
        return ok(list);
    }

    /**
     * One product: its detail (a running flash sale shows its price, stock and time left), pictures, specs and the
     * distinct values of each spec level, products of its category to recommend, and the member's points.
     */
    static Object productDetail(Request req) {
        JSONObject user = req.user();
        JSONObject product = product(req.store, req.p("id"));
        JSONObject company = product == null ? null : company(req.store, s(product, "company_id"));
        if (product == null || !onSale(product) && !owns(user, company)) {
            return fail("40001", "该商品已下架或不存在");
        }
        String id = s(product, "product_id");
        JSONArray specs = array(product, "spec");
        JSONObject detail = new JSONObject(true);
        detail.put("product_id", id);
        detail.put("company_id", s(company, "company_id"));
        detail.put("company_name", s(company, "name"));
        detail.put("logo", s(company, "logo"));
        detail.put("business", s(company, "business"));
        detail.put("service_phone", s(company, "telephone"));
        detail.put("title", s(product, "title"));
        detail.put("short_title", s(product, "short_title"));
        detail.put("shareurl", "{base}index.php?g=app&m=product&a=detail&id=" + id);
        detail.put("share_img", s(product, "img"));
        detail.put("mini", "");
        detail.put("weburl", "{base}index.php?g=app&m=product&a=content&id=" + id);
        detail.put("collect_code", collectCode(req, "2", id));
        detail.put("content_img", array(product, "content_img"));
        detail.put("show_coupon", hasCoupons(req.store, s(company, "company_id")) ? "1" : "0");
        detail.put("oprice", s(product, "oprice"));
        detail.put("activity_status", activity(req.store, id));
        detail.put("price", s(product, "price"));
        detail.put("num", s(product, "stock"));
        detail.put("sale_num", s(product, "sale_num"));
        String end = s(req.store.row("activity_products", "product_id", id), "end_time");
        detail.put("residue_time", end.isEmpty() ? "" : String.valueOf(Duration.between(LocalDateTime.now(), LocalDateTime.parse(end, MINUTE)).getSeconds()));
        detail.put("score_member", "");
        detail.put("give_score", "");
        detail.put("score_price", "");
        detail.put("product_comment", "商品评价（" + req.store.rows("product_comments", "product_id", id).size() + "）");
        detail.put("is_spec", specs.isEmpty() ? "0" : "1");
        JSONArray spec = new JSONArray();
        List<Set<String>> levels = new ArrayList<>();
        for (int level = 0; level < 3; level++) {
            levels.add(new LinkedHashSet<>());
        }
        for (Object o : specs) {
            JSONObject row = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            for (String key : new String[]{"spec_id", "spec1", "spec2", "spec3", "price", "stock", "img"}) {
                item.put(key, s(row, key));
            }
            for (int level = 1; level <= 3; level++) {
                item.put("title" + level, s(product, "title" + level));
                if (!s(row, "spec" + level).isEmpty()) {
                    levels.get(level - 1).add(s(row, "spec" + level));
                }
            }
            spec.add(item);
        }
        JSONArray recommend = new JSONArray();
        for (JSONObject other : req.store.rows("products", "cid", s(product, "cid"))) {
            if (recommend.size() < 4 && onSale(other) && !id.equals(s(other, "product_id"))) {
                JSONObject item = new JSONObject(true);
                for (String key : new String[]{"product_id", "title", "short_title", "price", "img"}) {
                    item.put(key, s(other, key));
                }
                recommend.add(item);
            }
        }
        JSONObject memberInfo = new JSONObject(true);
        memberInfo.put("score", user == null ? "0" : s(user, "score"));
        JSONObject list = new JSONObject(true);
        list.put("detail", detail);
        list.put("carousel", array(product, "carousel"));
        list.put("recommend", recommend);
        list.put("spec", spec);
        for (int level = 1; level <= 3; level++) {
            list.put("spec" + level, new ArrayList<>(levels.get(level - 1)));
        }
        list.put("memberInfo", memberInfo);
        return ok(list);
    }

    /** Whether the shop has coupons still to be had: not ended and not all taken. */
    private static boolean hasCoupons(Store store, String companyId) {
        for (JSONObject coupon : store.rows("coupons", "company_id", companyId)) {
            if (s(coupon, "end_time").compareTo(today()) >= 0 && decimal(s(coupon, "receive_num")) < decimal(s(coupon, "num"))) {
                return true;
            }
        }
        return false;
    }

    /** A page of a product's reviews, newest first, with the reviewer's name and picture. */
    static Object productComment(Request req) {
        if (product(req.store, req.p("id")) == null) {
            return fail("40001", "该商品不存在");
        }
        List<JSONObject> found = req.store.rows("product_comments", "product_id", req.p("id"));
        found.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("comment_id")).reversed());
        JSONArray comments = new JSONArray();
        for (JSONObject row : page(req, found, PAGE_SIZE)) {
            JSONObject author = req.store.row("users", "uid", s(row, "uid"));
            JSONObject item = new JSONObject(true);
            item.put("comment_id", s(row, "comment_id"));
            item.put("name", s(author, "name"));
            item.put("head_pic", s(author, "head_pic"));
            item.put("content", s(row, "content"));
            item.put("praise", s(row, "praise").isEmpty() ? "5" : s(row, "praise"));
            item.put("time_spec_info", (s(row, "addtime") + " " + s(row, "spec_info")).trim());
            comments.add(item);
        }
        JSONObject list = new JSONObject(true);
        list.put("comment_list", comments);
        return ok(list);
    }

    /** A page of the products on sale in a flash sale (whose title holds the text), latest joined first, and the carousel. */
    static Object flash(Request req) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject activity : req.store.rows("activity_products", "type", "1")) {
            JSONObject product = product(req.store, s(activity, "product_id"));
            if (product != null && onSale(product) && contains(product, req.p("title"), "title", "short_title")) {
                found.add(activity);
            }
        }
        found.sort(Comparator.comparing((JSONObject a) -> s(a, "addtime")).thenComparingLong(a -> a.getLongValue("id")).reversed());
        JSONArray products = new JSONArray();
        for (JSONObject activity : page(req, found, PAGE_SIZE)) {
            JSONObject product = product(req.store, s(activity, "product_id"));
            JSONObject item = new JSONObject(true);
            for (String key : new String[]{"product_id", "title", "short_title", "img", "price", "sale_num"}) {
                item.put(key, s(product, key));
            }
            products.add(item);
        }
        JSONArray carousel = new JSONArray();
        JSONObject settings = req.store.config("flash");
        if (settings != null) {
            for (Object o : settings.getJSONArray("carousel")) {
                carousel.add(Api.filled(((JSONObject) o).clone(), "data_id", "href_type", "img", "href_model", "href"));
            }
        }
        JSONObject list = new JSONObject(true);
        list.put("product_list", products);
        list.put("carouselList", carousel);
        return ok(list);
    }

    // ---------------------------------------------------------------- companies

    /** A page of the open companies of a top category (cid), whose name or business holds the text. */
    static Object companyIndex(Request req) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject company : rows(req.store, "companies")) {
            if ("1".equals(s(company, "status")) && (req.p("cid").isEmpty() || ids(s(company, "cid")).contains(req.p("cid")))
                    && contains(company, req.p("title"), "name", "business")) {
                found.add(company);
            }
        }
        JSONArray companies = new JSONArray();
        for (JSONObject company : page(req, found, PAGE_SIZE)) {
            JSONObject item = new JSONObject(true);
            for (String key : new String[]{"company_id", "name", "business", "logo"}) {
                item.put(key, s(company, key));
            }
            companies.add(item);
        }
        JSONObject list = new JSONObject(true);
        list.put("company_list", companies);
        return ok(list);
    }

    /**
     * A company's home: its information (followed or not, followers, editable by the member), contacts,
     * navigation, coupons, adverts, its three best products by type (1 sales, 2 favourites, 3 newest) and a page
     * of its products.
     */
    static Object companyDetail(Request req) {
        JSONObject user = req.user();
        JSONObject company = visibleCompany(req, req.p("id"));
        if (company == null) {
            return fail("40001", "企业不存在");
        }
        String id = s(company, "company_id");
        JSONObject info = new JSONObject(true);
        info.put("company_id", id);
        info.put("user_id", s(company, "uid"));
        info.put("name", s(company, "name"));
        info.put("business", s(company, "business"));
        info.put("logo", s(company, "logo"));
        info.put("bgimg", s(company, "bgimg"));
        info.put("share_url", "{base}index.php?g=app&m=company&a=index&id=" + id);
        info.put("collect_code", collectCode(req, "3", id));
        info.put("collect_count", String.valueOf(collectCount(req.store, "3", id)));
        info.put("edit_code", editCode(user, company, "40013"));
        JSONObject contact = new JSONObject(true);
        contact.put("telephone", s(company, "telephone"));
        JSONArray navigation = new JSONArray();
        JSONObject settings = req.store.config("company");
        for (Object o : settings.getJSONArray("navigation")) {
            navigation.add(Api.filled(((JSONObject) o).clone(), "company_flag", "name", "icon"));
        }
        JSONArray coupons = new JSONArray();
        for (JSONObject coupon : req.store.rows("coupons", "company_id", id)) {
            if (s(coupon, "end_time").compareTo(today()) >= 0) {
                JSONObject item = new JSONObject(true);
                item.put("coupon_id", s(coupon, "coupon_id"));
                item.put("money", s(coupon, "money"));
                item.put("condition", s(coupon, "condition"));
                item.put("end_time", s(coupon, "end_time"));
                item.put("bgcolor", COUPON_COLOURS[coupons.size() % COUPON_COLOURS.length]);
                coupons.add(item);
            }
        }
        JSONObject head = new JSONObject(true);
        head.put("ad_img", "");
        head.put("product_id", "");
        JSONArray ads = new JSONArray();
        for (JSONObject ad : req.store.rows("company_ads", "company_id", id)) {
            JSONObject item = new JSONObject(true);
            item.put("ad_img", s(ad, "ad_img"));
            item.put("product_id", s(ad, "product_id"));
            if ("head".equals(s(ad, "position"))) {
                head = item;
            } else {
                ads.add(item);
            }
        }
        List<JSONObject> products = new ArrayList<>();
        for (JSONObject product : req.store.rows("products", "company_id", id)) {
            if (onSale(product)) {
                products.add(product);
            }
        }
        List<JSONObject> best = new ArrayList<>(products);
        switch (req.p("type")) {
            case "2":
                best.sort(Comparator.comparingInt((JSONObject p) -> collectCount(req.store, "2", s(p, "product_id"))).reversed());
                break;
            case "3":
                sort(best, "6");
                break;
            default:
                sort(best, "4");
        }
        JSONArray topList = new JSONArray();
        for (JSONObject product : best.subList(0, Math.min(3, best.size()))) {
            topList.add(productShown(req.store, product));
        }
        JSONArray productList = new JSONArray();
        for (JSONObject product : page(req, products, PAGE_SIZE)) {
            productList.add(productShown(req.store, product));
        }
        JSONObject list = new JSONObject(true);
        list.put("company_info", info);
        list.put("company_contact", contact);
        list.put("company_navigation", navigation);
        list.put("company_coupon", coupons);
        list.put("company_ad", head);
        list.put("ad_list", ads);
        list.put("top_list", topList);
        list.put("product_list", productList);
        return ok(list);
    }

    /** Where the company is. */
    static Object companyMap(Request req) {
        JSONObject company = visibleCompany(req, req.p("id"));
        if (company == null) {
            return fail("40001", "企业不存在");
        }
        if (s(company, "latitude").isEmpty() || s(company, "longitude").isEmpty()) {
            return fail("40001", "该企业还没有设置位置");
        }
        JSONObject list = new JSONObject(true);
        list.put("name", s(company, "name"));
        list.put("address", s(company, "address"));
        list.put("lat", s(company, "latitude"));
        list.put("lng", s(company, "longitude"));
        return ok(list);
    }

    /** The member's company application: "-1" none, "1" under review, "2" open, "3" refused (with the reason). */
    static Object companyStatus(Request req, JSONObject user) {
        JSONObject company = ownCompany(req.store, user);
        String state = company == null ? "-1" : s(company, "status");
        String status;
        switch (state) {
            case "0":
                status = "1";
                break;
            case "1":
                status = "2";
                break;
            case "2":
                status = "3";
                break;
            default:
                status = "-1";
        }
        JSONObject notice = req.store.config("company").getJSONObject("notice");
        JSONObject contacts = req.store.config("contact");
        JSONObject info = new JSONObject(true);
        info.put("status", status);
        info.put("company_id", s(company, "company_id"));
        info.put("notice", s(notice, state));
        info.put("reason", company == null ? "" : s(profile(req.store, company), "reason"));
        info.put("service_phone", s(contacts, "companphone"));
        JSONObject list = new JSONObject(true);
        list.put("info", info);
        return ok(list);
    }

    /**
     * GET: the application form of the member's company (id, or the one the member has) and the categories;
     * POST: applies for a company, or saves the member's own: a new or refused one goes (back) under review.
     */
    static Object companyAdd(Request req, JSONObject user) {
        JSONObject company = target(req, user);
        if (company != null && !owns(user, company)) {
            return fail("40001", "只能修改自己的企业");
        }
        if (!req.isPost()) {
            return ok(companyForm(req.store, company));
        }
        if (req.p("name").isEmpty()) {
            return fail("40001", "请输入企业名称");
        }
        Set<String> categories = ids(req.p("company_category_id"));
        if (categories.isEmpty()) {
            return fail("40001", "请选择企业分类");
        }
        for (String cid : categories) {
            JSONObject category = req.store.row("categories", "cid", cid);
            if (category == null || !"0".equals(s(category, "pid"))) {
                return fail("40001", "企业分类不存在");
            }
        }
        boolean created = company == null;
        if (created) {
            company = new JSONObject(true);
            company.put("company_id", req.store.nextId("companies", "company_id"));
            company.put("uid", s(user, "uid"));
            company.put("addtime", today());
            req.store.table("companies").add(company);
        }
        company.put("name", req.p("name"));
        company.put("cid", String.join(",", categories));
        company.put("business", req.p("business"));
        company.put("introduction", req.p("summary"));
        company.put("address", req.p("address"));
        company.put("telephone", req.p("telephone"));
        company.put("longitude", req.p("lng"));
        company.put("latitude", req.p("lat"));
        for (String key : new String[]{"logo", "bgimg"}) {
            if (!req.p(key).isEmpty() || company.get(key) == null) {
                company.put(key, req.p(key));
            }
        }
        JSONObject profile = profileToChange(req.store, company);
        for (String key : new String[]{"contact_user", "subphone", "wechat", "site"}) {
            profile.put(key, req.p(key));
        }
        if (!req.p("introduction_bgimg").isEmpty()) {
            profile.put("introduction_bgimg", req.p("introduction_bgimg"));
        }
        if (!req.p("cert").isEmpty()) {
            JSONArray cert = array(profile, "cert");
            cert.addAll(ids(req.p("cert")));
            profile.put("cert", cert);
        }
        if (created || "2".equals(s(company, "status"))) {
            company.put("status", "0");
            profile.put("reason", "");
            return done("提交成功，请等待审核", null);
        }
        return done("保存成功", null);
    }

    private static JSONObject companyForm(Store store, JSONObject company) {
        JSONObject profile = company == null ? null : profile(store, company);
        JSONObject detail = new JSONObject(true);
        detail.put("linkid", s(company, "company_id"));
        detail.put("name", s(company, "name"));
        detail.put("company_category_id", s(company, "cid"));
        detail.put("business", s(company, "business"));
        detail.put("contact_user", s(profile, "contact_user"));
        detail.put("subphone", s(profile, "subphone"));
        detail.put("telephone", s(company, "telephone"));
        detail.put("wechat", s(profile, "wechat"));
        detail.put("site", s(profile, "site"));
        detail.put("address", s(company, "address"));
        detail.put("summary", s(company, "introduction"));
        detail.put("logo", s(company, "logo"));
        detail.put("bgimg", s(company, "bgimg"));
        detail.put("introduction_bgimg", s(profile, "introduction_bgimg"));
        detail.put("lat", s(company, "latitude"));
        detail.put("lng", s(company, "longitude"));
        detail.put("cert", array(profile, "cert"));
        JSONArray category = new JSONArray();
        for (JSONObject row : store.rows("categories", "pid", "0")) {
            JSONObject item = new JSONObject(true);
            item.put("category_id", s(row, "cid"));
            item.put("name", s(row, "name"));
            category.add(item);
        }
        JSONObject list = new JSONObject(true);
        list.put("detail", detail);
        list.put("category", category);
        return list;
    }

    /** The company a change names (id), or the member's own when none is named. */
    private static JSONObject target(Request req, JSONObject user) {
        return req.p("id").isEmpty() ? ownCompany(req.store, user) : company(req.store, req.p("id"));
    }

    /**
     * The endpoint on the member's own company: the one id names (named) or the member's; an open one only (open).
     * Others are refused as {@link #notOwner} and {@link #notOpen} say.
     */
    private static AppServer.Handler owner(boolean named, boolean open, Api.FoundRow handler) {
        return req -> {
            JSONObject user = req.user();
            JSONObject company = named ? target(req, user) : ownCompany(req.store, user);
            JSONObject refusal = open ? notOpen(user, company) : notOwner(user, company);
            return refusal != null ? refusal : handler.handle(req, user, company);
        };
    }

    /** The answer refusing the member a change to the company, or null when it is the member's own. */
    private static JSONObject notOwner(JSONObject user, JSONObject company) {
        if (user == null) {
            return notLoggedIn();
        }
        if (company == null) {
            return fail("40001", "您还没有企业，请先申请企业会员");
        }
        return owns(user, company) ? null : fail("40001", "只能修改自己的企业");
    }

    /** The company's introduction and the picture behind it. */
    static Object introduction(Request req) {
        JSONObject company = visibleCompany(req, req.p("id"));
        if (company == null) {
            return fail("40001", "企业不存在");
        }
        String picture = s(profile(req.store, company), "introduction_bgimg");
        JSONObject list = new JSONObject(true);
        list.put("company_id", s(company, "company_id"));
        list.put("name", s(company, "name"));
        list.put("introduction", s(company, "introduction"));
        list.put("bgimg", picture.isEmpty() ? s(company, "bgimg") : picture);
        list.put("collect_code", collectCode(req, "3", s(company, "company_id")));
        list.put("edit_code", editCode(req.user(), company, "40011"));
        return ok(list);
    }

    /** Saves the name, introduction (summary) and logo of the member's company. */
    static Object introductionEdit(Request req, JSONObject user, JSONObject company) {
        if (req.p("name").isEmpty()) {
            return fail("40001", "请输入企业名称");
        }
        company.put("name", req.p("name"));
        company.put("introduction", req.p("summary"));
        if (!req.p("logo").isEmpty()) {
            company.put("logo", req.p("logo"));
        }
        return done("保存成功", null);
    }

    /** The company's contacts and where it is. */
    static Object contact(Request req) {
        JSONObject company = visibleCompany(req, req.p("id"));
        if (company == null) {
            return fail("40001", "企业不存在");
        }
        JSONObject profile = profile(req.store, company);
        JSONObject list = new JSONObject(true);
        list.put("edit_code", editCode(req.user(), company, "40013"));
        list.put("bgimg", s(company, "bgimg"));
        list.put("name", s(company, "name"));
        list.put("address", s(company, "address"));
        list.put("contact_user", s(profile, "contact_user"));
        list.put("subphone", s(profile, "subphone"));
        list.put("telephone", s(company, "telephone"));
        list.put("wechat", s(profile, "wechat"));
        list.put("site", s(profile, "site"));
        list.put("lat", s(company, "latitude"));
        list.put("lng", s(company, "longitude"));
        return ok(list);
    }

    /** Saves the contacts of the member's company. */
    static Object contactEdit(Request req, JSONObject user, JSONObject company) {
        if (req.p("name").isEmpty()) {
            return fail("40001", "请输入企业名称");
        }
        company.put("name", req.p("name"));
        company.put("address", req.p("address"));
        company.put("telephone", req.p("telephone"));
        JSONObject profile = profileToChange(req.store, company);
        for (String key : new String[]{"subphone", "site", "wechat", "contact_user"}) {
            profile.put(key, req.p(key));
        }
        return done("保存成功", null);
    }

    /** A page of the company's album. */
    static Object album(Request req) {
        JSONObject company = visibleCompany(req, req.p("id"));
        if (company == null) {
            return fail("40001", "企业不存在");
        }
        JSONArray pictures = new JSONArray();
        for (JSONObject row : page(req, req.store.rows("company_album", "company_id", s(company, "company_id")), PAGE_SIZE)) {
            pictures.add(s(row, "img"));
        }
        JSONObject list = new JSONObject(true);
        list.put("company_id", s(company, "company_id"));
        list.put("company_name", s(company, "name"));
        list.put("edit_code", editCode(req.user(), company, "40013"));
        list.put("album", pictures);
        return ok(list);
    }

    /** The member's company album becomes the pictures sent (album, a comma list), in their order. */
    static Object albumAdd(Request req, JSONObject user, JSONObject company) {
        String id = s(company, "company_id");
        req.store.table("company_album").removeAll(req.store.rows("company_album", "company_id", id));
        for (String img : ids(req.p("album"))) {
            JSONObject row = new JSONObject(true);
            row.put("album_id", req.store.nextId("company_album", "album_id"));
            row.put("company_id", id);
            row.put("img", img);
            row.put("addtime", today());
            req.store.table("company_album").add(row);
        }
        return done("保存成功", null);
    }

    /** One of the member's company pictures (its background, or the introduction's) becomes img. */
    private static Object setPicture(Request req, JSONObject company, String key) {
        if (req.p("img").isEmpty()) {
            return fail("40001", "请选择图片");
        }
        if ("bgimg".equals(key)) {
            company.put("bgimg", req.p("img"));
        } else {
            profileToChange(req.store, company).put(key, req.p("img"));
        }
        return done("设置成功", null);
    }

    /** A page of the company's products (all of them for its owner, those on sale for others) and its information. */
    static Object companyProducts(Request req) {
        JSONObject user = req.user();
        JSONObject company = visibleCompany(req, req.p("id"));
        if (company == null) {
            return fail("40001", "企业不存在");
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject product : req.store.rows("products", "company_id", s(company, "company_id"))) {
            if (onSale(product) || owns(user, company)) {
                found.add(product);
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("name", s(company, "name"));
        info.put("logo", s(company, "logo"));
        info.put("bgimg", s(company, "bgimg"));
        info.put("edit_code", editCode(user, company, "40013"));
        info.put("product_count", String.valueOf(found.size()));
        JSONArray products = new JSONArray();
        for (JSONObject product : page(req, found, PAGE_SIZE)) {
            products.add(productShown(req.store, product));
        }
        JSONObject list = new JSONObject(true);
        list.put("company_info", info);
        list.put("product_list", products);
        return ok(list);
    }

    /** Deletes the member's products named (id, a comma list). */
    static Object productDel(Request req, JSONObject user) {
        Set<String> ids = ids(req.p("id"));
        if (ids.isEmpty()) {
            return fail("40001", "请选择要删除的商品");
        }
        List<JSONObject> products = new ArrayList<>();
        for (String id : ids) {
            JSONObject product = product(req.store, id);
            if (product == null || !owns(user, company(req.store, s(product, "company_id")))) {
                return fail("40001", "只能删除自己企业的商品");
            }
            products.add(product);
        }
        req.store.table("products").removeAll(products);
        return done("删除成功", null);
    }

    /** Companies open within the radius of the point, nearest first, with how far they are. */
    static Object near(Request req) {
        BigDecimal lat = number(req.p("latitude"));
        BigDecimal lng = number(req.p("longitude"));
        if (lat == null || lng == null) {
            return fail("40001", "无法获取您的位置");
        }
        double radius = decimal(s(req.store.config("near"), "radius"));
        List<Object[]> found = new ArrayList<>();
        for (JSONObject company : rows(req.store, "companies")) {
            BigDecimal clat = number(s(company, "latitude"));
            BigDecimal clng = number(s(company, "longitude"));
            if ("1".equals(s(company, "status")) && clat != null && clng != null) {
                double metres = metres(lat.doubleValue(), lng.doubleValue(), clat.doubleValue(), clng.doubleValue());
                if (metres <= radius) {
                    found.add(new Object[]{metres, company});
                }
            }
        }
        found.sort(Comparator.comparingDouble(o -> (Double) o[0]));
        JSONArray list = new JSONArray();
        for (Object[] near : found) {
            JSONObject company = (JSONObject) near[1];
            double metres = (Double) near[0];
            JSONObject item = new JSONObject(true);
            for (String key : new String[]{"company_id", "name", "logo", "business"}) {
                item.put(key, s(company, key));
            }
            item.put("lat", s(company, "latitude"));
            item.put("lng", s(company, "longitude"));
            item.put("meters", metres < 1000 ? Math.round(metres) + "m" : String.format(Locale.ROOT, "%.1fkm", metres / 1000));
            item.put("mobile", phones(req.store, company));
            list.add(item);
        }
        return ok(list);
    }

    /** The distance between two points on the earth, in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    // ---------------------------------------------------------------- buying requests and supply offers

    private static JSONObject listingShown(Store store, Kind kind, JSONObject row) {
        JSONObject item = new JSONObject(true);
        item.put("need_id", s(row, kind.idKey));
        item.put("title", s(row, "title"));
        item.put("short_title", s(row, "short_title"));
        item.put("img", s(row, "img"));
        item.put("price", s(row, "price"));
        item.put("company_name", s(company(store, s(row, "company_id")), "name"));
        item.put("addtime", s(row, "addtime"));
        return item;
    }

    private static void newestFirst(List<JSONObject> rows, Kind kind) {
        rows.sort(Comparator.comparing((JSONObject row) -> s(row, "addtime")).thenComparingLong(row -> row.getLongValue(kind.idKey)).reversed());
    }

    /** A page of the listings of open companies: of a category and those under it (cid), whose title holds the text. */
    private static Object listings(Request req, Kind kind) {
        Set<String> categories = req.p("cid").isEmpty() ? null : subtree(req.store, req.p("cid"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows(req.store, kind.table)) {
            JSONObject company = company(req.store, s(row, "company_id"));
            if ("1".equals(s(company, "status")) && (categories == null || categories.contains(s(row, "cid")))
                    && contains(row, req.p("title"), "title", "short_title")) {
                found.add(row);
            }
        }
        newestFirst(found, kind);
        JSONArray shown = new JSONArray();
        for (JSONObject row : page(req, found, PAGE_SIZE)) {
            shown.add(listingShown(req.store, kind, row));
        }
        JSONObject list = new JSONObject(true);
        list.put("need_list", shown);
        return ok(list);
    }

    /** A page of one company's buying requests (state "1") or supply offers (state "2"), and the company. */
    static Object needList(Request req) {
        JSONObject company = visibleCompany(req, req.p("id"));
        if (company == null) {
            return fail("40001", "企业不存在");
        }
        Kind kind = "2".equals(req.p("state")) ? APPLY : NEED;
        List<JSONObject> found = req.store.rows(kind.table, "company_id", s(company, "company_id"));
        newestFirst(found, kind);
        JSONArray shown = new JSONArray();
        for (JSONObject row : page(req, found, PAGE_SIZE)) {
            shown.add(listingShown(req.store, kind, row));
        }
        JSONObject info = new JSONObject(true);
        info.put("name", s(company, "name"));
        info.put("logo", s(company, "logo"));
        info.put("bgimg", s(company, "bgimg"));
        info.put("edit_code", editCode(req.user(), company, "40013"));
        JSONObject list = new JSONObject(true);
        list.put("company_info", info);
        list.put("need_list", shown);
        return ok(list);
    }

    /** The pictures of an html text, in order. */
    private static JSONArray pictures(String html) {
        JSONArray found = new JSONArray();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<img[^>]*\\ssrc=\"([^\"]+)\"").matcher(html);
        while (m.find()) {
            found.add(m.group(1));
        }
        return found;
    }

    /** One listing: its detail with the company's contacts, its pictures and others of its top category. */
    private static Object listingDetail(Request req, Kind kind) {
        JSONObject row = req.p("id").isEmpty() ? null : req.store.row(kind.table, kind.idKey, req.p("id"));
        JSONObject company = row == null ? null : visibleCompany(req, s(row, "company_id"));
        if (company == null) {
            return fail("40001", "该" + kind.name + "信息不存在");
        }
        String id = s(row, kind.idKey);
        JSONObject detail = new JSONObject(true);
        detail.put("need_id", id);
        for (String key : new String[]{"title", "short_title", "summary", "price", "num", "days"}) {
            detail.put(key, s(row, key));
        }
        detail.put("company_id", s(company, "company_id"));
        detail.put("company_name", s(company, "name"));
        detail.put("logo", s(company, "logo"));
        detail.put("business", s(company, "business"));
        detail.put("collect_code", collectCode(req, kind.favoriteCategory, id));
        detail.put("share_img", s(row, "img"));
        String page = NEED == kind ? "need" : "apply";
        detail.put("shareurl", "{base}index.php?g=app&m=" + page + "&a=detail&id=" + id);
        detail.put("weburl", "{base}index.php?g=app&m=" + page + "&a=content&id=" + id);
        detail.put("mobile", phones(req.store, company));
        detail.put("content_img", pictures(s(row, "summary")));
        JSONArray recommend = new JSONArray();
        Set<String> related = subtree(req.store, top(req.store, s(row, "cid")));
        for (JSONObject other : rows(req.store, kind.table)) {
            if (recommend.size() < 4 && related.contains(s(other, "cid")) && !id.equals(s(other, kind.idKey))
                    && "1".equals(s(company(req.store, s(other, "company_id")), "status"))) {
                JSONObject item = new JSONObject(true);
                item.put("need_id", s(other, kind.idKey));
                for (String key : new String[]{"title", "short_title", "price", "img"}) {
                    item.put(key, s(other, key));
                }
                recommend.add(item);
            }
        }
        JSONObject list = new JSONObject(true);
        list.put("detail", detail);
        list.put("carousel", array(row, "pic_url"));
        list.put("recommend", recommend);
        return ok(list);
    }

    /** The answer refusing the member a listing or product of the company, or null when it is the member's open company. */
    private static JSONObject notOpen(JSONObject user, JSONObject company) {
        JSONObject refusal = notOwner(user, company);
        if (refusal == null && !"1".equals(s(company, "status"))) {
            refusal = fail("40001", "您的企业还未通过审核");
        }
        return refusal;
    }

    /**
     * GET: the form of a listing of the member's company (id, or an empty one) and the categories; POST: publishes
     * it or saves the changes (title, short_title, price, days, buy_category_id, carousel, summary, num).
     */
    private static Object listingAdd(Request req, JSONObject user, JSONObject company, Kind kind) {
        JSONObject row = req.p("id").isEmpty() ? null : req.store.row(kind.table, kind.idKey, req.p("id"));
        if (!req.p("id").isEmpty() && (row == null || !s(row, "company_id").equals(s(company, "company_id")))) {
            return fail("40001", "只能修改自己发布的" + kind.name + "信息");
        }
        if (!req.isPost()) {
            JSONObject detail = new JSONObject(true);
            detail.put("need_id", s(row, kind.idKey));
            for (String key : new String[]{"title", "short_title", "price", "num", "days", "summary"}) {
                detail.put(key, s(row, key));
            }
            detail.put("business", s(company, "business"));
            detail.put("company_name", s(company, "name"));
            detail.put("company_logo", s(company, "logo"));
            detail.put("pic_url", array(row, "pic_url"));
            JSONObject list = new JSONObject(true);
            list.put("detail", detail);
            list.put("category", categoryTree(req.store, "0", 3));
            return ok(list);
        }
        List<BigDecimal> prices = new ArrayList<>();
        for (String price : req.p("price").split(",", -1)) {
            prices.add(number(price));
        }
        Set<String> carousel = ids(req.p("carousel"));
        if (req.p("title").isEmpty()) {
            return fail("40001", "请输入标题");
        }
        if (req.p("short_title").isEmpty()) {
            return fail("40001", "请输入副标题");
        }
        if (prices.size() > 2 || prices.contains(null)) {
            return fail("40001", "请输入正确的价格");
        }
        if (prices.size() == 2 && prices.get(0).compareTo(prices.get(1)) > 0) {
            return fail("40001", "最低价不能高于最高价");
        }
        if (!req.p("days").matches("\\d{1,2}") || Integer.parseInt(req.p("days")) == 0) {
            return fail("40001", "有效天数为1-99天");
        }
        if (req.store.row("categories", "cid", req.p("buy_category_id")) == null) {
            return fail("40001", "请选择分类");
        }
        if (carousel.size() > 5) {
            return fail("40001", "最多上传5张图片");
        }
        boolean created = row == null;
        if (created) {
            row = new JSONObject(true);
            row.put(kind.idKey, req.store.nextId(kind.table, kind.idKey));
            row.put("company_id", s(company, "company_id"));
            row.put("uid", s(user, "uid"));
            req.store.table(kind.table).add(row);
        }
        row.put("cid", req.p("buy_category_id"));
        for (String key : new String[]{"title", "short_title", "price", "num", "days", "summary"}) {
            row.put(key, req.p(key));
        }
        row.put("pic_url", texts(carousel.toArray(new String[0])));
        row.put("img", carousel.isEmpty() ? "" : carousel.iterator().next());
        row.put("addtime", today());
        JSONObject list = new JSONObject(true);
        list.put("need_id", s(row, kind.idKey));
        return done(created ? "发布成功" : "修改成功", list);
    }

    /** Deletes the member's listings named (id, a comma list). */
    private static Object listingDel(Request req, JSONObject user, Kind kind) {
        JSONObject company = ownCompany(req.store, user);
        Set<String> ids = ids(req.p("id"));
        if (ids.isEmpty()) {
            return fail("40001", "请选择要删除的" + kind.name + "信息");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (String id : ids) {
            JSONObject row = req.store.row(kind.table, kind.idKey, id);
            if (row == null || company == null || !s(row, "company_id").equals(s(company, "company_id"))) {
                return fail("40001", "只能删除自己发布的" + kind.name + "信息");
            }
            rows.add(row);
        }
        req.store.table(kind.table).removeAll(rows);
        return done("删除成功", null);
    }

    // ---------------------------------------------------------------- the product form

    private static final String[] SPEC_FIELDS = {"price", "oprice", "stock", "img", "weight", "volume", "sku", "barcode", "give_score", "is_default"};

    private static JSONArray texts(String... values) {
        JSONArray array = new JSONArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    /** A row of the form: title, type, values, placeholder, required ("1"/"0") and num (how many pictures). */
    private static JSONObject field(String title, String type, JSONArray value, String placeholder, String required, String num) {
        JSONObject field = new JSONObject(true);
        field.put("title", title);
        field.put("type", type);
        field.put("value", value);
        field.put("placeholder", placeholder);
        field.put("required", required);
        field.put("num", num);
        return field;
    }

    /** A row inside a "href" row, known by its name. */
    private static JSONObject child(String name, String title, String type, JSONArray value, String placeholder, String required, String num) {
        JSONObject child = field(title, type, value, placeholder, required, num);
        child.put("name", name);
        child.put("height", "44");
        child.put("top", "1");
        child.put("width", "");
        return child;
    }

    /** The 13 rows of one spec, as the app copies and deletes them. */
    private static List<JSONObject> specBlock(int number, JSONObject spec) {
        List<JSONObject> rows = new ArrayList<>();
        rows.add(child("spec_start", "规格" + number, "title", texts(""), "", "0", "1"));
        rows.add(child("spec_id", "规格ID", "hidden", texts(s(spec, "spec_id")), "", "0", ""));
        rows.add(child("spec_values", "规格值1,规格值2,规格值3", "child_two", texts(s(spec, "spec1"), s(spec, "spec2"), s(spec, "spec3")),
                "如红色,如XL,如标准款", "1", ""));
        rows.add(child("spec_price", "价格", "edit_text", texts(s(spec, "price")), "请输入价格", "1", ""));
        rows.add(child("spec_oprice", "原价", "edit_text", texts(s(spec, "oprice")), "请输入原价", "0", ""));
        rows.add(child("spec_stock", "库存", "edit_text", texts(s(spec, "stock")), "请输入库存", "1", ""));
        rows.add(child("spec_img", "规格图片", "img_view", s(spec, "img").isEmpty() ? texts() : texts(s(spec, "img")), "可上传1张", "0", "1"));
        rows.add(child("spec_weight", "重量(kg)", "edit_text", texts(s(spec, "weight")), "请输入重量", "0", ""));
        rows.add(child("spec_volume", "体积(m³)", "edit_text", texts(s(spec, "volume")), "请输入体积", "0", ""));
        rows.add(child("spec_sku", "商品编码", "edit_text", texts(s(spec, "sku")), "请输入商品编码", "0", ""));
        rows.add(child("spec_barcode", "条形码", "edit_text", texts(s(spec, "barcode")), "请输入条形码", "0", ""));
        rows.add(child("spec_give_score", "赠送积分", "edit_text", texts(s(spec, "give_score")), "购买赠送的积分", "0", ""));
        rows.add(child("spec_is_default", "默认规格", "switch", texts("1".equals(s(spec, "is_default")) ? "1" : "0"), "", "0", ""));
        return rows;
    }

    /** The form of the product (null for a new one) of the company, in three groups. */
    private static JSONArray productForm(Store store, JSONObject company, JSONObject product) {
        JSONObject category = store.row("categories", "cid", s(product, "cid"));
        JSONArray basic = new JSONArray();
        basic.add(field("商品ID", "hidden", texts(s(product, "product_id")), "", "0", ""));
        basic.add(field("商品图片", "img_view", array(product, "carousel"), "第一张为商品主图，最多5张", "1", "5"));
        basic.add(field("商品标题", "edit_text", texts(s(product, "title")), "请输入商品标题", "1", ""));
        basic.add(field("副标题", "edit_text", texts(s(product, "short_title")), "请输入副标题", "0", ""));
        basic.add(field("商品分类", "category", texts(s(category, "cid"), s(category, "name")), "请选择商品分类", "1", ""));

        JSONArray specRows = new JSONArray();
        JSONArray specs = array(product, "spec");
        specRows.add(child("is_spec", "开启规格", "switch", texts(specs.isEmpty() ? "0" : "1"), "", "0", ""));
        specRows.add(child("spec_title", "规格名1,规格名2,规格名3", "parent_two",
                texts(s(product, "title1"), s(product, "title2"), s(product, "title3")), "如颜色,如尺码,如款式", "1", ""));
        specRows.add(child("spec_list", "规格列表", "title", texts(""), "", "0", "0"));
        JSONObject template = child("spec_template", "规格模板", "hidden", texts(""), "", "0", "");
        JSONArray templateRows = new JSONArray();
        templateRows.addAll(specBlock(1, null));
        template.put("child", templateRows);
        specRows.add(template);
        for (int i = 0; i < specs.size(); i++) {
            specRows.addAll(specBlock(i + 1, specs.getJSONObject(i)));
        }
        specRows.add(child("spec_add", "添加规格", "spec_add", texts(""), "", "0", ""));
        JSONArray groupRows = new JSONArray();
        for (JSONObject group : store.rows("product_groups", "company_id", s(company, "company_id"))) {
            String chosen = s(group, "group_id").equals(s(product, "group_id")) ? "1" : "0";
            groupRows.add(child("group_id|array", s(group, "title"), "radio", texts(s(group, "group_id") + "," + chosen), "", "0", "1"));
        }
        groupRows.add(child("group_add", "新建分组", "group_add", texts(""), "", "0", ""));
        JSONObject spec = field("规格", "href", texts(""), "设置商品规格", "0", "");
        spec.put("child", specRows);
        JSONObject group = field("选择分组", "href", texts(""), "选择商品分组", "0", "");
        group.put("child", groupRows);
        JSONArray sale = new JSONArray();
        sale.add(field("价格", "edit_text", texts(s(product, "price")), "请输入价格", "1", ""));
        sale.add(field("原价", "edit_text", texts(s(product, "oprice")), "请输入原价", "0", ""));
        sale.add(field("库存", "edit_text", texts(s(product, "stock")), "请输入库存", "1", ""));
        sale.add(spec);
        sale.add(group);

        JSONArray more = new JSONArray();
        more.add(field("商品详情图", "img_view", array(product, "content_img"), "最多9张", "0", "9"));
        more.add(field("立即上架", "switch", texts(product == null || onSale(product) ? "1" : "0"), "", "0", ""));

        JSONArray section = new JSONArray();
        section.add(basic);
        section.add(sale);
        section.add(more);
        return section;
    }

    /**
     * GET: the form of the product (id) of the member's company, or of a new one, with the category tree and the
     * product as the older screens read it; POST: saves the form sent back (datas), or the older screens' fields.
     */
    static Object productAdd(Request req, JSONObject user, JSONObject company) {
        if (req.isPost() && !req.p("datas").isEmpty()) {
            return saveForm(req, company);
        }
        JSONObject product = product(req.store, req.p("id"));
        if (!req.p("id").isEmpty() && (product == null || !s(product, "company_id").equals(s(company, "company_id")))) {
            return fail("40001", "只能修改自己企业的商品");
        }
        if (req.isPost()) {
            return saveFields(req, company, product);
        }
        JSONObject detail = new JSONObject(true);
        detail.put("product_id", s(product, "product_id"));
        detail.put("title", s(product, "title"));
        detail.put("short_title", s(product, "short_title"));
        detail.put("price", s(product, "price"));
        detail.put("num", s(product, "stock"));
        detail.put("summary", s(product, "summary"));
        detail.put("business", s(company, "business"));
        detail.put("company_name", s(company, "name"));
        detail.put("company_logo", s(company, "logo"));
        detail.put("pic_url", array(product, "carousel"));
        JSONObject list = new JSONObject(true);
        list.put("detail", detail);
        list.put("category", categoryTree(req.store, "0", 3));
        list.put("section", productForm(req.store, company, product));
        return ok(list);
    }

    private static String value(JSONObject field, int index) {
        JSONArray value = array(field, "value");
        return index < value.size() && value.getString(index) != null ? value.getString(index).trim() : "";
    }

    private static List<String> values(JSONObject field) {
        List<String> found = new ArrayList<>();
        for (Object o : array(field, "value")) {
            if (o != null && !o.toString().trim().isEmpty()) {
                found.add(o.toString().trim());
            }
        }
        return found;
    }

    private static boolean isPrice(String value) {
        BigDecimal price = number(value);
        return price != null && price.signum() > 0;
    }

    private static boolean isCount(String value) {
        return value.matches("\\d{1,9}");
    }

    /** One more than the largest spec id of every product, as text. */
    private static long nextSpecId(Store store) {
        long max = 0;
        for (JSONObject product : rows(store, "products")) {
            for (Object o : array(product, "spec")) {
                max = Math.max(max, ((JSONObject) o).getLongValue("spec_id"));
            }
        }
        return max + 1;
    }

    /** Saves the product form: the rows are known by their titles, the rows inside "规格" and "选择分组" by their names. */
    private static Object saveForm(Request req, JSONObject company) {
        JSONObject fields = new JSONObject();
        try {
            for (Object group : JSON.parseArray(req.p("datas"))) {
                for (Object field : (JSONArray) group) {
                    fields.put(((JSONObject) field).getString("title"), field);
                }
            }
        } catch (JSONException | ClassCastException e) {
            return fail("40001", "商品信息有误，请重新填写");
        }
        String id = value(fields.getJSONObject("商品ID"), 0);
        JSONObject product = product(req.store, id);
        if (!id.isEmpty() && (product == null || !s(product, "company_id").equals(s(company, "company_id")))) {
            return fail("40001", "只能修改自己企业的商品");
        }
        List<String> carousel = values(fields.getJSONObject("商品图片"));
        String title = value(fields.getJSONObject("商品标题"), 0);
        Set<String> categories = ids(value(fields.getJSONObject("商品分类"), 0));
        String cid = categories.isEmpty() ? "" : categories.iterator().next();
        String price = value(fields.getJSONObject("价格"), 0);
        String oprice = value(fields.getJSONObject("原价"), 0);
        String stock = value(fields.getJSONObject("库存"), 0);
        if (carousel.isEmpty()) {
            return fail("40001", "请上传商品图片");
        }
        if (title.isEmpty()) {
            return fail("40001", "请输入商品标题");
        }
        if (req.store.row("categories", "cid", cid) == null) {
            return fail("40001", "请选择商品分类");
        }
        if (!isPrice(price)) {
            return fail("40001", "请输入正确的价格");
        }
        if (!oprice.isEmpty() && !isPrice(oprice)) {
            return fail("40001", "请输入正确的原价");
        }
        if (!isCount(stock)) {
            return fail("40001", "请输入正确的库存");
        }
        JSONArray specRows = array(fields.getJSONObject("规格"), "child");
        boolean withSpecs = false;
        JSONObject specTitles = null;
        List<JSONObject> blocks = new ArrayList<>();
        JSONObject block = null;
        for (Object o : specRows) {
            JSONObject row = (JSONObject) o;
            String name = s(row, "name");
            if ("is_spec".equals(name)) {
                withSpecs = "1".equals(value(row, 0));
            } else if ("spec_title".equals(name)) {
                specTitles = row;
            } else if ("spec_start".equals(name)) {
                block = new JSONObject();
                blocks.add(block);
            } else if (block != null && name.startsWith("spec_") && !"spec_add".equals(name)) {
                block.put(name.substring(5), row);
            }
        }
        JSONArray specs = new JSONArray();
        long nextSpecId = nextSpecId(req.store);
        Set<String> ownSpecIds = new LinkedHashSet<>();
        for (Object o : array(product, "spec")) {
            ownSpecIds.add(s((JSONObject) o, "spec_id"));
        }
        if (withSpecs) {
            if (blocks.isEmpty()) {
                return fail("40001", "请添加商品规格");
            }
            if (specTitles == null || value(specTitles, 0).isEmpty()) {
                return fail("40001", "请填写规格名");
            }
            int total = 0;
            for (int i = 0; i < blocks.size(); i++) {
                JSONObject rows = blocks.get(i);
                String hint = "规格" + (i + 1);
                if (value(rows.getJSONObject("values"), 0).isEmpty()) {
                    return fail("40001", "请填写" + hint + "的规格值");
                }
                if (!isPrice(value(rows.getJSONObject("price"), 0)) || !isCount(value(rows.getJSONObject("stock"), 0))) {
                    return fail("40001", "请填写" + hint + "的价格和库存");
                }
                JSONObject spec = new JSONObject(true);
                String specId = value(rows.getJSONObject("id"), 0);
                spec.put("spec_id", ownSpecIds.contains(specId) ? specId : String.valueOf(nextSpecId++));
                for (int level = 0; level < 3; level++) {
                    spec.put("spec" + (level + 1), value(rows.getJSONObject("values"), level));
                }
                for (String key : SPEC_FIELDS) {
                    spec.put(key, value(rows.getJSONObject(key), 0));
                }
                total += Integer.parseInt(s(spec, "stock"));
                specs.add(spec);
            }
            stock = String.valueOf(total);
        }
        String groupId = "0";
        for (Object o : array(fields.getJSONObject("选择分组"), "child")) {
            String[] chosen = value((JSONObject) o, 0).split(",");
            JSONObject group = req.store.row("product_groups", "group_id", chosen[0]);
            if (chosen.length == 2 && "1".equals(chosen[1]) && group != null && s(group, "company_id").equals(s(company, "company_id"))) {
                groupId = chosen[0];
            }
        }
        boolean created = product == null;
        product = created ? newProduct(req.store, company) : product;
        product.put("cid", cid);
        product.put("title", title);
        product.put("short_title", value(fields.getJSONObject("副标题"), 0));
        product.put("img", carousel.get(0));
        product.put("carousel", texts(carousel.toArray(new String[0])));
        product.put("content_img", texts(values(fields.getJSONObject("商品详情图")).toArray(new String[0])));
        product.put("price", price);
        product.put("oprice", oprice);
        product.put("stock", stock);
        product.put("group_id", groupId);
        for (int level = 0; level < 3; level++) {
            product.put("title" + (level + 1), withSpecs ? value(specTitles, level) : "");
        }
        product.put("spec", specs);
        if ("1".equals(value(fields.getJSONObject("立即上架"), 0))) {
            product.put("status", "1");
        } else if (created || onSale(product)) {
            product.put("status", "0");
        }
        JSONObject list = new JSONObject(true);
        list.put("product_id", s(product, "product_id"));
        return done(created ? "发布成功" : "修改成功", list);
    }

    /** A new product row of the company, not yet on sale. */
    private static JSONObject newProduct(Store store, JSONObject company) {
        JSONObject product = new JSONObject(true);
        product.put("product_id", store.nextId("products", "product_id"));
        product.put("company_id", s(company, "company_id"));
        product.put("sale_num", "0");
        product.put("status", "0");
        product.put("summary", "");
        product.put("addtime", today());
        store.table("products").add(product);
        return product;
    }

    /** Saves the older screens' fields: carousel (comma list), title, short_title, price, summary, num, category_id. */
    private static Object saveFields(Request req, JSONObject company, JSONObject product) {
        List<String> carousel = new ArrayList<>(ids(req.p("carousel")));
        String[] prices = req.p("price").split(",");
        if (carousel.isEmpty()) {
            return fail("40001", "请上传商品图片");
        }
        if (req.p("title").isEmpty()) {
            return fail("40001", "请输入商品标题");
        }
        if (!isPrice(prices[0])) {
            return fail("40001", "请输入正确的价格");
        }
        if (!isCount(req.p("num"))) {
            return fail("40001", "请输入正确的库存");
        }
        if (req.store.row("categories", "cid", req.p("category_id")) == null) {
            return fail("40001", "请选择商品分类");
        }
        boolean created = product == null;
        if (created) {
            product = newProduct(req.store, company);
            product.put("status", "1");
            product.put("content_img", new JSONArray());
            product.put("oprice", "");
            product.put("group_id", "0");
            product.put("spec", new JSONArray());
            for (int level = 1; level <= 3; level++) {
                product.put("title" + level, "");
            }
        }
        product.put("cid", req.p("category_id"));
        product.put("title", req.p("title"));
        product.put("short_title", req.p("short_title"));
        product.put("img", carousel.get(0));
        product.put("carousel", texts(carousel.toArray(new String[0])));
        product.put("price", prices[0].trim());
        product.put("stock", req.p("num"));
        product.put("summary", req.p("summary"));
        JSONObject list = new JSONObject(true);
        list.put("product_id", s(product, "product_id"));
        return done(created ? "发布成功" : "修改成功", list);
    }
}
