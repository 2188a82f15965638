/*
 * Shows one news item: a header row with title, time, comment count and the web page, followed by
 * its comments in pages, with collect, share and comment actions. One GET (REQUEST_DETAIL) returns
 * both the detail and one page of comments. The page and flag fields decide whether an answer
 * replaces the header and list or only appends comments. Posting a comment (REQUEST_COMMENT)
 * reloads from page 1 when it succeeds. Collect results come back through ICollects.Collect, and
 * sharing to the circle comes through IShare.shareIndustryCircle. mDetail stays null until the
 * first successful detail answer, and the click handlers check it.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.webkit.WebViewClient;

import com.adapter.InformationsNewDetailsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.Collects;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.InformationDetailsEntity;
import com.friendcicle.utils.InputMethodUtils;
import com.mvp.presenter.SharePresenter;
import com.mvp.view.IShare;
import com.view.interfaces.ICollects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityInformationsDetailsBinding;
import org.obvaren.dddc.databinding.RvInformationsHadeItemBinding;

/**
 * 资讯详情：资讯网页在列表头，下面是评论（可分页）；收藏、分享、发表评论
 */
public class ActivityInformationsDetails extends BaseActivity implements IHttpRequest, ICollects, IShare {
    /**
     * Request codes tell responseSucceed which kind of answer has arrived.
     */
    private static final int REQUEST_DETAIL = 0;
    private static final int REQUEST_COMMENT = 1;

    private ActivityInformationsDetailsBinding binding;
    private RvInformationsHadeItemBinding mHeadBinding;
    /**
     * Null until the first detail answer with code 40000. Load-more answers never replace it.
     */
    private InformationDetailsEntity.ListBean.DetailBean mDetail;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<InformationDetailsEntity.ListBean.CommentBean> mList = new ArrayList<>();
    private InformationsNewDetailsAdapter mAdapter;
    private Collects mCollects;
    private SharePresenter mSharePresenter;
    /**
     * Stays empty without an "id" extra, and is then sent as an empty id and pid.
     */
    private String id = "";
    /**
     * The comment page to request. Refresh and a posted comment reset it to 1; load-more raises it
     * by one.
     */
    private int page = 1;
    /**
     * true while a load-more is answered: its comments are appended instead of replacing the list.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_informations_details);
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
        initToolBar(binding.toolbar, "资讯详情");
        initView();
        initClick();
        startLoad(4);
        requestData();
    }

    private void initView() {
        mCollects = new Collects(this);
        mSharePresenter = new SharePresenter(context, this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // Inflated against the RecyclerView but not attached, so the adapter can place it as the
        // header row.
        mHeadBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.rv_informations_hade_item, binding.recyclerview, false);
        mHeadBinding.webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside the WebView instead of an outside browser.
        mHeadBinding.webView.setWebViewClient(new WebViewClient());
        // The comment rows count their position from after this head row.
        mAdapter = new InformationsNewDetailsAdapter(context, mList);
        mAdapter.addHeaderView(mHeadBinding.getRoot());
        binding.recyclerview.setAdapter(mAdapter);
        // Load-more stays off until an answer brings comments.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Clearing flag makes the answer replace the header and the comment list instead
                // of appending.
                flag = false;
                page = 1;
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                // The page is raised before the request. After pages 1 and 2 are shown, the next
                // load-more asks for page=3.
                page++;
                requestData();
            }
        });
    }

    private void initClick() {
        //收藏
        binding.ivCollec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the detail has loaded do nothing.
                if (mDetail == null || CommonUntil.onClick()) {
                    return;
                }
                if (UserUntil.isLogin(context)) {
                    startLoad(4);
                    // "40006" marks the item as collected, since Collect(1) stores it. A tap
                    // therefore removes a collected item (type 2) and adds any other (type 1, with
                    // the title), and Collect receives that type.
                    if ("40006".equals(mDetail.getCollect_code())) {
                        mCollects.collect(context, "apps/general/collectDel", null, "1", id, 2);
                    } else {
                        mCollects.collect(context, "apps/general/collectAdd", mDetail.getTitle(), "1", id, 1);
                    }
                }
            }
        });
        //分享
        binding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDetail == null) {
                    return;
                }
                mSharePresenter.initShare(mDetail.getTitle(), mDetail.getTitle(), mDetail.getWeburl(),
                        mDetail.getThumbnail() == null ? "" : mDetail.getThumbnail(), true);
            }
        });
        //发表评论
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input of only spaces counts as empty and is not sent.
                String content = binding.etComment.getText().toString().trim();
                if (content.equals("")) {
                    Toast("请输入评论内容");
                } else if (UserUntil.isLogin(context)) {
                    startLoad(4);
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("pid", id);
                    builder.add("token", UserUntil.getToken(context));
                    builder.add("content", content);
                    // Sends the item id as pid, along with the token and the text. The answer
                    // comes back under REQUEST_COMMENT.
                    httpPostRequset(ActivityInformationsDetails.this, "apps/news/comment", builder, null, null, REQUEST_COMMENT);
                }
            }
        });
    }

    private void requestData() {
        // Both the first load and every later page go through this one URL, which differs only by
        // page.
        httpGetRequset(this, "apps/news/detail?id=" + id + "&page=" + page + "&token=" + UserUntil.getToken(context), null, null, REQUEST_DETAIL);
    }

    /**
     * Needs mDetail set; it is called only right after mDetail is assigned.
     */
    private void setHead() {
        mHeadBinding.tvTitle.setText(mDetail.getTitle());
        mHeadBinding.tvTime.setText(mDetail.getCtime());
        mHeadBinding.tvCommentNum.setText("评论（" + mDetail.getComment_count() + "）");
        // The page is loaded once; a refresh only renews the texts and the comments.
        if (mHeadBinding.webView.getUrl() == null && !CommonUntil.isEmpty(mDetail.getWeburl())) {
            mHeadBinding.webView.loadUrl(mDetail.getWeburl());
        }
        setCollect();
    }

