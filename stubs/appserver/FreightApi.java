package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Function;
import java.util.function.Predicate;

import static appserver.Api.done;
import static appserver.Api.loggedIn;
import static appserver.Api.money;
import static appserver.Api.notLoggedIn;
import static appserver.Api.page;
import static appserver.AppServer.fail;
import static appserver.AppServer.ok;

/**
 * Endpoints for the freight module: trucks, goods, logistics lines, publishing, certification, membership, and its coupons.
 * These screens send the member's {@code uid} (the users table's uid) instead of a token.
 * <p>
 * Tables (seed-freight.json): trucks {id, uid, origin_pid, origin_cid, origin_aid, bourn_pid, bourn_cid, bourn_aid,
 * license, type, length, start_time, end_time, heavy, volume, username, telephone, mobile, remark}; cargo {id, uid,
 * origin_pid, origin_cid, origin_aid, bourn_pid, bourn_cid, bourn_aid, title, truck_type, truck_length, start_time,
 * end_time, heavy, volume, freight, username, telephone, mobile, remark}; second_trucks {id, uid, brand, colour,
 * regions ("pid,cid,aid"), image[], license_time, mileage, load (吨), length (米), price (万元), description, name,
 * phone}; logistics_lines {id, uid, start, end ("pid,cid,aid"), price1 (元/吨), price2 (元/方), "0" = 电议, is_type,
 * name, mobile, phone, company, address, phone_time (times called), recommend ("1" recommended)}; person_certs {uid,
 * name, idcard, phone, person, person_idcard, pros, cons, status}; company_certs {uid, company_c, address,
 * register_c, name_c, idcard_c, phone_c, company_images[], idcard_p_c, idcard_c_c, pros_c, cons_c, status} (status
 * "1" under review, "2" passed, "3" refused; no row is "0" not submitted); freight_members {uid, is_type, now_time,
 * end_time, price}; member_orders {id, order_num, uid, pay_id, coupon_id, price, payment_id, state ("0" unpaid, "1"
 * paid), addtime}; freight_coupons (the platform's membership coupons) {id, title, money, condition, end_time, num,
 * receive_num}; freight_user_coupons {id, uid, coupon_id, state ("0" unused, "1" used)}. Destinations are comma
 * lists, one entry per destination; a city or district id of "0" or "" means the whole province or city. type,
 * length, truck_type and truck_length are positions in config.freight's truck_type and truck_length; times are
 * seconds ("" none). Settings: config.freight {truck_length[], truck_type[], publish[{href, img}],
 * authentication[{href, img}], packages[{id, detatimes, money, months}], payment[{payment_id, payment_title,
 * payment_icon}], member_pic}. Region names are read from the shop module's regions table {regions_id, name, pid}.
 */
final class FreightApi {
    private static final int PAGE_SIZE = 5;
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final String[] PERSON_STATUS = {"您还未提交个人认证资料，认证通过后即可发布信息", "审核中", "已认证", "审核未通过，请修改后重新提交"};
    private static final String[] COMPANY_STATUS = {"您还未提交企业认证资料，认证通过后即可发布信息", "审核中", "已认证", "审核未通过，请修改后重新提交"};

    private FreightApi() {
    }

    static void register(Map<String, AppServer.Handler> r) {
        r.put("apps/truck/index", FreightApi::truckIndex);
        r.put("apps/truck/trucksearch", FreightApi::truckSearch);
        r.put("apps/truck/searchTruck", FreightApi::truckFiltrate);
        r.put("apps/truck/secondList", FreightApi::secondList);
        r.put("apps/goods/index", FreightApi::goodsIndex);
        r.put("apps/goods/goodssearch", FreightApi::goodsSearch);
        r.put("apps/goods/searchGoods", FreightApi::goodsFiltrate);
        r.put("apps/logistics/index", FreightApi::logisticsIndex);
        r.put("apps/logistics/index_new", FreightApi::logisticsIndex);
        r.put("apps/logistics/phone_time", FreightApi::phoneTime);
        r.put("apps/publish/data", FreightApi::publishData);
        r.put("apps/publish/index", loggedIn(FreightApi::publishIndex));
        r.put("apps/publish/getAuthentication", loggedIn(FreightApi::authentication));
        r.put("apps/publish/confirm", loggedIn(FreightApi::personConfirm));
        r.put("apps/publish/companyConfirm", loggedIn(FreightApi::companyConfirm));
        r.put("apps/publish/truck", ownRow("trucks", "该车源不存在", FreightApi::publishTruck));
        r.put("apps/publish/goods", ownRow("cargo", "该货源不存在", FreightApi::publishGoods));
        r.put("apps/publish/car", ownRow("second_trucks", "该二手车信息不存在", FreightApi::publishCar));
        r.put("apps/publish/logistics", ownRow("logistics_lines", "该专线不存在", FreightApi::publishLogistics));
        r.put("apps/member/memberrecharge", loggedIn(FreightApi::memberRecharge));
        r.put("apps/member/submit", loggedIn(FreightApi::memberSubmit));
        r.put("apps/member/rechargeConfirm", loggedIn(FreightApi::rechargeConfirm));
        r.put("apps/coupon/index", FreightApi::couponIndex);
        r.put("apps/coupon/detail", FreightApi::couponDetail);
        r.put("apps/coupon/add", loggedIn(FreightApi::couponAdd));
        r.put("apps/coupon/mine", FreightApi::couponMine);
        // FragmentMyCouponList asks "/coupon/user_coupon_list" (no "apps/") with the token.
        r.put("coupon/user_coupon_list", loggedIn(FreightApi::userCouponList));
    }

    // ---- trucks ----

    /** A page of the trucks, newest first. */
    static Object truckIndex(Request req) {
        return datas(page(req, newest(req.store.table("trucks"), row -> true), PAGE_SIZE), row -> truck(req.store, row));
    }

    /**
     * The trucks leaving from the origin (province, city) for any of the destinations in endAddress
     * ("pid,cid,pid,cid,"), of the length named by truck_length (its name or its position; anything else, such as
     * the picker's "请选择", is no filter).
     */
    static Object truckSearch(Request req) {
        String length = position(freight(req.store).getJSONArray("truck_length"), req.p("truck_length"));
        List<String[]> ends = pairs(req.p("endAddress"));
        return datas(newest(req.store.table("trucks"), row -> (length.isEmpty() || length.equals(row.getString("length")))
                && from(row, req.p("origin_pid"), req.p("origin_cid"), "")
                && toAny(row, ends)), row -> truck(req.store, row));
    }

