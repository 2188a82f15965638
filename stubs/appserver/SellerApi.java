package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import static appserver.Api.done;
import static appserver.Api.money;
import static appserver.Api.notLoggedIn;
import static appserver.Api.now;
import static appserver.Api.number;
import static appserver.Api.page;
import static appserver.AppServer.fail;
import static appserver.AppServer.ok;

/**
 * Endpoints for the seller's shop: products, groups, comments, coupons, freight templates, assets and withdrawals.
 * The seller is the logged-in user (token) and the shop is the companies row of users.company_id. Tables this
 * module owns (seed-seller.json): product_groups {group_id, company_id, title, addtime} (products.group_id names
 * one, "0" none); product_comments {comment_id, product_id, company_id, order_id, uid, content, praise ("1".."5"),
 * spec_info, img[], addtime, reply[{type ("2" the shop's reply, "3" the buyer's), content, addtime}]} (one row per
 * product reviewed; order reviews should add rows here); activity_products {id, product_id, company_id, type ("1"
 * flash sale, "4" group buy, "5" bargain), addtime, end_time ("yyyy-MM-dd HH:mm" a flash sale ends, "" none)} (an
 * on-sale product in a promotion); freight_templates
 * {freight_id, company_id, title, express_id, charge_type ("1" by piece, "2" by weight), first_num, first_fee,
 * add_num, add_fee, is_free ("1" free shipping), addtime}; shop_assets {company_id, balance} (the shop's money
 * that can be withdrawn; paid orders should add to it); shop_withdrawals {id, company_id, uid, account_id, title,
 * money, status ("0" under review, "1" paid out, "2" refused), addtime}. Settings: config "seller" {dashboard
 * [{href, title, icon}], product_orders [{title, flag}], express [{express_id, name}], withdraw_msg}. Shop coupons
 * are the core coupons rows (type "2"); a coupon made void gets yesterday as its end_time. The withdrawal
 * accounts are the member module's table {@link #ACCOUNTS} {account_id, uid, type, img, account, truename}.
 */
final class SellerApi {
    static final String ACCOUNTS = "withdrawal_accounts";
    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private SellerApi() {
    }

    static void register(Map<String, AppServer.Handler> r) {
        r.put("apps/merchants/index", ofShop(SellerApi::index));
        r.put("apps/merchants/assets", ofShop(SellerApi::assets));
        r.put("apps/merchants/withdrawals", ofShop(SellerApi::withdrawals));
        r.put("apps/merchants/withdrawalsLogs", ofShop(SellerApi::withdrawalsLogs));
        r.put("apps/merchants/freightList", ofShop(SellerApi::freightList));
        r.put("apps/merchants/freightAdd", ofShop(SellerApi::freightAdd));
        r.put("apps/merchants/freightDel", ofShop(SellerApi::freightDel));
        r.put("apps/merchants/couponList", ofShop(SellerApi::couponList));
        r.put("apps/merchants/couponAdd", ofShop(SellerApi::couponAdd));
        r.put("apps/merchants/couponDel", ofShop(SellerApi::couponDel));
        r.put("apps/merchantsProduct/index", ofShop(SellerApi::products));
        r.put("apps/merchantsProduct/screening", ofShop(SellerApi::screening));
        r.put("apps/merchantsProduct/upSale", ofShop((req, shop) -> setStatus(req, shop, "1", "上架成功")));
        r.put("apps/merchantsProduct/downSale", ofShop((req, shop) -> setStatus(req, shop, "0", "下架成功")));
        r.put("apps/merchantsProduct/moveStorehouse", ofShop((req, shop) -> setStatus(req, shop, "2", "已移入仓库")));
        r.put("apps/merchantsProduct/del", ofShop(SellerApi::deleteProducts));
        r.put("apps/merchantsProduct/shutdownDel", ofShop(SellerApi::deleteProducts));
        r.put("apps/merchantsProduct/addStock", ofShop(SellerApi::addStock));
        r.put("apps/merchantsProduct/groupList", SellerApi::groupList);
        r.put("apps/merchantsProduct/groupAdd", ofShop(SellerApi::groupAdd));
        r.put("apps/merchantsProduct/groupDel", ofShop(SellerApi::groupDel));
        r.put("apps/merchantsProduct/moveGroup", ofShop(SellerApi::moveGroup));
        r.put("apps/merchantsProduct/commentList", ofShop(SellerApi::commentList));
        r.put("apps/merchantsProduct/commentDetail", ofShop(SellerApi::commentDetail));
        r.put("apps/merchantsProduct/reply", ofShop(SellerApi::reply));
        r.put("apps/merchantsProduct/participationActivity", ofShop(SellerApi::joinActivity));
        r.put("apps/merchantsProduct/shutdownActivity", ofShop(SellerApi::leaveActivity));
    }