    private void setCollect() {
        // The icon follows the local collect code, which Collect updates without a new fetch.
        binding.ivCollec.setBackgroundResource("40006".equals(mDetail.getCollect_code()) ? R.mipmap.ic_collects : R.mipmap.ic_product_collect);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object object) {
        stopLoad();
        // Both indicators are finished on every answer, whichever gesture started the request.
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        try {
            JSONObject json = new JSONObject(result);
            if (requestCode == REQUEST_DETAIL) {
                if (json.optInt("code") != 40000) {
                    Toast(json.optString("hint"));
                    return;
                }
                InformationDetailsEntity entity = JSON.parseObject(result, InformationDetailsEntity.class);
                // A missing comment array is treated as empty, so addAll and the load-more check
                // still work.
                List<InformationDetailsEntity.ListBean.CommentBean> comments = entity.getList().getComment() == null
                        ? new ArrayList<InformationDetailsEntity.ListBean.CommentBean>() : entity.getList().getComment();
                // With flag false (first load, refresh or after posting), the header is rebuilt
                // and the list starts over. With flag true only the comments are added, so page
                // 2's comments land after page 1's.
                if (!flag) {
                    mDetail = entity.getList().getDetail();
                    setHead();
                    mList.clear();
                }
                mList.addAll(comments);
                mAdapter.notifyDataSetChanged();
                // Load-more stays on while a page brings comments.
                binding.refresh.setLoadMore(comments.size() > 0);
            } else if (requestCode == REQUEST_COMMENT) {
                // The server's hint is shown whether or not the comment was accepted.
                Toast(json.optString("hint"));
                if (json.optInt("code") == 40000) {
                    binding.etComment.setText("");
                    InputMethodUtils.hideInputMethod(binding.etComment);
                    // A successful post reloads page 1, so the new comment and the new count
                    // appear.
                    flag = false;
                    page = 1;
                    requestData();
                }
            }
        } catch (JSONException e) {
            // Parse failures are only logged; the refresh indicators were already finished above.
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        Toast("网络出错");
    }

    @Override
    public void Collect(int type) {
        // Closes the loader that the collect tap opened.
        stopLoad();
        // Type 1 answers collectAdd and anything else answers collectDel. The local code flips, so
        // the next tap does the opposite.
        if (type == 1) {
            Toast(getString(R.string.tips_collect_confirm));
            mDetail.setCollect_code("40006");
        } else {
            Toast(getString(R.string.tips_collect_cancle));
            mDetail.setCollect_code("40005");
        }
        setCollect();
    }

    @Override
    public void shareIndustryCircle() {
        // Opens the circle publish screen carrying share_model "news_detail", this item's id, its
        // title as content, and its thumbnail when it has one.
        if (UserUntil.isLogin(context)) {
            Bundle bundle = new Bundle();
            bundle.putString("share_model", "news_detail");
            bundle.putString("data_id", id);
            bundle.putString("content", mDetail.getTitle());
            ArrayList<String> list = new ArrayList<>();
            if (!CommonUntil.isEmpty(mDetail.getThumbnail())) {
                list.add(mDetail.getThumbnail());
            }
            bundle.putStringArrayList("list", list);
            StartActivity(ActivityFriendCiclePublishNew.class, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        // The header WebView is destroyed before the activity itself.
        mHeadBinding.webView.destroy();
        super.onDestroy();
    }
}