    /**
     * A page of the trucks matching the filters: truck_length and truck_type are comma lists of positions,
     * origin_pid/cid/aid one place, endProvinceid/endCityid/endcountryid parallel comma lists of places.
     */
    static Object truckFiltrate(Request req) {
        Set<String> lengths = set(req.p("truck_length"));
        Set<String> types = set(req.p("truck_type"));
        List<String[]> ends = triples(req.p("endProvinceid"), req.p("endCityid"), req.p("endcountryid"));
        return datas(page(req, newest(req.store.table("trucks"), row -> (lengths.isEmpty() || lengths.contains(row.getString("length")))
                && (types.isEmpty() || types.contains(row.getString("type")))
                && from(row, req.p("origin_pid"), req.p("origin_cid"), req.p("origin_aid"))
                && toAny(row, ends)), PAGE_SIZE), row -> truck(req.store, row));
    }

    private static JSONObject truck(Store store, JSONObject row) {
        JSONObject data = new JSONObject(true);
        data.put("id", row.getString("id"));
        data.put("origin", place(store, row.getString("origin_pid"), row.getString("origin_cid"), row.getString("origin_aid")));
        data.put("bourn", bourn(store, row));
        data.put("license", row.getString("license"));
        data.put("length", name(freight(store).getJSONArray("truck_length"), row.getString("length")));
        data.put("type", name(freight(store).getJSONArray("truck_type"), row.getString("type")));
        data.put("head_pic", headPic(store, row));
        data.put("username", row.getString("username"));
        data.put("start_time", orZero(row.getString("start_time")));
        data.put("mobile", row.getString("mobile"));
        return data;
    }

    /** A page of the second-hand trucks, newest first; title filters brand and description. */
    static Object secondList(Request req) {
        String title = req.p("title");
        return datas(page(req, newest(req.store.table("second_trucks"), row -> title.isEmpty()
                || row.getString("brand").contains(title) || row.getString("description").contains(title)), PAGE_SIZE), row -> {
            JSONObject data = new JSONObject(true);
            data.put("id", row.getString("id"));
            data.put("brand", row.getString("brand"));
            data.put("regions", place(req.store, row.getString("regions")));
            data.put("license_time", row.getString("license_time").isEmpty() ? "" : date(row.getString("license_time"), "yyyy年MM月") + "上牌");
            data.put("load", "载重" + row.getString("load") + "吨");
            data.put("price", row.getString("price") + "万");
            JSONArray images = row.getJSONArray("image");
            data.put("image", images == null || images.isEmpty() ? "" : images.getString(0));
            return data;
        });
    }

    // ---- goods ----

    static Object goodsIndex(Request req) {
        return datas(page(req, newest(req.store.table("cargo"), row -> true), PAGE_SIZE), row -> cargo(req.store, row));
    }

    /** Goods from the origin (province, city) to any of the destinations in endAddress ("pid,cid,pid,cid,"). */
    static Object goodsSearch(Request req) {
        String length = position(freight(req.store).getJSONArray("truck_length"), req.p("truck_length"));
        List<String[]> ends = pairs(req.p("endAddress"));
        return datas(newest(req.store.table("cargo"), row -> (length.isEmpty() || length.equals(row.getString("truck_length")))
                && from(row, req.p("origin_pid"), req.p("origin_cid"), "")
                && toAny(row, ends)), row -> cargo(req.store, row));
    }

    /** A page of the goods matching the filters, as {@link #truckFiltrate}. */
    static Object goodsFiltrate(Request req) {
        Set<String> lengths = set(req.p("truck_length"));
        Set<String> types = set(req.p("truck_type"));
        List<String[]> ends = triples(req.p("endProvinceid"), req.p("endCityid"), req.p("endcountryid"));
        return datas(page(req, newest(req.store.table("cargo"), row -> (lengths.isEmpty() || lengths.contains(row.getString("truck_length")))
                && (types.isEmpty() || types.contains(row.getString("truck_type")))
                && from(row, req.p("origin_pid"), req.p("origin_cid"), req.p("origin_aid"))
                && toAny(row, ends)), PAGE_SIZE), row -> cargo(req.store, row));
    }

    private static JSONObject cargo(Store store, JSONObject row) {
        JSONObject data = new JSONObject(true);
        data.put("id", row.getString("id"));
        data.put("origin", place(store, row.getString("origin_pid"), row.getString("origin_cid"), row.getString("origin_aid")));
        data.put("bourn", bourn(store, row));
        data.put("title", row.getString("title"));
        data.put("truck_type", name(freight(store).getJSONArray("truck_type"), row.getString("truck_type")));
        data.put("truck_length", name(freight(store).getJSONArray("truck_length"), row.getString("truck_length")));
        String freight = row.getString("freight");
        data.put("freight", freight.isEmpty() ? "面议" : freight.matches("[0-9.]+") ? freight + "元" : freight);
        data.put("head_pic", headPic(store, row));
        data.put("username", row.getString("username"));
        data.put("start_time", orZero(row.getString("start_time")));
        data.put("mobile", row.getString("mobile"));
        return data;
    }

    // ---- logistics lines ----

    /**
     * The logistics lines, newest first, a page at a time: sign "1" keeps the recommended ones; origin_pid/cid/aid
     * and end_1/2/3 filter by the line's start and end (empty or "0" is any).
     */
    static Object logisticsIndex(Request req) {
        boolean recommended = "1".equals(req.p("sign"));
        return datas(page(req, newest(req.store.table("logistics_lines"), row -> (!recommended || "1".equals(row.getString("recommend")))
                && within(row.getString("start"), req.p("origin_pid"), req.p("origin_cid"), req.p("origin_aid"))
                && within(row.getString("end"), req.p("end_1"), req.p("end_2"), req.p("end_3"))), PAGE_SIZE), row -> {
            Store store = req.store;
            JSONObject data = new JSONObject(true);
            data.put("id", row.getString("id"));
            data.put("start", place(store, row.getString("start")));
            data.put("end", place(store, row.getString("end")));
            data.put("price1", price(row.getString("price1")));
            data.put("price2", price(row.getString("price2")));
            boolean member = member(store, row.getString("uid")) != null;
            data.put("member_pic", member ? freight(store).getString("member_pic") : "");
            data.put("member_info", member ? "VIP会员" : "");
            data.put("head_pic", headPic(store, row));
            data.put("company", "1".equals(row.getString("is_type")) ? row.getString("name") : row.getString("company"));
            data.put("address", row.getString("address"));
            data.put("phone_time", row.getString("phone_time"));
            data.put("phone", row.getString("mobile"));
            return data;
        });
    }