    /** The logged-in user's shop, or null. */
    private static JSONObject shop(Request req) {
        JSONObject user = req.user();
        if (user == null || user.getString("company_id") == null || user.getString("company_id").isEmpty()) {
            return null;
        }
        return req.store.row("companies", "company_id", user.getString("company_id"));
    }

    /** Why {@link #shop} found no shop. */
    private static Object refused(Request req) {
        return req.user() == null ? notLoggedIn() : fail("40001", "您还没有开通店铺");
    }

    /** The endpoint for the user's shop: without one it answers {@link #refused}. */
    private static AppServer.Handler ofShop(Api.Found handler) {
        return req -> {
            JSONObject shop = shop(req);
            return shop == null ? refused(req) : handler.handle(req, shop);
        };
    }

    private static boolean owns(JSONObject shop, JSONObject row) {
        return row != null && shop.getString("company_id").equals(row.getString("company_id"));
    }

    /** The rows of the table that belong to the shop. */
    private static List<JSONObject> own(Request req, String table, JSONObject shop) {
        return req.store.rows(table, "company_id", shop.getString("company_id"));
    }

    /** The shop's rows among the comma-separated ids (a trailing comma is allowed). */
    private static List<JSONObject> ownByIds(Request req, String table, String key, JSONObject shop) {
        List<JSONObject> found = new ArrayList<>();
        for (String id : new LinkedHashSet<>(Arrays.asList(req.p("id").split(",")))) {
            JSONObject row = id.trim().isEmpty() ? null : req.store.row(table, key, id.trim());
            if (owns(shop, row)) {
                found.add(row);
            }
        }
        return found;
    }

    private static JSONObject list(String key, Object rows) {
        JSONObject list = new JSONObject(true);
        list.put(key, rows);
        return list;
    }

    private static int whole(String text) {
        BigDecimal n = number(text);
        return n == null ? 0 : n.intValue();
    }

    /** The row's value, "" when it has none. */
    private static String text(JSONObject row, String key) {
        String value = row.getString(key);
        return value == null ? "" : value;
    }

    private static JSONObject seller(Request req) {
        return req.store.config("seller");
    }

    // ---- dashboard, assets and withdrawals ----

    /** The shop's header and the dashboard's entries. */
    static Object index(Request req, JSONObject shop) {
        JSONObject info = new JSONObject(true);
        info.put("company_id", shop.getString("company_id"));
        info.put("company_name", shop.getString("name"));
        info.put("logo", text(shop, "logo"));
        info.put("bgimg", text(shop, "bgimg"));
        JSONObject list = new JSONObject(true);
        list.put("company_info", info);
        list.put("section", seller(req).getJSONArray("dashboard"));
        return ok(list);
    }

    private static JSONObject assetsRow(Request req, JSONObject shop) {
        JSONObject row = req.store.row("shop_assets", "company_id", shop.getString("company_id"));
        if (row == null) {
            row = new JSONObject(true);
            row.put("company_id", shop.getString("company_id"));
            row.put("balance", "0.00");
            req.store.table("shop_assets").add(row);
        }
        return row;
    }

    /** The money the shop can withdraw. */
    static Object assets(Request req, JSONObject shop) {
        return ok(list("withdrawals", money(number(assetsRow(req, shop).getString("balance")))));
    }

    /** GET: the account to withdraw to (id, else the user's first) and the limit; POST: a withdrawal request. */
    static Object withdrawals(Request req, JSONObject shop) {
        JSONObject user = req.user();
        JSONObject assets = assetsRow(req, shop);
        BigDecimal balance = number(assets.getString("balance"));
        List<JSONObject> accounts = req.store.rows(ACCOUNTS, "uid", user.getString("uid"));
        JSONObject account = null;
        for (JSONObject a : accounts) {
            if (req.p("id").isEmpty() ? account == null : a.getString("account_id").equals(req.p("id"))) {
                account = a;
            }
        }
        if (req.isPost()) {
            BigDecimal amount = number(req.p("withdrawals"));
            if (amount == null || amount.signum() <= 0) {
                return fail("40001", "请输入正确的提现金额");
            }
            if (req.p("id").isEmpty() || account == null) {
                return fail("40001", "请选择提现账户");
            }
            if (amount.compareTo(balance) > 0) {
                return fail("40001", "可提现金额不足");
            }
            assets.put("balance", money(balance.subtract(amount)));
            JSONObject log = new JSONObject(true);
            log.put("id", req.store.nextId("shop_withdrawals", "id"));
            log.put("company_id", shop.getString("company_id"));
            log.put("uid", user.getString("uid"));
            log.put("account_id", account.getString("account_id"));
            log.put("title", "提现至" + account.getString("account"));
            log.put("money", money(amount));
            log.put("status", "0");
            log.put("addtime", now());
            req.store.table("shop_withdrawals").add(log);
            return done("提现申请已提交", null);
        }
        JSONObject info = new JSONObject(true);
        info.put("img", account == null ? "" : text(account, "img"));
        info.put("account", account == null ? "" : account.getString("account"));
        info.put("account_id", account == null ? "" : account.getString("account_id"));
        info.put("withdrawals_money", money(balance));
        JSONObject list = new JSONObject(true);
        list.put("mobile", user.getString("mphone"));
        list.put("account_info", info);
        list.put("msg", seller(req).getString("withdraw_msg"));
        return ok(list);
    }

