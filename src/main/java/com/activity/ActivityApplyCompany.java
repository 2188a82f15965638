/*
 * Runs a company-membership screen in one of two modes: it reports the status of a membership
 * application, or it shows a company-profile form and posts it to the server. onCreate reads the
 * launch extras to choose the mode, sends the edit-detail request (request code 0) and wires every
 * click listener. Each network reply is parsed and then turned into a numbered message for the
 * handler, which does all view updates: 1 applies the status reply, 8 fills the form, 9 shows the
 * not-a-member panel, 11 opens the form, 12 closes the screen and 13 follows a successful submit.
 * Picked images go out through GetMultiImagePresenter and come back into getImageResult under the
 * same request codes. They fill the image URLs and certificate list that postApply sends along
 * with the text fields, category and coordinates.
 */
package com.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.activity.mapactivity.ActivitySetAddressMap;
import com.adapter.ListViewImageViewsAdapter;
import com.adapter.ListViewImageViewsAdapter2;
import com.alertdialogpro.AlertDialogPro;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.Loger;
import com.entity.ApplyBackBean;
import com.entity.CompanyEditDetailEntity;
import com.entity.CompanyStatusEntity;
import com.mvp.presenter.GetMultiImagePresenter;
import com.mvp.view.IGetImageActivityResult;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityApplyCompanyBinding;

/**
 * 企业会员 ：类型  提交企业会员申请
 * 1  开通会员审核中 2. 开通成功  3.开通失败 -1 未开通
 */
public class ActivityApplyCompany extends BaseActivity implements IGetImageActivityResult, IHttpRequest {

