/*
 * Maps member-page request paths to handlers that read request parameters and read or change rows
 * of the shared Store, answering through ok, fail or done. Paths wrapped in loggedIn reach their
 * handler together with the caller's user row, while the others look up the user themselves or
 * need none. Handlers change the stored rows in place, such as a user's score or commission, a
 * coupon's receive_num, or the read flag of each message shown, so later calls see those changes.
 * Lists are cut into pages of PAGE_SIZE with newest-first order taken from descending ids. Sums of
 * money go through BigDecimal at two decimals, and text that does not parse counts as zero.
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static appserver.Api.done;
import static appserver.Api.ids;
import static appserver.Api.loggedIn;
import static appserver.Api.notLoggedIn;
import static appserver.Api.now;
import static appserver.Api.page;
import static appserver.AppServer.fail;
import static appserver.AppServer.ok;

/**
 * Endpoints for the member's own pages: profile, messages, favourites, wallet, withdrawals, commission, coupons,
 * sign-in, uploads (apps/member/*, apps/general/*, apps/register/agreement).
 * <p>
 * Tables (seed-member.json): favorites {collect_id, uid, favorite_category ("1" news, "2" product, "3" shop,
 * "4" buying request, "5" circle post, "6" supply offer, "7" activity), data_id, title, short_title, img, price,
 * addtime} (other modules answer collect_code with {@link #collectCode}); sign_ins {id, uid, date, score};
 * score_products {product_id, company_id, title, short_title, img, carousel[], content_img[], score (price in
 * points), score_price (money paid on top), num, sale_num, addtime}; news_messages {reply_id, uid (to), from_uid,
 * comment_id, news_id, title, content, addtime, read}; circle_messages {comment_id, uid (to), from_uid, circle_id,
 * circle_content, content, ctime, read}; site_messages {message_id, uid, title, message, addtime, read} (a module
 * that sends a member a message adds a row with read "0"); opinions {id, uid, datas[{title, value[]}], addtime};
 * uploads {id, suffix, size, url, addtime}; recharges {id, uid, order_num, money, payment_id, state ("0" unpaid,
 * "1" paid), addtime}; withdrawal_accounts {account_id, uid, type ("1" Alipay, "2" bank card), img (its icon),
 * account, bank_card (bank name), truename, bank_address, addtime}; withdrawals {id, uid, account_id, money, state ("0"
 * under review, "1" paid out, "2" refused), addtime}, paid from users.commission; commissions {id, uid, from_uid,
 * title, money, state ("0" unconfirmed, "1" confirmed, "2" void), addtime}, users.commission being the confirmed
 * ones less the withdrawals; invites {uid, inviter_uid, addtime}. Settings under config: member (the mine page's
 * sections), about, agreement, opinion (the feedback form), signin {score}, wallet {activity_info}, recharge
 * {payment_list, weixin, alipay}, withdrawals {min, msg, bank_list, alipay_icon, bank_icon}.
 */
final class MemberApi {
    private static final int PAGE_SIZE = 10;
    /** The tables a favourite's category points into, with their id keys (index = favorite_category). */
    private static final String[][] SOURCES = {null, {"news", "news_id"}, {"products", "product_id"},
            {"companies", "company_id"}, {"needs", "need_id"}, {"circles", "circle_id"}, {"applies", "apply_id"},
            {"activities", "activity_id"}};
    /** The comment tables of the kinds that are commented on (news, circle posts), keyed as SOURCES. */
    private static final String[][] COMMENTS = {null, {"news_comments", "news_id"}, null, null, null,
            {"circle_comments", "circle_id"}, null, null};

    private MemberApi() {
    }

    static void register(Map<String, AppServer.Handler> r) {
        r.put("apps/member/index", MemberApi::index);
        r.put("apps/member/memberInfoEdit", loggedIn(MemberApi::memberInfoEdit));
        r.put("apps/member/about", MemberApi::about);
        r.put("apps/register/agreement", MemberApi::agreement);
        r.put("apps/member/opinion", loggedIn(MemberApi::opinion));
        r.put("apps/member/message", loggedIn(MemberApi::message));
        r.put("apps/member/newsMessage", loggedIn((req, user) -> messages(req, user, "news_messages", "reply_id", "news_message")));
        r.put("apps/member/newsMessageDel", loggedIn((req, user) -> deleteOwn(req, user, "news_messages", "reply_id", "请选择要删除的消息")));
        r.put("apps/member/circleMessage", loggedIn((req, user) -> messages(req, user, "circle_messages", "comment_id", "circle_message")));
        r.put("apps/member/circleMessageDel", loggedIn((req, user) -> deleteOwn(req, user, "circle_messages", "comment_id", "请选择要删除的消息")));
        r.put("apps/member/siteMessage", loggedIn((req, user) -> messages(req, user, "site_messages", "message_id", "site_message")));
        r.put("apps/member/siteMessageDel", loggedIn((req, user) -> deleteOwn(req, user, "site_messages", "message_id", "请选择要删除的消息")));
        r.put("apps/member/rongCloud", loggedIn(MemberApi::rongCloud));
        r.put("apps/member/signIn", loggedIn(MemberApi::signIn));
        r.put("apps/member/scoreProductDetail", MemberApi::scoreProductDetail);
        r.put("apps/member/collect", loggedIn(MemberApi::collect));
        r.put("apps/member/collectDel", loggedIn((req, user) -> deleteOwn(req, user, "favorites", "collect_id", "请选择要删除的收藏")));
        r.put("apps/general/collectAdd", loggedIn(MemberApi::collectAdd));
        r.put("apps/general/collectDel", loggedIn(MemberApi::collectDel));
        r.put("apps/general/uploadImage", MemberApi::uploadImage);
        r.put("apps/member/wallet", loggedIn(MemberApi::wallet));
        r.put("apps/member/recharge", loggedIn(MemberApi::recharge));
        r.put("apps/member/withdrawals", loggedIn(MemberApi::withdrawals));
        r.put("apps/member/withdrawalsAccount", loggedIn(MemberApi::withdrawalsAccount));
        r.put("apps/member/withdrawalsAccountAdd", loggedIn(MemberApi::withdrawalsAccountAdd));
        r.put("apps/member/withdrawalsAccountDel", loggedIn((req, user) -> deleteOwn(req, user, "withdrawal_accounts", "account_id", "请选择要删除的账户")));
        r.put("apps/member/withdrawalsLosgs", loggedIn(MemberApi::withdrawalsLogs));
        r.put("apps/member/commission", loggedIn(MemberApi::commission));
        r.put("apps/member/commissionDetail", loggedIn(MemberApi::commissionDetail));
        r.put("apps/member/connection", loggedIn(MemberApi::connection));
        r.put("apps/member/couponList", loggedIn(MemberApi::couponList));
        r.put("apps/member/couponReceiveList", loggedIn(MemberApi::couponReceiveList));
        r.put("apps/member/couponReceive", loggedIn(MemberApi::couponReceive));
        r.put("apps/member/fillInviteCode", loggedIn(MemberApi::fillInviteCode));
    }