    /** Counts one more call to the line's contact. */
    static Object phoneTime(Request req) {
        JSONObject line = req.store.row("logistics_lines", "id", req.p("id"));
        if (line == null) {
            return fail("40001", "该专线不存在");
        }
        line.put("phone_time", String.valueOf(line.getIntValue("phone_time") + 1));
        return done("已为您记录本次联系", null);
    }

    private static String price(String price) {
        return price.isEmpty() || new BigDecimal(price).signum() == 0 ? "电议" : price;
    }

    // ---- publishing ----

    /** The truck lengths and types to pick from. */
    static Object publishData(Request req) {
        JSONObject list = new JSONObject(true);
        list.put("truck_length", freight(req.store).getJSONArray("truck_length"));
        list.put("truck_type", freight(req.store).getJSONArray("truck_type"));
        return ok(list);
    }

    /**
     * The four kinds of publishing; each is open ("0") or asks first for a choice ("1"): the certification (its kinds
     * are chosen on the next screen) while the member has none passed, then for logistics lines a membership.
     */
    static Object publishIndex(Request req, JSONObject user) {
        String uid = user.getString("uid");
        JSONArray list = new JSONArray();
        for (Object o : freight(req.store).getJSONArray("publish")) {
            JSONObject kind = (JSONObject) o;
            JSONObject sub = new JSONObject(true);
            JSONArray options = new JSONArray();
            if (isType(req.store, uid).isEmpty()) {
                sub.put("title", "发布信息前请先完成实名认证");
                options.add(option("实名认证", "renzheng"));
            } else if ("logistics".equals(kind.getString("href")) && member(req.store, uid) == null) {
                sub.put("title", "发布物流专线需先开通会员");
                options.add(option("开通会员", "huiyuan"));
            } else {
                sub.put("title", "");
            }
            sub.put("option", options);
            sub.put("is_type", isType(req.store, uid));
            JSONObject item = new JSONObject(true);
            item.put("img", kind.getString("img"));
            item.put("href", kind.getString("href"));
            item.put("sub_status", options.isEmpty() ? "0" : "1");
            item.put("sub", sub);
            list.add(item);
        }
        return ok(list);
    }

    private static JSONObject option(String title, String href) {
        JSONObject option = new JSONObject(true);
        option.put("title", title);
        option.put("href", href);
        return option;
    }

    /** The two kinds of certification. */
    static Object authentication(Request req, JSONObject user) {
        return ok(freight(req.store).getJSONArray("authentication"));
    }

    /** GET: the member's personal certification and its status; POST: submits it for review. */
    static Object personConfirm(Request req, JSONObject user) {
        String[] keys = {"name", "idcard", "phone", "person", "person_idcard", "pros", "cons"};
        JSONObject cert = req.store.row("person_certs", "uid", user.getString("uid"));
        if (!req.isPost()) {
            return certificate(cert, keys, PERSON_STATUS);
        }
        String refused = refused(req, cert, new String[][]{
                {"name", "请输入真实姓名"}, {"idcard", "请输入正确的身份证号"}, {"phone", "请输入正确的手机号"},
                {"person", "请上传本人照片"}, {"person_idcard", "请上传手持身份证照片"},
                {"pros", "请上传身份证正面照片"}, {"cons", "请上传身份证反面照片"}});
        if (refused != null) {
            return fail("40001", refused);
        }
        submitted(req, "person_certs", cert, user, keys);
        return done("提交成功，请等待审核", null);
    }

    /** GET: the member's company certification and its status; POST: submits it for review. */
    static Object companyConfirm(Request req, JSONObject user) {
        String[] keys = {"company_c", "address", "register_c", "name_c", "idcard_c", "phone_c", "idcard_p_c", "idcard_c_c", "pros_c", "cons_c"};
        JSONObject cert = req.store.row("company_certs", "uid", user.getString("uid"));
        if (!req.isPost()) {
            JSONObject answer = certificate(cert, keys, COMPANY_STATUS);
            JSONArray images = cert == null ? null : cert.getJSONArray("company_images");
            answer.getJSONObject("list").getJSONObject("info").put("company_images", images == null ? new JSONArray() : images);
            return answer;
        }
        String refused = refused(req, cert, new String[][]{
                {"company_c", "请输入企业名称"}, {"address", "请输入企业地址"}, {"register_c", "请输入统一社会信用代码"},
                {"name_c", "请输入法人姓名"}, {"idcard_c", "请输入正确的法人身份证号"}, {"phone_c", "请输入正确的手机号"},
                {"company_images", "请上传企业照片"}, {"idcard_p_c", "请上传法人身份证正面照片"},
                {"idcard_c_c", "请上传法人身份证反面照片"}, {"pros_c", "请上传营业执照"}, {"cons_c", "请上传道路运输经营许可证"}});
        if (refused != null) {
            return fail("40001", refused);
        }
        submitted(req, "company_certs", cert, user, keys).put("company_images", new JSONArray(new ArrayList<Object>(list(req.p("company_images")))));
        return done("提交成功，请等待审核", null);
    }

    private static JSONObject certificate(JSONObject cert, String[] keys, String[] statusNames) {
        JSONObject info = new JSONObject(true);
        for (String key : keys) {
            info.put(key, cert == null ? "" : cert.getString(key));
        }
        String status = cert == null ? "0" : cert.getString("status");
        JSONObject list = new JSONObject(true);
        list.put("info", info);
        list.put("status", status);
        list.put("status_name", statusNames[Integer.parseInt(status)]);
        return ok(list);
    }

