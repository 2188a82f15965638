/*
 * Sends the like, favorite and comment requests for one friend-circle post and reports each server
 * answer to the DynamicView, together with the list position it came from. Each public call builds
 * a form that starts with the current user's token and posts it through OkHttp. On success, parse
 * turns the body into a JSONObject; a malformed body becomes an empty object, so the view gets
 * empty code and hint strings instead of an exception. Likes and favorites share praise and
 * collect, which differ only in the url and in the "true"/"false" flag handed back. showInputBox
 * and showPhoto only forward to the view.
 */
package com.friendcicle.mvp.presenter;

import com.MyApplication;
import com.alibaba.fastjson.JSON;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.UserUntil;
import com.entity.FriendCicleItemEntity;
import com.friendcicle.mvp.view.DynamicView;
import com.friendcicle.widget.commentwidget.CommentWidget;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 朋友圈动态的点赞、收藏、评论和删除评论，请求服务器后把结果交给 DynamicView
 */
public class DynamicPresenterImpl {

    private static final String URL_PRAISE_ADD = "apps/circle/praiseAdd";      //点赞
    private static final String URL_PRAISE_DEL = "apps/circle/praiseDel";      //取消点赞
    private static final String URL_COMMENT = "apps/circle/comment";          //发表评论
    private static final String URL_COMMENT_DEL = "apps/circle/commentDel";   //删除评论
    private static final String URL_COLLECT_ADD = "apps/general/collectAdd";  //收藏
    private static final String URL_COLLECT_DEL = "apps/general/collectDel";  //取消收藏
    /* 收藏分类：5 朋友圈动态 */
    private static final String FAVORITE_CATEGORY = "5";

    /**
     * The screen that receives every result; it is set once in the constructor and called from the
     * request callbacks.
     */
    private DynamicView mView;

    public DynamicPresenterImpl(DynamicView view) {
        this.mView = view;
    }

    public void addPraise(final int position, String id) {
        praise(position, id, URL_PRAISE_ADD, "true");
    }

    public void cancelPraise(final int position, String id) {
        praise(position, id, URL_PRAISE_DEL, "false");
    }

    /**
     * position and praise are final so the anonymous callback can hand them back unchanged; the
     * view can tell an add from a cancel only by this flag string.
     */
    private void praise(final int position, String id, String url, final String praise) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(MyApplication.getInstance()));
        builder.add("id", id);
        OkHttp.PostRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int requestCode, String result, Object tag) {
                JSONObject object = parse(result);
                // optString yields an empty string for a missing code or hint, including when
                // parse fell back to an empty object.
                mView.refreshPraiseData(position, object.optString("code"), object.optString("hint"), praise);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
            }
        }, url, builder, null, null, 0);
    }

    public void addCollect(final int position, String id, String title) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(MyApplication.getInstance()));
        // A null title is sent as an empty string.
        builder.add("title", title == null ? "" : title);
        builder.add("favorite_category", FAVORITE_CATEGORY);
        builder.add("aid", id);
        // Only the add request carries a title; cancelCollect sends just the category and aid.
        collect(position, builder, URL_COLLECT_ADD, "true");
    }

    public void cancelCollect(final int position, String id) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(MyApplication.getInstance()));
        builder.add("favorite_category", FAVORITE_CATEGORY);
        builder.add("aid", id);
        collect(position, builder, URL_COLLECT_DEL, "false");
    }

    /**
     * The callers build the form themselves because the add and cancel requests carry different
     * fields; this method only posts it and routes the answer.
     */
    private void collect(final int position, FormBody.Builder builder, String url, final String collect) {
        OkHttp.PostRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int requestCode, String result, Object tag) {
                JSONObject object = parse(result);
                mView.refreshCollectData(position, object.optString("code"), object.optString("hint"), collect);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
            }
        }, url, builder, null, null, 0);
    }

    /**
     * 评论动态 id；commentId 不为空时是回复那条评论。成功后返回的 list 是新评论
     */
    public void addComment(final int position, String id, final String commentId, String content) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(MyApplication.getInstance()));
        builder.add("id", id);
        // commentId is sent as comment_id; the view gets the same value back so it can find the
        // comment that was replied to.
        builder.add("comment_id", commentId);
        builder.add("content", content);
        OkHttp.PostRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int requestCode, String result, Object tag) {
                JSONObject object = parse(result);
                FriendCicleItemEntity.CommentBean commentBean = null;
                // list holds the new comment. When it is missing or not an object, commentBean
                // stays null and the view still receives code and hint.
                JSONObject list = object.optJSONObject("list");
                if (list != null) {
                    // fastjson maps the text of the org.json object onto CommentBean.
                    commentBean = JSON.parseObject(list.toString(), FriendCicleItemEntity.CommentBean.class);
                }
                mView.refreshCommentData(position, object.optString("code"), object.optString("hint"), "add", commentId, commentBean);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A failed request reports an empty code and a fixed hint, so the view can treat
                // it like an unsuccessful answer; commentId is still passed back.
                mView.refreshCommentData(position, "", "请求失败", "add", commentId, null);
            }
        }, URL_COMMENT, builder, null, null, 0);
    }

    public void delComment(final int position, final String commentId) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(MyApplication.getInstance()));
        // Here the field named id carries the comment id, whereas in addComment id is the post and
        // the comment goes in comment_id.
        builder.add("id", commentId);
        OkHttp.PostRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int requestCode, String result, Object tag) {
                JSONObject object = parse(result);
                // Uses the "del" type with a null bean, so the view removes the comment that
                // commentId names.
                mView.refreshCommentData(position, object.optString("code"), object.optString("hint"), "del", commentId, null);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                mView.refreshCommentData(position, "", "请求失败", "del", commentId, null);
            }
        }, URL_COMMENT_DEL, builder, null, null, 0);
    }

    public void showInputBox(int position, CommentWidget commentWidget, FriendCicleItemEntity.CommentBean commentBean) {
        mView.showInputBox(position, commentWidget, commentBean);
    }

    public void showPhoto(ArrayList<String> datalist, int position) {
        mView.showPhoto(datalist, position);
    }

    /**
     * Text that is not a JSON object gives an empty JSONObject, so callers never have to handle a
     * JSONException.
     */
    private static JSONObject parse(String result) {
        try {
            return new JSONObject(result);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
