package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

import static appserver.AppServer.fail;
import static appserver.AppServer.ok;

/** The server replacement's endpoints: start, home feed, and the account; and what the endpoint modules share. */
final class Api {
    static final String NOT_LOGGED_IN = "40004";
    /** The endpoint modules, each with its own seed-MODULE.json. */
    static final String[] MODULES = {"member", "content", "circle", "shop", "seller", "freight"};
    private static final Random CODES = new Random();
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private Api() {
    }

    static void register(Map<String, AppServer.Handler> r) {
        r.put("apps/start/index", Api::start);
        r.put("apps/index/index", Api::home);
        r.put("apps/register/smsVerify", Api::smsVerify);
        r.put("apps/register/register", Api::register);
        r.put("apps/login/index", Api::login);
        r.put("apps/register/forgetPassword", Api::forgetPassword);
        r.put("apps/login/reset_password", loggedIn(Api::resetPassword));
        MemberApi.register(r);
        ContentApi.register(r);
        CircleApi.register(r);
        ShopApi.register(r);
        SellerApi.register(r);
        FreightApi.register(r);
    }

    static Object start(Request req) {
        JSONObject start = req.store.config("start");
        return start == null ? fail("40001", "暂无启动配置") : ok(start);
    }

    private static final String[] SECTION_KEYS = {"section_top", "section_bottom", "section_title_show",
            "section_title_arrow", "section_title_text", "section_title_sub", "section_title_href", "section_title_icon",
            "section_magic"};
    private static final String[] DATA_KEYS = {"data_id", "href_type", "href_model", "href", "img", "title", "sub_title",
            "price", "time", "radius", "line_height"};

    /**
     * The home feed: page 1 is the seed's sections; the "page" section lists the products, page_size a
     * page, and a later page is that section alone (empty past the last product).
     */
    static Object home(Request req) {
        JSONObject home = req.store.config("home");
        int size = home.getIntValue("page_size");
        JSONArray sections = new JSONArray();
        for (Object o : home.getJSONArray("section")) {
            JSONObject section = (JSONObject) o;
            if ("page".equals(section.getString("section_type")) || req.page() == 1) {
                sections.add(section);
            }
        }
        JSONArray answer = new JSONArray();
        for (Object o : sections) {
            JSONObject section = ((JSONObject) o).clone();
            if ("products".equals(section.get("section_datas"))) {
                section.put("section_datas", products(req.store.table("products"), (req.page() - 1) * size, size));
            }
            answer.add(filled(section, SECTION_KEYS));
            for (Object d : section.getJSONArray("section_datas")) {
                filled((JSONObject) d, DATA_KEYS);
            }
        }
        JSONObject navigation = home.getJSONObject("navigation").clone();
        JSONArray items = new JSONArray();
        for (Object o : navigation.getJSONArray("navigation_items")) {
            JSONObject item = ((JSONObject) o).clone();
            if ("sign_in".equals(item.getString("type"))) {
                // The sign-in bar asks the member to sign in until they have today.
                item.put("remind", signedInToday(req) ? "0" : "1");
            }
            items.add(item);
        }
        navigation.put("navigation_items", items);
        JSONObject list = new JSONObject(true);
        list.put("section", answer);
        list.put("navigation", navigation);
        return ok(list);
    }

    private static boolean signedInToday(Request req) {
        JSONObject user = req.user();
        if (user == null) {
            return false;
        }
        String today = LocalDate.now().toString();
        for (JSONObject row : req.store.rows("sign_ins", "uid", user.getString("uid"))) {
            if (today.equals(row.getString("date"))) {
                return true;
            }
        }
        return false;
    }

