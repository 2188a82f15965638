/*
 * Shows a paged list of logistics lines from "apps/logistics/index", filtered by a sign passed in
 * the launching intent, with pull-to-refresh and load-more. onCreate reads the sign and sets the
 * title from it, then wires the listeners, shows the loading indicator and requests page 1. The
 * page counter is shared across the callbacks. A page-1 reply builds a new adapter, a later page
 * appends rows, and an empty later page ends load-more with a footer. On failure the page
 * increment is undone, so the next load asks for the same page.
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
import org.obvaren.dddc.databinding.ActivityLogisticsIndexBinding;

import qgwl.java.adapter.LogisticsIndexAdapter;
import qgwl.java.common.FunctionPop;
import qgwl.java.entity.LogisticsEntity;

public class ActivityLogisticsIndex extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private ActivityLogisticsIndexBinding mBinding = null;
    /**
     * Holds only the most recent parsed reply; the pull-down handler clears its list.
     */
    private LogisticsEntity mEntity = new LogisticsEntity();
    /**
     * Null until the first page-1 reply, after which each page-1 reply replaces it.
     */
    private LogisticsIndexAdapter mAdapter = null;
    /**
     * 1-based page counter: raised before load-more, lowered on failure, and reset to 1 on
     * refresh.
     */
    private int page = 1;

    private FunctionPop mPop = null;

    /**
     * Copied into every request; it stays "" when the intent has no extras.
     */
    private String sign = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_logistics_index);
        initToolBar(mBinding.toolbar);
        // Runs before initData, which places sign in the URL.
        initBundle();
        initView();
        initClick();
        startLoad(1);
        initData();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if(null != bundle){
            // A missing key gives "". Only "1" selects the recommended-lines title, and any other
            // value selects the plain title. With no extras the title keeps its layout text.
            sign = bundle.getString("sign", "");
            if (sign.equals("1")){
                mBinding.tvTitle.setText("推荐专线信息");
            }else{
                mBinding.tvTitle.setText("专线信息");
            }
        }
    }

    private void initView() {
        mPop = new FunctionPop(context);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Pull-up is turned off by an empty page and turned back on in the pull-down handler.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mBinding.refresh.setLoadMore(true);
                // Clears the last parsed list and redraws before asking for page 1, whose reply
                // then installs a fresh adapter.
                mEntity.getList().getDatas().clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                initData();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Raised before the request so the next page is fetched; requestFailure lowers it
                // again if the call fails.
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
        // For example, page 2 with sign "1" gives "apps/logistics/index?page=2&sign=1".
        String url = "apps/logistics/index?page=" + page + "&sign=" + sign;
        httpGetRequset(ActivityLogisticsIndex.this, url, null, null, 1);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void responseSucceed(int what, String response, Object tag) {
        // The indicators stop before parsing, so a malformed body cannot leave them spinning.
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject object = new JSONObject(response);
            String code = object.optString("code");
            // Any code other than "40000" is shown to the user through the reply's "hint" field.
            if (code.equals("40000")) {
                mEntity = JSON.parseObject(response, LogisticsEntity.class);
                if(page == 1){
                    // A new adapter with its own load-more listener replaces the old rows and any
                    // end-of-list footer.
                    mAdapter = new LogisticsIndexAdapter(context, null);
                    mAdapter.setOnLoadMoreListener(this);
                    mAdapter.setNewData(mEntity.getList().getDatas());
                    mBinding.rvView.setAdapter(mAdapter);
                    mAdapter.removeAllFooterView();
                }
                else {
                    if (mEntity.getList().getDatas().size() > 0) {
                        // Rows from a later page go after those already listed.
                        mAdapter.addData(mEntity.getList().getDatas());
                        mAdapter.notifyDataSetChanged();
                    } else{
                        if (mEntity.getList().getDatas().size() == 0) {
                            // An empty later page means no more data: load-more completes, pull-up
                            // is disabled and a footer is shown.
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
        // Rolls back a failed load-more, for example from 4 to 3, but keeps page 1 as the floor.
        if (page > 1) {
            page--;
        }
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter's load-more callback, registered on page-1 replies, advances the page and
        // fetches it.
        page ++;
        initData();
    }
}