    /** "40006" when the user has collected the thing (favorite_category and its id), else "40005". */
    static String collectCode(Store store, JSONObject user, String category, String dataId) {
        return user != null && favorite(store, user, category, dataId) != null ? "40006" : "40005";
    }

    /** The user's rows of the table, newest (largest id) first. */
    private static List<JSONObject> ownRows(Request req, JSONObject user, String table, String idKey) {
        List<JSONObject> rows = req.store.rows(table, "uid", user.getString("uid"));
        rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue(idKey)).reversed());
        return rows;
    }

    private static BigDecimal money(String value) {
        try {
            return new BigDecimal(value == null || value.isEmpty() ? "0" : value).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);
        }
    }

    /** An amount the member typed: positive, at most two decimals; null otherwise. */
    private static BigDecimal amount(String value) {
        if (!value.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(value).signum() <= 0) {
            return null;
        }
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP);
    }

    private static String masked(String phone) {
        return phone != null && phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /** Links to this server are kept as {base}..., as the seed writes them. */
    private static String ownLink(String url) {
        return url.replaceFirst("^https?://127\\.0\\.0\\.1:\\d+/", "{base}");
    }

    /** Deletes the user's rows whose key is one of the comma list in "id"; others' rows stay. */
    private static Object deleteOwn(Request req, JSONObject user, String table, String idKey, String noneHint) {
        Set<String> ids = ids(req.p("id"));
        int removed = 0;
        for (String id : ids) {
            JSONObject row = req.store.row(table, idKey, id);
            if (row != null && user.getString("uid").equals(row.getString("uid"))) {
                req.store.table(table).remove(row);
                removed++;
            }
        }
        return removed == 0 ? fail("40001", noneHint) : done("删除成功", null);
    }

    // ---------------------------------------------------------------- mine page, profile, about

    private static JSONObject company(Request req, JSONObject user) {
        String companyId = user.getString("company_id");
        return companyId == null || companyId.isEmpty() ? null : req.store.row("companies", "company_id", companyId);
    }

    private static int unread(Request req, JSONObject user, String table) {
        int count = 0;
        for (JSONObject row : req.store.rows(table, "uid", user.getString("uid"))) {
            if (!"1".equals(row.getString("read"))) {
                count++;
            }
        }
        return count;
    }

    private static int unreadMessages(Request req, JSONObject user) {
        return unread(req, user, "news_messages") + unread(req, user, "circle_messages") + unread(req, user, "site_messages");
    }

    /**
     * The mine page: the member's details and the sections of config.member, each entry's num counted for the
     * member; a member with a shop sees its management entry, one without the application entry.
     * A token that matches no one any more (logged in elsewhere) answers 70000, which sends the app home.
     */
    static Object index(Request req) {
        JSONObject user = req.user();
        if (user == null) {
            return req.p("token").isEmpty() ? notLoggedIn() : fail("70000", "登录已失效，请重新登录");
        }
        JSONObject company = company(req, user);
        JSONObject info = new JSONObject(true);
        info.put("utype", "0");
        info.put("username", user.getString("name"));
        info.put("head_pic", user.getString("head_pic"));
        info.put("mobile", user.getString("mphone"));
        info.put("company_id", company == null ? "" : company.getString("company_id"));
        info.put("company_name", company == null ? "" : company.getString("name"));
        info.put("message_count", String.valueOf(unreadMessages(req, user)));
        JSONArray sections = new JSONArray();
        for (Object o : req.store.config("member").getJSONArray("section")) {
            JSONObject section = ((JSONObject) o).clone();
            JSONArray datas = new JSONArray();
            for (Object d : section.getJSONArray("section_datas")) {
                JSONObject data = ((JSONObject) d).clone();
                String href = data.getString("href");
                if ((company == null && "company_member".equals(href)) || (company != null && "company_apply".equals(href))) {
                    continue;
                }
                data.put("num", num(req, user, href, data.getString("data_id")));
                datas.add(Api.filled(data, "title", "icon", "href", "data_id"));
            }
            section.put("section_datas", datas);
            sections.add(Api.filled(section, "section_type", "section_title"));
        }
        JSONObject list = new JSONObject(true);
        list.put("member_info", info);
        list.put("section", sections);
        return ok(list);
    }

    /** The figure a mine page entry shows beside its title. */
    private static String num(Request req, JSONObject user, String href, String dataId) {
        switch (href) {
            case "mine_wallet":
                return "¥" + money(user.getString("balance"));
            case "mine_commission":
                return "¥" + money(user.getString("commission"));
            case "mine_coupon":
                int coupons = 0;
                for (JSONObject owned : req.store.rows("user_coupons", "uid", user.getString("uid"))) {
                    JSONObject coupon = req.store.row("coupons", "coupon_id", owned.getString("coupon_id"));
                    if ("0".equals(owned.getString("state")) && coupon != null && !expired(coupon)) {
                        coupons++;
                    }
                }
                return String.valueOf(coupons);
            case "mine_collect":
                int favorites = 0;
                for (JSONObject row : req.store.rows("favorites", "uid", user.getString("uid"))) {
                    if (row.getString("favorite_category").equals(dataId)) {
                        favorites++;
                    }
                }
                return String.valueOf(favorites);
            case "mine_message":
                int unread = unreadMessages(req, user);
                return unread == 0 ? "" : String.valueOf(unread);
            case "mine_connection":
                return String.valueOf(invitees(req, user.getString("uid")).size());
            default:
                return "";
        }
    }

    /** The new name and, when one was uploaded, the new head picture. */
    static Object memberInfoEdit(Request req, JSONObject user) {
        String name = req.p("name");
        if (name.isEmpty()) {
            return fail("40001", "请输入昵称");
        }
        if (name.length() > 16) {
            return fail("40001", "昵称不能超过16个字");
        }
        user.put("name", name);
        if (!req.p("head_pic").isEmpty()) {
            user.put("head_pic", ownLink(req.p("head_pic")));
        }
        return done("修改成功", null);
    }

    /** The about page's link and copyright, with the service telephone of config.contact. */
    static Object about(Request req) {
        JSONObject about = req.store.config("about");
        JSONObject list = new JSONObject(true);
        list.put("about_weburl", about.getString("about_weburl"));
        list.put("telephone", req.store.config("contact").getString("companphone"));
        list.put("copyright", about.getString("copyright"));
        return ok(list);
    }

    static Object agreement(Request req) {
        return ok(req.store.config("agreement"));
    }

    // ---------------------------------------------------------------- feedback

    /**
     * GET: the feedback form of config.opinion, the contact field filled with the member's phone. POST datas (the
     * form as filled, a JSON array of groups of fields): every text area must be filled; the answers are kept.
     */
    static Object opinion(Request req, JSONObject user) {
        if (!req.isPost()) {
            JSONArray section = (JSONArray) req.store.config("opinion").getJSONArray("section").clone();
            JSONArray form = new JSONArray();
            for (Object g : section) {
                JSONArray group = new JSONArray();
                for (Object f : (JSONArray) g) {
                    JSONObject field = ((JSONObject) f).clone();
                    JSONArray value = new JSONArray();
                    if (!"img_view".equals(field.getString("type"))) {
                        value.add("contact".equals(field.getString("name")) ? user.getString("mphone") : "");
                    }
                    field.remove("name");
                    field.put("value", value);
                    group.add(Api.filled(field, "type", "title", "placeholder", "num"));
                }
                form.add(group);
            }
            JSONObject list = new JSONObject(true);
            list.put("section", form);
            return ok(list);
        }
        JSONArray groups;
        try {
            groups = JSON.parseArray(req.p("datas"));
        } catch (JSONException e) {
            groups = null;
        }
        if (groups == null || groups.isEmpty()) {
            return fail("40001", "请填写反馈内容");
        }
        JSONArray answers = new JSONArray();
        for (Object g : groups) {
            for (Object f : (JSONArray) g) {
                JSONObject field = (JSONObject) f;
                JSONArray value = field.getJSONArray("value") == null ? new JSONArray() : field.getJSONArray("value");
                String text = value.isEmpty() || value.get(0) == null ? "" : value.getString(0).trim();
                if ("textarea".equals(field.getString("type")) && text.isEmpty()) {
                    return fail("40001", "请填写" + field.getString("title"));
                }
                JSONObject answer = new JSONObject(true);
                answer.put("title", field.getString("title"));
                answer.put("value", value);
                answers.add(answer);
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("id", req.store.nextId("opinions", "id"));
        row.put("uid", user.getString("uid"));
        row.put("datas", answers);
        row.put("addtime", now());
        req.store.table("opinions").add(row);
        return done("提交成功，感谢您的反馈", null);
    }

    // ---------------------------------------------------------------- messages

    /** The unread counts of the three kinds of message. */
    static Object message(Request req, JSONObject user) {
        JSONObject list = new JSONObject(true);
        list.put("circle_count", String.valueOf(unread(req, user, "circle_messages")));
        list.put("news_count", String.valueOf(unread(req, user, "news_messages")));
        list.put("site_count", String.valueOf(unread(req, user, "site_messages")));
        return ok(list);
    }

    /** A page of the member's messages of one kind, newest first; the page shown counts as read. */
    private static Object messages(Request req, JSONObject user, String table, String idKey, String listKey) {
        JSONArray answer = new JSONArray();
        for (JSONObject row : page(req, ownRows(req, user, table, idKey), PAGE_SIZE)) {
            row.put("read", "1");
            JSONObject message = new JSONObject(true);
            JSONObject from = row.getString("from_uid") == null ? null : req.store.row("users", "uid", row.getString("from_uid"));
            switch (table) {
                case "news_messages":
                    message.put("comment_id", row.getString("comment_id"));
                    message.put("reply_id", row.getString("reply_id"));
                    message.put("username", from == null ? "" : from.getString("name"));
                    message.put("head_pic", from == null ? "" : from.getString("head_pic"));
                    message.put("content", row.getString("content"));
                    message.put("addtime", row.getString("addtime"));
                    message.put("title", row.getString("title"));
                    break;
                case "circle_messages":
                    message.put("comment_id", row.getString("comment_id"));
                    message.put("circle_id", row.getString("circle_id"));
                    message.put("username", from == null ? "" : from.getString("name"));
                    message.put("head_pic", from == null ? "" : from.getString("head_pic"));
                    message.put("content", row.getString("content"));
                    message.put("ctime", row.getString("ctime"));
                    message.put("circle_content", row.getString("circle_content"));
                    break;
                default:
                    message.put("message_id", row.getString("message_id"));
                    message.put("title", row.getString("title"));
                    message.put("addtime", row.getString("addtime"));
                    message.put("message", row.getString("message"));
            }
            answer.add(message);
        }
        JSONObject list = new JSONObject(true);
        list.put(listKey, answer);
        return ok(list);
    }

    /** Names and pictures of chat ids: "m_" + uid a member, "c_" + company_id a shop; unknown ids are left out. */
    static Object rongCloud(Request req, JSONObject user) {
        JSONArray people = new JSONArray();
        for (String id : ids(req.p("id"))) {
            JSONObject row = null;
            String name = "name";
            String picture = "head_pic";
            if (id.startsWith("m_")) {
                row = req.store.row("users", "uid", id.substring(2));
            } else if (id.startsWith("c_")) {
                row = req.store.row("companies", "company_id", id.substring(2));
                picture = "logo";
            }
            if (row != null) {
                JSONObject person = new JSONObject(true);
                person.put("id", id);
                person.put(name, row.getString(name));
                person.put("head_pic", row.getString(picture));
                people.add(person);
            }
        }
        JSONObject list = new JSONObject(true);
        list.put("rongcloud", people);
        return ok(list);
    }

    // ---------------------------------------------------------------- sign-in and points

    /** Once a day: the points of config.signin are added to the member's score. */
    static Object signIn(Request req, JSONObject user) {
        String today = LocalDate.now().toString();
        for (JSONObject row : req.store.rows("sign_ins", "uid", user.getString("uid"))) {
            if (today.equals(row.getString("date"))) {
                return fail("40001", "今天已经签到过了");
            }
        }
        String score = req.store.config("signin").getString("score");
        JSONObject row = new JSONObject(true);
        row.put("id", req.store.nextId("sign_ins", "id"));
        row.put("uid", user.getString("uid"));
        row.put("date", today);
        row.put("score", score);
        req.store.table("sign_ins").add(row);
        user.put("score", String.valueOf(user.getIntValue("score") + Integer.parseInt(score)));
        JSONObject list = new JSONObject(true);
        list.put("score", score);
        return done("签到成功", list);
    }

    /**
     * A points product in the shape of a product detail: price is its price in points, score_price the money on
     * top; the shop's other products on sale are the recommendations; memberInfo.score is the member's points
     * ("" without a log-in).
     */
    static Object scoreProductDetail(Request req) {
        JSONObject product = req.store.row("score_products", "product_id", req.p("id"));
        if (product == null) {
            return fail("40001", "商品不存在");
        }
        JSONObject user = req.user();
        JSONObject company = req.store.row("companies", "company_id", product.getString("company_id"));
        JSONObject detail = new JSONObject(true);
        detail.put("product_id", product.getString("product_id"));
        detail.put("company_id", company == null ? "" : company.getString("company_id"));
        detail.put("company_name", company == null ? "" : company.getString("name"));
        detail.put("logo", company == null ? "" : company.getString("logo"));
        detail.put("business", company == null ? "" : company.getString("business"));
        detail.put("service_phone", company == null ? "" : company.getString("telephone"));
        detail.put("title", product.getString("title"));
        detail.put("short_title", product.getString("short_title"));
        detail.put("shareurl", "");
        detail.put("share_img", product.getString("img"));
        detail.put("mini", "");
        detail.put("collect_code", "40005");
        detail.put("content_img", product.getJSONArray("content_img"));
        detail.put("show_coupon", "0");
        detail.put("weburl", "");
        detail.put("activity_status", "0");
        detail.put("price", product.getString("score"));
        detail.put("oprice", "");
        detail.put("num", product.getString("num"));
        detail.put("sale_num", product.getString("sale_num"));
        detail.put("score_member", "");
        detail.put("residue_time", "");
        detail.put("give_score", "");
        detail.put("product_comment", "");
        detail.put("is_spec", "0");
        detail.put("score_price", product.getString("score_price"));
        JSONArray recommend = new JSONArray();
        for (JSONObject other : req.store.rows("products", "company_id", product.getString("company_id"))) {
            if ("1".equals(other.getString("status")) && recommend.size() < 4) {
                JSONObject item = new JSONObject(true);
                item.put("product_id", other.getString("product_id"));
                item.put("title", other.getString("title"));
                item.put("short_title", other.getString("short_title"));
                item.put("price", other.getString("price"));
                item.put("img", other.getString("img"));
                recommend.add(item);
            }
        }
        JSONObject member = new JSONObject(true);
        member.put("score", user == null ? "" : user.getString("score"));
        JSONObject list = new JSONObject(true);
        list.put("detail", detail);
        list.put("carousel", product.getJSONArray("carousel"));
        list.put("recommend", recommend);
        list.put("spec", new JSONArray());
        list.put("spec1", new JSONArray());
        list.put("spec2", new JSONArray());
        list.put("spec3", new JSONArray());
        list.put("memberInfo", member);
        return ok(list);
    }

    // ---------------------------------------------------------------- favourites

    private static JSONObject favorite(Store store, JSONObject user, String category, String dataId) {
        for (JSONObject row : store.rows("favorites", "uid", user.getString("uid"))) {
            if (row.getString("favorite_category").equals(category) && row.getString("data_id").equals(dataId)) {
                return row;
            }
        }
        return null;
    }

    /** The source table of a category, or null when no module keeps one. */
    private static String[] source(Store store, String category) {
        int index = category.matches("[1-7]") ? Integer.parseInt(category) : 0;
        return index == 0 || store.table(SOURCES[index][0]).isEmpty() ? null : SOURCES[index];
    }

    /** What a favourite shows, read from the thing collected: title, short title, picture, price, comments. */
    private static JSONObject describe(JSONObject thing) {
        JSONObject shown = new JSONObject(true);
        shown.put("title", first(thing, "title", "name", "content"));
        shown.put("short_title", first(thing, "short_title", "business", "summary", "username"));
        String img = first(thing, "img", "logo", "head_pic");
        for (String key : new String[]{"imgs", "img_list", "carousel"}) {
            if (img.isEmpty() && thing.get(key) instanceof JSONArray && !thing.getJSONArray(key).isEmpty()) {
                img = thing.getJSONArray(key).getString(0);
            }
        }
        shown.put("img", img);
        shown.put("price", first(thing, "price"));
        shown.put("comment_count", first(thing, "comment_count", "comment_num"));
        return shown;
    }

    private static String first(JSONObject row, String... keys) {
        for (String key : keys) {
            Object value = row.get(key);
            if (value instanceof String && !((String) value).isEmpty()) {
                return (String) value;
            }
        }
        return "";
    }

    /** Collects a thing: favorite_category and aid name it; title is kept for kinds no table here describes. */
    static Object collectAdd(Request req, JSONObject user) {
        String category = req.p("favorite_category");
        String aid = req.p("aid");
        if (!category.matches("[1-7]") || aid.isEmpty()) {
            return fail("40001", "收藏失败，参数错误");
        }
        JSONObject shown = new JSONObject(true);
        shown.put("title", req.p("title"));
        String[] source = source(req.store, category);
        if (source != null) {
            JSONObject thing = req.store.row(source[0], source[1], aid);
            if (thing == null) {
                return fail("40001", "收藏的内容不存在");
            }
            shown = describe(thing);
        }
        if (favorite(req.store, user, category, aid) != null) {
            return fail("40001", "您已经收藏过了");
        }
        JSONObject row = new JSONObject(true);
        row.put("collect_id", req.store.nextId("favorites", "collect_id"));
        row.put("uid", user.getString("uid"));
        row.put("favorite_category", category);
        row.put("data_id", aid);
        row.putAll(Api.filled(shown, "title", "short_title", "img", "price"));
        row.remove("comment_count");
        row.put("addtime", now());
        req.store.table("favorites").add(row);
        return done("收藏成功", null);
    }

    static Object collectDel(Request req, JSONObject user) {
        JSONObject row = favorite(req.store, user, req.p("favorite_category"), req.p("aid"));
        if (row == null) {
            return fail("40001", "您还没有收藏");
        }
        req.store.table("favorites").remove(row);
        return done("已取消收藏", null);
    }

    /** A page of the member's favourites of one category, newest first, as the things collected now show. */
    static Object collect(Request req, JSONObject user) {
        String category = req.p("favorite_category");
        if (!category.matches("[1-7]")) {
            return fail("40001", "收藏类型错误");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : ownRows(req, user, "favorites", "collect_id")) {
            if (row.getString("favorite_category").equals(category)) {
                rows.add(row);
            }
        }
        String[] source = source(req.store, category);
        JSONArray answer = new JSONArray();
        for (JSONObject row : page(req, rows, PAGE_SIZE)) {
            JSONObject thing = source == null ? null : req.store.row(source[0], source[1], row.getString("data_id"));
            JSONObject item = new JSONObject(true);
            item.put("collect_id", row.getString("collect_id"));
            item.put("data_id", row.getString("data_id"));
            JSONObject shown = thing == null ? row : describe(thing);
            for (String key : new String[]{"title", "short_title", "img", "price", "comment_count"}) {
                item.put(key, shown.getString(key));
            }
            String[] comments = COMMENTS[Integer.parseInt(category)];
            if (comments != null && thing != null) {
                item.put("comment_count", String.valueOf(req.store.rows(comments[0], comments[1], row.getString("data_id")).size()));
            }
            item.put("ctime", row.getString("addtime").substring(0, 10));
            answer.add(Api.filled(item, "title", "short_title", "img", "price", "comment_count"));
        }
        JSONObject list = new JSONObject(true);
        list.put("collect", answer);
        return ok(list);
    }

    // ---------------------------------------------------------------- uploads

    /**
     * Keeps each picture of img_stream (base64, several joined with commas) and answers its address. The pictures
     * this server can hand out are solid colours, so a picture's address is the one of its average colour.
     */
    static Object uploadImage(Request req) {
        String streams = req.p("img_stream");
        if (streams.isEmpty()) {
            return fail("40001", "请选择图片");
        }
        String[] suffixes = req.p("suffix").split(",");
        JSONArray urls = new JSONArray();
        int i = 0;
        for (String stream : streams.split(",")) {
            byte[] bytes;
            BufferedImage image;
            try {
                bytes = Base64.getMimeDecoder().decode(stream);
                image = ImageIO.read(new ByteArrayInputStream(bytes));
            } catch (IllegalArgumentException | IOException e) {
                image = null;
                bytes = null;
            }
            if (image == null) {
                return fail("40001", "图片格式不支持");
            }
            String url = String.format("{base}img/%06X.png", averageColour(image));
            JSONObject row = new JSONObject(true);
            row.put("id", req.store.nextId("uploads", "id"));
            row.put("suffix", i < suffixes.length ? suffixes[i].trim() : "");
            row.put("size", String.valueOf(bytes.length));
            row.put("url", url);
            row.put("addtime", now());
            req.store.table("uploads").add(row);
            urls.add(url);
            i++;
        }
        JSONObject list = new JSONObject(true);
        list.put("imgUrl", urls);
        return done("上传成功", list);
    }

    private static int averageColour(BufferedImage image) {
        long r = 0, g = 0, b = 0;
        int step = Math.max(1, Math.max(image.getWidth(), image.getHeight()) / 64);
        long n = 0;
        for (int y = 0; y < image.getHeight(); y += step) {
            for (int x = 0; x < image.getWidth(); x += step) {
                int rgb = image.getRGB(x, y);
                r += (rgb >> 16) & 0xFF;
                g += (rgb >> 8) & 0xFF;
                b += rgb & 0xFF;
                n++;
            }
        }
        return (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
    }

    // ---------------------------------------------------------------- wallet and top-up

    static Object wallet(Request req, JSONObject user) {
        JSONObject list = new JSONObject(true);
        list.put("balance", money(user.getString("balance")).toPlainString());
        list.put("activity_info", Api.filled(req.store.config("wallet").getJSONObject("activity_info").clone(),
                "img", "copyright", "end_time", "rule"));
        return ok(list);
    }

    /**
     * GET: the ways to pay a top-up. POST money and payment_id: a top-up order, unpaid, with the parameters the
     * payment app (1 WeChat, 2 Alipay) needs; the balance grows once the payment is confirmed, which the stand-ins
     * here never do.
     */
    static Object recharge(Request req, JSONObject user) {
        JSONObject config = req.store.config("recharge");
        if (!req.isPost()) {
            JSONObject list = new JSONObject(true);
            list.put("payment_list", config.getJSONArray("payment_list"));
            return ok(list);
        }
        BigDecimal money = amount(req.p("money"));
        if (money == null) {
            return fail("40001", "请输入正确的充值金额");
        }
        if (money.compareTo(new BigDecimal(config.getString("max"))) > 0) {
            return fail("40001", "单次充值不能超过" + config.getString("max") + "元");
        }
        String payment = req.p("payment_id");
        if (!payment.equals("1") && !payment.equals("2")) {
            return fail("40001", "该支付方式不能用于充值");
        }
        String id = req.store.nextId("recharges", "id");
        String orderNum = "CZ" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id;
        JSONObject row = new JSONObject(true);
        row.put("id", id);
        row.put("uid", user.getString("uid"));
        row.put("order_num", orderNum);
        row.put("money", money.toPlainString());
        row.put("payment_id", payment);
        row.put("state", "0");
        row.put("addtime", now());
        req.store.table("recharges").add(row);
        JSONObject param = new JSONObject(true);
        if (payment.equals("1")) {
            JSONObject weixin = config.getJSONObject("weixin");
            param.put("order_id", id);
            param.put("appid", weixin.getString("appid"));
            param.put("weixin_appsecret", "");
            param.put("partnerid", weixin.getString("partnerid"));
            param.put("prepayid", "wx" + orderNum);
            param.put("sign", Integer.toHexString((orderNum + money).hashCode()).toUpperCase());
            param.put("noncestr", Integer.toHexString(orderNum.hashCode()));
            param.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        } else {
            JSONObject alipay = config.getJSONObject("alipay");
            param.put("product_title", "账户充值");
            param.put("order_id", orderNum);
            param.put("order_total_price", money.toPlainString());
            param.put("notify_url", "{base}apps/member/rechargeNotify");
            param.put("alipay_account", alipay.getString("alipay_account"));
            param.put("alipay_id", alipay.getString("alipay_id"));
        }
        param.put("numOrderId", id);
        param.put("order_num", orderNum);
        JSONObject list = new JSONObject(true);
        list.put("pay_param", param);
        return ok(list);
    }

    // ---------------------------------------------------------------- withdrawals

    private static JSONObject accountShown(Request req, JSONObject account) {
        JSONObject config = req.store.config("withdrawals");
        JSONObject shown = new JSONObject(true);
        shown.put("account_id", account.getString("account_id"));
        shown.put("type", account.getString("type"));
        String img = account.getString("img");
        shown.put("img", img == null || img.isEmpty() ? config.getString("1".equals(account.getString("type")) ? "alipay_icon" : "bank_icon") : img);
        String number = account.getString("account");
        shown.put("account", "1".equals(account.getString("type")) ? "支付宝 " + number
                : account.getString("bank_card") + " 尾号" + number.substring(Math.max(0, number.length() - 4)));
        shown.put("truename", account.getString("truename"));
        return shown;
    }

    /**
     * GET: the account to withdraw to (the one id names, else the latest added), the commission that can be
     * withdrawn and the rules. POST id and commission: a withdrawal under review, taken from the commission.
     */
    static Object withdrawals(Request req, JSONObject user) {
        JSONObject config = req.store.config("withdrawals");
        JSONObject account = req.store.row("withdrawal_accounts", "account_id", req.p("id"));
        if (account != null && !user.getString("uid").equals(account.getString("uid"))) {
            account = null;
        }
        BigDecimal available = money(user.getString("commission"));
        if (req.isPost()) {
            BigDecimal money = amount(req.p("commission"));
            if (account == null) {
                return fail("40001", "请选择提现账户");
            }
            if (money == null) {
                return fail("40001", "请输入正确的提现金额");
            }
            if (money.compareTo(new BigDecimal(config.getString("min"))) < 0) {
                return fail("40001", "单笔提现不能少于" + config.getString("min") + "元");
            }
            if (money.compareTo(available) > 0) {
                return fail("40001", "可提现金额不足");
            }
            JSONObject row = new JSONObject(true);
            row.put("id", req.store.nextId("withdrawals", "id"));
            row.put("uid", user.getString("uid"));
            row.put("account_id", account.getString("account_id"));
            row.put("money", money.toPlainString());
            row.put("state", "0");
            row.put("addtime", now());
            req.store.table("withdrawals").add(row);
            user.put("commission", available.subtract(money).toPlainString());
            return done("提现申请已提交，请等待审核", null);
        }
        if (account == null) {
            List<JSONObject> accounts = ownRows(req, user, "withdrawal_accounts", "account_id");
            account = accounts.isEmpty() ? null : accounts.get(0);
        }
        JSONObject info;
        if (account == null) {
            info = new JSONObject(true);
            info.put("img", "");
            info.put("account", "请添加提现账户");
            info.put("account_id", "");
        } else {
            info = accountShown(req, account);
        }
        info.put("withdrawals_money", available.toPlainString());
        JSONObject list = new JSONObject(true);
        list.put("mobile", user.getString("mphone"));
        list.put("account_info", info);
        list.put("msg", config.getString("msg"));
        return ok(list);
    }

    static Object withdrawalsAccount(Request req, JSONObject user) {
        JSONArray accounts = new JSONArray();
        for (JSONObject account : page(req, ownRows(req, user, "withdrawal_accounts", "account_id"), PAGE_SIZE)) {
            accounts.add(accountShown(req, account));
        }
        JSONObject list = new JSONObject(true);
        list.put("account_list", accounts);
        return ok(list);
    }

    /**
     * GET: the banks an account can be opened at. POST type ("1" Alipay, "2" bank card), account, truename,
     * bank_card and bank_address (bank cards), captcha (the SMS code sent to the member's phone): a new account.
     */
    static Object withdrawalsAccountAdd(Request req, JSONObject user) {
        JSONObject config = req.store.config("withdrawals");
        if (!req.isPost()) {
            JSONObject detail = new JSONObject(true);
            detail.put("bank_list", config.getJSONArray("bank_list"));
            JSONObject list = new JSONObject(true);
            list.put("detail", detail);
            return ok(list);
        }
        String type = req.p("type");
        String account = req.p("account").replace(" ", "");
        boolean bank = type.equals("2");
        if (!type.equals("1") && !bank) {
            return fail("40001", "账户类型错误");
        }
        if (account.isEmpty()) {
            return fail("40001", bank ? "请输入银行卡号" : "请输入支付宝账号");
        }
        if (bank && !account.matches("\\d{12,19}")) {
            return fail("40001", "请输入正确的银行卡号");
        }
        if (req.p("truename").isEmpty()) {
            return fail("40001", "请输入真实姓名");
        }
        if (bank && (req.p("bank_card").isEmpty() || !config.getJSONArray("bank_list").contains(req.p("bank_card")))) {
            return fail("40001", "请选择开户银行");
        }
        if (bank && req.p("bank_address").isEmpty()) {
            return fail("40001", "请输入开户行地址");
        }
        JSONObject sms = req.store.row("sms", "mphone", user.getString("mphone"));
        if (sms == null || !sms.getString("captcha").equals(req.p("captcha"))) {
            return fail("40001", "验证码错误");
        }
        for (JSONObject other : req.store.rows("withdrawal_accounts", "uid", user.getString("uid"))) {
            if (other.getString("type").equals(type) && other.getString("account").equals(account)) {
                return fail("40001", "该账户已添加");
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("account_id", req.store.nextId("withdrawal_accounts", "account_id"));
        row.put("uid", user.getString("uid"));
        row.put("type", type);
        row.put("img", config.getString(bank ? "bank_icon" : "alipay_icon"));
        row.put("account", account);
        row.put("bank_card", bank ? req.p("bank_card") : "");
        row.put("truename", req.p("truename"));
        row.put("bank_address", bank ? req.p("bank_address") : "");
        row.put("addtime", now());
        req.store.table("withdrawal_accounts").add(row);
        return done("添加成功", null);
    }

    private static final String[] WITHDRAWAL_STATES = {"审核中", "已到账", "已驳回"};

    /** The sums paid out and under review, and a page of the withdrawals, newest first. */
    static Object withdrawalsLogs(Request req, JSONObject user) {
        List<JSONObject> rows = ownRows(req, user, "withdrawals", "id");
        BigDecimal paid = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);
        BigDecimal reviewing = paid;
        for (JSONObject row : rows) {
            if ("1".equals(row.getString("state"))) {
                paid = paid.add(money(row.getString("money")));
            } else if ("0".equals(row.getString("state"))) {
                reviewing = reviewing.add(money(row.getString("money")));
            }
        }
        JSONArray info = new JSONArray();
        for (BigDecimal sum : new BigDecimal[]{paid, reviewing}) {
            JSONObject item = new JSONObject(true);
            item.put("money", sum.toPlainString());
            info.add(item);
        }
        JSONArray logs = new JSONArray();
        for (JSONObject row : page(req, rows, PAGE_SIZE)) {
            JSONObject account = req.store.row("withdrawal_accounts", "account_id", row.getString("account_id"));
            JSONObject log = new JSONObject(true);
            log.put("title", "提现到" + (account == null ? "已删除的账户" : accountShown(req, account).getString("account")));
            log.put("addtime", row.getString("addtime"));
            log.put("money", "-" + money(row.getString("money")));
            log.put("status", WITHDRAWAL_STATES[row.getIntValue("state")]);
            logs.add(log);
        }
        JSONObject list = new JSONObject(true);
        list.put("commission_info", info);
        list.put("withdrawals_list", logs);
        return ok(list);
    }

    // ---------------------------------------------------------------- commission and connections

    /**
     * The commission sums: all earned, unconfirmed, withdrawable (users.commission), paid out, under review, void.
     */
    static Object commission(Request req, JSONObject user) {
        BigDecimal[] byState = new BigDecimal[3];
        for (int i = 0; i < 3; i++) {
            byState[i] = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);
        }
        for (JSONObject row : req.store.rows("commissions", "uid", user.getString("uid"))) {
            int state = row.getIntValue("state");
            byState[state] = byState[state].add(money(row.getString("money")));
        }
        BigDecimal[] withdrawn = {BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP), BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP)};
        for (JSONObject row : req.store.rows("withdrawals", "uid", user.getString("uid"))) {
            int state = row.getIntValue("state");
            if (state < 2) {
                withdrawn[state] = withdrawn[state].add(money(row.getString("money")));
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("commission_all", byState[0].add(byState[1]).toPlainString());
        info.put("commission_unconfirm", byState[0].toPlainString());
        info.put("commission_withdraw", money(user.getString("commission")).toPlainString());
        info.put("commission_transfer", withdrawn[1].toPlainString());
        info.put("commission_rest", withdrawn[0].toPlainString());
        info.put("commission_loss", byState[2].toPlainString());
        JSONObject list = new JSONObject(true);
        list.put("commission_info", info);
        return ok(list);
    }

    static Object commissionDetail(Request req, JSONObject user) {
        JSONArray items = new JSONArray();
        for (JSONObject row : page(req, ownRows(req, user, "commissions", "id"), PAGE_SIZE)) {
            JSONObject item = new JSONObject(true);
            String state = row.getString("state");
            item.put("title", row.getString("title") + ("0".equals(state) ? "（待确认）" : "2".equals(state) ? "（已失效）" : ""));
            item.put("addtime", row.getString("addtime"));
            item.put("money", ("2".equals(state) ? "" : "+") + money(row.getString("money")));
            items.add(item);
        }
        JSONObject list = new JSONObject(true);
        list.put("commissionList", items);
        return ok(list);
    }

    /** The invites rows of the members the user invited, earliest first. */
    private static List<JSONObject> invitees(Request req, String uid) {
        return req.store.rows("invites", "inviter_uid", uid);
    }

    /**
     * The members the user invited (type 1) or they invited in turn (type 2), each with the confirmed commission
     * the user earned from them, and the sum over the level.
     */
    static Object connection(Request req, JSONObject user) {
        List<JSONObject> level = invitees(req, user.getString("uid"));
        if (req.p("type").equals("2")) {
            List<JSONObject> second = new ArrayList<>();
            for (JSONObject invite : level) {
                second.addAll(invitees(req, invite.getString("uid")));
            }
            level = second;
        }
        BigDecimal total = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);
        List<JSONObject> members = new ArrayList<>();
        for (JSONObject invite : level) {
            JSONObject member = req.store.row("users", "uid", invite.getString("uid"));
            if (member == null) {
                continue;
            }
            BigDecimal contribute = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);
            for (JSONObject row : req.store.rows("commissions", "uid", user.getString("uid"))) {
                if (invite.getString("uid").equals(row.getString("from_uid")) && "1".equals(row.getString("state"))) {
                    contribute = contribute.add(money(row.getString("money")));
                }
            }
            total = total.add(contribute);
            JSONObject item = new JSONObject(true);
            item.put("username", member.getString("name"));
            item.put("head_pic", member.getString("head_pic"));
            item.put("addtime", invite.getString("addtime"));
            item.put("contribute", contribute.toPlainString());
            members.add(item);
        }
        JSONObject list = new JSONObject(true);
        list.put("contribute_total", total.toPlainString());
        list.put("member_list", page(req, members, PAGE_SIZE));
        return ok(list);
    }

    /** Fills in who invited the member: the invite_code of another member, once. */
    static Object fillInviteCode(Request req, JSONObject user) {
        String code = req.p("invite_code");
        if (code.isEmpty()) {
            return fail("40001", "请输入邀请码");
        }
        if (req.store.row("invites", "uid", user.getString("uid")) != null) {
            return fail("40001", "您已经填写过邀请码");
        }
        JSONObject inviter = req.store.row("users", "invite_code", code);
        if (inviter == null) {
            return fail("40001", "邀请码不存在");
        }
        if (inviter == user) {
            return fail("40001", "不能填写自己的邀请码");
        }
        JSONObject row = new JSONObject(true);
        row.put("uid", user.getString("uid"));
        row.put("inviter_uid", inviter.getString("uid"));
        row.put("addtime", now());
        req.store.table("invites").add(row);
        return done("填写成功", null);
    }

    // ---------------------------------------------------------------- coupons

    private static boolean expired(JSONObject coupon) {
        return coupon.getString("end_time").compareTo(LocalDate.now().toString()) < 0;
    }

    /** A coupon as the coupon rows show it: the amount, its minimum spend and its dates. */
    private static JSONObject couponShown(JSONObject coupon) {
        JSONObject shown = new JSONObject(true);
        shown.put("coupon_id", coupon.getString("coupon_id"));
        shown.put("title", coupon.getString("title"));
        BigDecimal condition = money(coupon.getString("condition"));
        shown.put("condition", condition.signum() == 0 ? "无门槛" : "满" + condition.stripTrailingZeros().toPlainString() + "元可用");
        shown.put("effect_time", coupon.getString("effect_time").replace('-', '.') + "-" + coupon.getString("end_time").replace('-', '.'));
        shown.put("money", coupon.getString("money"));
        return shown;
    }

    /**
     * A page of the member's coupons of a type ("1" product coupons, "2" shop coupons): unused and unexpired ones,
     * or with history=1 the used and expired ones; will_expire counts the unused ones ending within seven days.
     */
    static Object couponList(Request req, JSONObject user) {
        boolean history = req.p("history").equals("1");
        String soon = LocalDate.now().plusDays(7).toString();
        int expiring = 0;
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject owned : ownRows(req, user, "user_coupons", "id")) {
            JSONObject coupon = req.store.row("coupons", "coupon_id", owned.getString("coupon_id"));
            if (coupon == null || !coupon.getString("type").equals(req.p("type"))) {
                continue;
            }
            boolean usable = "0".equals(owned.getString("state")) && !expired(coupon);
            if (usable && coupon.getString("end_time").compareTo(soon) <= 0) {
                expiring++;
            }
            if (usable != history) {
                JSONObject item = couponShown(coupon);
                JSONObject company = req.store.row("companies", "company_id", coupon.getString("company_id"));
                item.put("company_name", company == null ? "" : company.getString("name"));
                if (history) {
                    item.put("title", coupon.getString("title") + ("1".equals(owned.getString("state")) ? "（已使用）" : "（已过期）"));
                }
                shown.add(item);
            }
        }
        JSONObject list = new JSONObject(true);
        list.put("will_expire", expiring == 0 ? "" : "您有" + expiring + "张优惠券即将过期");
        list.put("coupon_list", page(req, shown, PAGE_SIZE));
        return ok(list);
    }

    /**
     * The coupons of a shop (companyid; empty for every shop) the member can still receive, and those of them the
     * member holds unused.
     */
    static Object couponReceiveList(Request req, JSONObject user) {
        JSONArray available = new JSONArray();
        JSONArray received = new JSONArray();
        for (Object o : req.store.table("coupons")) {
            JSONObject coupon = (JSONObject) o;
            if ((!req.p("companyid").isEmpty() && !req.p("companyid").equals(coupon.getString("company_id"))) || expired(coupon)) {
                continue;
            }
            JSONObject owned = owned(req, user, coupon);
            if (owned == null && coupon.getIntValue("receive_num") < coupon.getIntValue("num")) {
                available.add(couponShown(coupon));
            } else if (owned != null && "0".equals(owned.getString("state"))) {
                received.add(couponShown(coupon));
            }
        }
        JSONObject list = new JSONObject(true);
        list.put("coupon_list", available);
        list.put("receive_list", received);
        return ok(list);
    }

    private static JSONObject owned(Request req, JSONObject user, JSONObject coupon) {
        for (JSONObject owned : req.store.rows("user_coupons", "uid", user.getString("uid"))) {
            if (owned.getString("coupon_id").equals(coupon.getString("coupon_id"))) {
                return owned;
            }
        }
        return null;
    }

    /** Receives the coupon id: one each, while the shop has some left and the coupon has not ended. */
    static Object couponReceive(Request req, JSONObject user) {
        JSONObject coupon = req.store.row("coupons", "coupon_id", req.p("id"));
        if (coupon == null) {
            return fail("40001", "优惠券不存在");
        }
        if (expired(coupon)) {
            return fail("40001", "优惠券已过期");
        }
        if (owned(req, user, coupon) != null) {
            return fail("40001", "您已经领取过该优惠券");
        }
        if (coupon.getIntValue("receive_num") >= coupon.getIntValue("num")) {
            return fail("40001", "优惠券已被领完");
        }
        JSONObject row = new JSONObject(true);
        row.put("id", req.store.nextId("user_coupons", "id"));
        row.put("uid", user.getString("uid"));
        row.put("coupon_id", coupon.getString("coupon_id"));
        row.put("state", "0");
        req.store.table("user_coupons").add(row);
        coupon.put("receive_num", String.valueOf(coupon.getIntValue("receive_num") + 1));
        return done("领取成功", null);
    }
}
