/*
 * Shows a paged truck list fetched with GET requests to apps/truck/index?page=N. The page field is
 * shared by pull-to-refresh, the layout's load-more and the adapter's load-more listener. Each of
 * these changes page before initData sends the request. A page-1 reply rebuilds the adapter. A
 * later non-empty page is appended, and an empty later page ends paging with a footer. A failed
 * request steps page back so the same page is asked for again.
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
import org.obvaren.dddc.databinding.ActivityTruckIndexBinding;

import qgwl.java.adapter.TruckIndexAdapter;
import qgwl.java.common.FunctionPop;
import qgwl.java.entity.TruckEntity;

public class ActivityTruckIndex extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{

    private ActivityTruckIndexBinding mBinding;
    private TruckEntity mEntity = new TruckEntity();
    private TruckIndexAdapter mAdapter =null;
    /**
     * 1-based page counter; it is incremented before a load-more request and decremented when one
     * fails.
     */
    private int page = 1;
    private FunctionPop mPop=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding=DataBindingUtil.setContentView(this,R.layout.activity_truck_index);
        initToolBar(mBinding.toolbar);
        initView();
        initClick();
        startLoad(1);
        initData();
    }

    private void initView() {
        mPop = new FunctionPop(context);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mBinding.refresh.setLoadMore(true);
                // Pull-to-refresh clears the shown rows at once and re-enables load-more before
                // refetching page 1.
                mEntity.getList().getDatas().clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The layout's load-more and onLoadMoreRequested both advance this same counter.
                page += 1;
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

    private void initData() {
        httpGetRequset(this,"apps/truck/index?page="+page, null, null, 1);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object o) {
        stopLoad();
        // Both refresh indicators are stopped on every reply, including ones with an error code.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject json = new JSONObject(result);
            if (!json.optString("code").equals("40000")) {
                Toast(json.optString("hint"));
                return;
            }
            mEntity = JSON.parseObject(result, TruckEntity.class);
            if(page==1){
                // Page 1 gets a new adapter, and removing its footers clears any end marker left
                // from earlier paging.
                mAdapter = new TruckIndexAdapter(context,null);
                mAdapter.setOnLoadMoreListener(this);
                mAdapter.setNewData(mEntity.getList().getDatas());
                mBinding.rvView.setAdapter(mAdapter);
                mAdapter.removeAllFooterView();
                return;
            }
            // For example, page 3 returning 10 items appends them after the rows already shown.
            if(mEntity.getList().getDatas().size()>0){
                mAdapter.addData(mEntity.getList().getDatas());
                mAdapter.notifyDataSetChanged();
                return;
            }
            // An empty later page ends paging: the adapter's load-more is completed, the layout's
            // load-more is disabled, and an end footer is added.
            if(mEntity.getList().getDatas().size()==0){
                mAdapter.loadComplete();
                mBinding.refresh.setLoadMore(false);
                View inflate=View.inflate(context,R.layout.item_head,null);
                mAdapter.addFooterView(inflate);
                return;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Failures step page back, so the next load-more retries the failed page.
        if (page > 1) {
            // The page never drops below 1, so a failed first load still requests page 1 next
            // time.
            page -= 1;
        }
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }

    @Override
    public void onLoadMoreRequested() {
        // Same step as the layout's load-more, so either trigger moves to the next page.
        page += 1;
        initData();
    }
}
