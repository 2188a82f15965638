/*
 * Searches merchant orders by the text in the search box and shows the matches in a paged
 * pull-to-refresh list. A refresh (pull, the search button, onResume or the presenter's
 * refreshData callback) resets to page 1 and rebuilds the adapter. Load-more advances the page and
 * appends to the list. The fag field, set just before each request, tells responseSucceed which of
 * these two paths the response belongs to. Every request is the single GET built in initData.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.OrderManageSearchAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.OrderManagerEntity;
import com.friendcicle.utils.InputMethodUtils;
import com.mvp.presenter.OrderManageSearchPresenter;
import com.mvp.view.OrderManageSearchView;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityOrderManageSearchBinding;

public class ActivityOrderManageSearch extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,OrderManageSearchView {
    private ActivityOrderManageSearchBinding binding;
    /**
     * 1-based page sent with each request; onRefresh resets it to 1 and onLoadMoreRequested
     * increments it.
     */
    private int page = 1;
    private OrderManageSearchPresenter mPresenter;
    private OrderManagerEntity entity = new OrderManagerEntity();
    /**
     * false means the next successful response replaces the list; true means it is appended.
     */
    private boolean fag = false;
    private OrderManageSearchAdapter adapter = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_order_manage_search);
        initToolBar(binding.toolbar);
        initView();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first show after onCreate, so the
        // first search happens here with the box's current text.
        onRefresh();
    }

    private void initView() {
        mPresenter=new OrderManageSearchPresenter(this,context);
        binding.swipe.setOnRefreshListener(this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        CommonUntil.setRefreshing(binding.swipe,true);
    }
    private void initClick() {
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    binding.edittext.translationLeft(true);
                }else{
                    binding.edittext.translationLeft(false);
                }
            }
        });
        binding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reruns the search from page 1 with whatever is typed now, then hides the
                // keyboard.
                onRefresh();
                InputMethodUtils.hideInputMethod(binding.edittext);
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // The state filter is always -2 and the query text is appended as typed; for example, page
        // 2 with "abc" ends in "&page=2&state=-2&search=abc".
        httpGetRequset(ActivityOrderManageSearch.this, "apps/merchantsOrder/index?token=" + UserUntil.getToken(context) + "&page=" + page+"&state=-2"+"&search="+binding.edittext.getText().toString(), OrderManagerEntity.class, binding.swipe, 0);
    }

    private void getUrlData() {
        // A new adapter is built on each refresh, so the list, load-more listener and footer all
        // start fresh; the close-reason list comes from the same response.
        adapter=new OrderManageSearchAdapter(context, mPresenter,null,entity.getList().getOrder_close_reason_list());
        adapter.setOnLoadMoreListener(this);
        adapter.setNewData(entity.getList().getOrder_list());
        binding.recyclerview.setAdapter(adapter);
        // Drops the end-of-list footer left over from an earlier search.
        adapter.removeAllFooterView();
    }

    private void getUrlAddData() {
        adapter.addData(entity.getList().getOrder_list());
        // An empty page marks the end: loading is completed and item_head is added as a footer.
        if (entity.getList().getOrder_list().size() == 0) {
            adapter.loadComplete();
            View view = View.inflate(context, R.layout.item_head, null);
            adapter.addFooterView(view);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        fag = false;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        fag = true;
        // For example, after a refresh page goes from 1 to 2, so the next request asks for the
        // second page.
        page = page + 1;
        initData();
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object tag) {
        try {
            JSONObject object = new JSONObject(response);
            // Only code "40000" counts as success; getString throws if "code" is missing, which
            // the catch below absorbs, leaving the list unchanged.
            if (object.getString("code").equals("40000")) {
                // The same body is parsed again with fastjson into entity, which getUrlData and
                // getUrlAddData read.
                entity = com.alibaba.fastjson.JSONObject.parseObject(response, OrderManagerEntity.class);
                if (!fag) {
                    getUrlData();
                } else {
                    getUrlAddData();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    public void refreshData() {
        // Called back through the view interface by the presenter that the adapter holds; it
        // reruns the search from page 1.
        onRefresh();
    }
}