    /** The hint of the first field the submission lacks (or gets wrong), or null when it can be taken. */
    private static String refused(Request req, JSONObject cert, String[][] required) {
        if (cert != null && "2".equals(cert.getString("status"))) {
            return "认证已通过，无需重复提交";
        }
        for (String[] field : required) {
            String value = req.p(field[0]);
            boolean wrong = value.isEmpty()
                    || (field[0].equals("idcard") || field[0].equals("idcard_c")) && !value.matches("\\d{17}[\\dXx]")
                    || (field[0].equals("phone") || field[0].equals("phone_c")) && !value.matches("1\\d{10}");
            if (wrong) {
                return field[1];
            }
        }
        return null;
    }

    /** Stores the submitted fields on the member's row (made when missing), now under review. */
    private static JSONObject submitted(Request req, String table, JSONObject cert, JSONObject user, String[] keys) {
        if (cert == null) {
            cert = new JSONObject(true);
            cert.put("uid", user.getString("uid"));
            req.store.table(table).add(cert);
        }
        for (String key : keys) {
            cert.put(key, req.p(key));
        }
        cert.put("status", "1");
        return cert;
    }

    private static final String[] TRUCK_KEYS = {"origin_pid", "origin_cid", "origin_aid", "bourn_pid", "bourn_cid", "bourn_aid",
            "license", "type", "length", "start_time", "end_time", "heavy", "volume", "username", "telephone", "mobile", "remark"};
    private static final String[] CARGO_KEYS = {"origin_pid", "origin_cid", "origin_aid", "bourn_pid", "bourn_cid", "bourn_aid",
            "title", "truck_type", "truck_length", "start_time", "end_time", "heavy", "volume", "freight", "username", "telephone",
            "mobile", "remark"};
    private static final String[] CAR_KEYS = {"brand", "colour", "regions", "license_time", "mileage", "load", "length", "price",
            "description", "name", "phone"};
    private static final String[] LINE_KEYS = {"start", "end", "price1", "price2", "is_type", "name", "mobile", "phone", "company",
            "address"};

    /** GET: the member's truck offer (id) to edit, or an empty form; POST: publishes or saves it. */
    static Object publishTruck(Request req, JSONObject user, JSONObject row) {
        JSONObject freight = freight(req.store);
        if (!req.isPost()) {
            JSONObject info = form(row, TRUCK_KEYS);
            routeNames(req.store, info, row);
            info.put("type_name", row == null ? "" : name(freight.getJSONArray("truck_type"), row.getString("type")));
            info.put("length_name", row == null ? "" : name(freight.getJSONArray("truck_length"), row.getString("length")));
            return info(info);
        }
        keepUnpicked(req, row, "type", "length");
        String refused = gate(req.store, user, false);
        if (refused == null) {
            refused = missing(req, new String[][]{{"origin_pid", "请选择出发地"}, {"bourn_pid", "请选择目的地"},
                    {"type", "请选择车型"}, {"license", "请输入车牌号"}, {"length", "请选择车长"}, {"start_time", "请选择出发时间"},
                    {"username", "请输入联系人"}});
        }
        if (refused == null && !validPosition(freight.getJSONArray("truck_type"), req.p("type"))) {
            refused = "请选择车型";
        }
        if (refused == null && !validPosition(freight.getJSONArray("truck_length"), req.p("length"))) {
            refused = "请选择车长";
        }
        if (refused == null && !req.p("mobile").matches("1\\d{10}")) {
            refused = "请输入正确的手机号";
        }
        if (refused != null) {
            return fail("40001", refused);
        }
        saved(req, "trucks", row, user, TRUCK_KEYS);
        return done(row == null ? "发布成功" : "修改成功", null);
    }

    /** GET: the member's goods (id) to edit, or an empty form; POST: publishes or saves them. */
    static Object publishGoods(Request req, JSONObject user, JSONObject row) {
        JSONObject freight = freight(req.store);
        if (!req.isPost()) {
            JSONObject info = form(row, CARGO_KEYS);
            routeNames(req.store, info, row);
            info.put("truck_type_name", row == null ? "" : name(freight.getJSONArray("truck_type"), row.getString("truck_type")));
            info.put("truck_length_name", row == null ? "" : name(freight.getJSONArray("truck_length"), row.getString("truck_length")));
            return info(info);
        }
        keepUnpicked(req, row, "truck_type", "truck_length");
        String refused = gate(req.store, user, false);
        if (refused == null) {
            refused = missing(req, new String[][]{{"origin_pid", "请选择出发地"}, {"bourn_pid", "请选择目的地"},
                    {"title", "请输入货物名称"}, {"truck_type", "请选择车型"}, {"truck_length", "请选择车长"},
                    {"start_time", "请选择装车时间"}, {"heavy", "请输入重量"}, {"username", "请输入联系人"}});
        }
        if (refused == null && !validPosition(freight.getJSONArray("truck_type"), req.p("truck_type"))) {
            refused = "请选择车型";
        }
        if (refused == null && !validPosition(freight.getJSONArray("truck_length"), req.p("truck_length"))) {
            refused = "请选择车长";
        }
        if (refused == null && !req.p("mobile").matches("1\\d{10}")) {
            refused = "请输入正确的手机号";
        }
        if (refused != null) {
            return fail("40001", refused);
        }
        saved(req, "cargo", row, user, CARGO_KEYS);
        return done(row == null ? "发布成功" : "修改成功", null);
    }

    /** GET: the member's second-hand truck (id) to edit, or an empty form; POST: publishes or saves it. */
    static Object publishCar(Request req, JSONObject user, JSONObject row) {
        if (!req.isPost()) {
            JSONObject info = form(row, CAR_KEYS);
            info.put("regions_name", row == null ? "" : place(req.store, row.getString("regions")));
            JSONArray images = row == null ? null : row.getJSONArray("image");
            info.put("image", images == null ? new JSONArray() : images);
            return info(info);
        }
        String refused = gate(req.store, user, false);
        if (refused == null) {
            refused = missing(req, new String[][]{{"brand", "请输入品牌"}, {"regions", "请选择所在地区"},
                    {"license_time", "请选择领牌时间"}, {"price", "请输入价格"}, {"name", "请输入联系人"}, {"phone", "请输入联系电话"}});
        }
        if (refused != null) {
            return fail("40001", refused);
        }
        JSONObject car = saved(req, "second_trucks", row, user, CAR_KEYS);
        car.put("image", new JSONArray(new ArrayList<Object>(list(req.p("image")))));
        return done(row == null ? "发布成功" : "修改成功", null);
    }

