/*
 * Binds nearby companies into list rows and wires two buttons on each row. One button lists the
 * company's phone numbers in a dialog and dials the one picked; the other opens a web map with
 * directions from latLng to the company. convert fills the texts and logo, and getDistance turns
 * the two positions into a short distance text. latLng is fixed at construction and shared by
 * every row. When it is null, rows fall back to the server's meters text and the directions button
 * does nothing.
 */
package com.adapter;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.activity.ActivityWeb;
import com.alertdialogpro.AlertDialogPro;
import com.amap.api.maps.model.LatLng;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.NearEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * Companies near a point: logo, name, business and the distance from that point, with buttons to
 * call the company or get directions to it. A row tap goes to the screen's listener.
 */
public class NearCompanyAdapter extends BaseQuickAdapter<NearEntity.ListBean> {
    /**
     * The point distances and directions start from.
     */
    private LatLng latLng;

    public NearCompanyAdapter(Context context, LatLng latLng, int layoutResId, List<NearEntity.ListBean> data) {
        super(context, layoutResId, data);
        this.latLng = latLng;
    }

    /**
     * Shows a new list of companies.
     */
    public void refresh(List<NearEntity.ListBean> data) {
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NearEntity.ListBean item, int position) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvAddress, item.getBusiness());
        helper.setText(R.id.tvDistance, getDistance(item));
        ImageView ivHead = helper.getView(R.id.ivHead);
        ImageLoad.glideLoader(mContext, ivHead, item.getLogo());

        RelativeLayout rlPhone = helper.getView(R.id.rlPhone);
        RelativeLayout rlNavi = helper.getView(R.id.rlNavi);
        rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty number list shows a toast instead of an empty dialog.
                if (item.getMobile() == null || item.getMobile().size() == 0) {
                    CommonUntil.Toast(mContext, mContext.getString(R.string.no_phone));
                    return;
                }
                // Copied to a final array so the dialog callback can index it by the tapped entry.
                final String[] phones = item.getMobile().toArray(new String[0]);
                new AlertDialogPro.Builder(mContext)
                        .setTitle(mContext.getString(R.string.call_phone))
                        .setItems(phones, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Without the CALL_PHONE grant the choice is ignored and the
                                // dialog stays open. ACTION_CALL dials straight away rather than
                                // opening the dialer.
                                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phones[which])));
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        rlNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Directions open in the AMap web page, from the given point to the company.
                if (latLng == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The start and end points go into the query as latitude,longitude pairs. The
                // company's lat and lng are inserted as the raw strings the server sent.
                bundle.putString("url", "http://m.amap.com/?from=" + latLng.latitude + "," + latLng.longitude + "(from)"
                        + "&to=" + item.getLat() + "," + item.getLng() + "(to)&type=0&opt=0");
                CommonUntil.StartActivity(mContext, ActivityWeb.class, bundle);
            }
        });
    }

    /**
     * The distance from latLng, for example "850m" or "1.2km"; the server's meters text when the
     * company has no position.
     */
    private String getDistance(NearEntity.ListBean item) {
        // Any missing position means no distance can be computed, so the server's meters text is
        // shown as is.
        if (latLng == null || TextUtils.isEmpty(item.getLat()) || TextUtils.isEmpty(item.getLng())) {
            return item.getMeters();
        }
        float[] results = new float[1];
        // A lat or lng that is not a number makes parseDouble throw NumberFormatException.
        Location.distanceBetween(latLng.latitude, latLng.longitude,
                Double.parseDouble(item.getLat()), Double.parseDouble(item.getLng()), results);
        // Below 1000 meters the value is truncated to whole meters, so 850.7 gives "850m". From
        // 1000 up it is divided by 1000 and shown with one decimal, so 1234 gives "1.2km".
        if (results[0] < 1000) {
            return (int) results[0] + "m";
        }
        return String.format("%.1fkm", results[0] / 1000);
    }
}
