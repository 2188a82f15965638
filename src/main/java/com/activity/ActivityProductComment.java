/*
 * Loads paged buyer comments for the product id from the extras and shows them in a
 * ProductCommentAdapter. onRefresh and onLoadMoreRequested set page and flag, then initData
 * requests that page. responseSucceed reads flag to either replace the list or append to it. An
 * empty appended page ends loading and adds the end-of-list footer.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.ProductCommentAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.ProductComment;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityProductCommentBinding;

/**
 * 商品评价：商品（extra "id"）的买家评价，下拉刷新、上拉加载
 */
public class ActivityProductComment extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The product id is appended right after this prefix, followed by the token and the page.
     */
    private static final String MURL = "apps/product/comment?id=";
    private ActivityProductCommentBinding mBinding = null;
    private ProductComment mEntity = new ProductComment();
    private ProductCommentAdapter mAdapter = null;
    private String mId = "";
    private int page = 1;
    /**
     * false: the answer replaces the list; true: it is appended.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_comment);
        initToolBar(mBinding.toolbar, "商品评价");
        if (getIntent().getExtras() != null) {
            mId = getIntent().getExtras().getString("id", "");
        }
        initView();
        initData(page);
    }

    private void initView() {
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data; the first answer fills it through setNewData.
        mAdapter = new ProductCommentAdapter(context, null);
        mAdapter.setOnLoadMoreListener(this);
        mBinding.rvView.setAdapter(mAdapter);
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        // The spinner is started here because onCreate requests page 1 right after.
        CommonUntil.setRefreshing(mBinding.swipe, true);
    }

    private void initData(int page) {
        httpGetRequset(this, MURL + mId + "&token=" + UserUntil.getToken(context) + "&page=" + page, null, mBinding.swipe, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only code "40000" counts as success; any other code shows the server's hint and
            // leaves the list untouched.
            if (!jsonObject.optString("code").equals("40000")) {
                Toast(jsonObject.optString("hint"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        mEntity = JSON.parseObject(result, ProductComment.class);
        if (!flag) {
            mAdapter.setNewData(mEntity.getList().getComment_list());
            // A refresh drops any end-of-list footer from an earlier load-more, since paging
            // starts over.
            mAdapter.removeAllFooterView();
            mBinding.tvNodata.setVisibility(mAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            mAdapter.addData(mEntity.getList().getComment_list());
            // 空页表示已到底
            if (mEntity.getList().getComment_list().size() == 0) {
                // Paging ends only on an empty page: if pages 1 and 2 hold comments and page 3 is
                // empty, loading stops after requesting page 3.
                mAdapter.loadComplete();
                mAdapter.addFooterView(View.inflate(context, R.layout.item_head, null));
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // On failure only the spinner stops; the list is left as it was.
        CommonUntil.setRefreshing(mBinding.swipe, false);
    }

    @Override
    public void onRefresh() {
        // Page 1 in replace mode, so the answer replaces everything shown.
        page = 1;
        flag = false;
        initData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so after page 1 the next load asks for page 2.
        page++;
        flag = true;
        initData(page);
    }
}