    /**
     * GET: the member's logistics line (id) to edit, or an empty form of the member's kind (is_type "1" person,
     * "2" company); POST: publishes or saves it, for a certified member with a membership.
     */
    static Object publishLogistics(Request req, JSONObject user, JSONObject row) {
        if (!req.isPost()) {
            JSONObject info = form(row, LINE_KEYS);
            info.put("start_name", row == null ? "" : place(req.store, row.getString("start")));
            info.put("end_name", row == null ? "" : place(req.store, row.getString("end")));
            if (row == null) {
                info.put("is_type", isType(req.store, user.getString("uid")));
            }
            return info(info);
        }
        String refused = gate(req.store, user, true);
        if (refused == null) {
            refused = missing(req, new String[][]{{"start", "请选择出发地"}, {"end", "请选择目的地"}, {"name", "请输入联系人"}});
        }
        if (refused == null && !req.p("mobile").matches("1\\d{10}")) {
            refused = "请输入正确的手机号";
        }
        if (refused == null && !"1".equals(req.p("is_type"))) {
            refused = missing(req, new String[][]{{"company", "请输入公司名称"}, {"address", "请输入详细地址"}});
        }
        if (refused == null && !(req.p("price1").matches("\\d+(\\.\\d+)?") && req.p("price2").matches("\\d+(\\.\\d+)?"))) {
            refused = "请输入正确的价格";
        }
        if (refused != null) {
            return fail("40001", refused);
        }
        JSONObject line = saved(req, "logistics_lines", row, user, LINE_KEYS);
        if (row == null) {
            line.put("phone_time", "0");
            line.put("recommend", "0");
        }
        return done(row == null ? "发布成功" : "修改成功", null);
    }

    /** The row of the table with the request's id when it is the member's own, else null. */
    private static JSONObject own(Request req, String table, JSONObject user) {
        JSONObject row = req.p("id").isEmpty() ? null : req.store.row(table, "id", req.p("id"));
        return row != null && user.getString("uid").equals(row.getString("uid")) ? row : null;
    }

    /**
     * The endpoint for the member's row of the table with the request's id (null when no id is given, for a new
     * one); an id that names none of the member's rows is answered "40001" missing.
     */
    private static AppServer.Handler ownRow(String table, String missing, Api.FoundRow handler) {
        return loggedIn((req, user) -> {
            JSONObject row = own(req, table, user);
            return !req.p("id").isEmpty() && row == null ? fail("40001", missing) : handler.handle(req, user, row);
        });
    }

    /** The row's fields as the edit form's info ("" for a new one). */
    private static JSONObject form(JSONObject row, String[] keys) {
        JSONObject info = new JSONObject(true);
        info.put("id", row == null ? "" : row.getString("id"));
        for (String key : keys) {
            info.put(key, row == null ? "" : row.getString(key));
        }
        return info;
    }

    private static void routeNames(Store store, JSONObject info, JSONObject row) {
        info.put("start_name", row == null ? "" : place(store, row.getString("origin_pid"), row.getString("origin_cid"), row.getString("origin_aid")));
        JSONArray ends = new JSONArray();
        if (row != null) {
            for (String[] end : triples(row.getString("bourn_pid"), row.getString("bourn_cid"), row.getString("bourn_aid"))) {
                ends.add(place(store, end[0], end[1], end[2]));
            }
        }
        info.put("end_name", ends);
    }

    private static JSONObject info(JSONObject info) {
        JSONObject list = new JSONObject(true);
        list.put("info", info);
        return ok(list);
    }

    /** Why the member may not publish yet: no certification passed, or (for lines) no membership; null when allowed. */
    private static String gate(Store store, JSONObject user, boolean line) {
        if (isType(store, user.getString("uid")).isEmpty()) {
            return "请先完成实名认证";
        }
        if (line && member(store, user.getString("uid")) == null) {
            return "请先开通会员";
        }
        return null;
    }

    /**
     * The edit form shows the truck type and length by name only and sends them empty unless picked again: the
     * stored ones stay.
     */
    private static void keepUnpicked(Request req, JSONObject row, String... keys) {
        for (String key : keys) {
            if (row != null && req.p(key).isEmpty()) {
                req.params.put(key, row.getString(key));
            }
        }
    }

    /** The hint of the first required field left empty (a place "pid,cid,aid" without its ids is empty), or null. */
    private static String missing(Request req, String[][] required) {
        for (String[] field : required) {
            if (list(req.p(field[0])).isEmpty()) {
                return field[1];
            }
        }
        return null;
    }

    /** Updates the row, or adds a new one with the next id; returns the row. */
    private static JSONObject saved(Request req, String table, JSONObject row, JSONObject user, String[] keys) {
        if (row == null) {
            row = new JSONObject(true);
            row.put("id", req.store.nextId(table, "id"));
            row.put("uid", user.getString("uid"));
            req.store.table(table).add(row);
        }
        for (String key : keys) {
            row.put(key, req.p(key));
        }
        return row;
    }

    /** "2" for a member whose company certification passed, "1" for a personal one, "" for neither. */
    private static String isType(Store store, String uid) {
        JSONObject company = store.row("company_certs", "uid", uid);
        if (company != null && "2".equals(company.getString("status"))) {
            return "2";
        }
        JSONObject person = store.row("person_certs", "uid", uid);
        return person != null && "2".equals(person.getString("status")) ? "1" : "";
    }

    /** The member's membership while it lasts, else null. */
    private static JSONObject member(Store store, String uid) {
        JSONObject member = store.row("freight_members", "uid", uid);
        return member != null && member.getLongValue("end_time") > nowSeconds() ? member : null;
    }

    // ---- membership ----

