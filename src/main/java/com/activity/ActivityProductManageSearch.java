/*
 * Searches the shop's products of one status by the text in the search box and lists them a page
 * at a time. Every search, pull-down, return to the screen and product action goes through
 * onRefresh, which resets to page 1; load-more advances the page instead. responseSucceed checks
 * the code, parses ProductManageNewEntity, and then either builds a fresh adapter or appends,
 * depending on fag. With type "comment" the list uses CommentManageAdapter and no presenter is
 * created. Otherwise ProductManageSearchAdapter gets the presenter, and refreshData from
 * ProductManageSearchView reloads the list.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.CommentManageAdapter;
import com.adapter.ProductManageSearchAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.ProductManageNewEntity;
import com.friendcicle.utils.InputMethodUtils;
import com.mvp.presenter.ProductManageSearchPresenter;
import com.mvp.view.ProductManageSearchView;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityProductManageSearchBinding;

/**
 * 商品搜索：在一个状态（extra id：1 在售、2 售罄、3 仓库）的店铺商品中按名称搜索；type "comment"
 * 时结果进入评价管理，否则可对结果上下架、删除、分组、加库存
 */
public class ActivityProductManageSearch extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, ProductManageSearchView {
    private ActivityProductManageSearchBinding binding;
    private ProductManageSearchPresenter mPresenter;
    private ProductManageNewEntity entity = new ProductManageNewEntity();
    private BaseQuickAdapter<ProductManageNewEntity.ListBean.ProductListBean> adapter = null;
    /**
     * Product status from the extras, sent as the type parameter of the request.
     */
    private String id = "";
    /**
     * "comment" selects the comment adapter and skips the presenter; any other value, empty
     * included, uses the manage adapter.
     */
    private String type = "";
    private int page = 1;
    //是否为加载更多
    private boolean fag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_product_manage_search);
        initToolBar(binding.toolbar);
        initBundle();
        initView();
        initClick();
    }

    /**
     * onCreate sends no request itself; the first page loads here, when the screen first resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Also reloads on return from the edit and comment screens.
        onRefresh();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id", "");
            type = bundle.getString("type", "");
        }
    }

    private void initView() {
        if (!type.equals("comment")) {
            // mPresenter stays null for comments; it is only handed to ProductManageSearchAdapter,
            // which is built only when type is not "comment".
            mPresenter = new ProductManageSearchPresenter(context, this);
        }
        binding.swipe.setOnRefreshListener(this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        // The spinner starts here, ahead of the load that onResume triggers.
        CommonUntil.setRefreshing(binding.swipe, true);
    }

    private void initClick() {
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.edittext.translationLeft(hasFocus);
            }
        });
        binding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search is a refresh from page 1 with the current box text, after which the
                // keyboard is hidden.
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
        // The raw box text is sent untrimmed as search; page 2 of status 1, for example, sends
        // page=2 and type=1.
        httpGetRequset(this, "apps/merchantsProduct/index?token=" + UserUntil.getToken(context) + "&page=" + page + "&type=" + id
                + "&search=" + binding.edittext.getText().toString(), ProductManageNewEntity.class, binding.swipe, 0);
    }

    private void getUrlData() {
        if (type.equals("comment")) {
            // A new adapter is built over the fresh page and replaces the old one, so the list
            // starts over from page 1's products.
            adapter = new CommentManageAdapter(context, entity.getList().getProduct_list());
        } else {
            adapter = new ProductManageSearchAdapter(context, mPresenter, entity.getList().getProduct_list(), id);
        }
        adapter.setOnLoadMoreListener(this);
        binding.recyclerview.setAdapter(adapter);
        adapter.removeAllFooterView();
    }

    private void getUrlAddData() {
        adapter.addData(entity.getList().getProduct_list());
        // An empty page ends paging and adds the end-of-list footer.
        if (entity.getList().getProduct_list().size() == 0) {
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
        page = page + 1;
        initData();
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object tag) {
        try {
            JSONObject object = new JSONObject(response);
            // getString throws if code or hint is missing; that lands in the catch below and
            // nothing is shown.
            if (object.getString("code").equals("40000")) {
                // Parsed a second time, into the entity, only after the code check.
                entity = com.alibaba.fastjson.JSONObject.parseObject(response, ProductManageNewEntity.class);
                // fag false means a refresh, so the list is rebuilt; true means load-more, so the
                // page is appended.
                if (!fag) {
                    getUrlData();
                } else {
                    getUrlAddData();
                }
            } else {
                Toast(object.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // On failure only the spinner stops and the shown list stays.
        CommonUntil.setRefreshing(binding.swipe, false);
    }

    @Override
    public void refreshData(int position, int size) {
        // An action on a product changes what the search shows, so it reloads from page 1.
        onRefresh();
    }
}
