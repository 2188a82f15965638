/*
 * Edits the user's profile. initView parses the member info passed as the JSON extra "myInfo" and
 * fills the name, phone, avatar and company views. The avatar row opens a one-image picker through
 * the GetMultiImagePresenter obtained in onCreate; getImageResult then overwrites head_pic with
 * the first returned URL. The save button posts name, head_pic and token, so the original avatar
 * address is sent unless a new one was picked. responseSucceed shows the server hint and closes
 * the screen only on code "40000". The account-security row opens only for utype "0".
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.entity.MyNewEntity;
import com.google.gson.Gson;
import com.mvp.presenter.GetMultiImagePresenter;
import com.mvp.view.IGetImageActivityResult;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityPersonDataBinding;

public class ActivityPersonData extends BaseActivity implements IGetImageActivityResult, IHttpRequest {
    /**
     * Passed to the picker and handed back as requestCode in getImageResult.
     */
    private static final int REQUEST_IMAGE = 1; //获取头像的请求码
    private ActivityPersonDataBinding mBinding = null;
    private MyNewEntity myInfo = null;//这是个人用户信息
    /**
     * Starts as the avatar address from member info and is replaced by the first uploaded URL; it
     * is posted exactly as stored.
     */
    private String head_pic = "";  // 头像地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_person_data);
        // Must be set before initClick, whose avatar click handler uses it; this activity is
        // passed in as the receiver of the image result.
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        initToolBar(mBinding.toolbar);
        initView();
        initClick();
    }

    /**
     * 点击事件
     */
    private void initClick() {
//点击头像选择图片上传
        mBinding.rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log("xx初始化点击 编辑图片");
                // Asks the picker for a single image, which is why getImageResult reads only the
                // first URL.
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(1, REQUEST_IMAGE, null, ActivityPersonData.this, context);
            }
        });
//        上传资料
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upLoadData();
                // The result code 1 is set as soon as the post is sent; the screen itself closes
                // only when responseSucceed sees success.
                setResult(1);
                Log("xx上传资料");
            }
        });
//       账号安全(可以修改密码)
        mBinding.rlAccountSecurity.setOnClickListener(v -> {
            // Relies on myInfo having been parsed from the "myInfo" extra in initView; any utype
            // other than "0" only shows a message.
            if (myInfo.getList().getMember_info().getUtype().equals("0")) {
                StartActivity(ActivityAccountSecurity.class);
            } else {
                Toast(getString(R.string.ActivityAccountSecurity));
            }
        });
    }

    /**
     * 上传资料
     */
    private void upLoadData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("name", mBinding.etUsername.getText().toString().trim());
        builder.add("head_pic", head_pic);
        builder.add("token", UserUntil.getToken(context));
        // Form POST with request code 0; the reply is handled in responseSucceed.
        OkHttp.PostRequset(this, "apps/member/memberInfoEdit", builder, null, null, 0);
    }

    private GetMultiImagePresenter getMultiImagePresenter;

    /**
     * 初始化控件
     */
    private void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String myInfo = extras.getString("myInfo");
            // Gson turns the JSON string extra into MyNewEntity, and the p_ fields below are read
            // from its member_info.
            this.myInfo = new Gson().fromJson(myInfo, MyNewEntity.class);
            p_head_pic_url = this.myInfo.getList().getMember_info().getHead_pic();
            head_pic = this.myInfo.getList().getMember_info().getHead_pic();
            p_username = this.myInfo.getList().getMember_info().getUsername();
            p_company_name = this.myInfo.getList().getMember_info().getCompany_name();
            p_mobile = this.myInfo.getList().getMember_info().getMobile();
            //邮箱和用户名个人信息填写没有填写
            if (!CommonUntil.isEmpty(p_mail)) {
                mBinding.rlMail.setVisibility(View.VISIBLE);
                mBinding.tvMail.setText(p_mail);
            }
            if (!CommonUntil.isEmpty(p_mobile)) {
                mBinding.tvPhone.setText(p_mobile);
            }
            // With no username, the field shows the tips_name text instead.
            if (!CommonUntil.isEmpty(p_username)) {
                mBinding.etUsername.setText(p_username);
            } else {
                mBinding.etUsername.setText(getString(R.string.tips_name));
            }
            //头像个人信息填写没有填写
            if (!CommonUntil.isEmpty(p_head_pic_url)) {
                // Loads the avatar into a box of 50dp on each side, converted to pixels with
                // dip2px.
                LoadImage(mBinding.ivHeadPic, p_head_pic_url, CommonUntil.dip2px(context, 50), CommonUntil.dip2px(context, 50));
            } else {
                //没有头像则使用默认头像
                mBinding.ivHeadPic.setBackgroundResource(R.mipmap.ic_acquiescent);
            }
            //公司名称个人信息填写没有填写
            if (!CommonUntil.isEmpty(p_company_name)) {
                if (LSharePreference.getInstance(context).getString("index_template").equals("3") && LSharePreference.getInstance(context).getString("index_template").equals("4")) return;
                mBinding.rlCompany.setVisibility(View.VISIBLE);
                mBinding.tvCompanyName.setText(p_company_name);
            } else {
                mBinding.tvCompanyName.setText(getString(R.string.tips_company_name));
            }

        } else {
            if (myInfo != null && !CommonUntil.isEmpty(myInfo.getList().getMember_info().getCompany_id())) {
                mBinding.rlCompany.setVisibility(View.VISIBLE);
                mBinding.rlMail.setVisibility(View.VISIBLE);
                mBinding.tvCompanyName.setText(R.string.tips_company_name);
                mBinding.ivHeadPic.setBackgroundResource(R.mipmap.ic_acquiescent);
                mBinding.etUsername.setText(getString(R.string.tips_name));
            }
        }
    }

    private String p_head_pic_url, p_username, p_company_name, p_mail, p_mobile;

    /**
     * 获取图片的结果，
     */
    @Override
    public void getImageResult(List<String> paths, List<Bitmap> bitmaps, String base64Images, String suffixes, int requestCode, List<String> urls, String joinedUrls) {
        // The first URL wins; it becomes what upLoadData sends and what the avatar view shows.
        head_pic = urls.get(0); // 头像的地址
        LoadImage(mBinding.ivHeadPic, head_pic);
    }

    /**
     * 网络请求
     *
     * @param requestCode
     * @param response
     * @param tag
     */
    @Override
    public void responseSucceed(int requestCode, String response, Object tag) {
        // The loading indicator is stopped on every response as well as on failure.
        stopLoad();
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("code").equals("40000")) {
                Toast(object.optString("hint"));
                Log("xx成功");
                // Only success closes the screen; on any other code it stays open, showing the
                // hint.
                finish();
            } else {
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     * 请求失败
     * @param request
     * @param e
     */
    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }
}
