/*
 * Map screen that either picks the device's position to send as a LocationMessage (type "1") or
 * shows a position passed in the "location" extra (type "2"). In send mode, initLoc registers the
 * activity as the map's LocationSource, so the map calls activate, which starts a high-accuracy
 * location client. Each successful fix in onLocationChanged rebuilds mMsg with coordinates,
 * address and a static-map URI, and the OK button hands mMsg to the pending callback held by
 * DemoContext. The activity forwards its lifecycle calls to the MapView, and onPause tears the
 * location client down through deactivate.
 */
package com.activity.mapactivity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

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
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.base.BaseActivity;
import com.rongyun.DemoContext;

import io.rong.message.LocationMessage;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityOverlayBinding;

public class ActivityOverlay extends BaseActivity implements AMapLocationListener, LocationSource {

    private ActivityOverlayBinding mBinding = null;
    private MapView mapView;
    private UiSettings mUiSettings;

    /**
     * Filled from the intent extra or by each successful fix, and read by the OK button; while
     * null there is nothing to send.
     */
    private LocationMessage mMsg;//发送地址对象
    private AMap aMap;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private double lat;//纬度
    private double lng;//经度
    /**
     * Cleared after the first successful fix, so the camera recentring and client stop happen once
     * per activity instance.
     */
    private boolean isFirstLoc = true;//是否第一次定位
    private String address = "";
    private Marker localMarker; //当前位置marker

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_overlay);
        mapView = mBinding.gdMapView;
        // The MapView must get onCreate with the saved bundle before getMap is used below.
        mapView.onCreate(bundle);//创建地图
        initToolBar(mBinding.toolbar);

        if (getIntent().getStringExtra("type").equals("1")) {//发送地址
            mBinding.btnOk.setVisibility(View.VISIBLE);
            mBinding.title.setText(R.string.send_location);
            // Only send mode registers a location source; show mode only draws the marker added
            // below.
            initLoc();//初始化地图
        } else if (getIntent().getStringExtra("type").equals("2")) {//展示地址
            mBinding.title.setText(R.string.show_location);
            mBinding.btnOk.setVisibility(View.INVISIBLE);
        }

        // In send mode a passed location also preloads mMsg, so OK works before any fix arrives; a
        // later fix overwrites it.
        if (getIntent().hasExtra("location")) {
            mMsg = getIntent().getParcelableExtra("location");
            if (mMsg != null) {
                lat = mMsg.getLat();
                lng = mMsg.getLng();
                //初始化地图
                if (aMap == null) {
                    aMap = mapView.getMap();
                }
                LatLng latLng = new LatLng(lat, lng);
                localMarker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.defaultMarker()));
                // Zoom level 17 matches the zoom used in the static-map URL.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            }
        }
        initClick();

    }

    private void initClick() {
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsg != null) {
                    // The callback is cleared after use so it fires at most once, then the screen
                    // closes.
                    DemoContext.getInstance().getLastLocationCallback().onSuccess(mMsg);
                    DemoContext.getInstance().setLastLocationCallback(null);
                    finish();
                } else {
                    // The callback is kept and the screen stays open, so the user can press OK
                    // again once a fix has filled mMsg.
                    DemoContext.getInstance().getLastLocationCallback().onFailure(getString(R.string.location_fail));
                }
            }
        });
    }

    /*                 ---------------------------------------定位--------------------------------*/
    private void initLoc() {
        Log("xx " + "开始定位  ");
        //初始化地图
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // With this source set, setMyLocationEnabled(true) below is what makes the map call
        // activate.
        aMap.setLocationSource(this);// 设置定位监听
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        mUiSettings.setScaleControlsEnabled(false);
        mUiSettings.setZoomGesturesEnabled(true);
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.mipmap.amap_loc));
        // 设置圆形的填充颜色
         myLocationStyle.radiusFillColor(Color.argb(0, 30, 30, 30));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.rgb(30, 144, 255));
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);


    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        mapView.onSaveInstanceState(bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Drops the listener and destroys the client, so fixes stop while paused; afterwards
        // mLocationClient is null.
        deactivate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Usually already null here, because onPause ran deactivate first.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes arriving after deactivate are ignored, because mListener is null then.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {

                Log("xx " + "定位成功  ");
                //定位成功回调信息，设置相关消息
                mListener.onLocationChanged(amapLocation);
                lat = amapLocation.getLatitude();
                lng = amapLocation.getLongitude();
                address = amapLocation.getAddress();

                Log("xx lat  " + lat);
                Log("xx lng  " + lng);
                Log("xx address " + address);
                Log("xx zoom  " + aMap.getScalePerPixel());

                Uri uri = getMapUrl(lat, lng);
                Log("xx uri " + uri);
                // Replaced on every successful fix, so OK always sends the most recent position
                // and address.
                mMsg = LocationMessage.obtain(lat, lng, address, uri);

                getIntent().hasExtra("location");
                // The first fix zooms to 17, centres on the fix and stops the client, so further
                // fixes come only if the client is started again.
                if (isFirstLoc) {//只在第一次定位时做修改地图操作
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                    mListener.onLocationChanged(amapLocation);
                    mLocationClient.stopLocation();
                    isFirstLoc = false;
                }


            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log("xx " + "定位失败" + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
                // A non-zero error code stops the client; the toast text depends on whether a
                // location was passed in the intent.
                mLocationClient.stopLocation();
                if (!getIntent().hasExtra("location")) {
                    Toast(getString(R.string.location_notfound) + amapLocation.getErrorInfo());
                } else {
                    Toast(getString(R.string.location_fail) + amapLocation.getErrorInfo());
                }
            }
        }

    }


    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The client is built only when absent, so a repeated activate while a client exists just
        // swaps the listener.
        mListener = listener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mLocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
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
        // Nulling the client lets the next activate build and start a fresh one.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * 根据经纬度获取地址图片分享路径
     */
    private Uri getMapUrl(double latitude, double longitude) {
        // Longitude comes before latitude in both location and marker: lat 39.9, lng 116.4 gives
        // location=116.4,39.9 and a marker labelled A at that same point, on a 408*240 image at
        // zoom 17.
        return Uri.parse("http://restapi.amap.com/v3/staticmap?location=" + longitude + "," +
                latitude + "&zoom=17&size=408*240" + "&markers=mid,,A:" + longitude + "," + latitude +
                "&key=YOUR_AMAP_KEY");
    }
}
