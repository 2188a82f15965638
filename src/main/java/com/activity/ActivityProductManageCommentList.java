/*
 * Shows a paged list of comments for the id in the Intent extras, loading page 1 once in onCreate.
 * Pull-to-refresh and load-more both go through initData. page holds the page to fetch, and flag
 * tells responseSucceed whether to replace listbeen or append to it. After parsing,
 * responseSucceed posts message 1 (build a new adapter) or 2 (notify the existing adapter) to the
 * handler, which also ends both refresh indicators.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;

import com.adapter.ProductManageCommentListAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.entity.CommentListEntity;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityProductManageCommentListBinding;

public class ActivityProductManageCommentList extends BaseActivity implements IHttpRequest {

    private CommentListEntity mEntity;

    private ActivityProductManageCommentListBinding binding = null;

    private ProductManageCommentListAdapter adapter;

    /**
     * Next page to request, counted from 1; load-more increments it and refresh resets it to 1.
     */
    private int page = 1;
    /**
     * When false, the response replaces listbeen and a new adapter is built; when true, the
     * response is appended to the current list.
     */
    private boolean flag = false;

    /**
     * All loaded comments, set by the first non-empty page and grown by each later one.
     */
    private List<CommentListEntity.ListBean.CommentListBean> listbeen;

    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_manage_comment_list);

        id = getIntent().getExtras().getString("id");

        initView();

        startLoad(1);
        // Only this first load happens in onCreate; every later load comes from the refresh
        // listener.
        initData(page);

    }


    private void initData(int page) {
        /***
         * 0为获取评论列表
         */
        httpGetRequset(this, "apps/merchantsProduct/commentList?id=" + id + "&token=" + UserUntil.getToken(context) + "&page=" + page, null, null, 0);
    }

    private void initView() {
        initToolBar(binding.tool);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Refresh starts over at page 1 and clears flag, so the reply replaces everything
                // loaded so far.
                page = 1;
                flag = false;
                initData(page);
            }


            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Asks for the next page, e.g. page 2 after the first load, and sets flag so the
                // results are appended.
                page++;
                flag = true;
                initData(page);
            }
        });
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter = new ProductManageCommentListAdapter(context, listbeen);
                binding.rvCommon.setLayoutManager(new LinearLayoutManager(context));
                binding.rvCommon.setAdapter(adapter);
            } else if (msg.what == 2) {
                // Relies on the adapter built by an earlier message 1.
                adapter.notifyDataSetChanged();
            }

            // Both indicators are ended whichever message arrived, because the same handler serves
            // refresh and load-more.
            binding.refresh.finishRefreshLoadMore();
            binding.refresh.finishRefresh();
        }
    };

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        stopLoad();

        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("40000")) {
                mEntity = com.alibaba.fastjson.JSONObject.parseObject(result, CommentListEntity.class);
                // An empty page turns load-more off, ends the indicators and returns without
                // touching listbeen or the adapter. For example, if page 3 comes back empty, page
                // stays 3 until a refresh resets it. A refresh that returns no comments likewise
                // leaves the old list on screen.
                if (mEntity.getList().getComment_list().size() == 0) {
                    binding.refresh.setLoadMore(false);
                    binding.refresh.finishRefresh();
                    binding.refresh.finishRefreshLoadMore();
                    return;
                } else {
                    // Any non-empty page turns load-more back on, including a refresh that follows
                    // an empty page.
                    binding.refresh.setLoadMore(true);
                }
                if (flag) {
                    // Appending needs listbeen to be already set by an earlier first-page
                    // response.
                    listbeen.addAll(mEntity.getList().getComment_list());
                    handler.sendEmptyMessage(2);
                } else {
                    listbeen = mEntity.getList().getComment_list();
                    handler.sendEmptyMessage(1);
                }
            } else {
                // optString does not throw when hint is absent, unlike the getString used for
                // code.
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Only the loading indicator is stopped here.
        stopLoad();
    }
}
