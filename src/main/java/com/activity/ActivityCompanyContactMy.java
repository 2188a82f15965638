/*
 * Shows a company's contact details read-only and lets the user call a number, open the website or
 * get directions to the address. onCreate reads the saved device location from preferences and
 * takes the company id and header image URL from the intent. It then sends a GET with request code
 * 0. responseSucceed stores the returned list object, coordinates and name in fields, then posts
 * message 1 to mHandler, which fills the text fields and background image. The click handlers read
 * those same fields later, so directions only have a destination once that response has been
 * handled.
 */
package com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.CustomDialog;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityCompanyContactMyBinding;

public class ActivityCompanyContactMy extends BaseActivity implements IHttpRequest {
    private ActivityCompanyContactMyBinding mBinding = null;
    /**
     * Holds the "list" object from the last successful code-0 response; it is null until then, and
     * mHandler reads it when message 1 arrives.
     */
    private JSONObject jsonObject;
    private String mCompanyId = "";
    /**
     * Destination coordinates kept as strings from the response; they stay null until it is
     * handled, which the second map branch checks before parsing them.
     */
    private String lat;
    private String lng;
    private String company_name = "";

    /**
     * Device location used as the route origin; the second map branch overwrites it with the
     * destination when locLat is empty.
     */
    private String locLat;
    private String locLng;