    private static final String[] WITHDRAWAL_STATES = {"审核中", "已到账", "已驳回"};

    /** The shop's withdrawals, newest first, with the sums paid out and under review. */
    static Object withdrawalsLogs(Request req, JSONObject shop) {
        List<JSONObject> logs = own(req, "shop_withdrawals", shop);
        logs.sort(Comparator.comparing((JSONObject l) -> text(l, "addtime")).reversed());
        BigDecimal paid = BigDecimal.ZERO;
        BigDecimal pending = BigDecimal.ZERO;
        for (JSONObject l : logs) {
            if ("1".equals(l.getString("status"))) {
                paid = paid.add(number(l.getString("money")));
            } else if ("0".equals(l.getString("status"))) {
                pending = pending.add(number(l.getString("money")));
            }
        }
        JSONArray rows = new JSONArray();
        for (JSONObject l : page(req, logs, PAGE_SIZE)) {
            JSONObject row = new JSONObject(true);
            row.put("title", l.getString("title"));
            row.put("addtime", l.getString("addtime"));
            row.put("money", l.getString("money"));
            row.put("status", WITHDRAWAL_STATES[whole(l.getString("status"))]);
            rows.add(row);
        }
        JSONArray sums = new JSONArray();
        sums.add(list("money", money(paid)));
        sums.add(list("money", money(pending)));
        JSONObject list = new JSONObject(true);
        list.put("commission_info", sums);
        list.put("withdrawals_list", rows);
        return ok(list);
    }

    // ---- freight templates ----

    static Object freightList(Request req, JSONObject shop) {
        JSONArray rows = new JSONArray();
        for (JSONObject t : page(req, own(req, "freight_templates", shop), PAGE_SIZE)) {
            JSONObject row = new JSONObject(true);
            row.put("freight_id", t.getString("freight_id"));
            row.put("title", t.getString("title"));
            rows.add(row);
        }
        return ok(list("freight_list", rows));
    }

    private static JSONObject field(String type, String name, String title, String placeholder, String required,
                                    String top, String... value) {
        JSONObject f = new JSONObject(true);
        f.put("type", type);
        f.put("name", name);
        f.put("title", title);
        f.put("placeholder", placeholder);
        f.put("required", required);
        f.put("top", top);
        f.put("value", new JSONArray(new ArrayList<>(Arrays.asList(value))));
        return f;
    }

    private static String radio(String id, boolean chosen) {
        return id + "," + (chosen ? "1" : "0");
    }

    /** GET: the template form (filled from template id); POST datas: the form, saved as a new or the named template. */
    static Object freightAdd(Request req, JSONObject shop) {
        return req.isPost() ? saveFreight(req, shop) : freightForm(req, shop);
    }

    private static Object freightForm(Request req, JSONObject shop) {
        JSONObject t = new JSONObject();
        if (!req.p("id").isEmpty()) {
            t = req.store.row("freight_templates", "freight_id", req.p("id"));
            if (!owns(shop, t)) {
                return fail("40001", "运费模板不存在");
            }
        }
        String express = t.getString("express_id") == null ? "" : t.getString("express_id");
        String charge = t.getString("charge_type") == null ? "1" : t.getString("charge_type");
        JSONArray couriers = new JSONArray();
        String expressName = "";
        for (Object o : seller(req).getJSONArray("express")) {
            JSONObject e = (JSONObject) o;
            boolean chosen = e.getString("express_id").equals(express);
            couriers.add(field("radio", "express_id", e.getString("name"), "", "0", "0",
                    radio(e.getString("express_id"), chosen)));
            expressName = chosen ? e.getString("name") : expressName;
        }
        JSONObject courier = field("href", "express_id", "快递公司", "请选择快递公司", "1", "10", expressName);
        courier.put("child", couriers);
        JSONArray section = new JSONArray();
        section.add(new JSONArray(Arrays.asList(
                field("hidden", "freight_id", "", "", "0", "", text(t, "freight_id")),
                field("edit_text", "title", "模板名称", "请输入模板名称", "1", "0", text(t, "title")))));
        section.add(new JSONArray(Arrays.asList(courier)));
        section.add(new JSONArray(Arrays.asList(
                field("radio", "charge_type", "按件计费", "", "0", "10", radio("1", !"2".equals(charge))),
                field("radio", "charge_type", "按重量计费", "", "0", "0", radio("2", "2".equals(charge))))));
        section.add(new JSONArray(Arrays.asList(
                field("edit_text", "first_num", "首件(件)/首重(kg)", "请输入首件数量或首重", "1", "10", text(t, "first_num")),
                field("edit_text", "first_fee", "首费(元)", "请输入首费", "1", "0", text(t, "first_fee")),
                field("edit_text", "add_num", "续件(件)/续重(kg)", "请输入续件数量或续重", "1", "0", text(t, "add_num")),
                field("edit_text", "add_fee", "续费(元)", "请输入续费", "1", "0", text(t, "add_fee")))));
        section.add(new JSONArray(Arrays.asList(
                field("switch", "is_free", "卖家包邮", "", "0", "10", "1".equals(t.getString("is_free")) ? "1" : "0"))));
        return ok(list("section", section));
    }

