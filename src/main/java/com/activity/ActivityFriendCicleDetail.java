/*
 * Shows one circle post loaded by id and lets the user praise, collect, comment, reply to
 * comments, delete comments or delete the post. onCreate reads the id and sends the detail
 * request. responseSucceed parses the post into bean, and setData draws it through setMedia,
 * setActions and setComments. Praise, collect and comment actions go through DynamicPresenterImpl,
 * which was given this activity as its DynamicView; the overridden callbacks change bean first,
 * then redraw. After each change setBackResult stores the post's new state as the activity result,
 * so the opening list can update without reloading.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.adapter.FriendCicleCommentAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.EmojiUtil;
import com.common.GoToActivity;
import com.common.SquaredImageView;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.emoji.ChooseEmoticonView;
import com.entity.FriendCicleItemEntity;
import com.friendcicle.RefreshFriendCicleEvent;
import com.friendcicle.mvp.presenter.DynamicPresenterImpl;
import com.friendcicle.mvp.view.DynamicView;
import com.friendcicle.utils.InputMethodUtils;
import com.friendcicle.widget.commentwidget.CommentWidget;
import com.view.alertview.AlertView;
import com.view.alertview.OnItemClickListener;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityFriendCicleDetailBinding;

/**
 * 朋友圈动态详情：动态内容、图片或分享、点赞、收藏、评论和回复、删除自己的动态；
 * 返回时把点赞、收藏和评论的变化交回列表（结果码 100）
 */