    /**
     * Holds the membership state as a string that is compared with "-1", "1", "2" and "3". It
     * becomes "-1" in the apply mode or when the status reply has a code other than 40000, and is
     * otherwise copied from the status reply in message 1. The btnApply click branches on it.
     */
    private String status = "";
    private String service_phone = "";
    private String notice = "";
    private String reason = "";
    private ActivityApplyCompanyBinding mBinding = null;
    private CompanyStatusEntity companyStatusEntity = new CompanyStatusEntity();
    /**
     * All certificate URLs merged into one string by the presenter just before submitting, then
     * posted as the cert field.
     */
    private String mCarouselUrl = "";
    private GetMultiImagePresenter getMultiImagePresenter;
    /**
     * The logo, background and introduction-background URLs come from the detail reply (message 8)
     * or from a new pick, and are posted as they are. An image the user never touches therefore
     * keeps its server value.
     */
    private String bgimg = "";
    private String logo = "";
    private String introduction_bgimg = "";
    /**
     * Backing list of the certificate adapter. The first pick's urls list itself becomes this
     * list, and later picks are appended to it.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Category names joined with commas in message 8, or the name returned by the category screen.
     */
    private String company_category_name = "";
    /**
     * These default coordinates are posted unless the map picker result or the detail reply
     * replaces them.
     */
    private String lat = "39.909381";
    private String lng = "116.404838";
    /**
     * Snapshots of the form fields, taken and trimmed at the start of postApply.
     */
    private String etCompanyName;
    private String etCompanybusiness;
    private String etAddress;
    private String etContactMy;
    private String etPhone1;
    private String etPhone2;
    private String etWeChat;
    private String etWebsite;
    private String etContent;
    /**
     * Company id, sent as the id parameter by both requestDetail and postApply. It is empty unless
     * it comes from the extras or from the status reply.
     */
    private String cid = "";
    /**
     * Starts as an empty entity and is replaced only by a detail reply with code 40000. The
     * category click, postApply and message 8 all read its list and detail.
     */
    private CompanyEditDetailEntity companyEditDetailEntity = new CompanyEditDetailEntity();
    private String company_category_id = "";
    /**
     * True only when the extras carry a company id. On a successful submit it decides between
     * posting an ApplyBackBean event and setResult(5).
     */
    private boolean flag = false;  //申请企业页面  企业首页
    private boolean editable = false;  //是否可编辑
    /**
     * Mode string from the extras: "company_apply", "company_status" or anything else for the
     * profile page.
     */
    private String company_apply = "";
    /**
     * Image request codes differ from 0 (map) and 6 (category), so onActivityResult can tell the
     * three kinds of result apart.
     */
    private static final int REQUEST_IMAGE_LOGO = 2;
    private static final int REQUEST_IMAGE_COMPANY_BG = 3;
    private static final int REQUEST_IMAGE_INTRODUCE_BG = 4;
    private static final int REQUEST_IMAGE_CERT = 5;
    /**
     * Cap on certificate images. The picker is limited to the slots that remain under it.
     */
    private int mMaxNum = 5;
    /**
     * Category ids already chosen, handed to ActivityCategory as the preselection.
     */
    private List<String> idlist=new ArrayList<>();
    private ArrayList<String> mSelectPath;
    /**
     * adapter shows certificates picked in this session and stays null until the first pick.
     * horizonListadapter shows the certificates from the detail reply in a separate list.
     */
    private ListViewImageViewsAdapter adapter;
    private ListViewImageViewsAdapter2 horizonListadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initToolBar and initBundle touch views, and the presenter
        // must exist before any click handler opens the picker.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_company);
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(this, this);
        initToolBar(mBinding.toolbar);
        initBundle();
        // Runs after initBundle so that a cid taken from the extras is already in the request URL.
        requestDetail();
        initClick();
    }
    /**
     * 接收传参进行页面的显示
     */
    private void initBundle() {
        // No extras at all means the mode is unknown, so the server status decides what to show.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getBoolean returns false when the key is absent, so the profile page is
            // read-only unless the caller asks otherwise.
            editable = bundle.getBoolean("editable"); //是否可编辑
            Log("xx editable  " + editable);
            company_apply = getIntent().getExtras().getString("company_apply");
            Log("xx company_apply " + company_apply);
            // Apply mode is drawn locally without a status request. Setting status to "-1" makes
            // btnApply open the form.
            if (company_apply.equals("company_apply")) {
                status = "-1";
                mBinding.rlApply.setVisibility(View.VISIBLE);
                mBinding.btnApply.setText(getString(R.string.tips_apply_member));
                mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply);
                mBinding.tvNotice.setText(getString(R.string.tips_not_member));
                mBinding.toolTitle.setText(getString(R.string.tips_company_member));
            } else if (company_apply.equals("company_status")) {
                //调接口
                getCompanyStatus();
            } else {
                // Profile-page mode: editable shows or hides the submit button and the logo and
                // background edit icons, while the form area itself is visible in both cases.
                cid = bundle.getString("cid");
                if (editable) {
                    mBinding.toolTitle.setText(getString(R.string.tips_manage_company_member));
                    mBinding.zsvView.setVisibility(View.VISIBLE);
                    mBinding.rlBgimg.setVisibility(View.VISIBLE);
                    mBinding.toButton.setVisibility(View.VISIBLE);
                } else {  //不可编辑
                    mBinding.toolTitle.setText(getString(R.string.tips_manage_company_member));
                    mBinding.zsvView.setVisibility(View.VISIBLE);
                    mBinding.rlBgimg.setVisibility(View.VISIBLE);
                    mBinding.toButton.setVisibility(View.GONE);
                    mBinding.editCompanyBgimg.setVisibility(View.GONE);
                    mBinding.editLogoHead.setVisibility(View.GONE);
                }
                // Marks the profile-page origin so that message 13 notifies it through EventBus
                // instead of returning a result code.
                flag = true;
            }
        } else { //还是调接口来确定
            // Same as the "company_status" mode: the status reply picks the panel.
            getCompanyStatus();
        }


    }

    /**
     * 获取商户编辑详情
     */
    private void requestDetail() {
        // Request code 0 routes the reply to the detail branch of responseSucceed. The token and
        // id travel as query parameters.
        String url = "apps/company/add?token=" + UserUntil.getToken(context) + "&id=" + cid;
        OkHttp.GetRequset(this, url, null, null, 0);
    }


    /**
     * 获取企业会员状态
     */
    private void getCompanyStatus() {
        // This request uses its own anonymous callback, so its reply never reaches responseSucceed
        // or its stopLoad call.
        String url = "apps/company/status?token=" + UserUntil.getToken(context);
        Log("xx getCompanyStatus");
        OkHttp.GetRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int requestCode, String json, Object id) {
                Log("xxjson   " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // "40000" is the success code checked in every reply in this class.
                    if (jsonObject.optString("code").equals("40000")) {
                        companyStatusEntity = JSON.parseObject(json, CompanyStatusEntity.class);
                        // The parsed entity is stored first and message 1 then reads it, so the
                        // view changes happen in the handler.
                        handler.sendEmptyMessage(1);
                    } else {
                        // Any other code is treated as no membership and shows the apply panel
                        // through message 9.
                        status = "-1";
                        handler.sendEmptyMessage(9);
                    }

                } catch (JSONException e) {
                    // A malformed reply is only logged, and the screen keeps what initBundle drew.
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {

            }
        }, url, null, null, 0);
    }

    /**
     * 提交申请
     */
    private void postApply() {
        // Certificates are merged only when some were picked in this session. Otherwise cert is
        // posted as whatever mCarouselUrl already holds, "" at first.
        if (adapter != null) {
            mCarouselUrl = getMultiImagePresenter.updatemCarouselUrl(adapter.getList());
        }

        etCompanyName = mBinding.etCompanyName.getText().toString().trim();
        etCompanybusiness = mBinding.etCompanybusiness.getText().toString().trim();
        etAddress = mBinding.etAddress.getText().toString().trim();
        etContactMy = mBinding.etContactMy.getText().toString().trim();
        etPhone1 = mBinding.etPhone1.getText().toString().trim();
        etPhone2 = mBinding.etPhone2.getText().toString().trim();
        etWeChat = mBinding.etWeChat.getText().toString().trim();
        etWebsite = mBinding.etWebsite.getText().toString().trim();
        etContent = mBinding.etContent.getText().toString().trim();
        String tag = "apps/company/add";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", cid);
        builder.add("company_category_id", company_category_id); //选择
        builder.add("company_category_name", company_category_name);
        builder.add("name", etCompanyName);//输入
        builder.add("logo", logo);
        builder.add("bgimg", bgimg);
        builder.add("introduction_bgimg", introduction_bgimg);
        // Unlike the other inputs, business is read again from the raw text, so any surrounding
        // spaces are kept.
        builder.add("business", mBinding.etCompanybusiness.getText().toString());//输入
        builder.add("summary", etContent);//输入
        // linkid is not a form field; it comes from the detail reply.
        builder.add("linkid", companyEditDetailEntity.getList().getDetail().getLinkid());
        builder.add("address", etAddress);//输入
        builder.add("contact_user", etContactMy);//输入
        builder.add("site", etWebsite);//输入
        builder.add("subphone", etPhone1);//输入
        builder.add("telephone", etPhone2);//输入
        // The coordinates come from the map pick, the detail reply or the field defaults, in that
        // order of precedence over time.
        builder.add("lng", lng);
        builder.add("lat", lat);
        builder.add("wechat", etWeChat);//输入
        builder.add("cert", mCarouselUrl);
        Log("cert---" + mCarouselUrl);
        // Request code 1 routes the reply to the submit branch of responseSucceed.
        OkHttp.PostRequset(this, tag, builder, null, null, 1);

    }

    private void initClick() {
        //分类
        mBinding.rlCompanyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Categories come only from the detail reply. When there are none, a toast is
                // shown instead of opening the chooser.
                if (companyEditDetailEntity.getList().getCategory() == null || companyEditDetailEntity.getList().getCategory().isEmpty()) {
                    Toast("暂无分类！");
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    // Both lists are cast to Serializable for the Bundle. Request code 6 is
                    // expected back with result code 7 in onActivityResult.
                    bundle.putSerializable("cate_array", (Serializable) companyEditDetailEntity.getList().getCategory());
                    bundle.putSerializable("company_category_id", (Serializable) idlist);
                    Loger.e("xx 企业分类" + companyEditDetailEntity.getList().getCategory().size());
                    StartActivityForResult(ActivityCategory.class, bundle, 6);
                }

            }
        });
        // The save button submits the whole form, including values that were never edited.
        mBinding.toButton.setOnClickListener(view -> postApply());
        //申请中，申请成功，申请失败
        mBinding.btnApply.setOnClickListener(view -> {
            Log("xxx点击申请企业会员");
            // "-1" opens the form through message 11, while "1" and "2" close the screen through
            // message 12. For "3" the click does nothing, since that state hides this panel and
            // shows rlFail instead.
            if (status.equals("-1")) { //申请按钮 跳转到申请界面
                handler.sendEmptyMessage(11); //跳转修改界面
            } else if (status.equals("1")) { //申请中 无弹出框
                handler.sendEmptyMessage(12);
            } else if (status.equals("2")) { //申请成功按钮， 无弹出框
                handler.sendEmptyMessage(12);
            }
        });

        mBinding.btnFail.setOnClickListener(view -> {  //点击按钮进行申请详情的获取
            // Fetches the detail again so the form refills with the last submitted data. The form
            // is shown at once, and the fields fill in when message 8 arrives.
            requestDetail();  //获取当前的企业申请详情
            handler.sendEmptyMessage(11);

        });

        mBinding.btnServer.setOnClickListener(new View.OnClickListener() {
            @Override    //拨打电话
            public void onClick(View view) {
                new CustomDialog.Builder(context)
                        .setMessage(getString(R.string.tips_callphone))
                        .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The phone number is read from the status reply when confirm is
                                // tapped. ACTION_CALL dials directly, which on Android needs the
                                // CALL_PHONE permission.
                                service_phone = companyStatusEntity.getList().getInfo().getService_phone();
                                Log("ss 拨打电话 " + service_phone);
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse(getString(R.string.tips_tel) + service_phone);
                                intent.setData(data);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        }).setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });
        mBinding.imgAddCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first pick allows up to mMaxNum images. Later picks allow only the slots
                // left, for example 5 - 3 = 2 after three certificates. At the cap, a toast shows
                // the current count instead.
                if (adapter == null) {
                    getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum, REQUEST_IMAGE_CERT, null, ActivityApplyCompany.this, context);
                } else if (adapter.getCount() >= mMaxNum) {
                    Toast(getString(R.string.tips_imgmorechoose) + adapter.getCount() + getString(R.string.tips_zhang));
                } else {
                    int okMaxNum = mMaxNum - adapter.getCount();
                    getMultiImagePresenter.startMultiImageSelectorActivityForResult(okMaxNum, REQUEST_IMAGE_CERT, null, ActivityApplyCompany.this, context);

                }
            }

        });

        // Option 0 picks one local image that returns through REQUEST_IMAGE_INTRODUCE_BG. Option 1
        // opens ActivityCompanyPhoto with the company id and returns nothing to this screen.
        mBinding.ivIntroductionBgimg.setOnClickListener(view -> { //公司介绍 图片，可以进入单选
            String[] items = new String[2];
            items[0] = getString(R.string.tips_local_choose);
            items[1] = getString(R.string.tips_company_photo);
            new AlertDialogPro.Builder(context).setTitle(getString(R.string.tips_bg_choose)).setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {  //选照片或者本地
                    Log("xx which  " + which);
                    if (which == 0) {
                        getMultiImagePresenter.startMultiImageSelectorActivityForResult(1, REQUEST_IMAGE_INTRODUCE_BG, null, ActivityApplyCompany.this, context);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", cid);
                        StartActivity(ActivityCompanyPhoto.class, bundle);
                    }
                }
            }).show();

        });
        //logo 背景
        mBinding.editLogoHead.setOnClickListener(view -> getMultiImagePresenter.startMultiImageSelectorActivityForResult(1, REQUEST_IMAGE_LOGO, null, ActivityApplyCompany.this, context));
        // The logo and company background each pick exactly one image, and getImageResult reads
        // that single URL.
        mBinding.editCompanyBgimg.setOnClickListener(view -> getMultiImagePresenter.startMultiImageSelectorActivityForResult(1, REQUEST_IMAGE_COMPANY_BG, null, ActivityApplyCompany.this, context));

        // The map screen is expected to answer with request code 0 and result code 1.
        mBinding.tvArea.setOnClickListener(view -> StartActivityForResult(ActivitySetAddressMap.class, 0));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Image picks are handed to the presenter with their request code, so getImageResult can
        // later switch on the same code.
        if (requestCode == REQUEST_IMAGE_LOGO || requestCode == REQUEST_IMAGE_COMPANY_BG || requestCode == REQUEST_IMAGE_INTRODUCE_BG || requestCode==REQUEST_IMAGE_CERT) {
            GetMultiImagePresenter.getBaseActivityRequestCodeAndData(requestCode, data);
        }

        // Only result code 1 from the map carries an address. Its lat and lng replace the defaults
        // or the detail values, and postApply posts them.
        if (requestCode == 0 && resultCode == 1) {  //地址的填充
            String address = data.getStringExtra("map_address");
            lat = data.getStringExtra("lat");//纬度
            lng = data.getStringExtra("lng");//经度
            Log("xxlat  " + lat);
            Log("xxlng  " + lng);
            Log("xxaddress   " + address);
            mBinding.etAddress.setText(address);

        } else if (requestCode == 6 && resultCode == 7) {
            // The chosen id and name replace the ones taken from the detail reply and are posted
            // on submit.
            company_category_id = data.getStringExtra("category_id");
            company_category_name = data.getStringExtra("category_name");
            Log("xx  company_category_id " + company_category_id + " " + company_category_name);
            mBinding.tvCompanyCategory.setText(company_category_name);

        }



    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getImageResult(List<String> paths, List<Bitmap> bitmaps, String base64Images, String suffixes, int requestCode, List<String> urls, String joinedUrls) {
        switch (requestCode) {

            case REQUEST_IMAGE_LOGO:
                // The logo is displayed only when non-empty, but the field is assigned either way.
                logo = urls.get(0);
                if (!CommonUntil.isEmpty(logo)) {
                    LoadImage(mBinding.ivHead, logo);
                    Log("xx logo设置完成 " + logo);
                }
                break;
            case REQUEST_IMAGE_COMPANY_BG:
                bgimg = urls.get(0);
                Log("xx  bgimg设置完成 " + bgimg);
                LoadImage(mBinding.ivBgimg, bgimg);
                break;
            case REQUEST_IMAGE_INTRODUCE_BG:  //公司介绍
                introduction_bgimg = urls.get(0);
                Log("xx introduction_bgimg设置完成 " + introduction_bgimg);
                LoadImage(mBinding.ivIntroductionBgimg, introduction_bgimg);
                break;


            case REQUEST_IMAGE_CERT:
                // The first certificate pick adopts urls as mData and builds the adapter around
                // it. Later picks append to that same list and refresh the adapter.
                if(adapter==null){
                    mData=urls;
                    adapter = new ListViewImageViewsAdapter(context, mData);
                    mBinding.horizontialListviewcert.setAdapter(adapter);
                }else {
                    mData.addAll(urls);
                    adapter.notifyDataSetChanged();
                }

                break;
            default:
                break;
        }

    }

    /**
     * Created as a field of the activity, so it binds to the main thread's looper, and all view
     * updates run there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Copies the status, phone, notice, reason and company id from the status reply.
                // Later clicks and submits use these copies.
                status = companyStatusEntity.getList().getInfo().getStatus();
                service_phone = companyStatusEntity.getList().getInfo().getService_phone();
                notice = companyStatusEntity.getList().getInfo().getNotice();
                reason = companyStatusEntity.getList().getInfo().getReason();
                cid = companyStatusEntity.getList().getInfo().getCompany_id();
                Log("ss cid "+cid);
                Log("ss status " + status);
                Log("ss service_phone " + service_phone);
                Log("ss notice " + notice);
                Log("ss reason " + reason);
                mBinding.tvNotice.setText(notice);
                if (status.equals("-1")) {//申请按钮 跳转到申请界面
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    mBinding.btnApply.setText(getString(R.string.tips_apply_company_member));
                    mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply);

                } else if (status.equals("1")) { // 申请页面 申请中
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    // INVISIBLE hides the form but keeps its layout space, unlike GONE in the
                    // failed state.
                    mBinding.zsvView.setVisibility(View.INVISIBLE);
                    mBinding.btnApply.setText(getString(R.string.confirm));
                    mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply_post_suc);
                } else if (status.equals("2")) { // 申请页面  申请成功
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    mBinding.zsvView.setVisibility(View.INVISIBLE);
                    mBinding.btnApply.setText(getString(R.string.confirm));
                    mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply_suc);
                } else if (status.equals("3")) { //申请失败
                    // The failed state swaps the apply panel and the form for the reason text and
                    // a retry button.
                    mBinding.rlFail.setVisibility(View.VISIBLE);
                    mBinding.toButton.setVisibility(View.GONE);
                    mBinding.rlApply.setVisibility(View.GONE);
                    mBinding.zsvView.setVisibility(View.GONE);
                    mBinding.tvFailReson.setText(reason);
                    mBinding.ivFail.setBackgroundResource(R.mipmap.ic_apply_fail);

                }

            } else if (msg.what == 8) {
                // Message 8 fills the form from the detail reply. Images are loaded only when
                // non-empty, and text fields are set only when non-empty so their hints stay
                // visible.
                logo = companyEditDetailEntity.getList().getDetail().getLogo();//logo字段
                if (!CommonUntil.isEmpty(logo)) {
                    LoadImage(mBinding.ivHead, logo);
                }
                bgimg = companyEditDetailEntity.getList().getDetail().getBgimg();
                if (!CommonUntil.isEmpty(bgimg)) {
                    LoadImage(mBinding.ivBgimg, bgimg);
                }
                String img_introduction_bg= companyEditDetailEntity.getList().getDetail().getIntroduction_bgimg();
                if(!TextUtils.isEmpty(img_introduction_bg)){
                    LoadImage(mBinding.ivIntroductionBgimg,img_introduction_bg);

                }
                etContactMy = companyEditDetailEntity.getList().getDetail().getContact_user();
                if (!CommonUntil.isEmpty(etContactMy)) {
                    mBinding.etContactMy.setText(etContactMy);
                }
                // The server coordinates replace the defaults, so a submit without a map pick
                // resends them.
                lat = companyEditDetailEntity.getList().getDetail().getLat();
                lng = companyEditDetailEntity.getList().getDetail().getLng();
                introduction_bgimg=companyEditDetailEntity.getList().getDetail().getIntroduction_bgimg();//公司介绍
                etCompanybusiness=companyEditDetailEntity.getList().getDetail().getBusiness();
                mBinding.etCompanybusiness.setText(etCompanybusiness);
                company_category_id = companyEditDetailEntity.getList().getDetail().getCompany_category_id();//分类
                company_category_id=companyEditDetailEntity.getList().getDetail().getCompany_category_id();
                if (!CommonUntil.isEmpty(company_category_id)) {
                    // Several ids arrive comma-joined and are split into idlist. A single id is
                    // appended. For example, "3,7" gives ["3","7"].
                    if(company_category_id.contains(",")) {
                        String[] split = company_category_id.split(",");
                        List<String> strings = Arrays.asList(split);
                        idlist=strings;
                    }else{
                        idlist.add(company_category_id);
                    }
                    if(!companyEditDetailEntity.getList().getCategory().isEmpty()){
                        // Names are joined in idlist order. With ids 3 and 7 matching categories
                        // named A and B, the result is "A,B", since only i > 0 adds a comma.
                        for (int i = 0; i <idlist.size() ; i++) {
                            String s = idlist.get(i);
                            for (int j = 0; j <companyEditDetailEntity.getList().getCategory().size() ; j++) {
                                if(companyEditDetailEntity.getList().getCategory().get(j).getCategory_id().equals(s)){
                                    if(i==0){
                                        company_category_name=companyEditDetailEntity.getList().getCategory().get(j).getName();
                                    }else{
                                        company_category_name=company_category_name+","+companyEditDetailEntity.getList().getCategory().get(j).getName();
                                    }

                                }
                            }
                        }

                    }
                    mBinding.tvCompanyCategory.setText(company_category_name);
                }else{
                    // With no category id, the prompt text is shown and company_category_name
                    // stays unchanged.
                    mBinding.tvCompanyCategory.setText(getString(R.string.please_choose));
                }
                if (!CommonUntil.isEmpty(companyEditDetailEntity.getList().getDetail().getName())) {
                    mBinding.etCompanyName.setText(companyEditDetailEntity.getList().getDetail().getName());
                }
                if (!CommonUntil.isEmpty(companyEditDetailEntity.getList().getDetail().getAddress())) {
                    mBinding.etAddress.setText(companyEditDetailEntity.getList().getDetail().getAddress());
                }
                if (!CommonUntil.isEmpty(companyEditDetailEntity.getList().getDetail().getSummary())) {
                    mBinding.etContent.setText(companyEditDetailEntity.getList().getDetail().getSummary());
                }

                if (!CommonUntil.isEmpty(companyEditDetailEntity.getList().getDetail().getSubphone())) {
                    mBinding.etPhone1.setText(companyEditDetailEntity.getList().getDetail().getSubphone());
                }
                if (!CommonUntil.isEmpty(companyEditDetailEntity.getList().getDetail().getTelephone())) {
                    mBinding.etPhone2.setText(companyEditDetailEntity.getList().getDetail().getTelephone());
                }
                if (!CommonUntil.isEmpty(companyEditDetailEntity.getList().getDetail().getWechat())) {
                    mBinding.etWeChat.setText(companyEditDetailEntity.getList().getDetail().getWechat());
                }
                if (!CommonUntil.isEmpty(companyEditDetailEntity.getList().getDetail().getSite())) {
                    mBinding.etWebsite.setText(companyEditDetailEntity.getList().getDetail().getSite());
                }
                // Certificates from the server go to their own list with
                // ListViewImageViewsAdapter2, and the whole block is hidden when there are none.
                if(companyEditDetailEntity.getList().getDetail().getCert().size()==0) {
                    mBinding.llCert.setVisibility(View.GONE);
                }else{
                    mBinding.llCert.setVisibility(View.VISIBLE);
                    horizonListadapter = new ListViewImageViewsAdapter2(context, companyEditDetailEntity.getList().getDetail().getCert());
                    mBinding.horizontialListview1.setAdapter(horizonListadapter);
                }
            } else if (msg.what == 9) { //未开通
                // Same display as status "-1" in message 1, used when the status reply is not a
                // success.
                mBinding.rlApply.setVisibility(View.VISIBLE);
                mBinding.btnApply.setText(getString(R.string.tips_apply_company_member));
                mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply);
            } else if (msg.what == 11) {
                // Hides both status panels, shows the form with its submit button and scrolls to
                // the top.
                mBinding.rlFail.setVisibility(View.GONE);
                mBinding.rlApply.setVisibility(View.GONE);
                mBinding.zsvView.setVisibility(View.VISIBLE);
                mBinding.toButton.setVisibility(View.VISIBLE);
                mBinding.zsvView.fullScroll(View.FOCUS_UP);
            } else if (msg.what == 12) {
                finish();
            } else if(msg.what==13){  //提交成功 返回
                // When opened as the company profile page, an ApplyBackBean event is posted.
                // Otherwise result code 5 is returned to the caller before closing.
                if (flag) {
                    ApplyBackBean applyBackBean=new ApplyBackBean(true);
                    applyBackBean.setStatus(true);
                    EventBus.getDefault().post(applyBackBean);
                    finish();
                    Log("xx  提交成功 返回企业主页 ");
                } else {
                    Log("xx  提交成功 返回刷新 ");
                    setResult(5);
                    finish();
                }
            }
        }
    };

    @Override
    public void responseSucceed(int requestCode, String json, Object id) {
        // stopLoad runs for every reply to requests that use this activity as their callback: the
        // detail and submit calls.
        stopLoad();
        if (requestCode == 0) {  //详情
            try {
                JSONObject jsonObject = new JSONObject(json);
                // Detail replies with any other code are ignored, so the form keeps its current
                // contents.
                if (jsonObject.optString("code").equals("40000")) {
                    companyEditDetailEntity = JSON.parseObject(json, CompanyEditDetailEntity.class);
                    handler.sendEmptyMessage(8);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (requestCode == 1) { //提交申请
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.optString("code").equals("40000")) {
                    // The server's hint is shown for success and failure alike, and only success
                    // moves on to message 13.
                    Toast(jsonObject.optString("hint"));
                    handler.sendEmptyMessage(13);
                } else {
                    Toast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A network failure only stops the loading indicator. Neither the detail nor the submit is
        // retried.
        stopLoad();
    }
}
