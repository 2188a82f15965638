/*
 * Answers the news and post-feed paths from Store tables, building each answer as an ordered
 * JSONObject so keys keep their insertion order. Write paths are wrapped by mine, onRow, onPost
 * and onComment, which pass the token's user and, where named, the target row to the handler
 * through Api's wrappers. Lists are sorted newest first, by numeric id or, for news, by the
 * addtime string, and cut ten to a page. Deleting a post drops its comments and likes, and
 * deleting a news comment drops its replies and that comment's likes. A comment or reply aimed at
 * another member adds an unread message row.
 */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static appserver.Api.done;
import static appserver.Api.notLoggedIn;
import static appserver.Api.now;
import static appserver.Api.page;
import static appserver.Api.rows;
import static appserver.AppServer.fail;
import static appserver.AppServer.ok;

/**
 * Endpoints for the news and the circle feed: articles and their comments, posts, likes, follows.
 *
 * <p>Tables (seed-circle.json): news_categories {cid, cname, type ("1" a selection across categories by
 * flags, "0" one category), flags}; news {news_id, cid, title, short_title, description, content, img,
 * image[] (the list's pictures), flags ("1" recommended), carousel ("1" in the list's carousel), addtime
 * "yyyy-MM-dd HH:mm"}; news_comments {comment_id, news_id, reply_to ("" a comment on the article, else the
 * comment_id it replies to), uid, content, ctime}; news_comment_praises {id, comment_id, uid};
 * circle_categories {id, title, share_model}; circles (posts) {circle_id, uid, cid, content, imgs[],
 * share_model ("" or news_detail, product_detail, need_detail, company_home, company_album), data_id,
 * share_title, share_image, ctime}; circle_comments {comment_id, circle_id, uid, content, reply_id ("" or
 * the comment_id it answers), reply_uid, ctime}; circle_praises {id, circle_id, uid}; circle_focus {id, uid
 * (the follower), focus_uid}. Favourites are the member module's (favorites, favorite_category 1 news,
 * 5 post); a reply to a member's news comment adds a news_messages row, a comment on a member's post or
 * reply to a member's comment a circle_messages row (the member module's message tables).
 */
final class CircleApi {
    private static final int PAGE_SIZE = 10;
    private static final String NOT_PRAISED = "40007";
    private static final String PRAISED = "40008";
    private static final String NOT_MINE = "40009";
    private static final String MINE = "40010";
    private static final String OWN_COMMENT = "40013";
    private static final String CAN_REPLY = "40014";

    private CircleApi() {
    }

    static void register(Map<String, AppServer.Handler> r) {
        r.put("apps/news/category", CircleApi::newsCategory);
        r.put("apps/news/index", CircleApi::newsIndex);
        r.put("apps/news/detail", CircleApi::newsDetail);
        r.put("apps/news/comment", mine(CircleApi::newsComment));
        r.put("apps/news/commentDetail", CircleApi::newsCommentDetail);
        r.put("apps/news/commentReply", onComment("pid", CircleApi::newsCommentReply));
        r.put("apps/news/commentPraiseAdd", onComment("pid", CircleApi::newsPraiseAdd));
        r.put("apps/news/commentPraiseDel", onComment("pid", CircleApi::newsPraiseDel));
        r.put("apps/news/commentDel", onComment("id", CircleApi::newsCommentDel));
        r.put("apps/circle/category", CircleApi::category);
        r.put("apps/circle/indexNew", CircleApi::indexNew);
        r.put("apps/circle/index", CircleApi::index);
        r.put("apps/circle/detail", CircleApi::detail);
        r.put("apps/circle/add", CircleApi::add);
        r.put("apps/circle/del", onPost(CircleApi::del));
        r.put("apps/circle/praiseAdd", onPost(CircleApi::praiseAdd));
        r.put("apps/circle/praiseDel", onPost(CircleApi::praiseDel));
        r.put("apps/circle/comment", onPost(CircleApi::comment));
        r.put("apps/circle/commentDel", onRow("circle_comments", "comment_id", "id", "评论不存在", CircleApi::commentDel));
        r.put("apps/circle/histroy", CircleApi::history);
        r.put("apps/circle/memberInfo", CircleApi::memberInfo);
        r.put("apps/circle/focusList", mine(CircleApi::focusList));
        r.put("apps/circle/focusAdd", mine(CircleApi::focusAdd));
        r.put("apps/circle/focusDel", mine(CircleApi::focusDel));
    }