    /**
     * Created on the main thread while the activity is built, so message 1 updates views on that
     * thread whichever thread responseSucceed runs on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The edit button is shown only for edit_code "40012"; no branch here hides it
                // again.
                if(jsonObject.optString("edit_code").equals("40012")){
                    mBinding.toButton.setVisibility(View.VISIBLE);
                }
                // An empty bgimg falls back to the bundled company background instead of loading a
                // URL.
                if(jsonObject.optString("bgimg").equals("")){
                    mBinding.ivImage.setBackgroundResource(R.mipmap.ic_bg_company);
                }else{
                    LoadImage(mBinding.ivImage, jsonObject.optString("bgimg"));

                }

                mBinding.etCompanyName.setText(jsonObject.optString("name"));
                mBinding.tvName.setText(jsonObject.optString("name"));
                mBinding.etAddress.setText(jsonObject.optString("address"));
                mBinding.etContactMy.setText(jsonObject.optString("contact_user"));
                mBinding.etPhone1.setText(jsonObject.optString("subphone"));
                mBinding.etPhone2.setText(jsonObject.optString("telephone"));
                mBinding.etWinxin.setText(jsonObject.optString("wechat"));
                mBinding.etWebsite.setText(jsonObject.optString("site"));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_contact_my);
        initToolBar(mBinding.toolbar);

        // The location is read before the click handlers are set, because every directions branch
        // uses it as the origin.
        locLat = LSharePreference.getInstance(context).getString("locLat");
        locLng = LSharePreference.getInstance(context).getString("loclng");

        // initBundle must come before initData because the request URL embeds mCompanyId.
        initBundle();
        initData();
        initEtTYPE_NULL();
        initClick();
    }

    private void
    initData() {
        // Request code 0 routes the reply to the first branch of responseSucceed.
        OkHttp.GetRequset(this, "apps/company/contact?id=" + mCompanyId +
                        "&token=" + UserUntil.getToken(context),
                null, null, 0);
    }

    private void initClick() {
        mBinding.llWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only text containing "http" opens the in-app browser, so a website value without
                // that substring makes the tap do nothing.
                if (mBinding.etWebsite.getText().toString().trim().contains("http")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mBinding.etWebsite.getText().toString().trim());
                    StartActivity(ActivityWeb.class, bundle);
                }
            }
        });

        // Navigate with Amap if installed, otherwise Baidu Maps, otherwise the Amap web page
        mBinding.linAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Installed apps are tried in a fixed order, and the first one found handles the
                // tap.
                if (isPkgInstalled("com.autonavi.minimap")) {
                    Log("xx 该手机安装高德地图  ");
                    // The destination name and coordinates go straight into the app's navigation
                    // URI; the remaining parameters are passed as written.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("androidamap://navi?sourceApplication=示例应用" + "&poiname=" + company_name + "&lat=" + lat + "+&lon=" + lng + "&dev=1" + "&style=2"));
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setPackage("com.autonavi.minimap");
                    context.startActivity(intent);

                } else {
                    Log("xx 没有安装高德地图  ");

                    if (isPkgInstalled("com.baidu.BaiduMap")) {
                        Log("xx 百度地图  ");
                        // Without coordinates from the response there is nothing to route to, so
                        // the tap is ignored.
                        if (lat == null || lng == null) {
                            return;
                        }
                        // With no saved device location the origin becomes the destination itself,
                        // so Double.valueOf gets a number rather than an empty value.
                        if (CommonUntil.isEmpty(locLat)) {
                            locLat = lat;
                            locLng = lng;
                        }
                        // Baidu Maps expects BD-09 coordinates
                        double[] toLocation = CommonUntil.gcj02_To_Bd09(Double.valueOf(lat), Double.valueOf(lng));
                        // Both ends are converted the same way, and elements 0 and 1 of each
                        // result are written in that order into the latlng pairs.
                        double[] formLocation = CommonUntil.gcj02_To_Bd09(Double.valueOf(locLat), Double.valueOf(locLng));
                        StringBuilder loc = new StringBuilder();
                        // The string is an intent: URI whose #Intent;...;end suffix carries the
                        // scheme and target package, which Intent.getIntent turns into an intent
                        // for that package.
                        loc.append("intent://map/direction?");
                        loc.append("origin=latlng:");
                        loc.append(formLocation[0]).append(",").append(formLocation[1]);

                        loc.append("|name:我的位置&");
                        loc.append("destination=latlng:");
                        loc.append(toLocation[0]).append(",").append(toLocation[1]);
                        loc.append("|name:");
                        loc.append(company_name);
                        loc.append("&mode=driving&src=示例应用#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");

                        // Parsing the URI or starting the activity may throw; any exception shows
                        // the address-error toast instead of ending the activity.
                        try {
                            Intent intent = Intent.getIntent(loc.toString());

                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, context.getString(R.string.tips_address_error), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log("xx 高德，百度等地图都没装  ");
                        // With neither app installed, the route opens as a web page in
                        // ActivityWeb, built from the saved origin and the response destination.
                        Bundle bundle = new Bundle();
                        String url = "http://m.amap.com/?"
                                + "from="
                                + locLat
                                + ","
                                + locLng
                                + "(from)"
                                + "&to="
                                + lat
                                + ","
                                + lng
                                + "(to)"
                                + "&type=0&opt=0";
                        Log("xx url   " + url);
                        bundle.putString("url", url);
                        StartActivity(ActivityWeb.class, bundle);

                    }
                }
            }
        });
        mBinding.llPhone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so a field holding only spaces counts as empty and setPhone
                // returns without a dialog.
                setPhone(mBinding.etPhone1.getText().toString().trim());
            }
        });
        mBinding.llPhone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhone(mBinding.etPhone2.getText().toString().trim());

            }
        });

        mBinding.relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUntil.isKeyboard(context, mBinding.etCompanyName);
            }
        });

        // Opens the company application screen in edit mode for this company id.
        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("editable", true);
                bundle.putString("cid", mCompanyId);
                bundle.putString("company_apply","");
                StartActivity(ActivityApplyCompany.class, bundle);
            }
        });
    }

    /**
     * Asks for confirmation before dialing; an empty number returns at once. ACTION_CALL dials
     * directly, so the app needs the CALL_PHONE permission or startActivity throws
     * SecurityException. The negative slot carries the confirm label and does the call, while the
     * positive slot carries cancel.
     */
    private void setPhone(final String phone) {
        if (phone.equals("")){
            return;
        }
        new CustomDialog.Builder(context).setMessage(getString(R.string.tips_callphone))
                .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                        dialog.dismiss();
                    }
                }).setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    private void editData() {
        FormBody.Builder mbuilder = new FormBody.Builder();
        mbuilder.add("id", mCompanyId);
        mbuilder.add("token", UserUntil.getToken(context));
        mbuilder.add("name", mBinding.etCompanyName.getText().toString());
        mbuilder.add("address", mBinding.etAddress.getText().toString());
        mbuilder.add("subphone", mBinding.etPhone1.getText().toString());
        mbuilder.add("telephone", mBinding.etPhone2.getText().toString());
        mbuilder.add("site", mBinding.etWebsite.getText().toString());
        mbuilder.add("wechat", mBinding.etWinxin.getText().toString());
        mbuilder.add("contact_user", mBinding.etContactMy.getText().toString());
        OkHttp.PostRequset(this, "apps/company/contactEdit",
                mbuilder, null, null, 1);
    }

    /**
     * TYPE_NULL keeps the soft keyboard from opening for each field while the text still shows,
     * which makes the screen display-only.
     */
    private void initEtTYPE_NULL() {
        mBinding.etCompanyName.setInputType(InputType.TYPE_NULL);
        mBinding.etAddress.setInputType(InputType.TYPE_NULL);
        mBinding.etContactMy.setInputType(InputType.TYPE_NULL);
        mBinding.etPhone1.setInputType(InputType.TYPE_NULL);
        mBinding.etPhone2.setInputType(InputType.TYPE_NULL);
        mBinding.etWinxin.setInputType(InputType.TYPE_NULL);
        mBinding.etWebsite.setInputType(InputType.TYPE_NULL);
    }

    private void initEtT() {
        mBinding.etCompanyName.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etAddress.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etContactMy.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etPhone1.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etPhone2.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etWinxin.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etWebsite.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Without extras mCompanyId stays empty and the request is still sent with an empty id.
     */
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCompanyId = bundle.getString("id");
            LoadImage(mBinding.ivHead, bundle.getString("url"));
        }
    }

    /**
     * A package counts as installed when PackageManager returns info for it; NameNotFoundException
     * leaves pi null, which gives false.
     */
    private boolean isPkgInstalled(String pkgName) {
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pi == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void responseSucceed(int requestCode, String data, Object object) {
        stopLoad();
        if (requestCode == 0) {
            try {
                JSONObject jsonObject1 = new JSONObject(data);

                // Only code "40000" stores the list; any other code is ignored and the fields keep
                // their current text.
                if (jsonObject1.optString("code").equals("40000")) {
                    jsonObject = jsonObject1.optJSONObject("list");
                    // getString, unlike optString, throws JSONException when lat or lng is
                    // missing. The catch below then skips the handler message, so the fields stay
                    // unfilled.
                    lat = jsonObject.getString("lat");
                    lng = jsonObject.getString("lng");
                    company_name = jsonObject.optString("name");
                    // View updates are handed to mHandler instead of being done inside this
                    // callback.
                    mHandler.sendEmptyMessage(1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (requestCode == 1) {
            try {
                JSONObject jsonObject1 = new JSONObject(data);
                // Both outcomes show the server's hint text as a toast.
                if (jsonObject1.optString("code").equals("40000")) {
                    Toast(jsonObject1.optString("hint"));
                } else {
                    Toast(jsonObject1.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }
}