    /** The form's values by field name: a radio gives the id of its chosen row, an href that of its chosen child. */
    private static JSONObject values(String datas) {
        JSONObject values = new JSONObject();
        JSONArray section;
        try {
            section = JSON.parseArray(datas);
        } catch (RuntimeException e) {
            return values;
        }
        for (Object group : section == null ? new JSONArray() : section) {
            for (Object o : (JSONArray) group) {
                JSONObject f = (JSONObject) o;
                JSONArray fields = "href".equals(f.getString("type")) ? f.getJSONArray("child") : new JSONArray(Arrays.asList(f));
                for (Object c : fields == null ? new JSONArray() : fields) {
                    JSONObject one = (JSONObject) c;
                    JSONArray value = one.getJSONArray("value");
                    String v = value == null || value.isEmpty() ? "" : value.getString(0).trim();
                    if ("radio".equals(one.getString("type"))) {
                        if (v.endsWith(",1")) {
                            values.put(one.getString("name"), v.substring(0, v.length() - 2));
                        }
                    } else if (!"href".equals(f.getString("type"))) {
                        values.put(key(one), v);
                    }
                }
            }
        }
        return values;
    }

    /** A form field's key: its name, or its title where the form has no names (the coupon form). */
    private static String key(JSONObject field) {
        String name = field.getString("name");
        return name == null || name.isEmpty() ? field.getString("title") : name;
    }

    private static Object saveFreight(Request req, JSONObject shop) {
        JSONObject v = values(req.p("datas"));
        JSONObject t = null;
        if (!text(v, "freight_id").isEmpty()) {
            t = req.store.row("freight_templates", "freight_id", v.getString("freight_id"));
            if (!owns(shop, t)) {
                return fail("40001", "运费模板不存在");
            }
        }
        if (text(v, "title").isEmpty()) {
            return fail("40001", "请输入模板名称");
        }
        if (text(v, "express_id").isEmpty()) {
            return fail("40001", "请选择快递公司");
        }
        boolean free = "1".equals(v.getString("is_free"));
        String[] amounts = {"first_num", "first_fee", "add_num", "add_fee"};
        for (String key : amounts) {
            BigDecimal n = number(v.getString(key));
            if ((n == null && !free) || (n != null && n.signum() < 0)) {
                return fail("40001", "请输入正确的运费设置");
            }
        }
        if (t == null) {
            t = new JSONObject(true);
            t.put("freight_id", req.store.nextId("freight_templates", "freight_id"));
            t.put("company_id", shop.getString("company_id"));
            t.put("addtime", now());
            req.store.table("freight_templates").add(t);
        }
        t.put("title", v.getString("title"));
        t.put("express_id", v.getString("express_id"));
        t.put("charge_type", "2".equals(v.getString("charge_type")) ? "2" : "1");
        for (String key : amounts) {
            BigDecimal n = number(v.getString(key));
            t.put(key, n == null ? "0" : n.toPlainString());
        }
        t.put("is_free", free ? "1" : "0");
        return done("保存成功", null);
    }

    static Object freightDel(Request req, JSONObject shop) {
        List<JSONObject> rows = ownByIds(req, "freight_templates", "freight_id", shop);
        if (rows.isEmpty()) {
            return fail("40001", "运费模板不存在");
        }
        req.store.table("freight_templates").removeAll(rows);
        return done("删除成功", null);
    }

    // ---- shop coupons ----

    /** "1" not started, "2" under way, "3" ended, by the coupon's days and today. */
    private static String couponState(JSONObject coupon) {
        String today = LocalDate.now().format(DAY);
        if (coupon.getString("end_time").compareTo(today) < 0) {
            return "3";
        }
        return coupon.getString("effect_time").compareTo(today) > 0 ? "1" : "2";
    }

    private static int userCoupons(Request req, JSONObject coupon, boolean used) {
        int n = 0;
        for (JSONObject uc : req.store.rows("user_coupons", "coupon_id", coupon.getString("coupon_id"))) {
            n += !used || "1".equals(uc.getString("state")) ? 1 : 0;
        }
        return n;
    }

