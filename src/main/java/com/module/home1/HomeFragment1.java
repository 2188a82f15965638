/*
 * Builds the home screen from a paged home-feed response. initData requests page `page`, adding
 * the login token when one exists. responseSucceed parses the reply into HomeNewEntity, and
 * getData turns each section into one or more vlayout sub-adapters stacked in a DelegateAdapter.
 * The navigation items from the same response drive the toolbar (site name or search bar, colors,
 * icons, sign-in banner) and the top buttons through setClicks. Pull-to-refresh resets to page 1
 * and rebuilds everything, while load-more advances the page and only appends when the list ends
 * in a page grid. A location fix fills the location label and stores latitude and longitude in
 * shared preferences.
 */
package com.module.home1;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityMyMessage;
import com.activity.ActivitySearchNew;
import com.activity.ActivityShoppingCar;
import com.activity.mapactivity.ActivityOverlayMap;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.fastjson.JSON;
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
import com.youth.banner.Banner;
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

/**
 * Serves as its own HTTP callback, location listener, banner click listener and load-more
 * listener; request code 0 marks the home feed and 2 the start-screen data in responseSucceed.
 */
public class HomeFragment1 extends BaseFragment implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener
        , AMapLocationListener, OnBannerClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Parent adapter holding one sub-adapter per divider, title and section body; created in
     * initView on the VirtualLayoutManager and refilled by getData.
     */
    private DelegateAdapter delegateAdapter;

    /**
     * Raw JSON read back from the disk cache by initJson; null when nothing is stored under the
     * Fragment1 key.
     */
    private String home1json;

    private Fragment1Binding mBinding = null;

    /**
     * Result of the last successful home request, replaced on every response, so during load-more
     * it holds only the newly fetched page, not the whole feed.
     */
    private HomeNewEntity mEntity = null;

    private Home1NewAdapter mAdapter = null;

    /**
     * One-based page number appended to url; refresh sets it to 1 and each load-more increments it
     * before requesting.
     */
    private int page = 1;

    /**
     * Relative feed path: initData appends the page and optional token, e.g. page 2 with token T
     * gives apps/index/index?page=2&token=T.
     */
    private static final String url = "apps/index/index?page=";

    private AMapLocationClientOption mLocationOption = null;
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;

    private HomeCarouselBinding mHeadBinding = null;

    /**
     * Sections currently shown; OnBannerClick reads item 0's data and load-more checks the last
     * item's section_type before appending.
     */
    private List<HomeNewEntity.ListBean.SectionBean> mList = new ArrayList<>();
    /**
     * Toolbar navigation items by position; the location row, search field and message icon call
     * setClicks with 0, 1 and 2, and whichever href_model that item carries decides the action.
     */
    private List<HomeNewEntity.ListBean.NavigationBean.NavigationItemsBean> mListNaviat = new ArrayList<>();

    /**
     * Disk cache keeping the first page's JSON under Fragment1 and the start-screen JSON under
     * ActivityWelcome.
     */
    private ACache mAcache = null;

    /**
     * Set only once the service connection conn is bound; it then pushes locality updates to the
     * location label.
     */
    private LocationService mLocationService;

    /**
     * Sign-in helper sharing this binding; created in initView and triggered from the bottom
     * banner or a sign_in navigation item.
     */
    private SignIn signIn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment1, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Shows the loader before the first request; both responseSucceed and requestFailure call
        // stopLoad.
        startLoad(1);
        initLoc();

        // initView has to come before any response is handled, since it creates mAcache, the
        // DelegateAdapter and the refresh listener that responseSucceed and getData use.
        initView();
        initData();

        initClick();
    }

    /****
     * 启动页
     *
     */
    private void initStrat() {
        // Fetches start-screen data under request code 2; responseSucceed compares it with the
        // cached ActivityWelcome copy.
        OkHttp.GetRequset(this, "apps/start/index", null, null, 2);
    }

    private void initJson() {
        // The cached first page is tried before the network.
        home1json = mAcache.getAsString("Fragment1");
        if (home1json == null) {
            // With nothing cached, fall back to a network load of the current page.
            startLoad(4);
            initData();
        } else {
            try {
                stopLoad();
                JSONObject jsonObject = new JSONObject(home1json);
                // Only a cached reply whose code is 40000 is rendered; any other code leaves the
                // list untouched, though the loader is already stopped.
                if (jsonObject.optString("code").equals("40000")) {
                    mEntity = JSON.parseObject(home1json, HomeNewEntity.class);
                    getData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the whole list from mEntity. For each section it may add, in order, a top divider,
     * a title row, a body chosen by section_type, and a bottom divider, so one section can become
     * up to four sub-adapters. An unknown type adds no body but still gets its dividers and title.
     * mList and mListNaviat are replaced by this page's lists.
     */
    private void getData() {
        mList = mEntity.getList().getSection();
        mListNaviat = mEntity.getList().getNavigation().getNavigation_items();

        mAdapter = new Home1NewAdapter(context, mList, null);

        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

        for (int j = 0; j < mList.size(); j++) {
            //顶部，还有底部
            final String mSecType = mList.get(j).getSection_type();
            // Section flags are compared as strings, "10" for the top and bottom dividers and "1"
            // for the title, and equals is called on each flag, so every section needs these
            // fields present.
            if (mList.get(j).getSection_top().equals("10")) {
                SingleLayoutHelper lineHelper = new SingleLayoutHelper();
                HomeNewEntity.ListBean.SectionBean sectionBean = mList.get(j);
                Home1NewItemAdapter headerAdapter = new Home1NewItemAdapter(context, lineHelper, R.layout.home_lin_top, sectionBean.getSection_datas(), "line", null);
                adapters.add(headerAdapter);
            }

//            加载类目
            if (mList.get(j).getSection_title_show().equals("1")) {
                SingleLayoutHelper lineHelper1 = new SingleLayoutHelper();
                // Unlike the dividers, the title adapter is also given the section bean itself.
                Home1NewItemAdapter tableAdapter = new Home1NewItemAdapter(context, lineHelper1, R.layout.home_lin_center, mList.get(j).getSection_datas(), "guide", mList.get(j));
                adapters.add(tableAdapter);
            }

            if (mSecType.equals("carousel")) {
                SingleLayoutHelper lineHelper = new SingleLayoutHelper();
                HomeNewEntity.ListBean.SectionBean sectionBean = mList.get(j);
                Home1NewItemAdapter headerAdapter = new Home1NewItemAdapter(context, lineHelper, R.layout.home_carousel, sectionBean.getSection_datas(), "carousel", mList.get(j));
                adapters.add(headerAdapter);
            } else if (mSecType.equals("table")) {
                //列表
                GridLayoutHelper tableLayoutHelper = new GridLayoutHelper(initTable(mList.get(j)));
                tableLayoutHelper.setAutoExpand(false);

                Home1NewItemAdapter tableAdapter = new Home1NewItemAdapter(context, tableLayoutHelper, R.layout.rv_home_new_table_item, mList.get(j).getSection_datas(), "table", null);
                adapters.add(tableAdapter);
            } else if (mSecType.equals("scroll")) {
                SingleLayoutHelper lineHelper = new SingleLayoutHelper();
                HomeNewEntity.ListBean.SectionBean sectionBean = mList.get(j);
                Home1NewItemAdapter headerAdapter = new Home1NewItemAdapter(context, lineHelper, R.layout.rv_home_new_scroll_item, sectionBean.getSection_datas(), "scroll", mList.get(j));
                adapters.add(headerAdapter);
            } else if (mSecType.equals("activity_diverse")) {
                LinearLayoutHelper singleLayoutHelper = new LinearLayoutHelper();
                Home1NewItemAdapter headerAdapter = new Home1NewItemAdapter(context, singleLayoutHelper, R.layout.rv_home_activity_diverse_item, mList.get(j).getSection_datas(), "activity_diverse", null);
                adapters.add(headerAdapter);
            } else if (mSecType.equals("theme")) {
                SingleLayoutHelper lineHelper = new SingleLayoutHelper();
                HomeNewEntity.ListBean.SectionBean sectionBean = mList.get(j);
                Home1NewItemAdapter headerAdapter = new Home1NewItemAdapter(context, lineHelper, R.layout.rv_home_new_theme_item, sectionBean.getSection_datas(), "theme", null);
                adapters.add(headerAdapter);
            } else if (mSecType.equals("product_row")) {
                SingleLayoutHelper lineHelper = new SingleLayoutHelper();
                HomeNewEntity.ListBean.SectionBean sectionBean = mList.get(j);
                Home1NewItemAdapter headerAdapter = new Home1NewItemAdapter(context, lineHelper, R.layout.home_test_product_container, sectionBean.getSection_datas(), "product_row", null);
                adapters.add(headerAdapter);
            } else if (mSecType.equals("page")) {
                // Product pages use a fixed two-column grid, the same kind load-more appends
                // later.
                GridLayoutHelper staggeredGridLayoutHelper = new GridLayoutHelper(2);
                HomeNewEntity.ListBean.SectionBean sectionBean = mList.get(j);
                Home1NewItemAdapter headerAdapter = new Home1NewItemAdapter(context, staggeredGridLayoutHelper, R.layout.rv_home_new_page_item, sectionBean.getSection_datas(), "page", null);
                adapters.add(headerAdapter);
            }


            if (mList.get(j).getSection_bottom().equals("10")) {
                SingleLayoutHelper lineHelper1 = new SingleLayoutHelper();
                HomeNewEntity.ListBean.SectionBean sectionBean = mList.get(j);
                Home1NewItemAdapter headerAdapter = new Home1NewItemAdapter(context, lineHelper1, R.layout.home_lin_bottom, sectionBean.getSection_datas(), "line", null);
                adapters.add(headerAdapter);
            }
            // setAdapters runs on every pass with the list built so far, so after the last section
            // all of them are shown; with no sections the loop never runs and the adapters already
            // set stay in place.
            delegateAdapter.setAdapters(adapters);
            mBinding.rvView.setAdapter(delegateAdapter);
        }

        // Toolbar styling runs after the list so it reads the newly replaced navigation items.
        initWebName();

    }

    //根据数量设置列表的行列数
    private int initTable(HomeNewEntity.ListBean.SectionBean sectionBean) {
        // Maps item count to column count: 0 to 3 items use 3 columns, 6 gives two rows of 3, 8
        // two rows of 4, 7 a row of 4 then 3, 9 and 10 use 5, 4 and 5 fill one row, and more than
        // 10 use 4.
        if (sectionBean.getSection_datas().size() <= 3) {
            return 3;
        } else if (sectionBean.getSection_datas().size() == 4) {
            return 4;
        } else if (sectionBean.getSection_datas().size() == 5) {
            return 5;
        } else if (sectionBean.getSection_datas().size() == 6) {
            return 3;
        } else if (sectionBean.getSection_datas().size() == 7) {
            return 4;
        } else if (sectionBean.getSection_datas().size() == 8) {
            return 4;
        } else if (sectionBean.getSection_datas().size() == 9) {
            return 5;
        } else if (sectionBean.getSection_datas().size() == 10) {
            return 5;
        } else {
            return 4;
        }
    }

    //轮播图
    private void initCarousel(Banner banner) {
        // Copies the first section's items into maps with the data_id, href_type, img, href_model
        // and href keys passed to ClassUtils.CommonCarouse; it reads section 0 whatever that
        // section's type is.
        ArrayList<Map<String, String>> map_carousel = new ArrayList<>();
        for (int i = 0; i < mEntity.getList().getSection().get(0).getSection_datas().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("data_id", mEntity.getList().getSection().get(0).getSection_datas().get(i).getData_id());
            map.put("href_type", mEntity.getList().getSection().get(0).getSection_datas().get(i).getHref_type());
            map.put("img", mEntity.getList().getSection().get(0).getSection_datas().get(i).getImg());
            map.put("href_model", mEntity.getList().getSection().get(0).getSection_datas().get(i).getHref_model());
            map.put("href", mEntity.getList().getSection().get(0).getSection_datas().get(i).getHref());
            map_carousel.add(map);
        }
        ClassUtils.CommonCarouse(context, banner, map_carousel);
    }

    /*******************************************************
     *
     * 按钮
     */
    private void initClick() {

        // Retry button on the error layout: shows the loader and requests the current page again.
        mBinding.include.btnOk.setOnClickListener(view -> {
            startLoad(1);
            initData();
        });

        mBinding.rIvmessage.setOnClickListener(view -> {
            if (CommonUntil.onClick()) return;
            setClicks(2);
        });
        mBinding.ivZxing.setOnClickListener(view -> {
            if (CommonUntil.onClick()) return;
            StartActivity(CaptureActivity.class);
        });

        mBinding.llLoc.setOnClickListener(view -> {
            if (CommonUntil.onClick()) return;
            setClicks(0);
        });
        mBinding.tvSou.setOnClickListener(view -> {
            if (CommonUntil.onClick()) return;
            setClicks(1);
        });

        //底部签到
        mBinding.relBottom.setOnClickListener(view -> {
            // Sign-in runs only for a logged-in user; otherwise the tap does nothing and the
            // banner stays visible.
            if (UserUntil.isLogin(context)) {
                signIn.initData();
                mBinding.relBottom.setVisibility(View.GONE);
            }
        });
        // Closing only hides the banner; a later initWebName run can show it again.
        mBinding.imgClose.setOnClickListener(view -> mBinding.relBottom.setVisibility(View.GONE));
    }

    /****
     *
     * 顶部跳转事件
     */
    private void setClicks(int i) {
        // Returns early when the navigation list has not loaded or has too few items for the
        // tapped index.
        if (i >= mListNaviat.size()) return;
        //附近
        if (mListNaviat.get(i).getHref_model().equals("near_list")) StartActivity(ActivityOverlayMap.class);
        //搜索
        if (mListNaviat.get(i).getHref_model().equals("search")) {
            // Search opens product search; message and sign_in items do nothing for a user who is
            // not logged in.
            Bundle bundle = new Bundle();
            bundle.putString("type", "product");
            StartActivity(ActivitySearchNew.class, bundle);
        }
        //消息
        if (mListNaviat.get(i).getHref_model().equals("message") && UserUntil.isLogin(context))
            StartActivity(ActivityMyMessage.class);

        //购物车
        if (mListNaviat.get(i).getHref_model().equals("cart")) StartActivity(ActivityShoppingCar.class);
        //签到
        if (mListNaviat.get(i).getHref_model().equals("sign_in") && UserUntil.isLogin(context)) {
            // Same sign-in flow as the bottom banner, which is then hidden.
            signIn.initData();
            mBinding.relBottom.setVisibility(View.GONE);
        }

    }

    private void initData() {
        // Both branches use request code 0, so first pages and load-more pages go through the same
        // success branch; the token, when present, is appended as a query parameter.
        if (UserUntil.getToken(context) != null) {
            httpGetRequset(this, url + page + "&token=" + UserUntil.getToken(context), null, null, 0);
        } else {
            httpGetRequset(this, url + page, null, null, 0);
        }
    }

    /*****
     * 初始化视图
     *
     */
    private void initView() {
        // Disk cache later read by initJson and written by responseSucceed.
        mAcache = ACache.get(context);
        // Empty entity until the first response replaces it.
        mEntity = new HomeNewEntity();
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(context);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        mBinding.rvView.setLayoutManager(virtualLayoutManager);
        // Load-more starts enabled; responseSucceed turns it off when a later page is empty or the
        // list does not end in a page section.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {

                // Pull-to-refresh re-enables load-more, empties both lists and restarts at page 1;
                // getData then fills the lists again from the response.
                mBinding.refresh.setLoadMore(true);
                mList.clear();
                mListNaviat.clear();
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is advanced before the request and requestFailure does not roll it
                // back, so the next load-more asks for the page after the failed one.
                page++;
                initData();
            }
        });
        // SignIn receives the binding so it can update views of this layout.
        signIn = new SignIn(context, mBinding);

    }


    @Override
    public void responseSucceed(int requestCode, String json, Object tag) {
        // Every success, whatever the request code, hides the error layout, stops the loader and
        // ends both refresh animations.
        mBinding.include.layout.setVisibility(View.GONE);
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        //首页
        if (requestCode == 0) {
            // For later pages mEntity now holds only that page's sections.
            mEntity = JSON.parseObject(json, HomeNewEntity.class);
            if (page == 1) {
                // Only page 1 is cached, replacing the previous copy, so initJson restores the
                // first page.
                mAcache.remove("Fragment1");
                mAcache.put("Fragment1", json);
                getData();
            } else {
                // Load-more appends only when the shown list ends in a page section and the new
                // page's first section has items; otherwise load-more is disabled, e.g. an empty
                // page 3 ends paging.
                if (mList.get(mList.size() - 1).getSection_type().equals("page")) {
                    if (mEntity.getList().getSection().get(0).getSection_datas().size() > 0) {
                        // New sections are appended to the list, and a page adapter is added to the
                        // delegate adapter for each of them so they are shown.
                        mList.addAll(mEntity.getList().getSection());
                        for (HomeNewEntity.ListBean.SectionBean sectionBean : mEntity.getList().getSection()) {
                            // Each new section is added as a two-column page grid, whatever its
                            // own section_type.
                            delegateAdapter.addAdapter(new Home1NewItemAdapter(context, new GridLayoutHelper(2), R.layout.rv_home_new_page_item, sectionBean.getSection_datas(), "page", null));
                        }
                    } else {
                        mBinding.refresh.setLoadMore(false);
                    }
                } else {
                    mBinding.refresh.setLoadMore(false);
                }
            }


        }

        //启动页
        if (requestCode == 2) {
            // When the start-screen JSON differs from the cached copy, the external cache,
            // internal cache and internal files are cleared before the new JSON is stored.
            if (!mAcache.getAsString("ActivityWelcome").equals(json)) {
                mAcache.remove("ActivityWelcome");
                CleanUtils.cleanExternalCache(context);
                CleanUtils.cleanInternalCache(context);
                CleanUtils.cleanInternalFiles(context);
                mAcache.put("ActivityWelcome", json);
            }

        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Failure stops the loaders and shows the error layout whose retry button calls initData
        // again.
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        mBinding.include.layout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onRefresh() {
        // Unlike the material refresh listener, this resets only the page, keeping the lists and
        // the load-more state until getData replaces the lists from page 1.
        page = 1;
        initData();
    }

    private void initWebName() {
        // Styles the toolbar from navigation items 0 (location), 1 (search or site name) and 2
        // (message or sign-in); an empty string skips an icon or color, and colors go through
        // Color.parseColor.
        if (mListNaviat.size() > 0) {
            if (!mListNaviat.get(0).getIcon().equals("")) {
                ImageLoad.glideLoader(context, mBinding.IvLoc, mListNaviat.get(0).getIcon());
                mBinding.tvLoc.setTextColor(Color.parseColor(mListNaviat.get(0).getText_color()));
            }
            if (!mListNaviat.get(2).getIcon().equals("")) {
                ImageLoad.glideLoader(context, mBinding.ivMessage, mListNaviat.get(2).getIcon());
            }
            // When item 2 is a sign_in entry, remind "1" shows the bottom banner for a logged-in
            // user, and any other value hides it.
            if (mListNaviat.get(2).getType().equals("sign_in")) {
                if (mListNaviat.get(2).getRemind().equals("1")) {
                    if (UserUntil.getLogin(context)) mBinding.relBottom.setVisibility(View.VISIBLE);
                } else {
                    mBinding.relBottom.setVisibility(View.GONE);
                }
            }

            //顶部显示站点名称还是搜索栏
            if (mListNaviat.get(1).getType().equals("webname")) {
                mBinding.tvToolBar.setVisibility(View.VISIBLE);
                mBinding.llSearch.setVisibility(View.GONE);
                mBinding.tvToolBar.setText(mListNaviat.get(1).getText());
                mBinding.tvToolBar.setTextColor(Color.parseColor(mListNaviat.get(1).getText_color()));
                if (!mListNaviat.get(0).getBg_color().toString().equals("")) {

                    mBinding.toolbar.setBackgroundColor(Color.parseColor(mListNaviat.get(0).getBg_color()));
                }

            } else {
                mBinding.tvLoc.setTextColor(Color.parseColor(mListNaviat.get(0).getText_color()));
                if (!mListNaviat.get(0).getBg_color().toString().equals("")) {
                    mBinding.toolbar.setBackgroundColor(Color.parseColor(mListNaviat.get(0).getBg_color()));
                }

                mBinding.tvToolBar.setVisibility(View.GONE);
                mBinding.llSearch.setVisibility(View.VISIBLE);

                if (!mListNaviat.get(1).getText().equals("")) {
                    mBinding.tvSou.setText(mListNaviat.get(1).getText());
                }
                if (!mListNaviat.get(1).getText_color().equals("")) {
                    mBinding.tvSou.setTextColor(Color.parseColor(mListNaviat.get(1).getText_color()));
                }
                if (!mListNaviat.get(1).getIcon().equals("")) {
                    ImageLoad.glideLoader(context, mBinding.ivSou, mListNaviat.get(1).getIcon());
                    // The scan icon comes from the search item's sub_icon and is loaded only when
                    // that item has an icon.
                    ImageLoad.glideLoader(context, mBinding.ivZxing, mListNaviat.get(1).getSub_icon());
                }
            }

        }

    }


    /****
     *
     * 定位
     *
     */
    private void initLoc() {
        //初始化定位
        mLocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        // A fix is requested every 2000 ms in high-accuracy mode with active Wi-Fi scanning;
        // onLocationChanged stops the client after the first successful fix, so polling lasts only
        // until then.
        mLocationOption.setWifiActiveScan(true);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }


    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null location shows the all-country label and stops updates; a non-zero error code
        // returns silently and leaves the client running, so the next callback can try again.
        if (null != location) {

            //解析定位结果
            if (location.getErrorCode() != 0) {

                return;
            } else {

                Log("xx 定位成功  ");
                String locLat = String.valueOf(location.getLatitude());
                String loclng = String.valueOf(location.getLongitude());
                Log("xx   locLat:  " + locLat + "  loclng: " + loclng);
                //设置位置
                if (location.getCity().toString().contains("市")) {
                    mBinding.tvLoc.setText(location.getCity().toString().replace("市", ""));
                } else {
                    mBinding.tvLoc.setText(location.getCity().toString());
                }

                Log("xx" + location.getCity() + "--" + location.getAddress() + "--" + location.getAdCode());


                // Coordinates are stored as decimal strings under locLat and loclng, the same keys
                // the service listener below writes.
                LSharePreference.getInstance(context).setString("locLat", String.valueOf(locLat));
                LSharePreference.getInstance(context).setString("loclng", String.valueOf(loclng));

                // Stops after the first good fix so the 2-second polling ends.
                mLocationClient.stopLocation();

            }

        } else {
            Log("xx 定位失败 ");
            mBinding.tvLoc.setText(context.getString(R.string.tips_all_country));
            mLocationClient.stopLocation();
        }
    }


    //------------------------------------------------------------
    //关于服务
    //-----------------------------------------------------------
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to LocationService.LocationBinder, so this connection works only
            // with that service.
            LocationService.LocationBinder binder = (LocationService.LocationBinder) service;
            mLocationService = binder.getService();
            mLocationService.setOnGetLocationListener((address, city, locLat, loclng, area, locality, street_number) ->
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs through runOnUiThread, then shows the locality and overwrites
                            // the stored coordinates.
                            mBinding.tvLoc.setText(locality.toString());
                            LSharePreference.getInstance(context).setString("locLat", locLat);
                            LSharePreference.getInstance(context).setString("loclng", loclng);
                        }
                    }));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void onDestroy() {
        // Stops and releases the location client so it no longer calls back into this fragment
        // once it is destroyed.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void OnBannerClick(int position) {
        // Banner positions are lowered by one before indexing the first section's items.
        ClassUtils.ivCarouselHome(context, mList.get(0).getSection_datas(), (position - 1));
    }

    @Override
    public void onLoadMoreRequested() {
        // Same paging as onRefreshLoadMore: advance the page, then request it.
        page++;
        initData();
    }
}
