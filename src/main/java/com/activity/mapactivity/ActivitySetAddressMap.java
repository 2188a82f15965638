/*
 * Lets the user pick an address from the places around a map position and returns that place's
 * address and coordinates to the caller. onCreate prepares the map and registers the activity as
 * the map's location source. When the map activates that source, a high-accuracy location client
 * starts. The first successful fix centres the camera and starts a search for points of interest
 * within 500 metres. Each time a camera move finishes, the search runs again around the new
 * centre. Results fill a list, and confirming a tapped row sends that place back through SetResult
 * and finishes the activity; the MapView gets its lifecycle calls forwarded from the activity's
 * own.
 */
package com.activity.mapactivity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.AroundAdapter;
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
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.BaseActivity;
import com.base.swipeback.SwipeBackLayout;
import com.custom.CustomDialog;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivitySetAddressMapBinding;

public class ActivitySetAddressMap extends BaseActivity implements LocationSource,
        AMapLocationListener, AMap.OnCameraChangeListener ,PoiSearch.OnPoiSearchListener{

    /**
     * Holds the most recently created instance; it is assigned in onCreate.
     */
    public static ActivitySetAddressMap activitySetAddressMap;

    private ActivitySetAddressMapBinding mBinding = null;
    private SwipeBackLayout mSwip ;

    private MapView mapView;
    private AMap aMap;
    /**
     * Filled from the first successful fix and used as the city of every search query, so it is an
     * empty string for any search that runs before a fix arrives.
     */
    private String cityName = "";

    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private UiSettings mUiSettings;
    /**
     * Makes the search, the camera move and the client stop in onLocationChanged happen once;
     * deactivate does not reset it, so a client created later by activate will not re-centre the
     * map.
     */
    private boolean isFirstLoc = true;

    /**
     * These hold the last fix or camera centre as strings; the result sent back uses the chosen
     * place's own coordinates, so these values are only logged.
     */
    private String lng = "";
    private String lat = "";

    //poi搜索
    private PoiSearch poiSearch;
    /**
     * The latest query; onPoiSearched compares each result with it and drops answers that belong
     * to an older search.
     */
    private PoiSearch.Query query;

    /**
     * This same list object is handed to the adapter on the first load and then refilled in place
     * by onPoiSearched, so the adapter and the click handler always read the newest results.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    private AroundAdapter aroundAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_address_map);

        mapView = (MapView) findViewById(R.id.aMapView);
        // The MapView must get onCreate with the saved state before initLoc calls getMap on it.
        mapView.onCreate(savedInstanceState);
        activitySetAddressMap = this;

        initToolBar(mBinding.toolbar);

        mSwip = getSwipeBackLayout();
        // Turns off the swipe-back gesture on this screen so that horizontal drags reach the map.
        mSwip.setEnableGesture(false);

        initLoc();
        initClick();
    }

    private void initLoc() {
        Log("xx 开始定位  ");
        // The null check makes the map setup run only once, even if initLoc is called again.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

            setUpMap();
        }
    }
    /**
     * 设置一些amap的属性
     */
    private void setUpMap()
    {
        // Registering this activity as the location source makes the map call activate and
        // deactivate; setMyLocationEnabled(true) below is what triggers activate.
        aMap.setLocationSource(this);// 设置定位监听
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        mUiSettings.setScaleControlsEnabled(false);
        mUiSettings.setZoomGesturesEnabled(true);
        aMap.setMyLocationEnabled(true);// 可触发定位并显示定位层

        setupLocationStyle() ;  //改变默认样式
        aMap.setOnCameraChangeListener(this);//对amap添加移动地图事件监听器
    }

    /**
     * 设置自定义定位蓝点
     */
    private void setupLocationStyle(){
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.mipmap.gps_point));
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.rgb(30, 144, 255));
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);

    }

    private void initClick() {
        mBinding.IvSeeks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null mListener means deactivate has already run, so late callbacks are ignored.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                Log("xx 定位成功  ");
                cityName = amapLocation.getCity();
                Log("xx  cityName "+cityName);
                lat = String.valueOf(amapLocation.getLatitude());
                lng = String.valueOf(amapLocation.getLongitude());

                Log("xx lat  "+lat);
                Log("xx lng  "+lng);
                Log("xx zoom  "+aMap.getScalePerPixel());
                // Only the first good fix searches, zooms to 15, centres the camera and passes the
                // fix to the map so it draws the location dot; the client is then stopped but
                // kept, and deactivate later destroys it.
                if(isFirstLoc)
                {
                    //设置搜索条件
                    doSearchQuery(new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude()));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));

                    mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                    mLocationClient.stopLocation();// 停止定位后，本地定位服务并不会被销毁
                    isFirstLoc = false ;
                }
            } else {
                // After a failure the client is stopped but not cleared, so activate will not
                // start another attempt until deactivate has set it back to null.
                Log("xx 定位失败" + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo());
                String errText = getString(R.string.location_fail) + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo();
                Toast(errText);
                mLocationClient.stopLocation();// 停止定位后，本地定位服务并不会被销毁
            }
        }
    }

    /**
     * 通过poi检索搜索周边，开始搜索
     */
    protected void doSearchQuery(LatLonPoint point) {

        // The keyword comes from a string resource, the category is empty and the query is limited
        // to cityName; page size 50 with page 0 means only the first 50 results are ever shown.
        query = new PoiSearch.Query(getString(R.string.hao), "", cityName);
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页

        // With a null point the query field is still replaced, but no search starts.
        if (point != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // Limits the search to a 500-metre radius around the point.
            poiSearch.setBound(new PoiSearch.SearchBound(point, 500, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // A client is built only while none exists; if activate is called again while one exists,
        // only the listener is swapped.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();

            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //优先返回最近的定位结果
            mLocationOption.setOnceLocationLatest(true);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();//启动定位

        }
    }

    @Override
    public void deactivate() {
        // Clearing both fields lets the next activate build a fresh client and makes
        // onLocationChanged ignore any callback that is still pending.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The AMap MapView needs each activity lifecycle call forwarded to it, including the state
        // save.
        mapView.onSaveInstanceState(outState);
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
        // Location updates stop whenever the screen leaves the foreground.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Catches a client that is still present here; after onPause has run deactivate, it is
        // normally null.
        if(null != mLocationClient){
            mLocationClient.onDestroy();
        }
    }

    /**
     * The first call builds the adapter, layout manager and click handling around the given list;
     * later calls only refresh it with the new list.
     */
    private void LoadAdapter(final List<PoiItem> poiItems){

        if(aroundAdapter==null){
            aroundAdapter = new AroundAdapter(context,R.layout.recyclerview_around_item,poiItems);

            mBinding.rvAround.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rvAround.setAdapter(aroundAdapter);
            aroundAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // The negative button carries the confirm label and returns the place; the
                    // positive button only closes the dialog, leaving the user on the map.
                    new CustomDialog.Builder(ActivitySetAddressMap.this)
                            .setMessage(getString(R.string.tips_address))
                            .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Bundle bundle = new Bundle();
                                    // The address, lat and lng are all taken from the chosen POI.
                                    bundle.putString("map_address", poiItems.get(position).getSnippet());
                                    bundle.putString("lng", String.valueOf(poiItems.get(position).getLatLonPoint().getLongitude()));
                                    bundle.putString("lat", String.valueOf(poiItems.get(position).getLatLonPoint().getLatitude()));
                                    // These log the activity's lat and lng fields, not the
                                    // coordinates put into the bundle.
                                    Log("xx"+"lat  "+lat);
                                    Log("xx"+"lng  "+lng);
                                    // The result code is 1, and finish runs before dialog.dismiss.
                                    SetResult(1, bundle);
                                    finish();
                                    dialog.dismiss();

                                }
                            }).setPositiveButton(getString(R.string.tips_see_agin), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();

                }
            });
        }else{
            aroundAdapter.refreshData(poiItems);
        }

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        Log("xx 地图变化onCameraChange  ");
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Log("xx 地图变化onCameraChangeFinish  ");
        // The camera target is the map centre after a pan or zoom ends.
        LatLng  latLng = cameraPosition.target ;
        Log("xx lat fi  "+latLng.latitude);
        Log("xx lng fi  "+latLng.longitude);

        lat = String.valueOf(latLng.latitude);
        lng = String.valueOf(latLng.longitude);

        //移动地图，获取新的中心点位置，并重新搜索此位置周边poi
        doSearchQuery(new LatLonPoint(latLng.latitude,latLng.longitude));
    }


    @Override
    public void onPoiSearched(PoiResult result, int i) {
        // Only code 1000 is handled; any other code is ignored without a message.
        if (i == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // A result whose query is not the current one came from an earlier search that has
                // since been replaced, so it is dropped.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiItems.clear();
                    poiItems.addAll(result.getPois());
                    if (poiItems != null && poiItems.size() > 0) {
                        LoadAdapter(poiItems);

                    } else {
                        // An empty result still goes to the adapter so the old rows are cleared
                        // before the no-data toast appears.
                        LoadAdapter(poiItems);
                        Toast(getString(R.string.tips_search_nodata));
                    }
                }
            } else {
                // A missing result or query shows the failure text with the code appended.
                Toast( getString(R.string.tips_getareadetail_fail) + i);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