    /** The shop's coupons in the state type, newest first, with how many were taken and used. */
    static Object couponList(Request req, JSONObject shop) {
        List<JSONObject> coupons = new ArrayList<>();
        for (JSONObject c : own(req, "coupons", shop)) {
            if (couponState(c).equals(req.p("type"))) {
                coupons.add(0, c);
            }
        }
        JSONArray rows = new JSONArray();
        for (JSONObject c : page(req, coupons, PAGE_SIZE)) {
            JSONObject row = new JSONObject(true);
            row.put("coupon_id", c.getString("coupon_id"));
            row.put("title", c.getString("title"));
            row.put("money", c.getString("money"));
            BigDecimal condition = number(c.getString("condition"));
            row.put("condition", condition == null || condition.signum() == 0 ? "无门槛"
                    : "满" + condition.stripTrailingZeros().toPlainString() + "元可用");
            row.put("receive_num", String.valueOf(userCoupons(req, c, false)));
            row.put("use_num", String.valueOf(userCoupons(req, c, true)));
            rows.add(row);
        }
        return ok(list("coupon_list", rows));
    }

    private static final String[] COUPON_FIELDS = {"优惠券名称", "优惠金额(元)", "使用门槛(元)", "发放数量(张)", "开始时间", "结束时间"};

