/*
 * Lists nearby companies on a map overlay through the com.chad BaseQuickAdapter. Each row shows a
 * name, distance, business text and logo, plus three tap targets. Tapping the row opens the
 * company screen. The navigation target tries installed navigation apps by package name in a fixed
 * order and falls back to a web map page in ActivityWeb. The phone target lists the company's
 * numbers in a dialog and places a call to the one chosen. The LatLng passed to the constructor is
 * the current position, used as the route's start for the second app and for the web page.
 */
package com.adapter;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.activity.ActivityWeb;
import com.alertdialogpro.AlertDialogPro;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.entity.NearEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class MapNearAdapter extends BaseQuickAdapter<NearEntity.ListBean> {
    private Context context;

    public MapNearAdapter(Context context, LatLng latLng, List<NearEntity.ListBean> list) {
        super(R.layout.recyclerview_overlay_map_item, list);
        this.context = context;
        this.latLng = latLng;
    }

    /**
     * Returns true only when PackageManager finds the package. NameNotFoundException leaves
     * packageinfo null, so the result is false.
     */
    private boolean isPkgInstalled(String packageName) {
        PackageInfo packageinfo = null;
        try {
            packageinfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageinfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Set once in the constructor and read in the click handlers. It must be non-null whenever the
     * first app is not installed.
     */
    private LatLng latLng;


    @Override
    protected void convert(BaseViewHolder helper, final NearEntity.ListBean item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvDistance,item.getMeters());
        helper.setText(R.id.tvAddress, item.getBusiness());
        RelativeLayout rlPhone = helper.getView(R.id.rlPhone);
        RelativeLayout rlNavi = helper.getView(R.id.rlNavi);
        RelativeLayout rl = helper.getView(R.id.rl);

        // The row tap passes the company's company_id as the "id" extra to the company screen.
        rl.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getCompany_id());
            GoToActivity.gotoCompany(context, bundle);

        });
        rlNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coordinates arrive as strings and are parsed only in the branches that need
                // numbers.
                final String lat = item.getLat();
                final String lng = item.getLng();
                LatLng tempLatLng = null;
                if (!TextUtils.isEmpty(lat)) {
                    tempLatLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
                }
                // The first matching package wins, so with both apps installed the first is always
                // used. Its URI carries only the target's name, lat and lng, with no start point.
                if (isPkgInstalled("com.autonavi.minimap")) {
                    Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("androidamap://navi?sourceApplication=SampleApp&poiname=" + item.getName() + "&lat=" + lat + "+&lon=" + lng + "&dev=1&style=2"));
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setPackage("com.autonavi.minimap");
                    context.startActivity(intent);
                } else if (isPkgInstalled("com.baidu.BaiduMap")) {
                    // The second app's route needs coordinates in its own system, so the target
                    // and the current position both go through CommonUntil.gcj02_To_Bd09. Index 0
                    // is latitude and index 1 is longitude. Parsing happens before the try block,
                    // so lat and lng must be numeric strings here.
                    double[] geo_bd = CommonUntil.gcj02_To_Bd09(Double.valueOf(lat), Double.valueOf(lng));//获取目标点纬经度转百度坐标系
                    final double[] geo_bd_locotion = CommonUntil.gcj02_To_Bd09(latLng.latitude, latLng.longitude);//获取当前位置纬经度转百度坐标系
                    try {
                        // Intent.getIntent parses the URI string. A parse error or a failed start
                        // lands in the catch block, which shows tips_address_error.
                        Intent intent = Intent.getIntent("intent://map/direction?" +
                                "origin=latlng:" + geo_bd_locotion[0] + "," + geo_bd_locotion[1] + "|name:我的位置&" +   //起点名称
                                "destination=latlng:" + geo_bd[0] + "," + geo_bd[1] + "|name:" + item.getName() +    //终点信息
                                "&mode=driving" +          //导航路线方式
                                "&src=SampleApp#Intent;" +
                                "scheme=bdapp;package=com.baidu.BaiduMap;end");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, context.getString(R.string.tips_address_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // With neither app installed, the route from the current position to the
                    // target opens as a web page, passed to ActivityWeb under the "url" key.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "http://m.amap.com/?from=" + latLng.latitude + "," + latLng.longitude + "(from)" + "&to=" + lat + "," + lng + "(to)&type=0&opt=0");
                    CommonUntil.StartActivity(context, ActivityWeb.class, bundle);
                }
            }
        });
        rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getMobile() must be non-null. An empty list shows the no_phone toast instead of
                // a dialog.
                if (item.getMobile().size() > 0) {
                    // The numbers are copied into an array because setItems takes one, and the
                    // callback looks up the chosen number through which.
                    final String[] phones = new String[item.getMobile().size()];
                    for (int i = 0; i < item.getMobile().size(); i++) {
                        phones[i] = item.getMobile().get(i);
                    }
                    new AlertDialogPro.Builder(context)
                            .setTitle(context.getString(R.string.call_phone))
                            .setItems(phones, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent =
                                            new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + phones[which]);
                                    intent.setData(data);
                                    int hasWriteContactsPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
                                    // Without the CALL_PHONE permission, the choice returns
                                    // without calling and leaves the dialog open. No permission is
                                    // requested here.
                                    if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    context.startActivity(intent);
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    CommonUntil.Toast(context, context.getString(R.string.no_phone));
                }

            }
        });
        //图片加载
        ImageView ivHead = helper.getView(R.id.ivHead);
        // The logo is loaded only when it is non-empty. Otherwise ivHead is left as it is.
        if (!TextUtils.isEmpty(item.getLogo())) {
            ImageLoad.glideLoader(context, ivHead, item.getLogo());
        }


    }


}
