/*
 * Shows a read-only preview of a product filled in on an earlier form, and posts it to the server
 * once the user confirms. onCreate reads the form values from the intent extras into the fields,
 * puts them into the views, and joins the image list into one string. The release button opens a
 * dialog, and its confirm button calls sendData, which posts every field to
 * apps/company/productAdd. A success answer posts a list refresh event and closes the screen; any
 * other answer only shows the server's hint.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.ImageCycleViewHome1;
import com.friendcicle.RefreshProductManageEvent;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityReleaseBinding;

/**
 * 发布产品预览：显示产品信息表单填好的内容，确认后提交
 */
public class ActivityProductRelease extends BaseActivity implements IHttpRequest {

    private ActivityReleaseBinding mBinding = null;

    /**
     * Passed to the price view and posted without change; a price range arrives already joined as
     * "start,end".
     */
    private String mPrice = "";// 单价，区间价为 "起价,止价"
    private String mTitle = "";
    private String mfTitle = "";// 副标题
    private String mImgTv = "";// 图文详情
    private String mProductId = "";// 编辑时的产品ID
    private String mBusiness = "";// 产地
    private String mCompany_logo = "";
    private String mCompany_name = "";
    private String mClassId = "";// 分类ID
    private String mNum = "";// 库存
    /**
     * Replaced by the "carousel" extra when one is given, otherwise it stays an empty list, so
     * initCycle never loops over null.
     */
    private List<String> mData = new ArrayList<String>();// 图片地址
    /**
     * Only ever appended to, in initCycle, which runs once from onCreate; sendData posts it as
     * "carousel".
     */
    private String mCarouselUrl = "";// 图片地址以逗号拼接

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBundle must run before initView, because initView copies the fields that initBundle
        // fills into the views and builds mCarouselUrl.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_release);
        initBundle();
        initView();
        initClick();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPrice = bundle.getString("price", "");
            // The null check keeps the default empty list, because an absent extra would otherwise
            // make mData null.
            if (bundle.getStringArrayList("carousel") != null) {
                mData = bundle.getStringArrayList("carousel");
            }
            mTitle = bundle.getString("title", "");
            mfTitle = bundle.getString("ftitle", "");
            mImgTv = bundle.getString("mimgtv", "");
            mProductId = bundle.getString("id", "");
            mBusiness = bundle.getString("Business", "");
            mCompany_logo = bundle.getString("Company_logo", "");
            mCompany_name = bundle.getString("Company_name", "");
            mClassId = bundle.getString("classid", "");
            mNum = bundle.getString("num", "");
        }
    }

    private void initView() {
        mBinding.mEditor.setEditorHeight(200);
        mBinding.mEditor.setEditorFontSize(18);
        mBinding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
        mBinding.mEditor.setPadding(10, 10, 10, 10);

        initCycle();
        mBinding.title.setText(mTitle);
        mBinding.shorttitle.setText(mfTitle);
        mBinding.tvmPrice.setmPrice(mPrice);
        // The editor renders the detail text as HTML, so mImgTv is expected to hold markup rather
        // than plain text.
        mBinding.mEditor.setHtml(mImgTv);
        mBinding.companyName.setText(mCompany_name);
        mBinding.address.setText(mBusiness);
        LoadImage(mBinding.companyLogo, mCompany_logo);
    }

    /**
     * 轮播图，同时拼接图片地址
     */
    private void initCycle() {
        ArrayList<Map<String, String>> imageUrlList = new ArrayList<Map<String, String>>();
        for (int i = 0; i < mData.size(); i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("image", mData.get(i));
            imageUrlList.add(map);
            // The comma is skipped after the last item, so ["a","b","c"] gives "a,b,c", one URL
            // gives just that URL, and an empty list leaves "".
            mCarouselUrl = mCarouselUrl + mData.get(i) + (i == mData.size() - 1 ? "" : ",");
        }
        mBinding.imagecycleview.setImageResources(imageUrlList, mAdCycleViewListener);
    }

    /**
     * Clicks on carousel images do nothing; displayImage hands each URL to the base class's
     * LoadImage.
     */
    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {
        @Override
        public void onImageClick(Map<String, String> map, int position, View imageView) {
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            LoadImage(imageView, imageURL);
        }
    };

    private void initClick() {
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 确认发布
        mBinding.ivRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's negative button is the confirm action and its positive button is
                // cancel, so the submit call sits on setNegativeButton.
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage(getString(R.string.tips_publish))
                        .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sendData();
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        });
    }

    /**
     * 提交产品
     */
    private void sendData() {
        // The loading state opened here is closed in both responseSucceed and requestFailure, so
        // each path has to keep its stopLoad call.
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        // Stays "" when the "id" extra was absent, and the empty value is still posted.
        builder.add("id", mProductId);
        builder.add("carousel", mCarouselUrl);
        builder.add("title", mTitle);
        builder.add("short_title", mfTitle);
        builder.add("price", mPrice);
        builder.add("summary", mImgTv);// 详情
        builder.add("num", mNum);// 库存
        builder.add("category_id", mClassId);
        // Results come back through this activity's IHttpRequest callbacks with tag 0.
        httpPostRequset(this, "apps/company/productAdd", builder, null, null, 0);
    }

    @Override
    public void responseSucceed(int tag, String result, Object object) {
        stopLoad();
        try {
            JSONObject job = new JSONObject(result);
            // The hint is shown for every parsed answer, whether or not it reports success.
            Toast(job.optString("hint"));
            // "40000" is the success code; any other code leaves the screen open so the user can
            // retry.
            if (job.optString("code").equals("40000")) {
                // The product lists reload their current page.
                EventBus.getDefault().post(new RefreshProductManageEvent("VIEW_PAGER_REFRESH"));
                finish();
            }
        } catch (JSONException e) {
            // An answer that is not JSON shows nothing; loading has already been stopped, so the
            // screen stays usable.
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A network failure only ends the loading state and shows no message.
        stopLoad();
    }
}