    // ---- news ----

    static Object newsCategory(Request req) {
        JSONArray list = new JSONArray();
        for (JSONObject row : rows(req.store, "news_categories")) {
            list.add(pick(row, "cid", "cname", "type", "flags"));
        }
        return ok(list);
    }

    /**
     * A page of news, newest first: of the category (categoryid, unless the category's type is "1"),
     * with the flags asked for, whose title holds the search text; page 1 also carries the carousel.
     */
    static Object newsIndex(Request req) {
        JSONObject me = me(req);
        String flags = req.p("flags");
        String cid = "1".equals(req.p("type")) ? "" : req.p("categoryid");
        String title = req.p("title");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject news : rows(req.store, "news")) {
            if ((flags.isEmpty() || flags.equals(news.getString("flags")))
                    && (cid.isEmpty() || cid.equals(news.getString("cid")))
                    && news.getString("title").contains(title)) {
                found.add(news);
            }
        }
        found.sort(Comparator.comparing((JSONObject n) -> n.getString("addtime")).reversed());
        JSONArray carousel = new JSONArray();
        if (req.page() == 1) {
            for (JSONObject news : found) {
                if ("1".equals(news.getString("carousel"))) {
                    JSONObject item = new JSONObject(true);
                    item.put("url", weburl(news));
                    item.put("thumbnail", news.getString("img"));
                    item.put("name", news.getString("title"));
                    carousel.add(item);
                }
            }
        }
        JSONArray newslist = new JSONArray();
        for (JSONObject news : page(req, found, PAGE_SIZE)) {
            JSONObject item = new JSONObject(true);
            item.put("id", news.getString("news_id"));
            item.put("title", news.getString("title"));
            item.put("short_title", news.getString("short_title"));
            item.put("addtime", news.getString("addtime").substring(0, 10));
            item.put("comment_count", String.valueOf(newsComments(req.store, news.getString("news_id")).size()));
            item.put("collect_count", String.valueOf(req.store.rows("favorites", "data_id", news.getString("news_id")).stream()
                    .filter(c -> "1".equals(c.getString("favorite_category"))).count()));
            item.put("collect_code", MemberApi.collectCode(req.store, me, "1", news.getString("news_id")));
            item.put("image", news.getJSONArray("image"));
            newslist.add(item);
        }
        JSONObject list = new JSONObject(true);
        list.put("carousel", carousel);
        list.put("newslist", newslist);
        return ok(list);
    }

    /** The article and a page of its comments, newest first, each with its replies. */
    static Object newsDetail(Request req) {
        JSONObject news = req.store.row("news", "news_id", req.p("id"));
        if (news == null) {
            return fail("40001", "资讯不存在");
        }
        JSONObject me = me(req);
        List<JSONObject> comments = newsComments(req.store, news.getString("news_id"));
        JSONObject detail = new JSONObject(true);
        detail.put("id", news.getString("news_id"));
        detail.put("title", news.getString("title"));
        detail.put("ctime", news.getString("addtime"));
        detail.put("weburl", weburl(news));
        detail.put("thumbnail", news.getString("img"));
        detail.put("collect_code", MemberApi.collectCode(req.store, me, "1", news.getString("news_id")));
        detail.put("comment_count", String.valueOf(comments.size()));
        JSONArray comment = new JSONArray();
        for (JSONObject c : page(req, newestFirst(comments, "comment_id"), PAGE_SIZE)) {
            comment.add(newsCommentBean(req.store, me, c));
        }
        JSONObject list = new JSONObject(true);
        list.put("detail", detail);
        list.put("comment", comment);
        return ok(list);
    }

    static Object newsComment(Request req, JSONObject me) {
        if (req.store.row("news", "news_id", req.p("pid")) == null) {
            return fail("40001", "资讯不存在");
        }
        if (req.p("content").isEmpty()) {
            return fail("40001", "请输入评论内容");
        }
        addNewsComment(req, me, req.p("pid"), "");
        return done("评论成功", null);
    }

    /** One comment on an article: the article, the comment and all its replies. */
    static Object newsCommentDetail(Request req) {
        JSONObject comment = req.store.row("news_comments", "comment_id", req.p("id"));
        if (comment == null) {
            return fail("40001", "评论不存在");
        }
        JSONObject news = req.store.row("news", "news_id", comment.getString("news_id"));
        JSONObject item = new JSONObject(true);
        item.put("id", news.getString("news_id"));
        item.put("title", news.getString("title"));
        item.put("description", news.getString("description"));
        item.put("thumbnail", news.getString("img"));
        item.put("ctime", news.getString("addtime"));
        item.put("comment_count", String.valueOf(newsComments(req.store, news.getString("news_id")).size()));
        JSONObject list = new JSONObject(true);
        list.put("news", item);
        list.put("comment", newsCommentBean(req.store, me(req), comment));
        return ok(list);
    }

    /** A reply to a comment (pid); its author, when another member, hears of it. */
    static Object newsCommentReply(Request req, JSONObject me, JSONObject comment) {
        if (req.p("content").isEmpty()) {
            return fail("40001", "请输入回复内容");
        }
        addNewsComment(req, me, comment.getString("news_id"), comment.getString("comment_id"));
        if (!isMe(me, comment.getString("uid"))) {
            JSONObject message = new JSONObject(true);
            message.put("reply_id", req.store.nextId("news_messages", "reply_id"));
            message.put("uid", comment.getString("uid"));
            message.put("from_uid", me.getString("uid"));
            message.put("comment_id", comment.getString("comment_id"));
            message.put("news_id", comment.getString("news_id"));
            message.put("title", req.store.row("news", "news_id", comment.getString("news_id")).getString("title"));
            message.put("content", req.p("content"));
            message.put("addtime", now());
            message.put("read", "0");
            req.store.table("news_messages").add(message);
        }
        return done("回复成功", null);
    }

    static Object newsPraiseAdd(Request req, JSONObject me, JSONObject row) {
        return praise(req, "news_comment_praises", "comment_id", req.p("pid"), me, true);
    }

    static Object newsPraiseDel(Request req, JSONObject me, JSONObject row) {
        return praise(req, "news_comment_praises", "comment_id", req.p("pid"), me, false);
    }

    /** Deletes the user's own comment with its replies. */
    static Object newsCommentDel(Request req, JSONObject me, JSONObject comment) {
        if (!isMe(me, comment.getString("uid"))) {
            return fail("40001", "只能删除自己的评论");
        }
        String id = comment.getString("comment_id");
        req.store.table("news_comments").removeIf(o -> id.equals(((JSONObject) o).getString("comment_id"))
                || id.equals(((JSONObject) o).getString("reply_to")));
        req.store.table("news_comment_praises").removeIf(o -> id.equals(((JSONObject) o).getString("comment_id")));
        return done("删除成功", null);
    }

    private static void addNewsComment(Request req, JSONObject me, String newsId, String replyTo) {
        JSONObject row = new JSONObject(true);
        row.put("comment_id", req.store.nextId("news_comments", "comment_id"));
        row.put("news_id", newsId);
        row.put("reply_to", replyTo);
        row.put("uid", me.getString("uid"));
        row.put("content", req.p("content"));
        row.put("ctime", now());
        req.store.table("news_comments").add(row);
    }

    /** The comments on the article itself, without the replies. */
    private static List<JSONObject> newsComments(Store store, String newsId) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject c : store.rows("news_comments", "news_id", newsId)) {
            if (c.getString("reply_to").isEmpty()) {
                found.add(c);
            }
        }
        return found;
    }

    private static JSONObject newsCommentBean(Store store, JSONObject me, JSONObject comment) {
        String id = comment.getString("comment_id");
        JSONObject bean = author(store, comment.getString("uid"));
        bean.put("comment_id", id);
        bean.put("content", comment.getString("content"));
        bean.put("ctime", comment.getString("ctime"));
        List<JSONObject> praises = store.rows("news_comment_praises", "comment_id", id);
        bean.put("praise_code", has(praises, me) ? PRAISED : NOT_PRAISED);
        bean.put("praise_count", String.valueOf(praises.size()));
        bean.put("delect_code", isMe(me, comment.getString("uid")) ? MINE : NOT_MINE);
        JSONArray reply = new JSONArray();
        for (JSONObject r : store.rows("news_comments", "reply_to", id)) {
            JSONObject item = author(store, r.getString("uid"));
            item.put("content", r.getString("content"));
            item.put("ctime", r.getString("ctime"));
            reply.add(item);
        }
        bean.put("reply_count", String.valueOf(reply.size()));
        bean.put("reply", reply);
        return bean;
    }

    /**
     * The article's page. There is no web page server here, so the page is a data: link holding the
     * article's text.
     */
    private static String weburl(JSONObject news) {
        String html = "<html><head><meta charset=\"utf-8\"></head><body><p>" + escape(news.getString("content"))
                + "</p></body></html>";
        return "data:text/html;charset=utf-8;base64," + Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- circle ----

    /** The feed's pages: every post ("0"), then one page per category. */
    static Object category(Request req) {
        JSONArray list = new JSONArray();
        JSONObject all = new JSONObject(true);
        all.put("id", "0");
        all.put("title", "全部");
        list.add(all);
        for (JSONObject row : rows(req.store, "circle_categories")) {
            list.add(pick(row, "id", "title"));
        }
        return ok(list);
    }

    /** A page of the feed, newest first, of one category ("0" or none: all), with the post count. */
    static Object indexNew(Request req) {
        JSONObject me = me(req);
        String cid = "0".equals(req.p("cid")) ? "" : req.p("cid");
        List<JSONObject> found = posts(req.store, cid, "", "");
        JSONArray circleList = new JSONArray();
        for (JSONObject post : page(req, found, PAGE_SIZE)) {
            circleList.add(item(req.store, me, post));
        }
        JSONObject list = new JSONObject(true);
        list.put("circle_num", "共" + found.size() + "条动态");
        list.put("circle_list", circleList);
        return ok(list);
    }

    /** A page of posts, newest first: of a category (cid), of a member (user_id), holding the text (content). */
    static Object index(Request req) {
        JSONObject me = me(req);
        JSONArray list = new JSONArray();
        for (JSONObject post : page(req, posts(req.store, req.p("cid"), req.p("user_id"), req.p("content")), PAGE_SIZE)) {
            list.add(item(req.store, me, post));
        }
        return ok(list);
    }

    static Object detail(Request req) {
        JSONObject post = req.store.row("circles", "circle_id", req.p("id"));
        if (post == null) {
            return fail("40001", "动态不存在");
        }
        return ok(item(req.store, me(req), post));
    }

    /** GET: the categories a post can go in; POST: a new post of the user's. */
    static Object add(Request req) {
        if (!req.isPost()) {
            JSONArray category = new JSONArray();
            for (JSONObject row : rows(req.store, "circle_categories")) {
                JSONObject item = new JSONObject(true);
                item.put("cid", row.getString("id"));
                item.put("title", row.getString("title"));
                item.put("share_model", row.getString("share_model"));
                category.add(item);
            }
            JSONObject list = new JSONObject(true);
            list.put("category", category);
            return ok(list);
        }
        JSONObject me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        JSONArray images = new JSONArray();
        for (String img : req.p("img").split(",")) {
            if (!img.trim().isEmpty()) {
                images.add(img.trim());
            }
        }
        if (req.p("content").isEmpty() && images.isEmpty()) {
            return fail("40001", "请输入内容或添加图片");
        }
        if (req.store.row("circle_categories", "id", req.p("cid")) == null) {
            return fail("40001", "请选择分类");
        }
        JSONObject post = new JSONObject(true);
        post.put("circle_id", req.store.nextId("circles", "circle_id"));
        post.put("uid", me.getString("uid"));
        post.put("cid", req.p("cid"));
        post.put("content", req.p("content"));
        post.put("imgs", images);
        post.put("share_model", req.p("share_model"));
        post.put("data_id", req.p("share_model").isEmpty() ? "" : req.p("data_id"));
        // What is shared shows its own title and picture; a source not kept here, the post's text and picture.
        String[] shared = shared(req.store, req.p("share_model"), req.p("data_id"));
        boolean sharing = !req.p("share_model").isEmpty();
        post.put("share_title", shared != null ? shared[0] : sharing ? req.p("content") : "");
        post.put("share_image", shared != null ? shared[1] : sharing && !images.isEmpty() ? images.getString(0) : "");
        post.put("ctime", now());
        req.store.table("circles").add(post);
        return done("发布成功", null);
    }

    /** Deletes the user's own post with its comments and likes. */
    static Object del(Request req, JSONObject me, JSONObject post) {
        if (!isMe(me, post.getString("uid"))) {
            return fail("40001", "只能删除自己的动态");
        }
        String id = post.getString("circle_id");
        req.store.table("circles").remove(post);
        req.store.table("circle_comments").removeIf(o -> id.equals(((JSONObject) o).getString("circle_id")));
        req.store.table("circle_praises").removeIf(o -> id.equals(((JSONObject) o).getString("circle_id")));
        return done("删除成功", null);
    }

    static Object praiseAdd(Request req, JSONObject me, JSONObject row) {
        return praise(req, "circle_praises", "circle_id", req.p("id"), me, true);
    }

    static Object praiseDel(Request req, JSONObject me, JSONObject row) {
        return praise(req, "circle_praises", "circle_id", req.p("id"), me, false);
    }

    /**
     * A comment on the post (id), or a reply to one of its comments (comment_id); the member answered hears
     * of it. Answers the new comment.
     */
    static Object comment(Request req, JSONObject me, JSONObject post) {
        if (req.p("content").isEmpty()) {
            return fail("40001", "请输入评论内容");
        }
        JSONObject replied = null;
        if (!req.p("comment_id").isEmpty()) {
            replied = req.store.row("circle_comments", "comment_id", req.p("comment_id"));
            if (replied == null || !replied.getString("circle_id").equals(post.getString("circle_id"))) {
                return fail("40001", "评论不存在");
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("comment_id", req.store.nextId("circle_comments", "comment_id"));
        row.put("circle_id", post.getString("circle_id"));
        row.put("uid", me.getString("uid"));
        row.put("content", req.p("content"));
        row.put("reply_id", replied == null ? "" : replied.getString("comment_id"));
        row.put("reply_uid", replied == null ? "" : replied.getString("uid"));
        row.put("ctime", now());
        req.store.table("circle_comments").add(row);
        String to = replied == null ? post.getString("uid") : replied.getString("uid");
        if (!isMe(me, to)) {
            JSONObject message = new JSONObject(true);
            message.put("comment_id", req.store.nextId("circle_messages", "comment_id"));
            message.put("uid", to);
            message.put("from_uid", me.getString("uid"));
            message.put("circle_id", post.getString("circle_id"));
            message.put("circle_content", post.getString("content"));
            message.put("content", req.p("content"));
            message.put("ctime", row.getString("ctime"));
            message.put("read", "0");
            req.store.table("circle_messages").add(message);
        }
        return done("评论成功", commentBean(req.store, me, post, row));
    }

    /** Deletes a comment: the user's own, or any on the user's own post. */
    static Object commentDel(Request req, JSONObject me, JSONObject comment) {
        JSONObject post = req.store.row("circles", "circle_id", comment.getString("circle_id"));
        if (!isMe(me, comment.getString("uid")) && !isMe(me, post.getString("uid"))) {
            return fail("40001", "只能删除自己的评论");
        }
        req.store.table("circle_comments").remove(comment);
        return done("删除成功", null);
    }

    /**
     * A member's posts (uid, else the user's own) grouped by day, newest day first, PAGE_SIZE days a
     * page, with the member's name, head and background picture.
     */
    static Object history(Request req) {
        JSONObject member = req.p("uid").isEmpty() ? me(req) : req.store.row("users", "uid", req.p("uid"));
        if (member == null) {
            return req.p("uid").isEmpty() ? notLoggedIn() : fail("40001", "用户不存在");
        }
        Map<String, JSONArray> days = new LinkedHashMap<>();
        for (JSONObject post : posts(req.store, "", member.getString("uid"), "")) {
            JSONObject data = new JSONObject(true);
            data.put("circle_id", post.getString("circle_id"));
            data.put("content", post.getString("content"));
            data.put("share_model", post.getString("share_model"));
            data.put("share_title", post.getString("share_title"));
            data.put("share_image", post.getString("share_image"));
            data.put("total", String.valueOf(post.getJSONArray("imgs").size()));
            data.put("img", post.getJSONArray("imgs"));
            days.computeIfAbsent(post.getString("ctime").substring(0, 10), d -> new JSONArray()).add(data);
        }
        JSONArray circle = new JSONArray();
        for (String day : page(req, new ArrayList<>(days.keySet()), PAGE_SIZE)) {
            JSONObject item = new JSONObject(true);
            item.put("day", day.substring(8, 10));
            item.put("month", Integer.parseInt(day.substring(5, 7)) + "月");
            item.put("data", days.get(day));
            circle.add(item);
        }
        JSONObject company = company(req.store, member);
        JSONObject memberInfo = new JSONObject(true);
        memberInfo.put("name", member.getString("name"));
        memberInfo.put("head_pic", member.getString("head_pic"));
        memberInfo.put("bgimg", company == null ? "" : company.getString("bgimg"));
        JSONObject list = new JSONObject(true);
        list.put("member_info", memberInfo);
        list.put("circle", circle);
        return ok(list);
    }

    /** A member's card: name, masked phone, company, whether the user follows them, their posts' pictures. */
    static Object memberInfo(Request req) {
        JSONObject member = req.store.row("users", "uid", req.p("uid"));
        if (member == null) {
            return fail("40001", "用户不存在");
        }
        JSONObject me = me(req);
        String uid = member.getString("uid");
        JSONObject author = author(req.store, uid);
        JSONObject info = new JSONObject(true);
        info.put("uid", uid);
        info.put("name", member.getString("name"));
        info.put("head_pic", member.getString("head_pic"));
        String phone = member.getString("mphone");
        info.put("account", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        info.put("company_id", author.getString("company_id"));
        info.put("company_name", author.getString("company_name"));
        info.put("is_myself", isMe(me, uid) ? "1" : "0");
        info.put("is_focus", me != null && follow(req.store, me, uid) != null ? "1" : "0");
        JSONArray album = new JSONArray();
        for (JSONObject post : posts(req.store, "", uid, "")) {
            album.addAll(post.getJSONArray("imgs"));
        }
        info.put("album", album);
        JSONObject list = new JSONObject(true);
        list.put("memberInfo", info);
        return ok(list);
    }

    /** The members the user follows, the latest followed first. */
    static Object focusList(Request req, JSONObject me) {
        JSONArray focusList = new JSONArray();
        for (JSONObject focus : page(req, newestFirst(req.store.rows("circle_focus", "uid", me.getString("uid")), "id"), PAGE_SIZE)) {
            JSONObject person = author(req.store, focus.getString("focus_uid"));
            person.put("uid", focus.getString("focus_uid"));
            focusList.add(pick(person, "uid", "username", "head_pic", "company_name"));
        }
        JSONObject list = new JSONObject(true);
        list.put("focus_list", focusList);
        return ok(list);
    }

    static Object focusAdd(Request req, JSONObject me) {
        if (req.store.row("users", "uid", req.p("uid")) == null) {
            return fail("40001", "用户不存在");
        }
        if (isMe(me, req.p("uid"))) {
            return fail("40001", "不能关注自己");
        }
        if (follow(req.store, me, req.p("uid")) != null) {
            return fail("40001", "已经关注过了");
        }
        JSONObject row = new JSONObject(true);
        row.put("id", req.store.nextId("circle_focus", "id"));
        row.put("uid", me.getString("uid"));
        row.put("focus_uid", req.p("uid"));
        req.store.table("circle_focus").add(row);
        return done("关注成功", null);
    }

    static Object focusDel(Request req, JSONObject me) {
        JSONObject row = follow(req.store, me, req.p("uid"));
        if (row == null) {
            return fail("40001", "还没有关注该用户");
        }
        req.store.table("circle_focus").remove(row);
        return done("已取消关注", null);
    }

    /** The posts, newest first, of the category, of the member and holding the text; "" matches any. */
    private static List<JSONObject> posts(Store store, String cid, String uid, String text) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject post : rows(store, "circles")) {
            if ((cid.isEmpty() || cid.equals(post.getString("cid")))
                    && (uid.isEmpty() || uid.equals(post.getString("uid")))
                    && post.getString("content").contains(text)) {
                found.add(post);
            }
        }
        return newestFirst(found, "circle_id");
    }

    /** A post as the feed and the detail show it, with the user's like, favourite and delete codes. */
    private static JSONObject item(Store store, JSONObject me, JSONObject post) {
        String id = post.getString("circle_id");
        JSONObject author = author(store, post.getString("uid"));
        JSONObject item = new JSONObject(true);
        item.put("id", id);
        item.put("uid", post.getString("uid"));
        item.put("username", author.getString("username"));
        item.put("head_pic", author.getString("head_pic"));
        item.put("company_id", author.getString("company_id"));
        item.put("company_name", author.getString("company_name"));
        JSONObject user = store.row("users", "uid", post.getString("uid"));
        item.put("mobile", user == null ? "" : user.getString("mphone"));
        item.put("ctime", post.getString("ctime"));
        item.put("content", post.getString("content"));
        item.put("image", post.getJSONArray("imgs"));
        item.put("share_model", post.getString("share_model"));
        item.put("data_id", post.getString("data_id"));
        item.put("share_title", post.getString("share_title"));
        item.put("share_image", post.getString("share_image"));
        List<JSONObject> praises = store.rows("circle_praises", "circle_id", id);
        item.put("praise_code", has(praises, me) ? PRAISED : NOT_PRAISED);
        item.put("praise_count", String.valueOf(praises.size()));
        item.put("collect_code", MemberApi.collectCode(store, me, "5", id));
        item.put("delete_code", isMe(me, post.getString("uid")) ? MINE : NOT_MINE);
        item.put("circle_num", "");
        JSONArray comment = new JSONArray();
        for (JSONObject c : store.rows("circle_comments", "circle_id", id)) {
            comment.add(commentBean(store, me, post, c));
        }
        item.put("comment_count", String.valueOf(comment.size()));
        item.put("comment", comment);
        return item;
    }

    /**
     * A comment on a post. reply_code 40013: the user's own (it can only be deleted), 40014: another's
     * (it can be answered); delete_code 40010 when the user may delete it (own comment or own post).
     */
    private static JSONObject commentBean(Store store, JSONObject me, JSONObject post, JSONObject comment) {
        JSONObject author = author(store, comment.getString("uid"));
        JSONObject bean = new JSONObject(true);
        bean.put("comment_id", comment.getString("comment_id"));
        bean.put("uid", comment.getString("uid"));
        bean.put("username", author.getString("username"));
        bean.put("company_id", author.getString("company_id"));
        bean.put("company_name", author.getString("company_name"));
        bean.put("content", comment.getString("content"));
        bean.put("ctime", comment.getString("ctime"));
        bean.put("reply_id", comment.getString("reply_id"));
        JSONObject replied = comment.getString("reply_uid").isEmpty() ? null : author(store, comment.getString("reply_uid"));
        bean.put("reply_object", replied == null ? "" : replied.getString("username"));
        bean.put("reply_company_id", replied == null ? "" : replied.getString("company_id"));
        bean.put("reply_code", isMe(me, comment.getString("uid")) ? OWN_COMMENT : CAN_REPLY);
        bean.put("delete_code", isMe(me, comment.getString("uid")) || isMe(me, post.getString("uid")) ? MINE : NOT_MINE);
        return bean;
    }

    /** The title and picture of what a post shares, or null when the source is not found here. */
    private static String[] shared(Store store, String model, String dataId) {
        JSONObject row;
        switch (model) {
            case "news_detail":
                row = store.row("news", "news_id", dataId);
                return row == null ? null : new String[]{row.getString("title"), row.getString("img")};
            case "product_detail":
                row = store.row("products", "product_id", dataId);
                return row == null ? null : new String[]{row.getString("title"), row.getString("img")};
            case "company_home":
            case "company_album":
                row = store.row("companies", "company_id", dataId);
                return row == null ? null : new String[]{row.getString("name"), row.getString("logo")};
            default:
                return null;
        }
    }

    private static JSONObject follow(Store store, JSONObject me, String uid) {
        for (JSONObject row : store.rows("circle_focus", "uid", me.getString("uid"))) {
            if (row.getString("focus_uid").equals(uid)) {
                return row;
            }
        }
        return null;
    }

    // ---- shared ----

    /** The user of the request's token; the uid parameter names another member on these paths. */
    private static JSONObject me(Request req) {
        return req.store.userByToken(req.p("token"));
    }

    /** The endpoint for the user of the token: see {@link #me}. */
    private static AppServer.Handler mine(Api.Found handler) {
        return Api.loggedIn(CircleApi::me, handler);
    }

    /** The endpoint for the user of the token and the row of table whose key is the param; without it, "40001" missing. */
    private static AppServer.Handler onRow(String table, String key, String param, String missing, Api.FoundRow handler) {
        return Api.withRow(CircleApi::me, (req, me) -> req.store.row(table, key, req.p(param)), missing, handler);
    }

    /** The endpoint for a post (id). */
    private static AppServer.Handler onPost(Api.FoundRow handler) {
        return onRow("circles", "circle_id", "id", "动态不存在", handler);
    }

    /** The endpoint for a comment on an article (param). */
    private static AppServer.Handler onComment(String param, Api.FoundRow handler) {
        return onRow("news_comments", "comment_id", param, "评论不存在", handler);
    }

    private static boolean isMe(JSONObject me, String uid) {
        return me != null && me.getString("uid").equals(uid);
    }

    /** Whether one of the rows is the user's. */
    private static boolean has(List<JSONObject> rows, JSONObject me) {
        for (JSONObject row : rows) {
            if (isMe(me, row.getString("uid"))) {
                return true;
            }
        }
        return false;
    }

    /** Adds or removes the user's like of the target (key = id) in the table. */
    private static Object praise(Request req, String table, String key, String id, JSONObject me, boolean add) {
        JSONObject mine = null;
        for (JSONObject row : req.store.rows(table, key, id)) {
            if (isMe(me, row.getString("uid"))) {
                mine = row;
            }
        }
        if (add) {
            if (mine != null) {
                return fail("40001", "已经点过赞了");
            }
            JSONObject row = new JSONObject(true);
            row.put("id", req.store.nextId(table, "id"));
            row.put(key, id);
            row.put("uid", me.getString("uid"));
            req.store.table(table).add(row);
            return done("点赞成功", null);
        }
        if (mine == null) {
            return fail("40001", "还没有点赞");
        }
        req.store.table(table).remove(mine);
        return done("已取消点赞", null);
    }

    /** The member's name, head picture and company (id and name), as the lists show an author. */
    private static JSONObject author(Store store, String uid) {
        JSONObject user = store.row("users", "uid", uid);
        JSONObject company = user == null ? null : company(store, user);
        JSONObject author = new JSONObject(true);
        author.put("username", user == null ? "" : user.getString("name"));
        author.put("head_pic", user == null ? "" : user.getString("head_pic"));
        author.put("company_id", company == null ? "" : company.getString("company_id"));
        author.put("company_name", company == null ? "" : company.getString("name"));
        return author;
    }

    private static JSONObject company(Store store, JSONObject user) {
        String id = user.getString("company_id");
        return id == null || id.isEmpty() ? null : store.row("companies", "company_id", id);
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows, String idKey) {
        List<JSONObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue(idKey)).reversed());
        return sorted;
    }

    private static JSONObject pick(JSONObject row, String... keys) {
        JSONObject item = new JSONObject(true);
        for (String key : keys) {
            item.put(key, row.getString(key) == null ? "" : row.getString(key));
        }
        return item;
    }
}
