/*
 * Runs the screen where a user applies to certify a company or checks an application already sent,
 * choosing its mode from the "company_apply" extra. In "company_apply" mode it reads a stored
 * location and fetches company detail to prefill the form. In "company_status" mode it fetches the
 * status first, and that response chooses which panel shows. Every HTTP reply lands in
 * responseSucceed, keyed by request id (0 status, 1 submit, 2 detail), which parses it into fields
 * and posts a message to the handler that updates the views. postApply later sends those shared
 * fields plus the form text, with certificate images gathered through the image presenter.
 */
package com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.mapactivity.ActivitySetAddressMap;
import com.adapter.ListViewImageViewsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.Loger;
import com.entity.CompanyEditDetailEntity;
import com.entity.CompanyStatusEntity;
import com.entity.GetImageUrlEntity;
import com.mvp.presenter.GetMultiImagePresenter;
import com.mvp.view.IGetImageActivityResult;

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
import org.obvaren.dddc.databinding.ActivityCompanyAddBinding;

/**
 * Acts as the callback for its own HTTP requests through IHttpRequest and for image picking
 * through IGetImageActivityResult.
 */
public class ActivityCompanyAdd extends BaseActivity implements IHttpRequest, IGetImageActivityResult {
    private ActivityCompanyAddBinding mBinding = null;
    /**
     * Replaced by the parsed status reply; the handler's message 1 and the call-phone dialog read
     * its info block.
     */
    private CompanyStatusEntity mStatusEntity = new CompanyStatusEntity();
    /**
     * Holds the values "-1", "1", "2" or "3", which decide which panel is visible and what
     * btnApply does.
     */
    private String status = "";
    private String service_phone = "";
    private String notice = "";
    private String reason = "";
    /**
     * Company id taken from the status reply in message 1, then sent as "id" by both the detail
     * GET and the submit POST; in apply mode nothing sets it, so it keeps its initial value.
     */
    private String cid = "";
    private String company_category_name;
    private CompanyEditDetailEntity companyEditDetailEntity = new CompanyEditDetailEntity();
    private ListViewImageViewsAdapter adapter;
    /**
     * Request code that marks image-picker results, kept apart from the category picker (6) and
     * the map picker (0) in onActivityResult.
     */
    private static final int REQUEST_IMAGE_CERT = 5;
    private List<Bitmap> list = new ArrayList<>();
    private GetMultiImagePresenter getMultiImagePresenter;
    private GetImageUrlEntity mEntity = new GetImageUrlEntity();
    /**
     * Joined string of certificate image URLs sent as "cert"; getImageResult grows it and
     * postApply rebuilds it from the adapter list.
     */
    private String mCarouselUrl = "";
    /**
     * Backs the image adapter; after the first pick it is the presenter's urls list, and later
     * picks are appended to it.
     */
    private List<String> mData = new ArrayList<>();
    private String companyName = "";
    private String etCompanybusiness = "";
    private String etContactMy = "";
    private String etPhone1 = "";
    private String lng = "";
    private String lat = "";
    private String company_category_id = "";  //编辑  分类Id