public class ActivityFriendCicleDetail extends BaseActivity implements IHttpRequest, DynamicView,
        ChooseEmoticonView.IEmojiSelectedListener, OnItemClickListener {
    /**
     * The result code the circle list waits for (FragmentFriendCicle.RESULT_OK).
     */
    private static final int RESULT_DETAIL = 100;
    /**
     * Request codes passed to httpGetRequset and httpPostRequset, so responseSucceed can tell the
     * detail response from the delete response.
     */
    private static final int REQUEST_DETAIL = 0;
    private static final int REQUEST_DELETE = 1;

    private ActivityFriendCicleDetailBinding binding;
    private DynamicPresenterImpl mPresenter;
    /**
     * The loaded post, null until the detail response arrives; most click handlers return early
     * while it is null.
     */
    private FriendCicleItemEntity bean;
    /**
     * Post id sent with the detail, praise, collect, comment and delete requests.
     */
    private String id = "";
    /**
     * The comment being replied to, null for a comment on the post itself.
     */
    private FriendCicleItemEntity.CommentBean mReplyComment;
    /**
     * The comment chosen in the reply/delete menu.
     */
    private FriendCicleItemEntity.CommentBean mMenuComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_cicle_detail);
        // Keeps the empty default when the extra is missing, instead of concatenating null into
        // the request URL as the text "null".
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
        mPresenter = new DynamicPresenterImpl(this);
        initToolBar(binding.toolbar, "详情");
        // Stays hidden until setData checks the post's delete_code.
        binding.del.setVisibility(View.GONE);
        binding.tv.setVisibility(View.GONE);
        binding.chooseEmoticonView.initView(this);
        EmojiUtil.setProhibitEmoji(binding.editText);
        initClick();
        // The loading indicator started here is stopped in responseSucceed or requestFailure.
        startLoad(4);
        httpGetRequset(this, "apps/circle/detail?id=" + id + "&token=" + UserUntil.getToken(context), null, null, REQUEST_DETAIL);
    }

    private void initClick() {
        // Shared by the avatar and the nickname so both open the author's page with the author's
        // uid.
        View.OnClickListener toPerson = v -> {
            if (bean == null) {
                return;
            }
            Intent intent = new Intent(context, ActivityFocusPersonDetail.class);
            intent.putExtra("id", bean.getUid());
            startActivity(intent);
        };
        binding.avatar.setOnClickListener(toPerson);
        binding.nick.setOnClickListener(toPerson);
        binding.companyName.setOnClickListener(v -> {
            if (bean == null || CommonUntil.isEmpty(bean.getCompany_id())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getCompany_id());
            GoToActivity.gotoCompany(context, bundle);
        });
        binding.newshare.setOnClickListener(v -> openShare());
        //点赞（40008 已点赞，40007 未点赞）
        binding.praise.setOnClickListener(v -> {
            if (bean == null || !UserUntil.isLogin(context)) {
                return;
            }
            // The click only sends the request; the code and count on bean change later in
            // refreshPraiseData, and only if the server reports success.
            if ("40008".equals(bean.getPraise_code())) {
                mPresenter.cancelPraise(0, id);
            } else {
                mPresenter.addPraise(0, id);
            }
        });
        //收藏（40006 已收藏，40005 未收藏）
        binding.collect.setOnClickListener(v -> {
            if (bean == null || !UserUntil.isLogin(context)) {
                return;
            }
            if ("40006".equals(bean.getCollect_code())) {
                mPresenter.cancelCollect(0, id);
            } else {
                // Collecting also sends the post's text along with its id.
                mPresenter.addCollect(0, id, bean.getContent());
            }
        });
        //评论动态
        View.OnClickListener toComment = v -> {
            if (bean != null) {
                // A null comment tells showInputBox that this is a comment on the post itself, not
                // a reply.
                mPresenter.showInputBox(0, null, null);
            }
        };
        binding.comment.setOnClickListener(toComment);
        binding.commentNum.setOnClickListener(toComment);
        //打电话
        binding.phone.setOnClickListener(v -> {
            if (bean != null && !CommonUntil.isEmpty(bean.getMobile())) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getMobile())));
            }
        });
        //删除自己的动态
        binding.del.setOnClickListener(v -> {
            // Confirm sits on the negative button and cancel on the positive one; the labels come
            // from the strings, so swapping the two calls would swap the actions.
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setMessage("确定删除这条动态吗？")
                    .setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
                        dialog.dismiss();
                        startLoad(4);
                        FormBody.Builder body = new FormBody.Builder();
                        body.add("token", UserUntil.getToken(context));
                        body.add("id", id);
                        // The answer is handled by the REQUEST_DELETE branch of responseSucceed,
                        // which closes the screen.
                        httpPostRequset(ActivityFriendCicleDetail.this, "apps/circle/del", body, null, null, REQUEST_DELETE);
                    });
            builder.setPositiveButton(getString(R.string.cancle), (dialog, which) -> dialog.dismiss());
            builder.create().show();
        });
        //点击评论：回复或删除
        binding.listview.setOnItemClickListener((parent, view, position, itemId) -> {
            if (!UserUntil.isLogin(context)) {
                return;
            }
            // The position indexes bean's comment list, the same list setComments hands to the
            // adapter, so the row and the comment match.
            mPresenter.showInputBox(0, null, bean.getComment().get(position));
        });
        binding.emoji.setOnClickListener(v -> {
            // The emoji picker and the soft keyboard take turns: showing one hides the other.
            if (binding.chooseEmoticonView.getVisibility() == View.VISIBLE) {
                binding.chooseEmoticonView.setVisibility(View.GONE);
                InputMethodUtils.showInputMethod(binding.editText);
            } else {
                InputMethodUtils.hideInputMethod(binding.editText);
                binding.chooseEmoticonView.setVisibility(View.VISIBLE);
            }
        });
        // Tapping the field brings the keyboard back, so the picker is hidden to avoid showing
        // both.
        binding.editText.setOnClickListener(v -> binding.chooseEmoticonView.setVisibility(View.GONE));
        binding.editText.addTextChangedListener(new TextWatcher() {
            // Saved in onTextChanged because afterTextChanged receives only the Editable, not
            // where the change happened.
            private int start, count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Detaches itself during the replacement so that any edit made by replaceEmoticons
                // does not call this watcher again.
                binding.editText.removeTextChangedListener(this);
                EmojiUtil.replaceEmoticons(context, s, start, count);
                binding.editText.addTextChangedListener(this);
            }
        });
        binding.send.setOnClickListener(v -> sendComment());
    }

    private void sendComment() {
        if (bean == null || !UserUntil.isLogin(context)) {
            return;
        }
        // Whitespace-only input is rejected, and the trimmed text is what gets sent.
        String content = binding.editText.getText().toString().trim();
        if (content.equals("")) {
            Toast("请输入评论内容");
            return;
        }
        // Stopped again in refreshCommentData.
        startLoad(1);
        // Passes the target comment's id for a reply, or an empty string for a comment on the
        // post.
        mPresenter.addComment(0, id, mReplyComment == null ? "" : mReplyComment.getComment_id(), content);
    }

    /**
     * Opens what the post shares: a news item, a product, a buying request or a company.
     */
    private void openShare() {
        // A post with no data_id has nothing to open, so the card does nothing.
        if (bean == null || CommonUntil.isEmpty(bean.getData_id())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getData_id());
        switch (bean.getShare_model()) {
            case "news_detail":
                StartActivity(ActivityInformationsDetails.class, bundle);
                break;
            case "product_detail":
                StartActivity(ActivityProductDetail.class, bundle);
                break;
            case "need_detail":
                StartActivity(ActivityAsToBuyDetail.class, bundle);
                break;
            case "company_home":
                GoToActivity.gotoCompany(context, bundle);
                break;
            // Unknown share models are ignored.
            default:
                break;
        }
    }

    private void setData() {
        binding.avatar.loadImageDefault(bean.getHead_pic());
        binding.nick.setText(bean.getUsername());
        // The separator line and the company name are shown or hidden together.
        boolean hasCompany = !CommonUntil.isEmpty(bean.getCompany_name());
        binding.line.setVisibility(hasCompany ? View.VISIBLE : View.GONE);
        binding.companyName.setVisibility(hasCompany ? View.VISIBLE : View.GONE);
        binding.companyName.setText(bean.getCompany_name());
        binding.createTime.setText(bean.getCtime());
        // Null content is treated as empty, which also hides the text view below.
        String text = bean.getContent() == null ? "" : bean.getContent();
        SpannableStringBuilder content = new SpannableStringBuilder(text);
        EmojiUtil.replaceEmoticons(context, content, text, 0.5f, 1);
        binding.itemTextField.setText(content);
        binding.itemTextField.setVisibility(text.equals("") ? View.GONE : View.VISIBLE);
        binding.phone.setVisibility(CommonUntil.isEmpty(bean.getMobile()) ? View.GONE : View.VISIBLE);
        // 40010: the user's own post, which can be deleted.
        binding.del.setVisibility("40010".equals(bean.getDelete_code()) ? View.VISIBLE : View.GONE);
        // The three parts are drawn in this order, and each later callback redraws only the part
        // it changed.
        setMedia();
        setActions();
        setComments();
    }

    /**
     * A shared news item, company, product or buying request shows as a card; otherwise the images:
     * one large, or several in a grid.
     */
    private void setMedia() {
        // A null share_model counts as no share, so the post shows its own images.
        String shareModel = bean.getShare_model() == null ? "" : bean.getShare_model();
        boolean isShare = shareModel.equals("news_detail") || shareModel.equals("company_home")
                || shareModel.equals("product_detail") || shareModel.equals("need_detail");
        binding.newshare.setVisibility(isShare ? View.VISIBLE : View.GONE);
        // Both image containers are hidden first and at most one is shown again; a post with no
        // images shows neither.
        binding.contentsingleimg.setVisibility(View.GONE);
        binding.contentimg.setVisibility(View.GONE);
        if (isShare) {
            binding.webThumb.loadImageDefault(bean.getShare_image());
            binding.webTitle.setText(bean.getShare_title());
            // A shared post shows only its card, even if it also has images.
            return;
        }
        // Passing a new copy of the list to showPhoto each time keeps the viewer's list separate
        // from the adapter's.
        final List<String> images = bean.getImage() == null ? new ArrayList<String>() : bean.getImage();
        if (images.size() == 1) {
            binding.contentsingleimg.setVisibility(View.VISIBLE);
            LoadImage(binding.imgSingle, images.get(0));
            binding.imgSingle.setOnClickListener(v -> mPresenter.showPhoto(new ArrayList<>(images), 0));
        } else if (images.size() > 1) {
            binding.contentimg.setVisibility(View.VISIBLE);
            // Resource 0 is never inflated because getView is overridden and builds its own views.
            binding.itemGrid.setAdapter(new ArrayAdapter<String>(context, 0, images) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // A recycled view is reused only when it is already a SquaredImageView;
                    // otherwise a new one is made.
                    ImageView imageView = convertView instanceof SquaredImageView ? (ImageView) convertView : new SquaredImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LoadImage(imageView, getItem(position));
                    return imageView;
                }
            });
            // The tapped position becomes the viewer's start index.
            binding.itemGrid.setOnItemClickListener((parent, view, position, itemId) -> mPresenter.showPhoto(new ArrayList<>(images), position));
        }
    }

    private void setActions() {
        // The icons follow the codes; the counts are shown exactly as the server's strings.
        binding.praise.setImageResource("40008".equals(bean.getPraise_code()) ? R.mipmap.praisetrue : R.mipmap.praisefalse);
        binding.praiseNum.setText(bean.getPraise_count());
        binding.collect.setImageResource("40006".equals(bean.getCollect_code()) ? R.mipmap.collecttrue : R.mipmap.collectfalse);
        binding.commentNum.setText(bean.getComment_count());
    }

    private void setComments() {
        // A new adapter is built on every call; it shares bean's comment list, which
        // refreshCommentData changes in place.
        binding.listview.setAdapter(new FriendCicleCommentAdapter(context, bean.getComment()));
    }

    /**
     * Hands the post's state back to the list that opened it: the circle list reads the "data"
     * bundle, the company's circle page the extras themselves.
     */
    private void setBackResult() {
        Bundle bundle = new Bundle();
        // The list receives booleans, not the raw codes.
        bundle.putBoolean("praise", "40008".equals(bean.getPraise_code()));
        bundle.putBoolean("collect", "40006".equals(bean.getCollect_code()));
        bundle.putString("commentcount", bean.getComment_count());
        bundle.putString("praisecount", bean.getPraise_count());
        // Copied into a new ArrayList so the value is Serializable whatever List type getComment
        // returns.
        bundle.putSerializable("commentlist", new ArrayList<>(bean.getComment()));
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.putExtra("data", bundle);
        // Each call replaces the previous result; if none is set before finishing, Android returns
        // RESULT_CANCELED.
        setResult(RESULT_DETAIL, intent);
    }

    @Override
    public void refreshPraiseData(int position, String code, String msg, String praise) {
        Toast(msg);
        // Only code 40000 changes state; any other code just shows its message.
        if (code.equals("40000")) {
            // The count is a string, so it is parsed, changed by one and stored back: "3" becomes
            // "4" on praise and "2" on cancel.
            int count = Integer.parseInt(bean.getPraise_count());
            if (praise.equals("true")) {
                bean.setPraise_code("40008");
                bean.setPraise_count(count + 1 + "");
            } else {
                bean.setPraise_code("40007");
                bean.setPraise_count(count - 1 + "");
            }
            setActions();
            setBackResult();
        }
    }

    @Override
    public void refreshCollectData(int position, String code, String msg, String collect) {
        Toast(msg);
        if (code.equals("40000")) {
            // "true" means the post is now collected and sets 40006; anything else sets 40005.
            bean.setCollect_code(collect.equals("true") ? "40006" : "40005");
            setActions();
            setBackResult();
        }
    }

    @Override
    public void refreshCommentData(int position, String code, String msg, String type, String commentId, FriendCicleItemEntity.CommentBean commentBean) {
        stopLoad();
        Toast(msg);
        if (!code.equals("40000")) {
            return;
        }
        // "add" appends the returned comment; any other type removes the comment with commentId.
        if (type.equals("add")) {
            // If no comment object came back, the list stays as it was, but the input is still
            // cleared below.
            if (commentBean != null) {
                bean.getComment().add(commentBean);
            }
            binding.editText.setText("");
            binding.editText.setHint("评论");
            // Clears the reply target so the next send comments on the post again.
            mReplyComment = null;
            binding.chooseEmoticonView.setVisibility(View.GONE);
            InputMethodUtils.hideInputMethod(binding.editText);
        } else {
            // Removes only the first comment with a matching id.
            for (int i = 0; i < bean.getComment().size(); i++) {
                if (bean.getComment().get(i).getComment_id().equals(commentId)) {
                    bean.getComment().remove(i);
                    break;
                }
            }
        }
        // The count is recomputed from the list size rather than adjusted, so 5 comments less one
        // deleted gives "4".
        bean.setComment_count(bean.getComment().size() + "");
        setActions();
        setComments();
        setBackResult();
    }

    @Override
    public void showInputBox(int position, CommentWidget commentWidget, FriendCicleItemEntity.CommentBean commentBean) {
        // A null comment means a comment on the post: any pending reply target is dropped.
        if (commentBean == null) {
            mReplyComment = null;
            binding.editText.setHint("评论");
            InputMethodUtils.showInputMethod(binding.editText);
        } else if (!"40014".equals(commentBean.getReply_code())) {
            // A comment that can't be replied to can only be deleted.
            confirmDelete(commentBean);
        } else if (!"40009".equals(commentBean.getDelete_code())) {
            // Kept for onItemClick, which receives only the chosen position, not the comment.
            mMenuComment = commentBean;
            // Reply and delete are the two option buttons, in that order; cancel is passed
            // separately.
            new AlertView(null, null, null, null, new String[]{getString(R.string.reply), getString(R.string.delete)},
                    new String[]{getString(R.string.cancle)}, context, AlertView.Style.Alert, this).show();
        } else {
            reply(commentBean);
        }
    }

    private void reply(FriendCicleItemEntity.CommentBean commentBean) {
        mReplyComment = commentBean;
        // The hint names the person being replied to, for example the reply text followed by their
        // username.
        binding.editText.setHint(getString(R.string.reply) + commentBean.getUsername());
        InputMethodUtils.showInputMethod(binding.editText);
    }

    private void confirmDelete(FriendCicleItemEntity.CommentBean commentBean) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(getString(R.string.tips_comment_delete))
                .setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
                    dialog.dismiss();
                    // The comment leaves bean only when refreshCommentData receives the server's
                    // answer.
                    mPresenter.delComment(0, commentBean.getComment_id());
                });
        builder.setPositiveButton(getString(R.string.cancle), (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public void onItemClick(Object o, int position) {
        // The menu's options: 0 reply, 1 delete.
        if (position == 0) {
            // These positions follow the order of the option array built in showInputBox.
            reply(mMenuComment);
        } else if (position == 1) {
            confirmDelete(mMenuComment);
        }
    }

    @Override
    public void showPhoto(@NonNull ArrayList<String> datalist, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", datalist);
        bundle.putInt("position", position);
        // The keys and the "flagtwo" value are what the preview screen reads.
        bundle.putString("flag", "flagtwo");
        StartActivity(ActivityImageWebPerview.class, bundle);
    }

    @Override
    public void onEmojiSelected(String selectedEmoji) {
        // The "/DEL" entry is sent as a backspace key press, so deleting follows the field's
        // normal key handling.
        if (selectedEmoji.equals("/DEL")) {
            binding.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            // A selection of -1 is clamped to 0, and min and max handle a selection made
            // backwards; with the cursor at 3, replace(3, 3) inserts at 3.
            int start = Math.max(binding.editText.getSelectionStart(), 0);
            int end = Math.max(binding.editText.getSelectionEnd(), 0);
            binding.editText.getText().replace(Math.min(start, end), Math.max(start, end), selectedEmoji);
        }
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object object) {
        stopLoad();
        try {
            // The response is checked with org.json first, then the "list" object is parsed into
            // the entity with fastjson.
            JSONObject json = new JSONObject(result);
            // Any code other than 40000 only shows the server's hint and leaves the screen as it
            // is.
            if (json.optInt("code") != 40000) {
                Toast(json.optString("hint"));
                return;
            }
            if (requestCode == REQUEST_DETAIL) {
                bean = JSON.parseObject(json.getJSONObject("list").toString(), FriendCicleItemEntity.class);
                // A missing comment list becomes an empty one, so later add, remove and size calls
                // have a list to work on.
                if (bean.getComment() == null) {
                    bean.setComment(new ArrayList<FriendCicleItemEntity.CommentBean>());
                }
                setData();
            } else if (requestCode == REQUEST_DELETE) {
                Toast(json.optString("hint"));
                // The list reloads instead of taking back the counts of a post that is gone.
                setResult(RESULT_CANCELED);
                // The event tells the circle list to reload.
                EventBus.getDefault().post(new RefreshFriendCicleEvent(""));
                finish();
            }
        } catch (JSONException e) {
            // A parse error is only printed; the loading indicator has already been stopped.
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Used for both the detail and the delete request.
        stopLoad();
        Toast("网络出错");
    }
}