    /**
     * The membership packages and payment ways; with pay_id the order's price, less the coupon (coupon_id) when
     * the member holds it unused and the package reaches its condition (else error says why and no coupon applies).
     */
    static Object memberRecharge(Request req, JSONObject user) {
        JSONObject freight = freight(req.store);
        JSONObject pack = pack(req.store, req.p("pay_id"));
        JSONObject order = new JSONObject(true);
        String error = "";
        String couponId = "";
        BigDecimal price = pack == null ? null : pack.getBigDecimal("money");
        if (!req.p("coupon_id").isEmpty()) {
            JSONObject coupon = usableCoupon(req.store, user, req.p("coupon_id"));
            error = couponRefused(coupon, price);
            if (error.isEmpty()) {
                couponId = coupon.getString("id");
                if (price != null) {
                    price = price.subtract(coupon.getBigDecimal("money")).max(BigDecimal.ZERO);
                }
            }
        }
        order.put("price", price == null ? "" : money(price));
        order.put("coupon_id", couponId);
        JSONObject list = new JSONObject(true);
        list.put("coupon_status", usableCoupons(req.store, user).isEmpty() ? "0" : "1");
        list.put("order", order);
        list.put("error", error);
        list.put("payment", freight.getJSONArray("payment"));
        JSONArray pay = new JSONArray();
        for (Object o : freight.getJSONArray("packages")) {
            JSONObject p = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("id", p.getString("id"));
            item.put("detatimes", p.getString("detatimes"));
            item.put("money", p.getString("money"));
            pay.add(item);
        }
        list.put("pay", pay);
        return ok(list);
    }

    private static String couponRefused(JSONObject coupon, BigDecimal price) {
        if (coupon == null) {
            return "该优惠券不可用";
        }
        if (price != null && price.compareTo(coupon.getBigDecimal("condition")) < 0) {
            return "未满" + coupon.getString("condition") + "元，不能使用该优惠券";
        }
        return "";
    }