    /** A day as the form's seconds (its first second, here), and back. */
    private static String seconds(String day) {
        return day == null || day.isEmpty() ? ""
                : String.valueOf(LocalDate.parse(day.substring(0, 10), DAY).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
    }

    private static String day(String seconds) {
        BigDecimal n = number(seconds);
        return n == null ? "" : Instant.ofEpochSecond(n.longValue()).atZone(ZoneId.systemDefault()).toLocalDate().format(DAY);
    }

    /** GET: the coupon form (filled from coupon id); POST datas [+ id]: the form, saved as a new or the named coupon. */
    static Object couponAdd(Request req, JSONObject shop) {
        JSONObject coupon = new JSONObject();
        String id = req.p("id");
        if (id.isEmpty() && req.isPost()) {
            id = text(values(req.p("datas")), "id");
        }
        if (!id.isEmpty()) {
            coupon = req.store.row("coupons", "coupon_id", id);
            if (!owns(shop, coupon)) {
                return fail("40001", "优惠券不存在");
            }
        }
        if (req.isPost()) {
            return saveCoupon(req, shop, id.isEmpty() ? null : coupon);
        }
        String[] keys = {"title", "money", "condition", "num"};
        String[] hints = {"请输入优惠券名称", "请输入优惠金额", "满多少元可用，0为无门槛", "请输入发放数量"};
        JSONArray rows = new JSONArray();
        rows.add(couponField("hidden", "id", "", id));
        for (int i = 0; i < keys.length; i++) {
            rows.add(couponField("edit_text", COUPON_FIELDS[i], hints[i], text(coupon, keys[i])));
        }
        rows.add(couponField("date_time", COUPON_FIELDS[4], "请选择开始时间", seconds(coupon.getString("effect_time"))));
        rows.add(couponField("date_time", COUPON_FIELDS[5], "请选择结束时间", seconds(coupon.getString("end_time"))));
        JSONArray section = new JSONArray();
        section.add(rows);
        return ok(list("section", section));
    }

    /** A row of the coupon form, which has no field names: the rows are told apart by title. */
    private static JSONObject couponField(String type, String title, String placeholder, String value) {
        JSONObject f = new JSONObject(true);
        f.put("title", title);
        f.put("type", type);
        f.put("placeholder", placeholder);
        f.put("value", new JSONArray(new ArrayList<>(Arrays.asList(value))));
        return f;
    }

    private static Object saveCoupon(Request req, JSONObject shop, JSONObject coupon) {
        JSONObject v = values(req.p("datas"));
        String title = v.getString(COUPON_FIELDS[0]) == null ? "" : v.getString(COUPON_FIELDS[0]);
        BigDecimal money = number(v.getString(COUPON_FIELDS[1]));
        String conditionText = v.getString(COUPON_FIELDS[2]) == null ? "" : v.getString(COUPON_FIELDS[2]);
        BigDecimal condition = conditionText.isEmpty() ? BigDecimal.ZERO : number(conditionText);
        BigDecimal num = number(v.getString(COUPON_FIELDS[3]));
        String start = day(v.getString(COUPON_FIELDS[4]));
        String end = day(v.getString(COUPON_FIELDS[5]));
        if (title.isEmpty()) {
            return fail("40001", "请输入优惠券名称");
        }
        if (money == null || money.signum() <= 0) {
            return fail("40001", "请输入正确的优惠金额");
        }
        if (condition == null || condition.signum() < 0) {
            return fail("40001", "请输入正确的使用门槛");
        }
        if (num == null || num.signum() <= 0 || num.stripTrailingZeros().scale() > 0) {
            return fail("40001", "请输入正确的发放数量");
        }
        if (start.isEmpty()) {
            return fail("40001", "请选择开始时间");
        }
        if (end.isEmpty()) {
            return fail("40001", "请选择结束时间");
        }
        if (end.compareTo(start) < 0) {
            return fail("40001", "结束时间不能早于开始时间");
        }
        if (coupon == null) {
            coupon = new JSONObject(true);
            coupon.put("coupon_id", req.store.nextId("coupons", "coupon_id"));
            coupon.put("company_id", shop.getString("company_id"));
            coupon.put("receive_num", "0");
            coupon.put("use_num", "0");
            coupon.put("type", "2");
            req.store.table("coupons").add(coupon);
        }
        coupon.put("title", title);
        coupon.put("money", money.stripTrailingZeros().toPlainString());
        coupon.put("condition", condition.stripTrailingZeros().toPlainString());
        coupon.put("effect_time", start);
        coupon.put("end_time", end);
        coupon.put("num", num.toBigInteger().toString());
        return done("保存成功", null);
    }

    /** Ends the coupons now (end_time yesterday): they move to the ended tab and can no longer be taken. */
    static Object couponDel(Request req, JSONObject shop) {
        List<JSONObject> coupons = ownByIds(req, "coupons", "coupon_id", shop);
        if (coupons.isEmpty()) {
            return fail("40001", "优惠券不存在");
        }
        String yesterday = LocalDate.now().minusDays(1).format(DAY);
        for (JSONObject c : coupons) {
            c.put("end_time", yesterday);
        }
        return done("优惠券已失效", null);
    }

    // ---- products ----

    private static String activity(Request req, JSONObject product) {
        JSONObject a = req.store.row("activity_products", "product_id", product.getString("product_id"));
        return a == null ? "" : a.getString("type");
    }

    /**
     * Whether the product is in the list type: 1 on sale, 2 sold out (on sale, no stock), 3 off sale or in the
     * storehouse; among those on sale, 4 in no promotion, 5 in one, 6 flash sale, 7 group buy, 8 bargain; else all.
     */
    private static boolean inList(String type, JSONObject product, String activity) {
        boolean onSale = "1".equals(product.getString("status"));
        switch (type) {
            case "1":
                return onSale && whole(product.getString("stock")) > 0;
            case "2":
                return onSale && whole(product.getString("stock")) <= 0;
            case "3":
                return !onSale;
            case "4":
                return onSale && activity.isEmpty();
            case "5":
                return onSale && !activity.isEmpty();
            case "6":
                return onSale && activity.equals("1");
            case "7":
                return onSale && activity.equals("4");
            case "8":
                return onSale && activity.equals("5");
            default:
                return true;
        }
    }

    private static Comparator<JSONObject> order(String flag) {
        Comparator<JSONObject> newest = Comparator.comparing((JSONObject p) -> text(p, "addtime"))
                .thenComparing(p -> whole(p.getString("product_id"))).reversed();
        switch (flag) {
            case "1":
                return Comparator.comparing((JSONObject p) -> whole(p.getString("sale_num"))).reversed().thenComparing(newest);
            case "2":
                return Comparator.comparing((JSONObject p) -> price(p)).thenComparing(newest);
            case "3":
                return Comparator.comparing((JSONObject p) -> price(p)).reversed().thenComparing(newest);
            default:
                return newest;
        }
    }

    private static BigDecimal price(JSONObject product) {
        BigDecimal price = number(product.getString("price"));
        return price == null ? BigDecimal.ZERO : price;
    }

    /** A page of the shop's products in list type, group group_id, titles containing search, sorted by flag. */
    static Object products(Request req, JSONObject shop) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject p : own(req, "products", shop)) {
            boolean inGroup = req.p("group_id").isEmpty() || req.p("group_id").equals(p.getString("group_id"));
            boolean matches = p.getString("title").contains(req.p("search"));
            if (inGroup && matches && inList(req.p("type"), p, activity(req, p))) {
                found.add(p);
            }
        }
        found.sort(order(req.p("flag")));
        JSONArray rows = new JSONArray();
        for (JSONObject p : page(req, found, PAGE_SIZE)) {
            JSONObject row = new JSONObject(true);
            row.put("product_id", p.getString("product_id"));
            row.put("title", p.getString("title"));
            row.put("img", p.getString("img"));
            row.put("price", p.getString("price"));
            row.put("num", p.getString("stock"));
            row.put("sale_num", p.getString("sale_num"));
            row.put("activity_type", activity(req, p));
            rows.add(row);
        }
        return ok(list("product_list", rows));
    }

    /** The shop's groups and the sort orders its product lists offer. */
    static Object screening(Request req, JSONObject shop) {
        JSONArray groups = new JSONArray();
        for (JSONObject g : own(req, "product_groups", shop)) {
            JSONObject row = new JSONObject(true);
            row.put("title", g.getString("title"));
            row.put("group_id", g.getString("group_id"));
            groups.add(row);
        }
        JSONObject list = new JSONObject(true);
        list.put("group_list", groups);
        list.put("order_list", seller(req).getJSONArray("product_orders"));
        return ok(list);
    }

    private static Object setStatus(Request req, JSONObject shop, String status, String hint) {
        List<JSONObject> products = ownByIds(req, "products", "product_id", shop);
        if (products.isEmpty()) {
            return fail("40001", "请选择商品");
        }
        for (JSONObject p : products) {
            p.put("status", status);
            if (!"1".equals(status)) {
                req.store.table("activity_products").removeAll(req.store.rows("activity_products", "product_id", p.getString("product_id")));
            }
        }
        return done(hint, null);
    }

    static Object deleteProducts(Request req, JSONObject shop) {
        List<JSONObject> products = ownByIds(req, "products", "product_id", shop);
        if (products.isEmpty()) {
            return fail("40001", "请选择商品");
        }
        for (JSONObject p : products) {
            req.store.table("activity_products").removeAll(req.store.rows("activity_products", "product_id", p.getString("product_id")));
        }
        req.store.table("products").removeAll(products);
        return done("删除成功", null);
    }

    static Object addStock(Request req, JSONObject shop) {
        BigDecimal stock = number(req.p("stock"));
        if (stock == null || stock.signum() <= 0 || stock.stripTrailingZeros().scale() > 0) {
            return fail("40001", "请输入正确的库存数量");
        }
        List<JSONObject> products = ownByIds(req, "products", "product_id", shop);
        if (products.isEmpty()) {
            return fail("40001", "请选择商品");
        }
        for (JSONObject p : products) {
            p.put("stock", String.valueOf(whole(p.getString("stock")) + stock.intValue()));
        }
        return done("库存添加成功", null);
    }

    // ---- groups ----

    /** A page of the groups of company id (anyone may look), else of the user's shop, with their product counts. */
    static Object groupList(Request req) {
        JSONObject shop = shop(req);
        JSONObject company = shop;
        if (!req.p("id").isEmpty()) {
            company = req.store.row("companies", "company_id", req.p("id"));
            if (company == null) {
                return fail("40001", "店铺不存在");
            }
        } else if (shop == null) {
            return refused(req);
        }
        boolean mine = owns(company, shop);
        JSONArray rows = new JSONArray();
        for (JSONObject g : page(req, own(req, "product_groups", company), PAGE_SIZE)) {
            int num = 0;
            for (JSONObject p : own(req, "products", company)) {
                boolean counted = mine || "1".equals(p.getString("status"));
                num += counted && g.getString("group_id").equals(p.getString("group_id")) ? 1 : 0;
            }
            JSONObject row = new JSONObject(true);
            row.put("group_id", g.getString("group_id"));
            row.put("title", g.getString("title"));
            row.put("num", String.valueOf(num));
            rows.add(row);
        }
        return ok(list("group_list", rows));
    }

    static Object groupAdd(Request req, JSONObject shop) {
        String title = req.p("title");
        if (title.isEmpty()) {
            return fail("40001", "请输入分组名称");
        }
        for (JSONObject g : own(req, "product_groups", shop)) {
            if (g.getString("title").equals(title)) {
                return fail("40001", "该分组已存在");
            }
        }
        JSONObject group = new JSONObject(true);
        group.put("group_id", req.store.nextId("product_groups", "group_id"));
        group.put("company_id", shop.getString("company_id"));
        group.put("title", title);
        group.put("addtime", now());
        req.store.table("product_groups").add(group);
        JSONObject list = new JSONObject(true);
        list.put("group_id", group.getString("group_id"));
        list.put("title", title);
        return done("添加成功", list);
    }

    /** Deletes the groups; their products are left in no group. */
    static Object groupDel(Request req, JSONObject shop) {
        List<JSONObject> groups = ownByIds(req, "product_groups", "group_id", shop);
        if (groups.isEmpty()) {
            return fail("40001", "分组不存在");
        }
        for (JSONObject g : groups) {
            for (JSONObject p : own(req, "products", shop)) {
                if (g.getString("group_id").equals(p.getString("group_id"))) {
                    p.put("group_id", "0");
                }
            }
        }
        req.store.table("product_groups").removeAll(groups);
        return done("删除成功", null);
    }

    /** Puts the products in group group_id, or in none for "0". */
    static Object moveGroup(Request req, JSONObject shop) {
        String group = req.p("group_id");
        if (group.isEmpty() || (!group.equals("0") && !owns(shop, req.store.row("product_groups", "group_id", group)))) {
            return fail("40001", "请选择分组");
        }
        List<JSONObject> products = ownByIds(req, "products", "product_id", shop);
        if (products.isEmpty()) {
            return fail("40001", "请选择商品");
        }
        for (JSONObject p : products) {
            p.put("group_id", group);
        }
        return done(group.equals("0") ? "移出成功" : "移动成功", null);
    }

    // ---- comments ----

    private static JSONObject author(Request req, JSONObject comment) {
        JSONObject user = req.store.row("users", "uid", comment.getString("uid"));
        JSONObject row = new JSONObject(true);
        row.put("name", user == null ? "匿名用户" : user.getString("name"));
        row.put("head_pic", user == null ? "" : text(user, "head_pic"));
        return row;
    }

    private static String timeSpec(JSONObject comment) {
        String spec = comment.getString("spec_info");
        return comment.getString("addtime") + (spec == null || spec.isEmpty() ? "" : "  规格：" + spec);
    }

    /** A page of the comments on one of the shop's products (id), newest first. */
    static Object commentList(Request req, JSONObject shop) {
        if (!owns(shop, req.store.row("products", "product_id", req.p("id")))) {
            return fail("40001", "商品不存在");
        }
        List<JSONObject> comments = req.store.rows("product_comments", "product_id", req.p("id"));
        comments.sort(Comparator.comparing((JSONObject c) -> text(c, "addtime")).reversed());
        JSONArray rows = new JSONArray();
        for (JSONObject c : page(req, comments, PAGE_SIZE)) {
            JSONObject row = author(req, c);
            row.put("comment_id", c.getString("comment_id"));
            row.put("content", c.getString("content"));
            row.put("time_spec_info", timeSpec(c));
            row.put("praise", c.getString("praise"));
            rows.add(row);
        }
        return ok(list("comment_list", rows));
    }

    private static JSONObject ownComment(Request req, JSONObject shop) {
        JSONObject comment = req.store.row("product_comments", "comment_id", req.p("id"));
        return owns(shop, comment) ? comment : null;
    }

    /** The comment (type "1") followed by its replies, and how many replies there are. */
    static Object commentDetail(Request req, JSONObject shop) {
        JSONObject comment = ownComment(req, shop);
        if (comment == null) {
            return fail("40001", "评价不存在");
        }
        JSONArray rows = new JSONArray();
        JSONObject first = author(req, comment);
        first.put("type", "1");
        first.put("content", comment.getString("content"));
        first.put("praise", comment.getString("praise"));
        first.put("time_spec_info", timeSpec(comment));
        rows.add(first);
        JSONArray replies = comment.getJSONArray("reply") == null ? new JSONArray() : comment.getJSONArray("reply");
        for (Object o : replies) {
            JSONObject reply = (JSONObject) o;
            JSONObject row = author(req, comment);
            if ("2".equals(reply.getString("type"))) {
                row.put("name", shop.getString("name"));
                row.put("head_pic", text(shop, "logo"));
            }
            row.put("type", reply.getString("type"));
            row.put("content", reply.getString("content"));
            row.put("praise", comment.getString("praise"));
            row.put("time_spec_info", reply.getString("addtime"));
            rows.add(row);
        }
        JSONObject list = new JSONObject(true);
        list.put("comment_list", rows);
        list.put("reply_num", String.valueOf(replies.size()));
        return ok(list);
    }

    /** The shop's reply to a comment on its product. */
    static Object reply(Request req, JSONObject shop) {
        JSONObject comment = ownComment(req, shop);
        if (comment == null) {
            return fail("40001", "评价不存在");
        }
        if (req.p("content").isEmpty()) {
            return fail("40001", "请输入回复内容");
        }
        JSONArray replies = comment.getJSONArray("reply");
        if (replies == null) {
            replies = new JSONArray();
            comment.put("reply", replies);
        }
        JSONObject reply = new JSONObject(true);
        reply.put("type", "2");
        reply.put("content", req.p("content"));
        reply.put("addtime", now());
        replies.add(reply);
        return done("回复成功", null);
    }

    // ---- promotions ----

    /** Puts the shop's on-sale products in promotion type (1 flash sale, 4 group buy, 5 bargain). */
    static Object joinActivity(Request req, JSONObject shop) {
        String type = req.p("type");
        if (!Arrays.asList("1", "4", "5").contains(type)) {
            return fail("40001", "请选择活动类型");
        }
        List<JSONObject> products = new ArrayList<>();
        for (JSONObject p : ownByIds(req, "products", "product_id", shop)) {
            if ("1".equals(p.getString("status"))) {
                products.add(p);
            }
        }
        if (products.isEmpty()) {
            return fail("40001", "请选择在售商品");
        }
        JSONArray table = req.store.table("activity_products");
        for (JSONObject p : products) {
            table.removeAll(req.store.rows("activity_products", "product_id", p.getString("product_id")));
            JSONObject row = new JSONObject(true);
            row.put("id", req.store.nextId("activity_products", "id"));
            row.put("product_id", p.getString("product_id"));
            row.put("company_id", shop.getString("company_id"));
            row.put("type", type);
            row.put("addtime", now());
            table.add(row);
        }
        return done("参加成功", null);
    }

    /** Takes the products out of their promotions. */
    static Object leaveActivity(Request req, JSONObject shop) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : ownByIds(req, "products", "product_id", shop)) {
            rows.addAll(req.store.rows("activity_products", "product_id", p.getString("product_id")));
        }
        if (rows.isEmpty()) {
            return fail("40001", "请选择参与活动的商品");
        }
        req.store.table("activity_products").removeAll(rows);
        return done("暂停成功", null);
    }
}