    private static JSONArray products(JSONArray rows, int from, int size) {
        JSONArray datas = new JSONArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            JSONObject product = rows.getJSONObject(i);
            JSONObject data = new JSONObject(true);
            data.put("data_id", product.getString("product_id"));
            data.put("href_type", "2");
            data.put("href_model", "product_detail");
            data.put("img", product.getString("img"));
            data.put("title", product.getString("title"));
            data.put("price", product.getString("price"));
            datas.add(data);
        }
        return datas;
    }

    /** The object with each of the keys it lacks set to "". */
    static JSONObject filled(JSONObject object, String... keys) {
        for (String key : keys) {
            if (object.get(key) == null) {
                object.put(key, "");
            }
        }
        return object;
    }

    /** "Sends" a six-digit code to the phone: the code is kept with the phone (no SMS gateway here). */
    static Object smsVerify(Request req) {
        String phone = req.p("mphone");
        if (!phone.matches("1\\d{10}")) {
            return fail("40001", "请输入正确的手机号");
        }
        JSONObject sms = req.store.row("sms", "mphone", phone);
        if (sms == null) {
            sms = new JSONObject(true);
            sms.put("mphone", phone);
            req.store.table("sms").add(sms);
        }
        sms.put("captcha", String.format("%06d", CODES.nextInt(1000000)));
        return ok(null);
    }

    private static boolean codeMatches(Request req) {
        JSONObject sms = req.store.row("sms", "mphone", req.p("mphone"));
        return sms != null && sms.getString("captcha").equals(req.p("captcha"));
    }

    static Object register(Request req) {
        String phone = req.p("mphone");
        String password = req.p("password");
        if (!phone.matches("1\\d{10}")) {
            return fail("40001", "请输入正确的手机号");
        }
        if (password.length() < 6) {
            return fail("40001", "密码不能少于6位");
        }
        if (!req.p("repassword").isEmpty() && !password.equals(req.p("repassword"))) {
            return fail("40001", "两次输入的密码不一致");
        }
        if (req.params.containsKey("captcha") && !codeMatches(req)) {
            return fail("40001", "验证码错误");
        }
        if (req.store.row("users", "mphone", phone) != null) {
            return fail("40002", "该手机号已注册");
        }
        JSONObject user = new JSONObject(true);
        user.put("uid", req.store.nextId("users", "uid"));
        user.put("mphone", phone);
        user.put("password", password);
        user.put("name", phone.substring(0, 3) + "****" + phone.substring(7));
        user.put("head_pic", "");
        user.put("token", "");
        user.put("company_id", "");
        user.put("score", "0");
        user.put("balance", "0.00");
        user.put("commission", "0.00");
        user.put("invite_code", Long.toString(0x100000000L + CODES.nextInt(Integer.MAX_VALUE), 36).toUpperCase());
        req.store.table("users").add(user);
        JSONObject inviter = req.p("invite_code").isEmpty() ? null : req.store.row("users", "invite_code", req.p("invite_code"));
        if (inviter != null) {
            JSONObject invite = new JSONObject(true);
            invite.put("uid", user.getString("uid"));
            invite.put("inviter_uid", inviter.getString("uid"));
            invite.put("addtime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            req.store.table("invites").add(invite);
        }
        JSONObject list = new JSONObject(true);
        list.put("token", req.store.newToken(user));
        list.put("uid", user.getString("uid"));
        return done("注册成功", list);
    }

    static Object login(Request req) {
        JSONObject user = req.store.row("users", "mphone", req.p("mphone"));
        if (user == null || !user.getString("password").equals(req.p("password"))) {
            return fail("40001", "手机号或密码错误");
        }
        JSONObject list = new JSONObject(true);
        list.put("token", req.store.newToken(user));
        list.put("uid", user.getString("uid"));
        list.put("rid", "m_" + user.getString("uid"));
        return done("登录成功", list);
    }

    /** GET: the company's contacts; POST: a new password for the phone, with its SMS code. */
    static Object forgetPassword(Request req) {
        if (!req.isPost()) {
            return ok(req.store.config("contact"));
        }
        JSONObject user = req.store.row("users", "mphone", req.p("mphone"));
        if (user == null) {
            return fail("40001", "该手机号未注册");
        }
        if (!codeMatches(req)) {
            return fail("40001", "验证码错误");
        }
        if (req.p("password").length() < 6) {
            return fail("40001", "密码不能少于6位");
        }
        user.put("password", req.p("password"));
        return done("密码修改成功", null);
    }

    static Object resetPassword(Request req, JSONObject user) {
        if (!user.getString("password").equals(req.p("password"))) {
            return fail("40001", "原密码错误");
        }
        if (req.p("new_psd").length() < 6) {
            return fail("40001", "新密码不能少于6位");
        }
        if (!req.p("new_psd").equals(req.p("again_new_psd"))) {
            return fail("40001", "两次输入的密码不一致");
        }
        user.put("password", req.p("new_psd"));
        return done("密码修改成功", null);
    }

    // ---- shared by the endpoint modules

    /** An endpoint once what the request is for is found: its user, the user's shop, ... */
    interface Found {
        Object handle(Request req, JSONObject found);
    }

    /** An endpoint once the request's user and the row it is about are found. */
    interface FoundRow {
        Object handle(Request req, JSONObject user, JSONObject row);
    }

    /** The endpoint for the request's user ({@link Request#user()}); without one it answers {@link #notLoggedIn()}. */
    static AppServer.Handler loggedIn(Found handler) {
        return loggedIn(Request::user, handler);
    }

    /** The endpoint for the user that who finds; without one it answers {@link #notLoggedIn()}. */
    static AppServer.Handler loggedIn(Function<Request, JSONObject> who, Found handler) {
        return req -> {
            JSONObject user = who.apply(req);
            return user == null ? notLoggedIn() : handler.handle(req, user);
        };
    }

    /** The endpoint for the user (as who finds them) and the row that find finds for them; without a row, "40001" missing. */
    static AppServer.Handler withRow(Function<Request, JSONObject> who, BiFunction<Request, JSONObject, JSONObject> find,
                                     String missing, FoundRow handler) {
        return loggedIn(who, (req, user) -> {
            JSONObject row = find.apply(req, user);
            return row == null ? fail("40001", missing) : handler.handle(req, user, row);
        });
    }

    static JSONObject notLoggedIn() {
        return fail(NOT_LOGGED_IN, "请先登录");
    }

    /** The success answer with its own hint. */
    static JSONObject done(String hint, Object list) {
        JSONObject answer = ok(list);
        answer.put("hint", hint);
        return answer;
    }

    /** The rows of the page the request asks for, size rows a page. */
    static <T> List<T> page(Request req, List<T> rows, int size) {
        int from = Math.min(rows.size(), (req.page() - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** The rows of a table, as a list of their own. */
    static List<JSONObject> rows(Store store, String table) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : store.table(table)) {
            rows.add((JSONObject) o);
        }
        return rows;
    }

    /** The ids of a comma list, e.g. "3, 7,9" (the app sends both forms). */
    static Set<String> ids(String list) {
        Set<String> ids = new LinkedHashSet<>();
        for (String id : list.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** The text as a number, or null when it is none. */
    static BigDecimal number(String text) {
        try {
            return text == null || text.trim().isEmpty() ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** An amount with two decimals, e.g. "12.50". */
    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Now, to the minute: "yyyy-MM-dd HH:mm". */
    static String now() {
        return LocalDateTime.now().format(MINUTE);
    }
}
