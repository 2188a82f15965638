/*
 * Lets the user search places by keyword, then see companies near a chosen place, all in one
 * RecyclerView that swaps between two adapters. A search, from the button or the Enter key, runs
 * an asynchronous AMap POI query. Its results fill poiItems and show through aroundAdapter.
 * Tapping a place stores its point in mPoint and asks the server for nearby companies; that answer
 * builds a NearCompanyAdapter, whose rows open the company page. mPoint is the shared switch: null
 * means the place list is current and non-null means the company list is, and both the refresh
 * gesture and the HTTP answer branch on it.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import com.adapter.AroundAdapter;
import com.adapter.NearCompanyAdapter;
import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.LSharePreference;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.entity.NearEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityMapSearchBinding;

/**
 * 地图搜索：按关键字搜索地点（离上次定位点近的在前），点选一个地点后列出它附近的公司，点公司进入公司主页
 */
public class ActivityMapSearch extends BaseActivity implements PoiSearch.OnPoiSearchListener, IHttpRequest,
        SwipeRefreshLayout.OnRefreshListener {

    private ActivityMapSearchBinding mBinding = null;
    private String keyword = "";
    private PoiSearch.Query query;
    /**
     * Backing list of aroundAdapter; it is cleared and refilled in place on each accepted search,
     * so the adapter keeps the same list object.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Backing list handed to each new NearCompanyAdapter; company clicks read ids from it by
     * position.
     */
    private List<NearEntity.ListBean> mDatas = new ArrayList<>();
    private NearEntity nearEntity = new NearEntity();
    private AroundAdapter aroundAdapter;
    private NearCompanyAdapter nearCompanyAdapter;
    /**
     * The place whose nearby companies are listed; null while the places are listed.
     */
    private LatLonPoint mPoint = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_map_search);
        initToolBar(mBinding.toolbar);
        initView();
        initClick();
    }

    private void initView() {
        mBinding.rv.setLayoutManager(new LinearLayoutManager(context));
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mBinding.edittext.setOnFocusChangeListener((view, focus) -> mBinding.edittext.translationLeft(focus));
        aroundAdapter = new AroundAdapter(context, R.layout.recyclerview_around_item, poiItems);
        aroundAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Setting mPoint before the request makes responseSucceed accept the answer and
                // makes a later pull-down reload this place's companies.
                mPoint = poiItems.get(position).getLatLonPoint();
                CommonUntil.setRefreshing(mBinding.swipe, true);
                initNearCompany();
            }
        });
    }

    private void initClick() {
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without searching whenever CommonUntil.onClick() returns true.
                if (CommonUntil.onClick()) {
                    return;
                }
                search();
            }
        });
        mBinding.edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    search();
                }
                // Returning false leaves the key event to the edit text's own handling.
                return false;
            }
        });
    }

    private void search() {
        // Kept in a field so onRefresh reruns the last searched keyword even if the box text has
        // changed since.
        keyword = mBinding.edittext.getText().toString().trim();
        if (keyword.equals("")) {
            Toast("请输入要搜索的地点");
            return;
        }
        CommonUntil.setRefreshing(mBinding.swipe, true);
        doSearchQuery();
    }

    /**
     * 按关键字搜索地点；有上次定位点时只搜它周围 50 公里，近的在前
     */
    private void doSearchQuery() {
        // Clearing the point first marks the place list as current, so a late answer to an earlier
        // company request is ignored.
        mPoint = null;
        // The new Query is kept in a field; onPoiSearched compares the result's query with it to
        // keep only the newest search.
        query = new PoiSearch.Query(keyword, "", "");
        // One page of at most 30 places, page 0; no further pages are ever requested.
        query.setPageSize(30);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // The last location is stored as strings, and a missing value reads as "0".
        double lat = Double.valueOf(LSharePreference.getInstance(context).getString("locLat", "0"));
        double lng = Double.valueOf(LSharePreference.getInstance(context).getString("loclng", "0"));
        // The bound is skipped only when both coordinates are 0: lat 0 and lng 0 give an unbounded
        // search, while lat 30.5 and lng 0 still set the 50000 radius.
        if (lat != 0 || lng != 0) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 50000, true));
        }
        poiSearch.searchPOIAsyn();
    }

    private void initNearCompany() {
        // The chosen place is sent as longitude then latitude, with the swipe layout passed along
        // to the request.
        httpGetRequset(this, "apps/index/near?longitude=" + mPoint.getLongitude() + "&latitude=" + mPoint.getLatitude(), null, mBinding.swipe, 0);
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        // The spinner stops before any check, so it ends for failed and stale searches too.
        CommonUntil.setRefreshing(mBinding.swipe, false);
        // Any code other than 1000 is shown as a failure, with the code appended to the message.
        if (code != 1000) {
            Toast(getString(R.string.tips_getareadetail_fail) + code);
            return;
        }
        // 只取最后一次搜索的结果
        if (result == null || result.getQuery() == null || !result.getQuery().equals(query)) {
            return;
        }
        poiItems.clear();
        if (result.getPois() != null) {
            poiItems.addAll(result.getPois());
        }
        // Setting aroundAdapter again switches the list back from companies to places.
        mBinding.rv.setAdapter(aroundAdapter);
        aroundAdapter.notifyDataSetChanged();
        mBinding.rlNodata.setVisibility(poiItems.size() == 0 ? View.VISIBLE : View.GONE);
        if (poiItems.size() == 0) {
            Toast(getString(R.string.tips_search_nodata));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {

    }

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        // an answer for a place left by a new search
        if (mPoint == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only code "40000" counts as success; otherwise the server's hint is shown and the
            // current list is left as it was.
            if (!jsonObject.optString("code").equals("40000")) {
                Toast(jsonObject.optString("hint"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The text is parsed a second time, now into NearEntity, only after the code check has
        // passed.
        nearEntity = JSON.parseObject(result, NearEntity.class);
        mDatas.clear();
        if (nearEntity.getList() != null) {
            mDatas.addAll(nearEntity.getList());
        }
        // 距离从所选地点算起
        nearCompanyAdapter = new NearCompanyAdapter(context, new LatLng(mPoint.getLatitude(), mPoint.getLongitude()),
                R.layout.recyclerview_overlay_map_item, mDatas);
        // Clicks read mDatas by position, so they refer to the list just loaded.
        nearCompanyAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mDatas.get(position).getCompany_id());
                GoToActivity.gotoCompany(context, bundle);
            }
        });
        // A new adapter is set on every answer, replacing whichever adapter was shown.
        mBinding.rv.setAdapter(nearCompanyAdapter);
        mBinding.rlNodata.setVisibility(mDatas.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // On a network failure only the spinner stops; the shown list stays.
        CommonUntil.setRefreshing(mBinding.swipe, false);
    }

    /**
     * 下拉：重新搜索地点，或重新加载所选地点附近的公司
     */
    @Override
    public void onRefresh() {
        // A chosen place wins over the keyword, so pulling down in the company list reloads
        // companies rather than places.
        if (mPoint != null) {
            initNearCompany();
        } else if (!keyword.equals("")) {
            doSearchQuery();
        } else {
            // With nothing searched yet there is nothing to reload, so the gesture just ends.
            CommonUntil.setRefreshing(mBinding.swipe, false);
        }
    }
}
