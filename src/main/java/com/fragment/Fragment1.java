/*
 * Fragment that shows a home screen: it requests a paged index endpoint, parses the JSON with
 * fastjson into a HomeNewEntity, and shows its sections in a RecyclerView with a carousel header
 * and a server-configured toolbar. The shared page field drives everything: pull-to-refresh resets
 * it to 1, load-more increments it, and every request goes through initData. Both response paths
 * end in responseSucceed or requestFailure. A page-1 response is cached in ACache under
 * "Fragment1" and rebuilds the adapter, while later pages are appended to mList. Location comes
 * from an AMap client started once and from a bound LocationService connection; both write the
 * city to the toolbar and latitude/longitude to shared preferences.
 */
package com.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityMyMessage;
import com.activity.ActivitySearchNew;
import com.activity.ActivityShoppingCar;
import com.activity.mapactivity.ActivityOverlayMap;
import com.adapter.homeadapter.HomeNewAdapter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.blankj.utilcode.utils.CleanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.ClassUtils;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.ACache;
import com.entity.HomeNewEntity;
import com.module.SignIn.SignIn;
import com.services.LocationService;
import com.view.barlibrary.ImmersionBar;
import com.youth.banner.listener.OnBannerClickListener;
import com.zxing.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.Fragment1Binding;
import org.obvaren.dddc.databinding.HomeCarouselBinding;

