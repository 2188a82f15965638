/*
 * Shows a paged list of second-hand truck listings, optionally filtered by a search title. The
 * title and page field are shared by the search button, pull-to-refresh and both load-more paths,
 * and each request is built from them. A page-1 reply replaces the adapter, a later non-empty page
 * is appended, and an empty later page ends paging. A failed request steps page back. The search
 * field's text shifts alignment when it gains or loses focus.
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
import org.obvaren.dddc.databinding.ActivityTruckSecondBinding;

import qgwl.java.adapter.TruckSeconddapter;
import qgwl.java.entity.TruckSecondEntity;

public class ActivityTruckSecondIndex extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private ActivityTruckSecondBinding mBinding;
    private TruckSecondEntity mEntity = new TruckSecondEntity();
    private TruckSeconddapter mAdapter = null;
    private int page = 1;
    /**
     * Updated only by the search button, so refresh and load-more keep using the last submitted
     * title.
     */
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_truck_second);
        initToolBar(mBinding.toolbar);
        initView();
        initFocusChangeView();
        initClick();
        startLoad(1);
        initData();
    }

    private void initView() {
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mBinding.refresh.setLoadMore(true);
                // Clears the rows on screen and re-enables load-more before page 1 is requested
                // with the current title.
                mEntity.getList().getDatas().clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page += 1;
                initData();
            }
        });
    }


    private void initFocusChangeView() {//只要焦点有变化 Change View
        mBinding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // translationLeft is a method of the custom field in the layout, not of the
                    // standard EditText.
                    mBinding.edittext.translationLeft(true);// 居左显示
                } else {
                    mBinding.edittext.translationLeft(false);// 居中显示
                }
            }
        });
    }

    private void initClick() {
        mBinding.btnSearch.setOnClickListener(view -> {
            // A new search trims the input, restarts at page 1 and re-enables load-more, which may
            // have been disabled by an earlier empty page.
            title = mBinding.edittext.getText().toString().trim();
            page = 1;
            mBinding.refresh.setLoadMore(true);
            initData();
        });
    }


    private void initData() {
        // The title is appended without URL encoding; for example, page 2 and title "abc" give
        // "apps/truck/secondList?page=2&title=abc".
        httpGetRequset(this, "apps/truck/secondList?page=" + page + "&title=" + title, null, null, 1);
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 only; the rows are replaced when the page-1 reply builds a new adapter.
        page = 1;
        initData();
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object o) {
        stopLoad();
        // Both refresh indicators are stopped on every reply, even before the code is checked.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject json = new JSONObject(result);
            if (!json.optString("code").equals("40000")) {
                Toast(json.optString("hint"));
                return;
            }
            mEntity = JSON.parseObject(result, TruckSecondEntity.class);
            if (page == 1) {
                // A new adapter per first page means a new search fully replaces the previous
                // results and removes the end footer.
                mAdapter = new TruckSeconddapter(context, null);
                mAdapter.setOnLoadMoreListener(this);
                mAdapter.setNewData(mEntity.getList().getDatas());
                mBinding.rvView.setAdapter(mAdapter);
                mAdapter.removeAllFooterView();
                return;
            }
            // Later pages with items are appended to the existing adapter.
            if (mEntity.getList().getDatas().size() > 0) {
                mAdapter.addData(mEntity.getList().getDatas());
                mAdapter.notifyDataSetChanged();
                return;
            }
            // An empty later page stops paging and adds the end footer; load-more is re-enabled
            // by pull-to-refresh or a new search.
            if (mEntity.getList().getDatas().size() == 0) {
                mAdapter.loadComplete();
                mBinding.refresh.setLoadMore(false);
                View inflate = View.inflate(context, R.layout.item_head, null);
                mAdapter.addFooterView(inflate);
                return;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Stepping back keeps the next load-more on the page that failed; page 1 is never
        // decremented.
        if (page > 1) {
            page -= 1;
        }
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter's load-more shares this counter with the layout's load-more.
        page += 1;
        initData();
    }
}
