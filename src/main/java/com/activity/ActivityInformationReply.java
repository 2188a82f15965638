/*
 * Shows one news comment together with the news item it belongs to and its replies, and lets the
 * user like it, reply to it or delete it. requestData loads the detail with REQUEST_DETAIL. The
 * like, reply and delete buttons post forms with their own request codes, and responseSucceed
 * tells the answers apart by requestCode. mEntity is shared: the click handlers read it, setData
 * and setPraise draw from it, and a like updates it in place without reloading. A reply reloads
 * the detail, a delete closes the screen, and every answer stops the loading indicator and the
 * pull-to-refresh.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.adapter.InformationCommentAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.InformationReplyEntity;
import com.friendcicle.utils.InputMethodUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityInformationReplyBinding;

/**
 * 资讯评论详情：评论所在的资讯、这条评论（点赞、删除）和它的回复，底部回复这条评论
 */
public class ActivityInformationReply extends BaseActivity implements IHttpRequest {
    /**
     * Request codes that route each answer in responseSucceed.
     */
    private static final int REQUEST_DETAIL = 0;
    private static final int REQUEST_PRAISE = 1;
    private static final int REQUEST_REPLY = 2;
    private static final int REQUEST_DELETE = 3;

    private ActivityInformationReplyBinding binding;
    /**
     * Null until the first successful detail answer, which is why the news, company, like and
     * delete paths either check it or do not read it.
     */
    private InformationReplyEntity.ListBean mEntity;
    /**
     * The comment's id (extra "id").
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_information_reply);
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
        initToolBar(binding.toolbar, "回复");
        binding.del.setVisibility(View.GONE);
        // Load-more is off, and pull-to-refresh only reloads the detail.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            }
        });
        initClick();
        // Stopped by stopLoad in whichever callback answers first.
        startLoad(4);
        requestData();
    }

    private void requestData() {
        // Answered under REQUEST_DETAIL, which replaces mEntity and redraws the whole screen.
        httpGetRequset(this, "apps/news/commentDetail?id=" + id + "&token=" + UserUntil.getToken(context), null, null, REQUEST_DETAIL);
    }

    private void initClick() {
        //资讯
        View.OnClickListener toNews = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the detail has loaded with a news item, or when
                // CommonUntil.onClick() returns true.
                if (mEntity == null || mEntity.getNews() == null || CommonUntil.onClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", mEntity.getNews().getId());
                StartActivity(ActivityInformationsDetails.class, bundle);
            }
        };
        // Both news layouts share one handler; setData makes only one of them visible.
        binding.hasimg.setOnClickListener(toNews);
        binding.noimg.setOnClickListener(toNews);
        //企业
        binding.companyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens before loading or when the comment has no company id.
                if (mEntity == null || CommonUntil.isEmpty(mEntity.getComment().getCompany_id()) || CommonUntil.onClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", mEntity.getComment().getCompany_id());
                GoToActivity.gotoCompany(context, bundle);
            }
        });
        //点赞（40007 未点赞，40008 已点赞）
        binding.praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropped when no comment is loaded or isLogin returns false.
                if (mEntity == null || !UserUntil.isLogin(context)) {
                    return;
                }
                startLoad(4);
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("pid", id);
                builder.add("token", UserUntil.getToken(context));
                // The endpoint follows the current state: already liked (40008) removes the like,
                // and any other code adds one. pid carries the comment id.
                String url = "40008".equals(mEntity.getComment().getPraise_code()) ? "apps/news/commentPraiseDel" : "apps/news/commentPraiseAdd";
                httpPostRequset(ActivityInformationReply.this, url, builder, null, null, REQUEST_PRAISE);
            }
        });
        //回复
        binding.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens the keyboard on the reply field; the send button does the posting.
                InputMethodUtils.showInputMethod(binding.editText);
            }
        });
        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = binding.editText.getText().toString().trim();
                // Blank or whitespace-only input gets a toast and is not sent.
                if (content.equals("")) {
                    Toast(getString(R.string.tips_input_my_comment));
                } else if (UserUntil.isLogin(context)) {
                    startLoad(4);
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("pid", id);
                    builder.add("token", UserUntil.getToken(context));
                    builder.add("content", content);
                    httpPostRequset(ActivityInformationReply.this, "apps/news/commentReply", builder, null, null, REQUEST_REPLY);
                }
            }
        });
        //删除评论
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage(getString(R.string.tips_delete))
                        .setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
                            dialog.dismiss();
                            startLoad(4);
                            FormBody.Builder body = new FormBody.Builder();
                            body.add("id", id);
                            body.add("token", UserUntil.getToken(context));
                            // Here the comment id goes as id, whereas like and reply send it as
                            // pid.
                            httpPostRequset(ActivityInformationReply.this, "apps/news/commentDel", body, null, null, REQUEST_DELETE);
                        });
                builder.setPositiveButton(getString(R.string.cancle), (dialog, which) -> dialog.dismiss());
                builder.create().show();
            }
        });
    }

    private void setData() {
        // The news item may be missing; then neither news row has its text set.
        InformationReplyEntity.ListBean.NewsBean news = mEntity.getNews();
        if (news != null) {
            // With a picture the news shows as a row beside it, without one as text alone.
            boolean hasImg = !CommonUntil.isEmpty(news.getThumbnail());
            binding.hasimg.setVisibility(hasImg ? View.VISIBLE : View.GONE);
            binding.noimg.setVisibility(hasImg ? View.GONE : View.VISIBLE);
            if (hasImg) {
                LoadImage(binding.img, news.getThumbnail());
                binding.name.setText(news.getTitle());
                binding.news.setText(news.getDescription());
                binding.newtime.setText(news.getCtime());
                binding.commentnum.setText(news.getComment_count());
            } else {
                binding.nameNoimg.setText(news.getTitle());
                binding.newsNoimg.setText(news.getDescription());
                binding.newtimeNoimg.setText(news.getCtime());
                binding.commentnumNoimg.setText(news.getComment_count());
            }
        }
        InformationReplyEntity.ListBean.CommentBean comment = mEntity.getComment();
        binding.avatar.loadImageDefault(comment.getHead_pic());
        binding.nick.setText(comment.getUsername());
        // The separator line shows only when there is a company name, but the name text is set
        // either way.
        boolean hasCompany = !CommonUntil.isEmpty(comment.getCompany_name());
        binding.line.setVisibility(hasCompany ? View.VISIBLE : View.GONE);
        binding.companyName.setText(comment.getCompany_name());
        binding.itemTextField.setText(comment.getContent());
        binding.createTime.setText(comment.getCtime());
        // 40010: the user's own comment, which can be deleted.
        binding.delete.setVisibility("40010".equals(comment.getDelect_code()) ? View.VISIBLE : View.GONE);
        setPraise();
        binding.commentNum.setText(comment.getReply_count());
        // A null reply list becomes an empty list, so the adapter always receives a list.
        binding.listview.setAdapter(new InformationCommentAdapter(context, comment.getReply() == null
                ? new ArrayList<InformationReplyEntity.ListBean.CommentBean.ReplyBean>() : comment.getReply()));
    }

    private void setPraise() {
        InformationReplyEntity.ListBean.CommentBean comment = mEntity.getComment();
        // Only 40008 counts as liked; any other code shows the plain icon.
        binding.praise.setImageResource("40008".equals(comment.getPraise_code()) ? R.mipmap.praisetrue : R.mipmap.praisefalse);
        binding.praiseNum.setText(comment.getPraise_count());
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object object) {
        stopLoad();
        // The pull-to-refresh spinner is stopped for every request type, not only for refreshes.
        binding.refresh.finishRefresh();
        try {
            JSONObject json = new JSONObject(result);
            // Read with optInt, so 40000 counts as success whether it arrives as a number or as a
            // numeric string.
            boolean ok = json.optInt("code") == 40000;
            // A failed detail load keeps the previous mEntity and the current screen.
            if (requestCode == REQUEST_DETAIL) {
                if (ok) {
                    mEntity = JSON.parseObject(result, InformationReplyEntity.class).getList();
                    setData();
                } else {
                    Toast(json.optString("hint"));
                }
                return;
            }
            // For like, reply and delete, the hint is shown whether the request succeeded or not.
            Toast(json.optString("hint"));
            if (!ok) {
                return;
            }
            if (requestCode == REQUEST_PRAISE) {
                InformationReplyEntity.ListBean.CommentBean comment = mEntity.getComment();
                boolean praised = "40008".equals(comment.getPraise_code());
                // Flips the local state instead of reloading. For example, liked with count "5"
                // becomes 40007 and "4", and not liked with "5" becomes 40008 and "6".
                comment.setPraise_code(praised ? "40007" : "40008");
                comment.setPraise_count(String.valueOf(Integer.parseInt(comment.getPraise_count()) + (praised ? -1 : 1)));
                setPraise();
            } else if (requestCode == REQUEST_REPLY) {
                binding.editText.setText("");
                InputMethodUtils.hideInputMethod(binding.editText);
                // After a reply, the whole detail is requested again so the reply list is redrawn
                // from the server.
                requestData();
            } else if (requestCode == REQUEST_DELETE) {
                // Once the comment is deleted there is nothing left to show, so the screen closes.
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Failures end both the indicator and the pull-to-refresh, as success does.
        stopLoad();
        binding.refresh.finishRefresh();
        Toast("网络出错");
    }
}
