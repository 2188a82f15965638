/*
 * Shows a paged list of goods from "apps/goods/index", with pull-to-refresh and load-more.
 * onCreate binds the layout, wires the refresh and search listeners, shows the loading indicator
 * and requests page 1. The shared page counter decides both which page initData asks for and how
 * responseSucceed uses the reply. Page 1 builds a fresh adapter. A later page appends its rows,
 * or, if it is empty, ends load-more and adds a footer. requestFailure undoes a page increment so
 * the same page is asked for again.
 */
package qgwl.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityGoodsIndexBinding;

import qgwl.java.adapter.GoodIndexAdapter;
import qgwl.java.common.FunctionPop;
import qgwl.java.entity.GoodsEntity;

public class ActivityGoodsIndex extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private ActivityGoodsIndexBinding mBinding;

    /**
     * Replaced by each successful parse, so it holds only the most recently received page.
     */
    private GoodsEntity mEntity = new GoodsEntity();
    /**
     * Stays null until the first page-1 reply, and is rebuilt on every page-1 reply.
     */
    private GoodIndexAdapter mAdapter = null;
    /**
     * 1-based page counter: raised before a load-more request, lowered on failure, and reset to 1
     * on refresh.
     */
    private int page = 1;

    private FunctionPop mPop = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_goods_index);
        initToolBar(mBinding.toolbar);
        initView();
        initClick();
        // The loading indicator started here is stopped in both responseSucceed and
        // requestFailure.
        startLoad(1);
        initData();
    }

    private void initView() {
        mPop = new FunctionPop(context);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Pull-up loading is switched off once an empty page arrives, and switched back on by a
        // pull-down refresh.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mBinding.refresh.setLoadMore(true);
                // The null check covers a pull-down before the first reply has created the
                // adapter.
                if (mAdapter != null) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Raised before the request so initData asks for the next page, for example 2
                // becomes 3.
                page++;
                initData();
            }
        });
    }

    private void initClick() {
        mBinding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.showfunction(v);
            }
        });
    }

    /**
     * 获取数据
     */
    private void initData(){
        // The query carries only the page, for example page 3 gives "apps/goods/index?page=3".
        String url = "apps/goods/index?page=" + page;
        httpGetRequset(ActivityGoodsIndex.this, url, null, null, 1);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void responseSucceed(int what, String response, Object tag) {
        // Both refresh animations end before parsing, so they stop even when the JSON is
        // malformed.
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject object = new JSONObject(response);
            String code = object.optString("code");
            // Only code "40000" is treated as success; any other code shows the reply's "hint"
            // text as a toast.
            if (code.equals("40000")) {
                mEntity = JSON.parseObject(response, GoodsEntity.class);
                if(page == 1){
                    // A new adapter drops the old rows and footer, so a refresh starts clean.
                    mAdapter = new GoodIndexAdapter(context, null);
                    mAdapter.setOnLoadMoreListener(this);
                    mAdapter.setNewData(mEntity.getList().getDatas());
                    mBinding.rvView.setAdapter(mAdapter);
                    mAdapter.removeAllFooterView();
                }
                else {
                    if (mEntity.getList().getDatas().size() > 0) {
                        // Later pages are appended to the rows already shown.
                        mAdapter.addData(mEntity.getList().getDatas());
                        mAdapter.notifyDataSetChanged();
                    } else{
                        if (mEntity.getList().getDatas().size() == 0) {
                            // An empty page marks the end of the list: load-more completes,
                            // pull-up is disabled and a footer view is added.
                            mAdapter.loadComplete();
                            mBinding.refresh.setLoadMore(false);
                            View view = View.inflate(context, R.layout.item_head, null);
                            mAdapter.addFooterView(view);
                        }
                    }
                }
            } else {
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Only pages above 1 roll back, so the counter never drops below 1; a failed load of page
        // 3 returns it to 2.
        if (page > 1) {
            page--;
        }
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter's own load-more listener registered in responseSucceed; it steps
        // the page the same way as a pull-up.
        page ++;
        initData();
    }
}