    /**
     * From company_apply down to wechat, most values come from the detail reply and go back
     * unchanged in the submit, because the form has no inputs for them.
     */
    private String company_apply = "";
    private String logo = "";
    private String bgimg = "";
    private String introduction_bgimg = "";
    private String summary = "";
    private String linkid = "";
    private String address = "";
    private String site = "";
    private String telephone = "";
    private String wechat = "";
    /**
     * Upper bound on certificate images; the add-image click asks the picker only for the
     * remainder.
     */
    private int mMaxNum = 5;
    private ArrayList<String> mSelectPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initToolBar and initBundle, because both reach views
        // through mBinding.
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_company_add);
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        initToolBar(mBinding.toolbar);
        initBundle();


    }

    /**
     * With no extras, nothing is requested and no click listeners are attached, so the screen
     * stays inert.
     */
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            company_apply = bundle.getString("company_apply");
            if (company_apply.equals("company_apply")) {
                initData();
                initClick();
            } else if (company_apply.equals("company_status")) {
                getCompanyStatus();
                initClick();
            }
        }
    }

    private void initData() {
        // The fallback strings apply only when no location is stored; a detail reply or a map pick
        // later overwrites lat and lng.
        lat = LSharePreference.getInstance(context).getString("locLat", "39.909381");
        lng = LSharePreference.getInstance(context).getString("loclng", "116.404838");
        // Setting "-1" here makes btnApply reveal the form, even though the status is never
        // fetched in this mode.
        status = "-1";//进入申请页面
        mBinding.toButton.setVisibility(View.VISIBLE); //提交按钮显示
        mBinding.scroll.setVisibility(View.VISIBLE);
        // The request is asynchronous; the form is filled later by handler message 3.
        requestDetail();
    }

    /**
     * Ids of the chosen categories, filled in message 3 by splitting the detail's comma-separated
     * id, and passed to ActivityCategory so it can show the current choice.
     */
    private List<String> idlist = new ArrayList<>();

    private void initClick() {
        // Opens the map picker with request code 0; onActivityResult reads its answer only when
        // resultCode is 1.
        mBinding.tvArea.setOnClickListener(v -> StartActivityForResult(ActivitySetAddressMap.class, 0));
        mBinding.llCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //对分类列表进行判空
                if (companyEditDetailEntity.getList().getCategory() == null
                        || companyEditDetailEntity.getList().getCategory().isEmpty()) {
                    // The category list arrives with the detail reply, so clicks made before that
                    // reply, or when the list is empty, stop here with a toast.
                    Toast("暂无分类！");
                    return;
                }

                // Sends the full category list and the current ids to ActivityCategory under
                // request code 6; the reply is read only when it comes back with resultCode 7.
                Bundle bundle = new Bundle();
                bundle.putSerializable("cate_array", (Serializable) companyEditDetailEntity.getList().getCategory());
                bundle.putSerializable("company_category_id", (Serializable) idlist);
                Loger.e("xx 企业分类" + companyEditDetailEntity.getList().getCategory().size());
                StartActivityForResult(ActivityCategory.class, bundle, 6);
            }
        });

        mBinding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In "-1" the button swaps the notice panel for the form; in "1" and "2" it only
                // closes the screen.
                if (status.equals("-1")) {
                    mBinding.rlApply.setVisibility(View.GONE);
                    mBinding.scroll.setVisibility(View.VISIBLE);
                    mBinding.toButton.setVisibility(View.VISIBLE);
                } else if (status.equals("1")) {
                    //确认审核中
                    finish();
                } else if (status.equals("2")) {
                    //确认审核通过
                    finish();
                } else {
                    // Any other status, such as "3" whose failure panel has its own button, makes
                    // the click do nothing.
                    return;
                }

            }
        });

        mBinding.btnFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry after a rejection: message 2 shows the form at once, while the detail
                // reply arrives later and fills it through message 3.
                requestDetail();
                handler.sendEmptyMessage(2);
            }
        });
        mBinding.imgAddCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first pick there is no adapter, so the picker may return the full
                // mMaxNum images.
                if (adapter == null) {
                    getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum, REQUEST_IMAGE_CERT, null, ActivityCompanyAdd.this, context);
                    return;
                }
                if (adapter.getCount() >= mMaxNum) {
                    Toast(getString(R.string.tips_imgmorechoose) + adapter.getCount() + getString(R.string.tips_zhang));
                    return;
                }
                // Example: with 3 images shown and mMaxNum 5, countNum is 5 - 3 = 2, so the picker
                // allows two more.
                int countNum = mMaxNum - adapter.getCount();
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(countNum, REQUEST_IMAGE_CERT, null, ActivityCompanyAdd.this, context);
            }
        });
        mBinding.btnServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomDialog.Builder(context)
                        .setMessage(getString(R.string.tips_callphone))
                        .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The number is read at click time from the status entity, so it
                                // reflects the latest status reply.
                                service_phone = mStatusEntity.getList().getInfo().getService_phone();
                                Log("ss 拨打电话 " + service_phone);
                                // ACTION_CALL dials straight away rather than opening the dialer,
                                // which Android allows only with the CALL_PHONE permission.
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + service_phone);
                                intent.setData(data);
                                startActivity(intent);                                      //调用系统拨号功能
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });

        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postApply();
            }
        });
    }

    /**
     * Collects the form text and the fields kept from the detail reply into one POST; request id 1
     * sends the reply to the submit branch of responseSucceed.
     */
    private void postApply() {
        if (adapter != null) {
            // Rebuilds the cert string from the adapter's current list, so it matches the images
            // now shown rather than the string built up by picks.
            mCarouselUrl = getMultiImagePresenter.updatemCarouselUrl(adapter.getList());
        }
        // Name, contact and phone are trimmed and saved back into their fields before being added.
        companyName = mBinding.etCompanyName.getText().toString().trim();
        etContactMy = mBinding.etContactMy.getText().toString().trim();
        etPhone1 = mBinding.etPhone1.getText().toString().trim();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", cid);
        builder.add("company_category_id", company_category_id);
        builder.add("name", companyName);
        builder.add("logo", logo);
        builder.add("bgimg", bgimg);
        builder.add("introduction_bgimg", introduction_bgimg);
        builder.add("business", mBinding.etYe.getText().toString());
        builder.add("summary", summary);
        builder.add("linkid", linkid);
        // Only logs the detail's linkid; the value posted is the linkid field copied from the
        // detail reply.
        Log("xx linkid  " + companyEditDetailEntity.getList().getDetail().getLinkid());
        // The address posted is whatever the edit text holds, whether it came from the detail
        // reply, a map pick or typing.
        builder.add("address", mBinding.etAddress.getText().toString().trim());
        builder.add("contact_user", etContactMy);
        builder.add("site", site);
        builder.add("subphone", etPhone1);
        builder.add("telephone", telephone);
        // lat and lng come from whichever set them last: stored preferences, the detail reply or
        // the map picker.
        builder.add("lng", lng);
        builder.add("lat", lat);
        builder.add("wechat", wechat);
        builder.add("cert", mCarouselUrl);
        OkHttp.PostRequset(ActivityCompanyAdd.this, "apps/company/add", builder, null, null, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results go to the presenter, which was built with this activity as its callback;
        // a cancelled pick is ignored.
        if (requestCode == REQUEST_IMAGE_CERT) {
            if (resultCode == RESULT_OK) {//选择证书照片返回
                getMultiImagePresenter.getBaseActivityRequestCodeAndData(requestCode, data);
            }
        } else if (requestCode == 6 && resultCode == 7) {
            // The category picker returns id and display name as extras, and they replace what the
            // detail reply set.
            company_category_id = data.getStringExtra("category_id");
            company_category_name = data.getStringExtra("category_name");
            Log("xx  company_category_id " + company_category_id);
            mBinding.tvCompanyCategory.setText(company_category_name);
        } else if (requestCode == 0 && resultCode == 1) {
            // This local shadows the address field, so only the edit text changes; the field keeps
            // the detail value, and postApply reads the edit text anyway.
            String address = data.getStringExtra("map_address");
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            Log("xxlat  " + lat);
            Log("xxlng  " + lng);
            Log("xxaddress   " + address);
            mBinding.etAddress.setText(address);

        }

    }

    /*
    * 企业详情/apps/company/add
    * */
    private void requestDetail() {
        // GET on the same path the submit POSTs to, with token and cid in the query; request id 2
        // routes the reply to the detail branch.
        String url = "apps/company/add?token=" + UserUntil.getToken(context) + "&id=" + cid;
        OkHttp.GetRequset(ActivityCompanyAdd.this, url, null, null, 2);
    }


    /*
    * 获取企业状态*/
    private void getCompanyStatus() {
        String url = "apps/company/status?token=" + UserUntil.getToken(context);
        // Goes through BaseActivity's httpGetRequset instead of OkHttp, with request id 0 for the
        // status branch.
        httpGetRequset(ActivityCompanyAdd.this, url, null, null, 0);
    }

    @Override
    public void responseSucceed(int requestId, String result, Object object) {
        // The loading indicator stops for every reply, before the request id is checked.
        stopLoad();
        //获取企业认证状态 0
        if (requestId == 0) {
            mStatusEntity = JSON.parseObject(result, CompanyStatusEntity.class);
            // Only code "40000" counts as a status with company info (message 1); any other code
            // sets "-1" and message 9 shows the not-a-member notice.
            if (mStatusEntity.getCode().equals("40000")) {
                handler.sendEmptyMessage(1);
            } else {
                status = "-1";//当前没有添加公司，进入申请页面
                handler.sendEmptyMessage(9);
            }
        }

        //申请公司1
        if (requestId == 1) {
            try {
                JSONObject json = new JSONObject(result);
                // The server's "hint" is toasted whether or not the code matches; only a match
                // sends message 6, which closes the screen.
                if (json.optString("code").equals("40000")) {
                    Toast(json.optString("hint"));
                    Log("xx提交成功  " + json.optString("hint"));
                    handler.sendEmptyMessage(6);
                } else {
                    Toast(json.optString("hint"));
                    Log("xx返回提示信息  " + json.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //公司详情2
        if (requestId == 2) {
            try {
                JSONObject json = new JSONObject(result);
                if (json.optString("code").equals("40000")) {
                    // Parses the full detail and copies the values that postApply resends; the
                    // views change later in message 3 on the handler.
                    companyEditDetailEntity = JSON.parseObject(result, CompanyEditDetailEntity.class);
                    company_category_id = companyEditDetailEntity.getList().getDetail().getCompany_category_id();
                    logo = companyEditDetailEntity.getList().getDetail().getLogo();
                    bgimg = companyEditDetailEntity.getList().getDetail().getBgimg();
                    introduction_bgimg = companyEditDetailEntity.getList().getDetail().getIntroduction_bgimg();
                    summary = companyEditDetailEntity.getList().getDetail().getSummary();
                    linkid = companyEditDetailEntity.getList().getDetail().getLinkid();
                    address = companyEditDetailEntity.getList().getDetail().getAddress();
                    site = companyEditDetailEntity.getList().getDetail().getSite();
                    telephone = companyEditDetailEntity.getList().getDetail().getTelephone();
                    wechat = companyEditDetailEntity.getList().getDetail().getWechat();
                    lat = companyEditDetailEntity.getList().getDetail().getLat();
                    lng = companyEditDetailEntity.getList().getDetail().getLng();
                    handler.sendEmptyMessage(3);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Built as a field, so it is bound to the main thread's looper and its handleMessage can touch
     * views. Message codes: 1 applies status, 2 shows the form, 3 fills the form, 6 finishes, 9
     * shows the not-member notice.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Copies the status info into fields first, because btnApply and the retry flow
                // read status and cid later.
                status = mStatusEntity.getList().getInfo().getStatus();
                service_phone = mStatusEntity.getList().getInfo().getService_phone();
                notice = mStatusEntity.getList().getInfo().getNotice();
                reason = mStatusEntity.getList().getInfo().getReason();
                cid = mStatusEntity.getList().getInfo().getCompany_id();
                Log(status + "ddd");
                // Each status shows exactly one of the form, the notice panel rlApply or the
                // failure panel rlFail; an unknown status leaves the layout unchanged.
                if (status.equals("-1")) {
                    //当前未提交
                    mBinding.scroll.setVisibility(View.GONE);
                    mBinding.toButton.setVisibility(View.GONE);
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    mBinding.tvNotice.setText(notice);
                } else if (status.equals("1")) {
                    //审核中
                    mBinding.tvNotice.setText(notice);
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    mBinding.btnApply.setText(getString(R.string.confirm));
                    mBinding.toButton.setVisibility(View.GONE);
                    mBinding.scroll.setVisibility(View.GONE);
                    mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply_post_suc);
                } else if (status.equals("2")) {
                    //审核通过
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    mBinding.toButton.setVisibility(View.GONE);
                    mBinding.scroll.setVisibility(View.GONE);
                    mBinding.btnApply.setText(getString(R.string.confirm));
                    mBinding.tvNotice.setText(notice);
                    mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply_suc);
                } else if (status.equals("3")) {
                    //审核未通过
                    mBinding.rlFail.setVisibility(View.VISIBLE);
                    mBinding.toButton.setVisibility(View.GONE);
                    mBinding.tvFailReson.setText(reason);
                    mBinding.scroll.setVisibility(View.GONE);
                    mBinding.ivFail.setBackgroundResource(R.mipmap.ic_apply_fail);
                }
            } else if (msg.what == 2) {
                mBinding.scroll.setVisibility(View.VISIBLE);
                mBinding.toButton.setVisibility(View.VISIBLE);

            } else if (msg.what == 3) {
                mBinding.toButton.setVisibility(View.VISIBLE);
                //企业名称
                companyName = companyEditDetailEntity.getList().getDetail().getName();
                // Each value below is written only when it is not empty, so blank detail fields
                // leave the layout's text in place.
                if (!CommonUntil.isEmpty(companyName)) {
                    mBinding.etCompanyName.setText(companyName);
                }
                //企业分类
                company_category_id = companyEditDetailEntity.getList().getDetail().getCompany_category_id();
                if (!CommonUntil.isEmpty(company_category_id)) {
                    // Example: id "3,7" gives idlist ["3","7"], while a single id such as "3" is
                    // added to the existing list.
                    if (company_category_id.contains(",")) {
                        String[] arr = company_category_id.split(",");
                        idlist = Arrays.asList(arr);
                    } else {
                        idlist.add(company_category_id);
                    }
                    if (!companyEditDetailEntity.getList().getCategory().isEmpty()) {
                        // Matches each chosen id against the category list, keeping the order of
                        // idlist. If id 3 is named A and id 7 is named B, the first match sets "A"
                        // and the next turns it into "A,B".
                        for (int i = 0; i < idlist.size(); i++) {
                            String id = idlist.get(i);
                            for (int j = 0; j < companyEditDetailEntity.getList().getCategory().size(); j++) {
                                if (companyEditDetailEntity.getList().getCategory().get(j).getCategory_id().equals(id)) {
                                    company_category_name = (i == 0) ? companyEditDetailEntity.getList().getCategory().get(j).getName() :
                                            company_category_name + "," + companyEditDetailEntity.getList().getCategory().get(j).getName();
                                }
                            }
                        }
                    }
                    mBinding.tvCompanyCategory.setText(company_category_name);
                } else {
                    // With no stored category the label shows the "please choose" prompt.
                    mBinding.tvCompanyCategory.setText(getString(R.string.please_choose));
                }
                //企业业务
                etCompanybusiness = companyEditDetailEntity.getList().getDetail().getBusiness();
                if (!CommonUntil.isEmpty(etCompanybusiness)) {
                    mBinding.etYe.setText(etCompanybusiness);
                }
                // Uses the address field copied in the detail branch, not a fresh read from the
                // entity.
                if (!CommonUntil.isEmpty(address)) {
                    mBinding.etAddress.setText(address);
                }
                //联系人
                etContactMy = companyEditDetailEntity.getList().getDetail().getContact_user();
                if (!CommonUntil.isEmpty(etContactMy)) {
                    mBinding.etContactMy.setText(etContactMy);
                }
                //联系电话
                etPhone1 = companyEditDetailEntity.getList().getDetail().getSubphone();
                if (!CommonUntil.isEmpty(etPhone1)) {
                    mBinding.etPhone1.setText(etPhone1);
                }

            } else if (msg.what == 6) {
                // Sent only after a submit whose code matched, so the screen closes on success.
                finish();
            } else if (msg.what == 9) {
                mBinding.scroll.setVisibility(View.GONE);
                mBinding.toButton.setVisibility(View.GONE);
                mBinding.rlApply.setVisibility(View.VISIBLE);
                mBinding.tvNotice.setText(getString(R.string.tips_not_company_member));
            }
        }
    };

    @Override
    public void requestFailure(Request request, IOException ex) {
        // A failed request only stops the loading indicator; no message is posted and the views
        // keep their state.
        stopLoad();
    }

    @Override
    public void getImageResult(List<String> paths, List<Bitmap> bitmaps, String base64Images, String suffixes, int requestCode, List<String>
            urls, String joinedUrls) {
        // The first result creates the adapter over the presenter's urls list; later results add
        // to the same list and refresh it.
        if (adapter == null) {
            this.mData = urls;
            this.mCarouselUrl = joinedUrls;
            adapter = new ListViewImageViewsAdapter(context, this.mData);
            mBinding.horizontialListviewcert.setAdapter(adapter);
        } else {
            // New URLs are concatenated onto the string with no separator added here; postApply
            // rebuilds the string from the adapter before sending.
            this.mCarouselUrl = this.mCarouselUrl + joinedUrls;
            this.mData.addAll(urls);
            adapter.notifyDataSetChanged();
        }

    }

}
