/*
 * Shows a map centred on the device's position, or on the last stored one, and lists nearby
 * companies both as map markers and as rows in a sliding drawer. Location fixes come from the AMap
 * location client through activate and onLocationChanged. Each finished camera move sets lat and
 * lng to the map centre, reverse-geocodes that point for the toolbar label and requests nearby
 * companies over HTTP. The response refills mDatas and is passed to a main-thread handler, which
 * rebuilds the markers and the list from that one list, so marker zIndex and list row line up.
 * Picking a region in the wheel dialog geocodes its name and animates the camera there, and
 * vertical scrolls on the open drawer's header resize the bottom panel between two heights.
 */
package com.activity.mapactivity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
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
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.base.swipeback.SwipeBackLayout;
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
import org.obvaren.dddc.databinding.ActivityOverlayMapBinding;

/**
 * Acts as its own location source, location listener, geocode listener, marker-click listener and
 * wheel-dialog callback, so map, search and dialog events all arrive at methods of this activity
 * and share its fields.
 */
public class ActivityOverlayMap extends BaseActivity implements LocationSource,
        AMap.OnCameraChangeListener, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener,
        AMap.OnMarkerClickListener, OnWheelClickListener {

    /**
     * Called while the camera is moving; work waits until the move ends in onCameraChangeFinish.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    private ActivityOverlayMapBinding mBinding = null;
    private MapView mapView;
    private UiSettings mUiSettings;
    private AMap aMap;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private GeocodeSearch geocoderSearch;
    /**
     * True until a position is first used; init clears it when a stored position exists, so live
     * fixes then no longer recentre the camera.
     */
    private boolean isFirstLoc = true;
    private String cityName = "";
    private NearEntity nearEntity = new NearEntity();
    /**
     * The same list object is passed to the adapter, read by the handler and indexed by the item
     * click handler, so it is cleared and refilled in place rather than replaced.
     */
    private List<NearEntity.ListBean> mDatas = new ArrayList<>();
    private NearCompanyAdapter nearCompanyAdapter;
    private SwipeBackLayout mSwip;
    /**
     * Current query centre: seeded from preferences, then overwritten by each location fix and
     * each finished camera move, and used for the nearby URL and the adapter's origin.
     */
    private Double lat, lng;
    private Marker locationMarker;
    private Marker mlastMarker = null;
    /**
     * Company markers added by the handler, kept so the previous set can be removed before markers
     * are drawn again.
     */
    private ArrayList<Marker> mPoiMarks = new ArrayList<Marker>();
    /**
     * True while the bottom panel is at its expanded height; it changes only inside the delayed
     * resize tasks.
     */
    private boolean flag = false;
    private MyWheelDialog mMyWheelDialog = null;
    private GestureDetector mGestureDetector;
    /**
     * Last known device position, used by the relocate button; stays null until a stored or live
     * position is known.
     */
    private LatLng locLatLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_overlay_map);
        mapView = (MapView) findViewById(R.id.gMapView);
        // MapView needs this call before init uses getMap, and it receives the matching resume,
        // pause and destroy calls in the lifecycle methods below.
        mapView.onCreate(savedInstanceState);
        initToolBar(mBinding.toolbar);
        mSwip = getSwipeBackLayout();
        mSwip.setEnableGesture(false);
        init();
        // Created after init with this activity as its callback, so onOkClick and onCancelClick
        // receive the user's choice.
        mMyWheelDialog = new MyWheelDialog(context, DialogStyle.NORMAL, LoadStyle.ALL, this);
        initClick();

    }


    private void initClick() {
        mBinding.search.setOnClickListener(v -> {
            StartActivity(ActivityMapSearch.class);
        });

        mBinding.toolCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyWheelDialog.show();
            }
        });

        mBinding.rltitle2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true keeps the whole down, move and up sequence coming to this
                // listener, which the detector needs in order to report scrolls.
                mGestureDetector.onTouchEvent(event);


                Log("ee 监听手势==  ");
                Log("ee  rawy " + event.getRawY());
                return true;
            }
        });

        mBinding.rlLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log("xx 重新定位  ");
                // The old position marker is removed first, so repeated presses leave only one on
                // the map.
                if (locationMarker != null)
                    locationMarker.remove();
                // Re-enables the location layer; isFirstLoc is already false whenever locLatLng is
                // set, so a new fix will not move the camera, and the camera is moved here
                // instead.
                setUpMap();
                if (locLatLng == null)
                    return;
                // Zoom is applied first and the centre second, giving level 15 around the last
                // known position.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(locLatLng));
                locationMarker = aMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .position(locLatLng)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.mipmap.gps_point)));

            }
        });
        mBinding.wp.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {

                // The header swap happens only when there are companies; with an empty list the
                // collapsed header stays.
                if (mDatas != null && mDatas.size() > 0) {
                    Log("xx 列表开  " + mDatas.size());
                    mBinding.handle.setBackgroundColor(getResources().getColor(R.color.app_backgtoud_transparency));
                    mBinding.rltitle1.setVisibility(View.INVISIBLE);
                    mBinding.rltitle2.setVisibility(View.VISIBLE);
                }
            }
        });
        mBinding.wp.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {

                Log("xx 列表关闭  ");
                // Closing always restores the collapsed header, whatever the list holds.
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

    private void init() {

        Log("xx 开始定位  ");
        // The null check makes this setup run only once per map.
        if (aMap == null) {
            startLoad(4);
            aMap = mapView.getMap();
            aMap.setOnCameraChangeListener(ActivityOverlayMap.this);
            uiSeting();

            geocoderSearch = new GeocodeSearch(ActivityOverlayMap.this);
            geocoderSearch.setOnGeocodeSearchListener(this);
            aMap.setOnMarkerClickListener(this);
            // The coordinates are strings written by onLocationChanged; with no saved value both
            // default to "0" and parse to 0.0.
            lat = Double.valueOf(LSharePreference.getInstance(context).getString("locLat", "0"));
            lng = Double.valueOf(LSharePreference.getInstance(context).getString("loclng", "0"));
            // Example: on a first run both values are 0.0, so setUpMap starts live location; after
            // any earlier fix the saved pair is shown at once and isFirstLoc is cleared.
            if (lat == 0 && lng == 0) {
                setUpMap();
            } else {
                isFirstLoc = false;
                locLatLng = new LatLng(lat, lng);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(locLatLng));
                // The position marker is drawn directly, since on this path setUpMap is not called
                // and no location layer is shown.
                locationMarker = aMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .position(locLatLng)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.mipmap.gps_point)));
            }
        }
        // The detector passes scroll gestures from the drawer header to MyOnGestureListener.
        mGestureDetector = new GestureDetector(ActivityOverlayMap.this, new MyOnGestureListener());

    }

    private void uiSeting() {
        mUiSettings = aMap.getUiSettings();
        // The built-in locate and zoom buttons are hidden; the rlLoc button handles recentring.
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setZoomControlsEnabled(false);
    }


    private void setUpMap() {
        // With this activity as the location source, enabling the layer makes the map call
        // activate, which starts the location client.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        setupLocationStyle();

    }

    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.mipmap.gps_point));
        // 自定义精度范围的圆形填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        // 设置圆形的边框颜色
        myLocationStyle.strokeColor(Color.rgb(30, 144, 255));
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
    }


    /**
     * Created on the main thread when the activity is constructed, so its messages run on the UI
     * thread; the HTTP callback sends message 1 here before any marker or view is touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (mDatas != null && mDatas.size() > 0) {
                    mBinding.tvLook.setText(getString(R.string.tips_look_list));
                    mBinding.tvLook2.setText(getString(R.string.tips_look_list));
                    Log("xx 附近公司数量  " + mDatas.size());
                    // The previous company markers are removed before the new set is drawn.
                    for (Marker AMarker : mPoiMarks) {
                        AMarker.remove();
                    }
                    // Each item's index becomes its marker zIndex, which onMarkerClick reads back
                    // as the list row; for example, the fourth company gets zIndex 3 and a click
                    // on it scrolls the list to row 3.
                    for (int i = 0; i < mDatas.size(); i++) {
                        // Coordinates arrive as strings and are parsed here; a value that is not a
                        // number makes Double.valueOf throw.
                        LatLng Nearlatlng = new LatLng(Double.valueOf(mDatas.get(i).getLat()), Double.valueOf(mDatas.get(i).getLng()));
                        final MarkerOptions MarkerOptions = new MarkerOptions();
                        MarkerOptions.position(Nearlatlng);
                        MarkerOptions.title(mDatas.get(i).getName());
                        MarkerOptions.draggable(true);
                        MarkerOptions.zIndex(i);
                        RoundImageView roundImageView = new RoundImageView(context);
                        // The logo is loaded into an offscreen RoundImageView 40 dp square, and
                        // fromView turns that view into the marker icon.
                        LoadImage(roundImageView, mDatas.get(i).getLogo(), CommonUntil.dip2px(context, 40), CommonUntil.dip2px(context, 40));
                        MarkerOptions.icon(BitmapDescriptorFactory.fromView(roundImageView));
                        Marker marker = aMap.addMarker(MarkerOptions);
                        // The attached item lets onMarkerClick tell company markers from the
                        // position marker, which carries no object.
                        marker.setObject(mDatas.get(i));
                        mPoiMarks.add(marker);
                    }
                } else {
                    for (Marker AMarker : mPoiMarks) {
                        AMarker.remove();
                    }
                    mBinding.tvLook.setText(getString(R.string.no_data));
                    mBinding.tvLook2.setText(getString(R.string.no_data));
                    // With no companies, an open drawer is closed.
                    if (mBinding.wp.isOpened())
                        mBinding.wp.animateClose();

                }

                // Runs in both branches, so the list always matches mDatas, empty or not.
                initRecyclerView();

            } else if (msg.what == 2) {

            }
        }
    };

    /**
     * Builds the query from the current centre; for example, lng 116.4 and lat 39.9 give
     * apps/index/near?longitude=116.4&latitude=39.9.
     */
    private void initNearCompany() {

        String url = "apps/index/near?longitude=" + lng + "&latitude=" + lat;
        Log("xx near url  " + url);

        OkHttp.GetRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int id, String json, Object tag) {
                Log("xx near  " + json);
                try {
                    JSONObject rootObject = new JSONObject(json);
                    String code = rootObject.optString("code");
                    // Only a response whose code field equals this string updates the data; any
                    // other code, or a parse failure, leaves the previous list and markers in
                    // place.
                    if (code.equals("40000")) {
                        nearEntity = JSON.parseObject(json, NearEntity.class);
                        // Cleared and refilled in place because the adapter holds this same list
                        // object.
                        mDatas.clear();
                        mDatas.addAll(nearEntity.getList());
                        // Marker and list updates are handed to the handler instead of being made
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

            }
        }, url, null, null, 1);
    }


    @Override
    public boolean onMarkerClick(Marker marker) {


        // Only company markers carry an object; the position marker is ignored.
        if (marker.getObject() != null) {
            if (!mBinding.wp.isOpened())
                mBinding.wp.animateOpen();
            Marker lastMarker = mlastMarker;

            // zIndex holds the item's index in mDatas, so the cast recovers the row; a zIndex of
            // 2.0 scrolls to row 2.
            int i = (int) marker.getZIndex();

            Log("xx marker index  " + i);
            mBinding.rvNav.scrollToPosition(i);

            marker.showInfoWindow();
            mlastMarker = marker;
        }

        // Returning true marks the click as handled by this method.
        return true;
    }

    /*
    * recycleview的设置
    * */

    private void initRecyclerView() {

        Log("xx  initRecyclerView ");

        // The origin is the current query centre; later calls only refresh the data and do not
        // pass a new point.
        LatLng mLatLng = new LatLng(lat, lng);
        // The adapter, layout manager and item listener are set up on the first call only.
        if (nearCompanyAdapter == null) {
            nearCompanyAdapter = new NearCompanyAdapter(context, mLatLng, R.layout.recyclerview_overlay_map_item, mDatas);
            mBinding.rvNav.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rvNav.setAdapter(nearCompanyAdapter);
            nearCompanyAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    // position indexes mDatas, the list behind the adapter, and the company id is
                    // passed under the key id.
                    bundle.putString("id", mDatas.get(position).getCompany_id());
                    GoToActivity.gotoCompany(context, bundle);
                }
            });
        } else {
            nearCompanyAdapter.refresh(mDatas);
        }

    }


    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map's listener is kept so onLocationChanged can pass fixes on to it for the location
        // dot.
        mListener = listener;
        // A client exists only between activate and deactivate; deactivate nulls it, so a later
        // activate builds a fresh one.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            // 设置为低功耗定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            // Asks for one latest fix; onLocationChanged also stops the client after the first fix
            // it uses.
            mLocationOption.setOnceLocationLatest(true);

            // 设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();

        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Called by the map and from onPause; it stops and destroys the client, and clearing
        // mListener makes onLocationChanged ignore late fixes.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }


    /**
     * 地图视角移动结束监听
     */
    @Override
    public void onCameraChangeFinish(CameraPosition position) {

        // The query centre follows the map centre, so the district label and the nearby companies
        // match what is on screen.
        LatLng target = position.target;
        lat = target.latitude;
        lng = target.longitude;

        LatLonPoint latLonPoint = new LatLonPoint(target.latitude, target.longitude);
        getAddress(latLonPoint);
        initNearCompany();
    }

    /**
     * Reverse-geocodes within a 500 m radius; the result arrives asynchronously in
     * onRegeocodeSearched, which writes the district into the toolbar.
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }


    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored while deactivated, when mListener is null.
        if (mListener != null && amapLocation != null) {


            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                stopLoad();


                // The toolbar shows the fix's district until reverse geocoding replaces it after a
                // camera move.
                cityName = amapLocation.getDistrict();
                mBinding.toolCity.setText(cityName);
                lat = amapLocation.getLatitude();
                lng = amapLocation.getLongitude();

                // Saved as strings so init can restore this position on the next start without
                // waiting for a fix.
                LSharePreference.getInstance(context).setString("locLat", lat + "");
                LSharePreference.getInstance(context).setString("loclng", lng + "");

                Log("xx lat  " + lat);
                Log("xx lng  " + lng);
                Log("xx zoom  " + aMap.getScalePerPixel());
                locLatLng = new LatLng(lat, lng);


                // Only the first fix moves the camera, shows the location dot, stops the client
                // and queries companies; later fixes only update lat, lng, locLatLng and the
                // stored values.
                if (isFirstLoc) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(locLatLng));
                    mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                    mLocationClient.stopLocation();
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

                    isFirstLoc = false;
                    initNearCompany();

                }


            } else {
                stopLoad();
                // The failure text has the client's error code and message appended before it is
                // shown.
                String errText = getString(R.string.location_fail) + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Toast(errText);
                mLocationClient.stopLocation();
            }
        }
    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Location updates stop while the activity is paused.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }


    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Any result code stops the loading indicator; only 1000 with an address updates the
        // label.
        if (rCode == 1000) {
            stopLoad();
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // The label uses the district, although the check above is on the formatted
                // address.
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
        // Only rCode 1000 with at least one match moves the map; zero matches shows a toast, and
        // other codes are only logged.
        if (rCode == 1000) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                // The first match is used; the animation to zoom 16 ends in onCameraChangeFinish,
                // which reverse-geocodes the new centre.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(convertToLatLng(geocodeAddress.getLatLonPoint()), 16));


                initNearCompany();


                String addressName = getString(R.string.tips_latlng1) + geocodeAddress.getLatLonPoint() + "\n" +
                        getString(R.string.tips_latlng2) + geocodeAddress.getFormatAddress();


            } else {
                Toast("没有查询到该地区！");
            }
        } else {
            Log("xx rCode " + rCode);
        }
    }

    /**
     * Converts a search-API point into a map-API point with the same latitude and longitude.
     */
    public LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }


    @Override
    public void onOkClick(Address address) {

        mBinding.toolCity.setText(address.getCityName());

        GeocodeQuery query;
        // The first non-empty name among country, city and province is geocoded, both as the
        // address and as the city to search in; for example, an empty country name with city X
        // queries X within X. A null name makes equals throw.
        if (!address.getCountryName().equals("")) {
            query = new GeocodeQuery(address.getCountryName(), address.getCountryName());// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
            geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
        } else if (!address.getCityName().equals("")) {
            query = new GeocodeQuery(address.getCityName(), address.getCityName());// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
            geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
        } else {
            query = new GeocodeQuery(address.getProvinceName(), address.getProvinceName());// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
            geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
        }
    }

    @Override
    public void onCancelClick() {

    }


    /**
     * Resizes the bottom panel on vertical scrolls of the open drawer's header: an upward scroll
     * expands it, and a downward scroll shrinks it or closes the drawer.
     */
    class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // e1 第一次按下的事件 当前滑动:e2
            // distanceX X轴偏移 增量 distanceY Y轴偏移 增量

            if (distanceY > 0) {//上滑
                // Already expanded, so further upward scrolls do nothing.
                if (flag) {
                    return false;
                }

                Handler handler = ActivityOverlayMap.this.handler;
                Runnable task = new Runnable() {
                    @Override
                    public void run() {

                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mBinding.bom.getLayoutParams();
                        // Three quarters of the screen height; a 1920 px screen gives a 1440 px
                        // panel.
                        linearParams.height = (int) (CommonUntil.getScreenHeight(context) * 0.75);
                        mBinding.bom.setLayoutParams(linearParams);

                        flag = true;
                    }
                };
                // The resize runs 800 ms later on the activity's main-thread handler, and flag
                // changes only when the task runs.
                handler.postDelayed(task, 800);
            } else {

                // While collapsed, a downward scroll closes the drawer instead of resizing it.
                if (!flag) {

                    if (mBinding.wp.isOpened())
                        mBinding.wp.animateClose();
                    return false;
                }

                Handler handler = ActivityOverlayMap.this.handler;
                Runnable task = new Runnable() {
                    @Override
                    public void run() {

                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mBinding.bom.getLayoutParams();
                        // Back to the collapsed height of 230 dp.
                        linearParams.height = CommonUntil.dip2px(context, 230);
                        mBinding.bom.setLayoutParams(linearParams);
                        flag = false;
                    }
                };
                handler.postDelayed(task, 800);
            }
            // The detector's result is not used by the touch listener, which returns true on its
            // own.
            return false;
        }
    }
}
