/*
 * Shows companies near a map point as markers and as a list in a sliding drawer. On start the map
 * centres on a saved coordinate, or the map triggers a one-shot location fix through activate and
 * deactivate; the fix is saved to preferences and starts the nearby request. When the camera
 * stops, lat and lng take the new centre, a reverse geocode refreshes the district label and a new
 * request is sent; a region picked in the wheel dialog is geocoded and the camera animates to it.
 * A successful response refills mDatas and sends message 1 to the handler, which redraws the
 * markers and the list.
 */
package com.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;

import com.activity.ActivityMapSearch;
import com.adapter.NearCompanyAdapter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.LSharePreference;
import com.custom.RoundImageView;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.entity.NearEntity;
import com.wheelview.library.dialog.DialogStyle;
import com.wheelview.library.dialog.LoadStyle;
import com.wheelview.library.dialog.MyWheelDialog;
import com.wheelview.library.dialog.callback.OnWheelClickListener;
import com.wheelview.library.dialog.entity.Address;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.FragmentFragmentNearBinding;

public class FragmentNear extends BaseFragment implements LocationSource, AMap.OnCameraChangeListener, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMarkerClickListener, OnWheelClickListener, IHttpRequest {
    private FragmentFragmentNearBinding mBinding;

    /**
     * Created on the first result with the current centre; later results only refresh it with
     * mDatas.
     */
    private NearCompanyAdapter nearCompanyAdapter;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged ignores fixes while it is null.
     */
    private OnLocationChangedListener mListener;
    /**
     * Built in activate only when null, and destroyed and nulled in deactivate, so a later
     * activate creates a fresh client.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private MapView mapView;
    private UiSettings mUiSettings;
    private AMap aMap;
    /**
     * The marker at the user's own position; it is removed before a new one is added so only one
     * is drawn.
     */
    private Marker locationMarker;
    /**
     * Stays true until a fix has centred the map and sent the nearby request; init clears it when
     * a saved position exists, so later fixes then update fields without moving the camera.
     */
    private boolean isFirstLoc = true;
    private GeocodeSearch geocoderSearch;
    private String cityName = "";
    private NearEntity nearEntity = new NearEntity();
    /**
     * Shared with the adapter as one list instance and refilled in place; an item's index here
     * equals its marker's z-index.
     */
    private List<NearEntity.ListBean> mDatas = new ArrayList<>();
    private Marker mlastMarker = null;
    /**
     * Centre used for the nearby request: first the saved or fixed position, then each camera
     * stop's target.
     */
    private Double lat, lng;
    /**
     * The user's own position, used by the relocate button; null until a saved value or a fix
     * exists.
     */
    private LatLng locLatLng;
    /**
     * Company markers added by the handler, removed before each redraw.
     */
    private ArrayList<Marker> mPoiMarks = new ArrayList<Marker>();
    private GestureDetector mGestureDetector;
    /**
     * True while the list area is at its expanded height; only the delayed runnables in the
     * gesture listener change it.
     */
    private boolean flag = false;
    /**
     * Reports the chosen region back to onOkClick, since this fragment is passed as its listener.
     */
    private MyWheelDialog mMyWheelDialog = null;  //底部滑动控件


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_near, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mapView = mBinding.gMapView;