public class Fragment1 extends BaseFragment implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, AMapLocationListener, OnBannerClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private Fragment1Binding mBinding = null;
    private HomeNewEntity mEntity = null;
    private HomeNewAdapter mAdapter = null;
    /**
     * Current page index. It is reset to 1 by both refresh paths and incremented by both load-more
     * paths before initData reads it.
     */
    private int page = 1;
    /**
     * Relative path that initData completes. For example, page 2 with token "abc" gives
     * "apps/index/index?page=2&token=abc".
     */
    private static final String url = "apps/index/index?page=";
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient = null;
    private HomeCarouselBinding mHeadBinding = null;
    /**
     * getData replaces this with the entity's own section list, so a later clear() in onRefresh
     * empties that list, and later pages are appended to it.
     */
    private List<HomeNewEntity.ListBean.SectionBean> mList = new ArrayList<>();
    /**
     * Navigation items read by position: setClicks uses 0 for the location button, 1 for search
     * and 2 for messages, and initWebName styles those same three slots.
     */
    private List<HomeNewEntity.ListBean.NavigationBean.NavigationItemsBean> mListNaviat = new ArrayList<>();
    private ACache mAcache = null;
    private String home1json;
    private LocationService mLocationService;
    private SignIn signIn;

    //定位服务连接，拿到定位结果后显示城市并保存经纬度
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The binder is cast to LocationService.LocationBinder to reach the service. The
            // listener posts its view updates through runOnUiThread and stores coordinates under
            // the same "locLat"/"loclng" keys that onLocationChanged uses.
            mLocationService = ((LocationService.LocationBinder) binder).getService();
            mLocationService.setOnGetLocationListener((province, city, latitude, longitude, district, locality, street) -> context.runOnUiThread(() -> {
                mBinding.tvLoc.setText(locality.toString());
                LSharePreference.getInstance(context).setString("locLat", latitude);
                LSharePreference.getInstance(context).setString("loclng", longitude);
            }));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment1, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        ImmersionBar.with(this).statusBarColor(R.color.app_home_color).init();
        // startLoad is paired with the stopLoad calls in responseSucceed and requestFailure.
        startLoad(1);
        initLoc();
        // initView must run before any response or click handling, because it creates mAcache,
        // mEntity and signIn, which responseSucceed and the click handlers use.
        initView();
        initData();
        initClick();
    }


    /**
     * 启动广告
     */
    private void initStrat() {
        // Request code 2 routes the reply to the "ActivityWelcome" cache comparison in
        // responseSucceed rather than to the feed parsing.
        OkHttp.GetRequset(this, "apps/start/index", null, null, 2);
    }

    private void initJson() {
        // "Fragment1" is the key under which responseSucceed stores each page-1 response.
        home1json = mAcache.getAsString("Fragment1");
        if (home1json == null) {
            // With no cached copy, it falls back to a network request for the current page.
            startLoad(4);
            initData();
        } else {
            try {
                stopLoad();
                JSONObject jsonObject = new JSONObject(home1json);
                // Only a cached body whose code field equals "40000" is rendered. Any other code
                // leaves the screen as it was, and malformed JSON is only printed.
                if (jsonObject.optString("code").equals("40000")) {
                    mEntity = com.alibaba.fastjson.JSON.parseObject(home1json, HomeNewEntity.class);
                    getData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getData() {
        // Both lists are taken from the fresh entity, so the adapter and the navigation handlers
        // see the same data as this response.
        mList = mEntity.getList().getSection();
        mListNaviat = mEntity.getList().getNavigation().getNavigation_items();
        mAdapter = new HomeNewAdapter(context, mList, null);
        // The header must be added before setAdapter, and getHadeView fills mHeadBinding, which
        // initCarousel needs two lines later.
        mAdapter.addHeaderView(getHadeView());
        mBinding.rvView.setAdapter(mAdapter);
        initCarousel();
        initWebName();
    }

    /**
     * 添加头部
     */
    private View getHadeView() {
        View view = View.inflate(context, R.layout.home_carousel, null);
        mHeadBinding = DataBindingUtil.bind(view);
        return view;
    }

    private void initClick() {
        // Both callbacks only delegate to the superclass.
        mBinding.rvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        //刷新
        mBinding.include.btnOk.setOnClickListener(v -> {
            // Retry from the error layout reissues the request for the current page value without
            // resetting it.
            startLoad(1);
            initData();
        });
        //消息
        mBinding.rIvmessage.setOnClickListener(v -> {
            if (CommonUntil.onClick()) return;
            // The message icon maps to navigation slot 2, so the destination depends on that
            // item's href_model rather than on the icon.
            setClicks(2);
        });
        //扫一扫
        mBinding.ivZxing.setOnClickListener(view -> {
            if (CommonUntil.onClick()) return;//重复点击过滤
            StartActivity(CaptureActivity.class);
        });
        //定位按钮
        mBinding.llLoc.setOnClickListener(view -> {
            if (CommonUntil.onClick()) return;//重复点击过滤
            // The location button maps to navigation slot 0.
            setClicks(0);
        });
        //搜索按钮
        mBinding.tvSou.setOnClickListener(view -> {
            if(CommonUntil.onClick()) return;//重复点击过滤
            // The search box maps to navigation slot 1.
            setClicks(1);
        });

        /**
         * 签到按钮
         */
        mBinding.relBottom.setOnClickListener(view -> {
            // Sign-in runs only for a logged-in user. The reminder bar is hidden only in that
            // case; the close button hides it unconditionally.
            if (UserUntil.isLogin(context)) {
                signIn.initData();
                mBinding.relBottom.setVisibility(View.GONE);
            }
        });
        /**
         * 关闭签到
         */
        mBinding.imgClose.setOnClickListener(view -> {
            mBinding.relBottom.setVisibility(View.GONE);
        });
    }

    //按导航项的跳转类型处理点击
    private void setClicks(int index) {
        // Guards against a short navigation list. For example, with two items, setClicks(2)
        // returns without doing anything.
        if (index >= mListNaviat.size()) return;
        //定位
        if (mListNaviat.get(index).getHref_model().equals("near_list")) {
            StartActivity(ActivityOverlayMap.class);
        }
        // Each href_model value is tested independently, so the action is chosen by the server's
        // value for that slot.
        if (mListNaviat.get(index).getHref_model().equals("search")) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "product");
            StartActivity(ActivitySearchNew.class, bundle);
        }
        if (mListNaviat.get(index).getHref_model().equals("message")) {
            // Messages open only when the user is logged in.
            if (UserUntil.isLogin(context))
                StartActivity(ActivityMyMessage.class);
        }
        if (mListNaviat.get(index).getHref_model().equals("cart")) {
            StartActivity(ActivityShoppingCar.class);
        }
        if (mListNaviat.get(index).getHref_model().equals("sign_in")) {
            // Same login-gated sign-in path as the reminder bar, which is also hidden afterwards.
            if (UserUntil.isLogin(context)) {
                signIn.initData();
                mBinding.relBottom.setVisibility(View.GONE);
            }
        }

    }

    private void initData() {
        // The token is fetched twice: once to test it for null and once to append it. Request code
        // 0 routes the reply to the feed handling in responseSucceed.
        httpGetRequset(this, UserUntil.getToken(context) != null ? (url + page + "&token=" + UserUntil.getToken(context)) : (url + page), null, null, 0);
    }

    private void initView() {
        mAcache = ACache.get(context);
        mEntity = new HomeNewEntity();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Load-more starts enabled. responseSucceed turns it off when a later page brings no more
        // data, and a pull refresh turns it back on.
        mBinding.refresh.setLoadMore(true);
        //设置上下拉刷新，加载动作
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Clearing the lists and notifying the adapter before the request empties the
                // screen. With page set to 1, the reply goes through getData and builds a new
                // adapter.
                mBinding.refresh.setLoadMore(true);
                mList.clear();
                if (mAdapter != null) mAdapter.notifyDataSetChanged();
                mListNaviat.clear();
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is incremented before the request. responseSucceed then appends the
                // reply instead of rebuilding.
                page++;
                initData();
            }
        });
        // SignIn receives the whole binding, since the sign-in flow works on this fragment's
        // views.
        signIn = new SignIn(context, mBinding);

    }

    @Override
    public void responseSucceed(int requestCode, String resultString, Object paramObject) {
        // The error layout is hidden and both refresh indicators are finished for every successful
        // reply, whatever the request code.
        mBinding.include.layout.setVisibility(View.GONE);
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        if (requestCode == 0) {
            mEntity = com.alibaba.fastjson.JSON.parseObject(resultString, HomeNewEntity.class);
            //做页面初始化
            if (page == 1) {
                mAcache.remove("Fragment1");
                mAcache.put("Fragment1", resultString);
                getData();
            } else {

                // A later page is appended only while the last known section has type "page" and
                // the new first section has data. For example, if page 3 returns an empty first
                // section, load-more is switched off and nothing is added.
                if (mList.get(mList.size() - 1).getSection_type().equals("page")) {
                    if (mEntity.getList().getSection().get(0).getSection_datas().size() > 0) {
                        mList.addAll(mEntity.getList().getSection());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mBinding.refresh.setLoadMore(false);
                    }
                } else {
                    mBinding.refresh.setLoadMore(false);
                }

            }
        }
        if (requestCode == 2) {
            // The start response is compared with the string cached under "ActivityWelcome". Only
            // when they differ are the external cache, internal cache and internal files cleared
            // and the new string stored.
            if (!mAcache.getAsString("ActivityWelcome").equals(resultString)) {
                mAcache.remove("ActivityWelcome");
                CleanUtils.cleanExternalCache(context);
                CleanUtils.cleanInternalCache(context);
                CleanUtils.cleanInternalFiles(context);
                mAcache.put("ActivityWelcome", resultString);
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // On failure, the indicators are stopped and the error layout with the retry button is
        // shown.
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        mBinding.include.layout.setVisibility(View.VISIBLE);
    }

    private void initCarousel() {
        // The banner's visibility follows the first section's type. The item list below is still
        // built from that first section either way.
        if (mEntity.getList().getSection().get(0).getSection_type().equals("carousel")) {
            mHeadBinding.banner.setVisibility(View.VISIBLE);
        } else {
            mHeadBinding.banner.setVisibility(View.GONE);
        }

        // Each carousel entry is flattened into a map with the five keys data_id, href_type, img,
        // href_model and href for ClassUtils.CommonCarouse.
        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < mEntity.getList().getSection().get(0).getSection_datas().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("data_id", mEntity.getList().getSection().get(0).getSection_datas().get(i).getData_id());
            map.put("href_type", mEntity.getList().getSection().get(0).getSection_datas().get(i).getHref_type());
            map.put("img", mEntity.getList().getSection().get(0).getSection_datas().get(i).getImg());
            map.put("href_model", mEntity.getList().getSection().get(0).getSection_datas().get(i).getHref_model());
            map.put("href", mEntity.getList().getSection().get(0).getSection_datas().get(i).getHref());
            list.add(map);
        }
        ClassUtils.CommonCarouse(context, mHeadBinding.banner, list);
    }

    private void initWebName() {
        // Slots 0, 1 and 2 are styled: 0 is the location icon and color, 1 is either a title or
        // the search box, and 2 is the message icon and the sign-in reminder.
        if (mListNaviat.size() > 0) {
            //            定位按钮图标及字体颜色
            if (!mListNaviat.get(0).getIcon().equals("")) {
                ImageLoad.glideLoader(context, mBinding.IvLoc, mListNaviat.get(0).getIcon());
                mBinding.tvLoc.setTextColor(Color.parseColor(mListNaviat.get(0).getText_color()));
            }
            if (!mListNaviat.get(2).getIcon().equals(""))
                ImageLoad.glideLoader(context, mBinding.ivMessage, mListNaviat.get(2).getIcon());
            // For a sign_in item, a remind value of "1" shows the reminder bar to logged-in users
            // only. Any other value hides it.
            if (mListNaviat.get(2).getType().equals("sign_in")) {
                if (mListNaviat.get(2).getRemind().equals("1")) {
                    if (UserUntil.getLogin(context)) {
                        mBinding.relBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    mBinding.relBottom.setVisibility(View.GONE);
                }
            }
            //如果是文字
            if (mListNaviat.get(1).getType().equals("webname")) {
                // A "webname" item replaces the search box with a plain title in that item's text
                // and color.
                mBinding.tvToolBar.setVisibility(View.VISIBLE);
                mBinding.llSearch.setVisibility(View.GONE);
                mBinding.tvToolBar.setText(mListNaviat.get(1).getText());
                mBinding.tvToolBar.setTextColor(Color.parseColor(mListNaviat.get(1).getText_color()));
                // The toolbar background is applied only when bgcolor is non-empty, because
                // Color.parseColor needs a color string.
                if (!mEntity.getList().getNavigation().getBgcolor().toString().equals(""))
                    mBinding.toolbar.setBackgroundColor(Color.parseColor(mEntity.getList().getNavigation().getBgcolor().toString()));

            } else {
                // In the search-box branch, the text and color of slot 1 apply only when they are
                // non-empty.
                mBinding.tvLoc.setTextColor(Color.parseColor(mListNaviat.get(0).getText_color()));
                if (!mEntity.getList().getNavigation().getBgcolor().toString().equals(""))
                    mBinding.toolbar.setBackgroundColor(Color.parseColor(mEntity.getList().getNavigation().getBgcolor().toString()));
                mBinding.tvToolBar.setVisibility(View.GONE);
                mBinding.llSearch.setVisibility(View.VISIBLE);
                if (!mListNaviat.get(1).getText().equals(""))
                    mBinding.tvSou.setText(mListNaviat.get(1).getText());
                if (!mListNaviat.get(1).getText_color().equals("")) {
                    mBinding.tvSou.setTextColor(Color.parseColor(mListNaviat.get(1).getText_color()));
                }
                // The scan button's sub_icon is loaded only when the main search icon is also
                // present.
                if (!mListNaviat.get(1).getIcon().equals("")) {
                    ImageLoad.glideLoader(context, mBinding.ivSou, mListNaviat.get(1).getIcon());
                    ImageLoad.glideLoader(context, mBinding.ivZxing, mListNaviat.get(1).getSub_icon());
                }
            }

        }
    }

    private void initLoc() {
        // The client reports to this fragment's onLocationChanged.
        mLocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        // Although the interval is 2000 ms, onLocationChanged calls stopLocation after the first
        // successful fix or a null result.
        mLocationOption.setWifiActiveScan(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 每隔固定时间发起一次定位请求，定位回调中调用stopLocation()停止
        mLocationClient.startLocation();


    }


    //刷新
    @Override
    public void onRefresh() {
        // This resets the page but does not clear mList, so the page-1 reply rebuilds the adapter
        // through getData.
        page = 1;
        initData();
    }

    //定位回调监听
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A non-null result with a non-zero error code changes nothing and leaves the client
        // running at its interval.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                Log("xx 定位成功  ");
                //定位经纬度
                String locLat = String.valueOf(amapLocation.getLatitude());
                String loclng = String.valueOf(amapLocation.getLongitude());

                Log("xx   locLat:  " + locLat + "  loclng: " + loclng);

                // The "市" character is removed from the city name before display. A name without
                // it is shown unchanged.
                if (amapLocation.getCity().toString().contains("市")) {
                    mBinding.tvLoc.setText(amapLocation.getCity().toString().replace("市", ""));
                } else {
                    mBinding.tvLoc.setText(amapLocation.getCity().toString());
                }

                Log("xx" + amapLocation.getCity() + "--" + amapLocation.getAddress() + "--" + amapLocation.getAdCode());
                // These keys match those written by the service connection, so whichever source
                // reports last wins.
                LSharePreference.getInstance(context).setString("locLat", locLat);
                LSharePreference.getInstance(context).setString("loclng", loclng);
                mLocationClient.stopLocation();

            }
        } else {
            Log("xx 定位失败 ");
            // A null result falls back to the tips_all_country string and stops the client.
            mBinding.tvLoc.setText(context.getString(R.string.tips_all_country));
            mLocationClient.stopLocation();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Banner autoplay is stopped and the location client is stopped and destroyed, each only
        // if it was created.
        if (mHeadBinding != null) {
            mHeadBinding.banner.stopAutoPlay();
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        ImmersionBar.with(this).destroy();

    }

    //轮播图点击事件
    @Override
    public void OnBannerClick(int position) {

        // The banner position is shifted down by one, so position 1 opens the first entry of the
        // first section's data.
        ClassUtils.ivCarouselHome(context, mList.get(0).getSection_datas(), position - 1);
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more from the adapter follows the same path as the refresh layout's load-more:
        // increment, then request.
        page++;
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // This only delegates to the superclass, so showing the fragment again triggers no reload.
        super.onHiddenChanged(hidden);
    }


}