    /**
     * Pays for a membership package (pay_id) with payment_id "3" (the balance: paid at once, the membership runs
     * its months on from today or from its end), "1" WeChat or "2" Alipay (an unpaid order and its pay
     * parameters); the coupon (coupon_id) is used up with the balance payment.
     */
    static Object memberSubmit(Request req, JSONObject user) {
        JSONObject pack = pack(req.store, req.p("pay_id"));
        if (pack == null) {
            return fail("40001", "请选择会员套餐");
        }
        BigDecimal price = pack.getBigDecimal("money");
        JSONObject coupon = null;
        if (!req.p("coupon_id").isEmpty()) {
            coupon = usableCoupon(req.store, user, req.p("coupon_id"));
            String error = couponRefused(coupon, price);
            if (!error.isEmpty()) {
                return fail("40001", error);
            }
            price = price.subtract(coupon.getBigDecimal("money")).max(BigDecimal.ZERO);
        }
        String payment = req.p("payment_id");
        if (!Arrays.asList("1", "2", "3").contains(payment)) {
            return fail("40001", "请选择支付方式");
        }
        BigDecimal balance = user.getBigDecimal("balance") == null ? BigDecimal.ZERO : user.getBigDecimal("balance");
        if ("3".equals(payment) && balance.compareTo(price) < 0) {
            return fail("40001", "余额不足，请先充值");
        }
        long now = nowSeconds();
        JSONObject order = new JSONObject(true);
        order.put("id", req.store.nextId("member_orders", "id"));
        order.put("order_num", "HY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + order.getString("id"));
        order.put("uid", user.getString("uid"));
        order.put("pay_id", pack.getString("id"));
        order.put("coupon_id", coupon == null ? "" : coupon.getString("id"));
        order.put("price", money(price));
        order.put("payment_id", payment);
        order.put("state", "0");
        order.put("addtime", String.valueOf(now));
        req.store.table("member_orders").add(order);
        JSONObject list = new JSONObject(true);
        list.put("order_num", order.getString("order_num"));
        list.put("order_id", order.getString("id"));
        list.put("numOrderId", order.getString("order_num"));
        if (!"3".equals(payment)) {
            list.put("pay_param", payParam(payment, order, pack));
            return ok(list);
        }
        user.put("balance", money(balance.subtract(price)));
        order.put("state", "1");
        if (coupon != null) {
            for (JSONObject held : req.store.rows("freight_user_coupons", "uid", user.getString("uid"))) {
                if (held.getString("coupon_id").equals(coupon.getString("id")) && "0".equals(held.getString("state"))) {
                    held.put("state", "1");
                    break;
                }
            }
        }
        JSONObject member = req.store.row("freight_members", "uid", user.getString("uid"));
        if (member == null) {
            member = new JSONObject(true);
            member.put("uid", user.getString("uid"));
            req.store.table("freight_members").add(member);
        }
        long from = Math.max(now, member.getLongValue("end_time"));
        ZonedDateTime end = ZonedDateTime.ofInstant(Instant.ofEpochSecond(from), ZONE).plusMonths(pack.getLongValue("months"));
        member.put("is_type", isType(req.store, user.getString("uid")));
        member.put("now_time", String.valueOf(now));
        member.put("end_time", String.valueOf(end.toEpochSecond()));
        member.put("price", money(price));
        return done("支付成功", list);
    }

    private static JSONObject payParam(String payment, JSONObject order, JSONObject pack) {
        JSONObject param = new JSONObject(true);
        if ("1".equals(payment)) {
            param.put("order_id", order.getString("order_num"));
            param.put("appid", "wx0000000000000000");
            param.put("weixin_appsecret", "");
            param.put("partnerid", "1900000000");
            param.put("prepayid", "wx" + order.getString("order_num"));
            param.put("sign", Integer.toHexString(order.getString("order_num").hashCode()).toUpperCase());
            param.put("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            param.put("timestamp", order.getString("addtime"));
        } else {
            param.put("product_title", "物流会员" + pack.getString("detatimes"));
            param.put("order_id", order.getString("order_num"));
            param.put("order_total_price", order.getString("price"));
            param.put("notify_url", "{base}apps/pay/notify");
            param.put("alipay_account", "pay@example.com");
            param.put("alipay_id", "2088000000000000");
        }
        param.put("numOrderId", order.getString("order_num"));
        param.put("order_num", order.getString("order_num"));
        return param;
    }

    /** The member's membership: when it was last paid, until when, and the price. */
    static Object rechargeConfirm(Request req, JSONObject user) {
        JSONObject member = member(req.store, user.getString("uid"));
        if (member == null) {
            return fail("40001", "您还未开通会员");
        }
        JSONObject list = new JSONObject(true);
        list.put("is_type", isType(req.store, user.getString("uid")));
        list.put("now_time", member.getString("now_time"));
        list.put("end_time", member.getString("end_time"));
        list.put("price", member.getString("price"));
        return ok(list);
    }

    private static JSONObject pack(Store store, String id) {
        for (Object o : freight(store).getJSONArray("packages")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    // ---- coupons ----

    /**
     * The coupons on offer (not expired; once all are taken, only for those who hold one), status "1" when the
     * member (uid) holds it.
     */
    static Object couponIndex(Request req) {
        JSONObject user = req.user();
        JSONArray list = new JSONArray();
        for (JSONObject coupon : newest(req.store.table("freight_coupons"), row -> !expired(row))) {
            boolean held = user != null && held(req.store, user, coupon.getString("id")) != null;
            if (!held && coupon.getIntValue("receive_num") >= coupon.getIntValue("num")) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            item.put("id", coupon.getString("id"));
            item.put("money", coupon.getString("money"));
            item.put("condition", coupon.getString("condition"));
            item.put("short_title", "有效期至" + coupon.getString("end_time"));
            item.put("status", held ? "1" : "0");
            list.add(item);
        }
        return ok(list);
    }

    static Object couponDetail(Request req) {
        JSONObject coupon = req.store.row("freight_coupons", "id", req.p("id"));
        if (coupon == null) {
            return fail("40001", "优惠券不存在");
        }
        JSONObject user = req.user();
        JSONObject list = new JSONObject(true);
        list.put("id", coupon.getString("id"));
        list.put("title", coupon.getString("title"));
        list.put("short_title", "有效期至" + coupon.getString("end_time"));
        list.put("money", coupon.getString("money"));
        list.put("condition", "开通会员满" + coupon.getString("condition") + "元可用");
        list.put("status", user != null && held(req.store, user, coupon.getString("id")) != null ? "1" : "0");
        list.put("share_url", "{base}index.php?g=app&m=coupon&a=detail&id=" + coupon.getString("id"));
        list.put("shareImg", "{base}img/E4393C.png");
        return ok(list);
    }

    /** Takes one of the coupon (id) for the member, while any are left and the member holds none yet. */
    static Object couponAdd(Request req, JSONObject user) {
        JSONObject coupon = req.store.row("freight_coupons", "id", req.p("id"));
        if (coupon == null || expired(coupon)) {
            return fail("40001", "优惠券不存在或已过期");
        }
        if (held(req.store, user, coupon.getString("id")) != null) {
            return fail("40001", "您已领取过该优惠券");
        }
        if (coupon.getIntValue("receive_num") >= coupon.getIntValue("num")) {
            return fail("40001", "优惠券已领完");
        }
        JSONObject row = new JSONObject(true);
        row.put("id", req.store.nextId("freight_user_coupons", "id"));
        row.put("uid", user.getString("uid"));
        row.put("coupon_id", coupon.getString("id"));
        row.put("state", "0");
        req.store.table("freight_user_coupons").add(row);
        coupon.put("receive_num", String.valueOf(coupon.getIntValue("receive_num") + 1));
        return done("领取成功", null);
    }

    /** The member's unused coupons that have not expired. */
    static Object couponMine(Request req) {
        JSONObject user = req.user();
        if (user == null) {
            JSONObject answer = notLoggedIn();
            answer.put("list", new JSONArray());
            return answer;
        }
        JSONArray list = new JSONArray();
        for (JSONObject coupon : usableCoupons(req.store, user)) {
            JSONObject item = new JSONObject(true);
            item.put("check", false);
            item.put("coupon_id", coupon.getString("id"));
            item.put("title", coupon.getString("title"));
            item.put("money", coupon.getString("money"));
            item.put("condition", "满" + coupon.getString("condition") + "元可用");
            item.put("short_title", "有效期至" + coupon.getString("end_time"));
            list.add(item);
        }
        return ok(list);
    }

    /** The member's (token) coupons of one kind: type "1" usable, "2" used, "3" expired unused. */
    static Object userCouponList(Request req, JSONObject user) {
        JSONArray coupons = new JSONArray();
        for (JSONObject held : req.store.rows("freight_user_coupons", "uid", user.getString("uid"))) {
            JSONObject coupon = req.store.row("freight_coupons", "id", held.getString("coupon_id"));
            if (coupon == null) {
                continue;
            }
            boolean used = "1".equals(held.getString("state"));
            String type = used ? "2" : expired(coupon) ? "3" : "1";
            if (type.equals(req.p("type"))) {
                JSONObject item = new JSONObject(true);
                item.put("title", coupon.getString("title"));
                item.put("expire_time", "有效期至" + coupon.getString("end_time"));
                item.put("usable_threshold", "满" + coupon.getString("condition") + "元减" + coupon.getString("money") + "元");
                coupons.add(item);
            }
        }
        JSONObject list = new JSONObject(true);
        list.put("coupon_list", coupons);
        return ok(list);
    }

    /** The member's unused row of the coupon, or null. */
    private static JSONObject held(Store store, JSONObject user, String couponId) {
        for (JSONObject row : store.rows("freight_user_coupons", "uid", user.getString("uid"))) {
            if (row.getString("coupon_id").equals(couponId)) {
                return row;
            }
        }
        return null;
    }

    /** The coupon (id) when the member holds it unused and it has not expired, else null. */
    private static JSONObject usableCoupon(Store store, JSONObject user, String couponId) {
        for (JSONObject coupon : usableCoupons(store, user)) {
            if (coupon.getString("id").equals(couponId)) {
                return coupon;
            }
        }
        return null;
    }

    private static List<JSONObject> usableCoupons(Store store, JSONObject user) {
        List<JSONObject> coupons = new ArrayList<>();
        for (JSONObject held : store.rows("freight_user_coupons", "uid", user.getString("uid"))) {
            JSONObject coupon = store.row("freight_coupons", "id", held.getString("coupon_id"));
            if (coupon != null && "0".equals(held.getString("state")) && !expired(coupon)) {
                coupons.add(coupon);
            }
        }
        return coupons;
    }

    private static boolean expired(JSONObject coupon) {
        return LocalDate.parse(coupon.getString("end_time")).isBefore(LocalDate.now(ZONE));
    }

    // ---- shared ----

    private static JSONObject freight(Store store) {
        return store.config("freight");
    }

    /** The rows that pass, newest (largest id) first. */
    private static List<JSONObject> newest(JSONArray rows, Predicate<JSONObject> keep) {
        List<JSONObject> kept = new ArrayList<>();
        for (Object o : rows) {
            if (keep.test((JSONObject) o)) {
                kept.add((JSONObject) o);
            }
        }
        kept.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("id")).reversed());
        return kept;
    }

    /** The answer {list: {datas: [...]}} of the rows, each as the function shows it. */
    private static JSONObject datas(List<JSONObject> rows, Function<JSONObject, JSONObject> show) {
        JSONArray datas = new JSONArray();
        for (JSONObject row : rows) {
            datas.add(show.apply(row));
        }
        JSONObject list = new JSONObject(true);
        list.put("datas", datas);
        return ok(list);
    }

    /** Whether the row leaves from the place; an empty or "0" level is any. */
    private static boolean from(JSONObject row, String pid, String cid, String aid) {
        return matches(pid, cid, aid, row.getString("origin_pid"), row.getString("origin_cid"), row.getString("origin_aid"));
    }

    /** Whether one of the row's destinations lies in one of the places; no places is any. */
    private static boolean toAny(JSONObject row, List<String[]> places) {
        if (places.isEmpty()) {
            return true;
        }
        for (String[] end : triples(row.getString("bourn_pid"), row.getString("bourn_cid"), row.getString("bourn_aid"))) {
            for (String[] place : places) {
                if (matches(place[0], place[1], place[2], end[0], end[1], end[2])) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the "pid,cid,aid" place lies in the filter's place. */
    private static boolean within(String place, String pid, String cid, String aid) {
        String[] ids = (place + ",,").split(",", -1);
        return matches(pid, cid, aid, ids[0], ids[1], ids[2]);
    }

    /**
     * Whether a row's place (rowPid, rowCid, rowAid) lies in the filter's place; an empty or "0" filter level is
     * any, and a row's whole city ("0" district) is in each of its districts. The filters' picker sends a district
     * of a one-city province (北京, 上海 ...) as the city, e.g. 11 / 110105 / "0"; a district's id begins with its
     * city's.
     */
    private static boolean matches(String pid, String cid, String aid, String rowPid, String rowCid, String rowAid) {
        if (any(pid)) {
            return true;
        }
        if (!pid.equals(rowPid)) {
            return false;
        }
        if (any(cid)) {
            return true;
        }
        if (!cid.equals(rowCid)) {
            return any(aid) && (cid.equals(rowAid) || any(rowAid) && cid.startsWith(rowCid));
        }
        return any(aid) || any(rowAid) || aid.equals(rowAid);
    }

    private static boolean any(String id) {
        return id == null || id.isEmpty() || id.equals("0");
    }

    /** "pid,cid,pid,cid," as (pid, cid, "") places. */
    private static List<String[]> pairs(String ids) {
        List<String> parts = list(ids);
        List<String[]> places = new ArrayList<>();
        for (int i = 0; i + 1 < parts.size(); i += 2) {
            places.add(new String[]{parts.get(i), parts.get(i + 1), ""});
        }
        return places;
    }

    /** Parallel comma lists of province, city and district ids as places. */
    private static List<String[]> triples(String pids, String cids, String aids) {
        List<String> p = list(pids);
        List<String> c = list(cids);
        List<String> a = list(aids);
        List<String[]> places = new ArrayList<>();
        for (int i = 0; i < p.size(); i++) {
            places.add(new String[]{p.get(i), i < c.size() ? c.get(i) : "", i < a.size() ? a.get(i) : ""});
        }
        return places;
    }

    /** The non-empty items of a comma list. */
    private static List<String> list(String commas) {
        List<String> items = new ArrayList<>();
        for (String item : (commas == null ? "" : commas).split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    private static Set<String> set(String commas) {
        return new HashSet<>(list(commas));
    }

    /** The name at the position (as text) in the names, "" when there is none. */
    private static String name(JSONArray names, String position) {
        return validPosition(names, position) ? names.getString(Integer.parseInt(position)) : "";
    }

    private static boolean validPosition(JSONArray names, String position) {
        return position != null && position.matches("\\d+") && Integer.parseInt(position) < names.size();
    }

    /** The position (as text) of a name or of a position in the names, "" when it is neither. */
    private static String position(JSONArray names, String nameOrPosition) {
        int index = names.indexOf(nameOrPosition);
        if (index >= 0) {
            return String.valueOf(index);
        }
        return validPosition(names, nameOrPosition) ? nameOrPosition : "";
    }

    /** A place shown by its city and district (the province when no city is given). */
    private static String place(Store store, String pid, String cid, String aid) {
        if (any(cid)) {
            return region(store, pid);
        }
        return region(store, cid) + (any(aid) ? "" : region(store, aid));
    }

    private static String place(Store store, String ids) {
        String[] parts = (ids + ",,").split(",", -1);
        return place(store, parts[0], parts[1], parts[2]);
    }

    private static String bourn(Store store, JSONObject row) {
        List<String> names = new ArrayList<>();
        for (String[] end : triples(row.getString("bourn_pid"), row.getString("bourn_cid"), row.getString("bourn_aid"))) {
            names.add(place(store, end[0], end[1], end[2]));
        }
        return String.join("、", names);
    }

    private static String region(Store store, String id) {
        JSONObject region = store.row("regions", "regions_id", id);
        return region == null ? "" : region.getString("name");
    }

    private static String headPic(Store store, JSONObject row) {
        JSONObject user = store.row("users", "uid", row.getString("uid"));
        return user == null ? "" : user.getString("head_pic");
    }

    private static String orZero(String seconds) {
        return seconds == null || seconds.isEmpty() ? "0" : seconds;
    }

    private static String date(String seconds, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone(ZONE));
        return format.format(new Date(Long.parseLong(seconds) * 1000L));
    }

    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000L;
    }
}