        // The map view must get this lifecycle call before init asks it for the map; the other
        // lifecycle methods forward to it the same way.
        mapView.onCreate(savedInstanceState);
        mMyWheelDialog = new MyWheelDialog(context, DialogStyle.NORMAL, LoadStyle.ALL, this); //省市区控件
        init();
        initClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        // Stops and destroys the location client before the map view it feeds is destroyed.
        deactivate();
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    private void initClick() {

        //搜索
        mBinding.search.setOnClickListener(v -> {
            StartActivity(ActivityMapSearch.class);
        });

        mBinding.toolCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyWheelDialog.show();
            }
        });

        //列表关闭监听拖动事件
        mBinding.rltitle2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch goes to the gesture detector; returning true consumes the sequence
                // so later move events keep arriving here.
                mGestureDetector.onTouchEvent(event);
                Log("ee 监听手势==  ");
                Log("ee  rawy " + event.getRawY());
                return true;
            }
        });


        //重新定位
        mBinding.rlLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log("xx 重新定位  ");
                // The old position marker is dropped, then setUpMap re-registers the location
                // source; activate only starts a new client when none exists.
                if (locationMarker != null) {
                    locationMarker.remove();
                }
                setUpMap();
                // Without a saved or fixed position there is nothing to centre on yet, so only the
                // location setup runs.
                if (locLatLng == null) {
                    return;
                }
                // Zooms to level 15 and then centres, the same steps init uses for a saved
                // position.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(locLatLng));
                locationMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                        .position(locLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point)));
            }
        });

        //打开附近表
        mBinding.wp.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {
                // The open-drawer header look is applied only when there are results; with an
                // empty list the closed header stays.
                if (mDatas != null && mDatas.size() > 0) {
                    Log("xx 列表开  ");
                    mBinding.handle.setBackgroundColor(getResources().getColor(R.color.app_backgtoud_transparency));
                    mBinding.rltitle1.setVisibility(View.INVISIBLE);
                    mBinding.rltitle2.setVisibility(View.VISIBLE);
                }
            }
        });

        // 收起抽屉
        mBinding.wp.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                Log("xx 列表关闭  ");
                // Restores the closed-header look that the open listener replaced.
                mBinding.handle.setVisibility(View.VISIBLE);
                mBinding.handle.setBackgroundColor(getResources().getColor(R.color.app_lin));
                mBinding.rltitle1.setVisibility(View.VISIBLE);
                mBinding.rltitle2.setVisibility(View.INVISIBLE);
            }
        });


        mBinding.rltitle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.wp.animateClose();
            }
        });

    }


    public void onCancelClick() {

    }

    // 确定
    @Override
    public void onOkClick(Address address) {
        // The label changes at once; the camera moves only when onGeocodeSearched receives the
        // result.
        mBinding.toolCity.setText(address.getCityName());
        GeocodeQuery query;
        // Uses the most specific non-empty level: getCountryName first, then getCityName, then
        // getProvinceName, passing the same text as both query and city; for example an empty
        // getCountryName with city "X" gives the query ("X", "X").
        if (!address.getCountryName().equals("")) {
            query = new GeocodeQuery(address.getCountryName(), address.getCountryName());
            geocoderSearch.getFromLocationNameAsyn(query);
        } else if (!address.getCityName().equals("")) {
            query = new GeocodeQuery(address.getCityName(), address.getCityName());
            geocoderSearch.getFromLocationNameAsyn(query);
        } else {
            query = new GeocodeQuery(address.getProvinceName(), address.getProvinceName());
            geocoderSearch.getFromLocationNameAsyn(query);
        }
    }

    /**
     * 附近公司滑动列表
     */
    private void initRecyclerView() {
        Log("xx  initRecyclerView ");
        // Unboxes the current centre; the adapter receives this point only when it is first built.
        LatLng mylatLng = new LatLng(lat, lng);

        if (nearCompanyAdapter == null) {
            nearCompanyAdapter = new NearCompanyAdapter(context, mylatLng, R.layout.recyclerview_overlay_map_item, mDatas);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            mBinding.rvNav.setLayoutManager(layoutManager);
            mBinding.rvNav.setAdapter(nearCompanyAdapter);

            nearCompanyAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle ex = new Bundle();
                    // The position indexes mDatas, the same list the adapter shows.
                    ex.putString("id", mDatas.get(position).getCompany_id());
                    GoToActivity.gotoCompany(context, ex);
                }
            });
        } else {
            nearCompanyAdapter.refresh(mDatas);
            Log("xx 刷新适配器  ");
        }


    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        Log("xx 开始定位  ");
        // Map setup runs once per map object; the gesture detector below is rebuilt on every call.
        if (aMap == null) {
            // The loading indicator is later hidden by a fix, a reverse geocode result or a nearby
            // response.
            startLoad(4);
            aMap = mapView.getMap();
            aMap.setOnCameraChangeListener(this);
            uiSeting();
            geocoderSearch = new GeocodeSearch(context);
            geocoderSearch.setOnGeocodeSearchListener(this);
            aMap.setOnMarkerClickListener(this); //注册标记事件
            // Saved strings default to "0", so a coordinate of 0 in both values is treated as no
            // saved position.
            lat = Double.valueOf(LSharePreference.getInstance(context).getString("locLat", "0"));
            lng = Double.valueOf(LSharePreference.getInstance(context).getString("loclng", "0"));
            // With a saved position the camera centres on it and no location fix is started here;
            // the relocate button is what starts one.
            if (lat != 0 || lng != 0) {
                isFirstLoc = false;
                locLatLng = new LatLng(lat, lng);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(locLatLng));
                locationMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                        .position(locLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point)));
            } else {
                setUpMap();
            }
        }
        mGestureDetector = new GestureDetector(context, new MyOnGestureListener());//监听手势
    }

    /**
     * 设置一些amap的属性
     */
    private void uiSeting() {
        mUiSettings = aMap.getUiSettings();
        // The built-in my-location button is off because rlLoc provides relocation.
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setZoomControlsEnabled(false);
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Registering this fragment as the location source with my-location enabled is what makes
        // the map call activate.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        setupLocationStyle();
    }


    /**
     * 设置自定义定位小蓝点
     */
    private void setupLocationStyle() {
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.gps_point));
        // A fully transparent fill leaves only the stroke of the accuracy circle visible.
        myLocationStyle.radiusFillColor(android.graphics.Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeColor(Color.rgb(30, 144, 255));
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes that arrive after deactivate are ignored because mListener is then null.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                Log("xx 定位成功  ");
                stopLoad();
                // The district, not the city, is what the label shows.
                cityName = amapLocation.getDistrict();
                Log("xx  cityName " + cityName);
                mBinding.toolCity.setText(cityName);
                lat = amapLocation.getLatitude();
                lng = amapLocation.getLongitude();
                Log("xx lat  " + lat);
                Log("xx lng  " + lng);
                // Stored as strings so init can read them back with the "0" default on the next
                // start.
                LSharePreference.getInstance(context).setString("locLat", lat + "");
                LSharePreference.getInstance(context).setString("loclng", lng + "");
                Log("xx zoom  " + aMap.getScalePerPixel());

                //移动到当前位置

                locLatLng = new LatLng(lat, lng); //解析定位结果
                // Only the first fix centres and zooms the map, passes the location to the map to
                // draw the dot, stops the client and requests nearby companies; later fixes only
                // update lat, lng, locLatLng, the label and preferences.
                if (isFirstLoc) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(locLatLng));
                    mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                    // The client is stopped but kept, so activate will not build another until
                    // deactivate destroys it.
                    mLocationClient.stopLocation();
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15)); //设置缩放级别
                    isFirstLoc = false; // 设置为false表示已经定位过
                    initNearCompany();
                }
            } else {
                // On a failed fix the toast shows the error code and message, and the client is
                // stopped.
                stopLoad();
                Log("xx 定位失败" + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
                Toast(context.getString(R.string.location_fail) + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
                mLocationClient.stopLocation();
            }
        }
    }


    private void initNearCompany() {
        // Request id 0 with the current lat and lng; results arrive in responseSucceed or
        // requestFailure.
        OkHttp.GetRequset(this, "apps/index/near?longitude="
                + lng + "&latitude=" + lat, null, null, 0);
    }


    /**
     * 地图移动监听
     */
    @Override
    public void onCameraChange(CameraPosition position) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Each camera stop makes its target the new centre, then sends both a reverse geocode and
        // a nearby request.
        LatLng target = position.target;
        lat = target.latitude;
        lng = target.longitude;
        getAddress(new LatLonPoint(target.latitude, target.longitude));
        initNearCompany();
    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(LatLonPoint latLonPoint) {
        Log("xx 响应逆地理编码  ");
        // 第一个参数表示一个Latlng(传入地图位置坐标)，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, "autonavi");
        // The result arrives in onRegeocodeSearched, which updates the city label.
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }


    // 点击事件回调方法
    public boolean onMarkerClick(Marker marker) {
        // Markers without an attached object, such as the own-position marker, do nothing;
        // returning true stops the map's default handling.
        if (marker.getObject() == null) {
            return true;
        }

        if (!mBinding.wp.isOpened()) {
            mBinding.wp.animateOpen();
        }

        Marker lastMarker_tmp = mlastMarker;
        // The handler set each company marker's z-index to its list index, so the third company
        // has z-index 2 and the list scrolls to 2.
        int position = (int) marker.getZIndex();
        Log("xx marker index  " + position);
        mBinding.rvNav.scrollToPosition(position);
        marker.showInfoWindow();
        mlastMarker = marker;

        return true;
    }


    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // A second activate while a client exists only replaces the listener and starts no new
        // fix.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(context);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为低功耗定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置定位参数
            mLocationOption.setOnceLocationLatest(true); //只定位一次
            // Fixes are delivered to onLocationChanged on this fragment.
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */

    @Override
    public void deactivate() {
        // Called by the map and by onDestroy; clearing the listener makes pending fixes ignored.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is the search service's success code; the loading indicator is hidden in both
        // branches.
        if (rCode == 1000) {
            stopLoad();
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // The label shows the district even though the check is on the formatted address.
                String addressName = result.getRegeocodeAddress().getDistrict();
                mBinding.toolCity.setText(addressName);
            } else {
                Log("xx 反编码失败  ");
            }
        } else {
            stopLoad();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        if (rCode == 1000) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                    && geocodeResult.getGeocodeAddressList().size() > 0) {
                // Only the first geocode candidate is used.
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);

                // Animates to the match at zoom 15; the camera stop that follows sets lat and lng
                // to the new centre and sends another request.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(convertToLatLng(address.getLatLonPoint()), 15));
                initNearCompany();
                String addressName = "经纬度值:" + address.getLatLonPoint() + "\n位置描述:"
                        + address.getFormatAddress();
            } else {
                Toast(context.getString(R.string.location_notfound));
            }
        } else {
            Log("xx rCode " + rCode);
        }
    }

    public LatLng convertToLatLng(LatLonPoint loc) {
        return new LatLng(loc.getLatitude(), loc.getLongitude());
    }


    @Override
    public void responseSucceed(int id, String response, Object o) {
        // The loading indicator is hidden before the body is checked, so it also disappears for
        // error codes.
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.optString("code");
            // Only code "40000" replaces the data; any other code leaves the list and markers as
            // they were.
            if (code.equals("40000")) {
                nearEntity = JSON.parseObject(response, NearEntity.class);
                // Clearing and refilling keeps the same list instance that the adapter holds.
                mDatas.clear();
                mDatas.addAll(nearEntity.getList());
                // Marker and list updates run in handleMessage on the handler's thread rather than
                // in this callback.
                handler.sendEmptyMessage(1);
                Log("xx handler  ");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failed request only hides the loading indicator; old markers and list remain.
        stopLoad();
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is acted on.
            if (msg.what == 1) {
                if (mDatas != null && mDatas.size() > 0) {
                    mBinding.tvLook.setText(getString(R.string.View_List));
                    mBinding.tvLook2.setText(getString(R.string.View_List));
                    Log("xx 附近公司数量  " + mDatas.size());
                    // Previous company markers are removed before the new set is drawn.
                    for (Marker marker : mPoiMarks) {
                        marker.remove();
                    }


                    for (int i = 0; i < mDatas.size(); i++) {

                        // Coordinates come as strings and are parsed here.
                        LatLng latLng = new LatLng(Double.valueOf(mDatas.get(i).getLat()), Double.valueOf(mDatas.get(i).getLng()));
                        MarkerOptions markerOption = new MarkerOptions(); //创建一个Marker的配置对象
                        markerOption.position(latLng);
                        markerOption.title(mDatas.get(i).getName());
                        markerOption.draggable(true);
                        // The z-index stores the list index that onMarkerClick uses to scroll the
                        // list.
                        markerOption.zIndex(i);

                        RoundImageView roundImageView = new RoundImageView(context);
                        // Each marker icon is a 40 dp square round view loaded with the company
                        // logo.
                        LoadImage(roundImageView, mDatas.get(i).getLogo(), CommonUntil.dip2px(context, 40), CommonUntil.dip2px(context, 40));

                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(roundImageView);

                        markerOption.icon(bitmap);
                        Marker marker = aMap.addMarker(markerOption);
                        // Attaching the item is what lets onMarkerClick tell company markers from
                        // the position marker.
                        marker.setObject(mDatas.get(i));  //可以携带数据

                        mPoiMarks.add(marker);
                    }
                } else {
                    for (Marker marker : mPoiMarks) {
                        marker.remove();
                    }
                    // With no results the labels show the no-data text and an open drawer is
                    // closed.
                    mBinding.tvLook.setText(context.getString(R.string.no_data));
                    mBinding.tvLook2.setText(context.getString(R.string.no_data));
                    if (mBinding.wp.isOpened()) {
                        mBinding.wp.animateClose();
                    }
                    Log("xx 附近没有数据  ");
                }
                // The list is rebuilt or refreshed whether or not results exist.
                initRecyclerView();
            } else if (msg.what == 2) {
            } else {
            }
        }
    };


    /**
     * Resizes the list area from vertical drags on the open drawer's header.
     */
    class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, final float distanceX, final float distanceY) {
            // A positive distanceY means the finger moved up; after 800 ms the list area grows to
            // 75 percent of screen height, for example 1500 px on a 2000 px screen, unless it is
            // already expanded.
            if (distanceY > 0) {
                if (flag) {
                    return false;
                }
                handler.postDelayed(() -> {
                    LinearLayout.LayoutParams haha = (LinearLayout.LayoutParams) mBinding.bom.getLayoutParams();
                    // 控制 Layout 的高度
                    haha.height = (int) (CommonUntil.getScreenHeight(context) * 0.75);
                    mBinding.bom.setLayoutParams(haha);
                    flag = true;
                }, 800);
            } else {
                // On a downward drag while not expanded the drawer closes; when expanded, the area
                // shrinks back to 230 dp after 800 ms.
                if (!flag) {
                    if (mBinding.wp.isOpened()) {
                        mBinding.wp.animateClose();
                    }
                    return false;
                }
                handler.postDelayed(() -> {
                    //对Layout 进行操作
                    LinearLayout.LayoutParams haha = (LinearLayout.LayoutParams) mBinding.bom.getLayoutParams();
                    // 控制 Layout 的高度
                    haha.height = CommonUntil.dip2px(context, 230);
                    mBinding.bom.setLayoutParams(haha);
                    flag = false;
                }, 800);
            }
            // Returning false leaves the scroll unconsumed by this listener.
            return false;
        }
    }
}
