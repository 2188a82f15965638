/*
 * Shows a company's introduction page and toggles whether the logged-in user has it collected.
 * onCreate sizes the header image and creates a Collects helper given this activity. It then reads
 * the company id and sends a GET with request code 0. A successful reply is parsed into
 * CompanyIntroduceEntitly, and mHandler message 1 fills the views from it. The collect icon sends
 * an add or delete request through mCollects, and Collect(int), the ICollects callback, flips both
 * the icon and the cached collect_code so the next tap picks the opposite endpoint.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.Collects;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.CompanyIntroduceEntitly;
import com.view.interfaces.ICollects;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityCompanyIntroduceBinding;

public class ActivityCompanyIntroduce extends BaseActivity implements IHttpRequest, ICollects {
    private String mCompanyId = "";
    private ActivityCompanyIntroduceBinding mBinding = null;
    /**
     * The response replaces this object whole, which is why the collect click checks getList() for
     * null before using it.
     */
    private CompanyIntroduceEntitly mEntitly = new CompanyIntroduceEntitly();
    private Collects mCollects = null;
    /**
     * Message 1 renders the loaded entity; messages 2 and 3 set the collected and not-collected
     * states the same way Collect(int) does.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                setinitView();
            }
            if (msg.what == 2) {
                mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collectss);
                mEntitly.getList().setCollect_code("40006");
            }
            if (msg.what == 3) {
                mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collectsn);
                mEntitly.getList().setCollect_code("40005");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_introduce);
        initToolBar(mBinding.toolbar);
        // initView must run first because it creates mCollects, and initBundle must come before
        // initData so the URL carries the id.
        initView();
        initBundle();
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored for logged-out users and before the entity's list has loaded.
                if (UserUntil.isLogin(context) && mEntitly.getList() != null) {

                    // 40005: not collected yet, 40006: already collected
                    if (mEntitly.getList().getCollect_code().equals("40005")) {
                        startLoad(1);
                        // Add sends the company name while delete sends null; the trailing 1 or 2
                        // tells which of the two requests this was.
                        mCollects.collect(context, "apps/general/collectAdd", mEntitly.getList().getName(), "3", mCompanyId, 1);
                    } else if (mEntitly.getList().getCollect_code().equals("40006")) {
                        startLoad(1);
                        mCollects.collect(context, "apps/general/collectDel", null, "3", mCompanyId, 2);
                    }
                }
            }
        });

        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Uses the company id from the response rather than mCompanyId, so it relies on
                // the loaded entity, and the button only becomes visible once that entity is
                // rendered.
                bundle.putString("cid", mEntitly.getList().getCompany_id());
                bundle.putBoolean("editable", true);
                bundle.putString("company_apply","");
                StartActivity(ActivityApplyCompany.class, bundle);
            }
        });
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCompanyId = bundle.getString("id");
        }
    }

    private void initData() {
        OkHttp.GetRequset(this, "apps/company/introduction?id=" + mCompanyId +
                        "&token=" + UserUntil.getToken(context),
                null, null, 0);
    }


    void setinitView() {
        mBinding.tvCompanyName.setText(mEntitly.getList().getName());
        mBinding.tvIntroduce.setText(mEntitly.getList().getIntroduction());
        mBinding.tvContent.setText(mEntitly.getList().getIntroduction());
        // edit_code "40012" shows the edit button and "40011" hides it; any other value leaves the
        // layout's setting unchanged.
        if(mEntitly.getList().getEdit_code().equals("40012")){
            mBinding.toButton.setVisibility(View.VISIBLE);
        }else if(mEntitly.getList().getEdit_code().equals("40011")){
            mBinding.toButton.setVisibility(View.GONE);
        }
        if (!mEntitly.getList().getBgimg().equals("")) {
            LoadImage(mBinding.ivImage, mEntitly.getList().getBgimg());
        } else {
            mBinding.ivImage.setBackgroundResource(R.mipmap.ic_collectss);
        }
        // FIT_XY stretches the image to the full computed height regardless of its aspect ratio.
        mBinding.ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
        if (mEntitly.getList().getCollect_code().equals("40005")) {
            mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collectsn);
        } else if (mEntitly.getList().getCollect_code().equals("40006")) {
            mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collectss);
        }
    }

    private void initView() {
        mCollects = new Collects(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.ivImage.getLayoutParams();
        // The header takes the screen height minus 80dp. For example, if dip2px gives 240 for 80
        // on a 1920px-tall screen, the height becomes 1920 - 240 = 1680.
        params.height = CommonUntil.getScreenHeight(context) - CommonUntil.dip2px(context, 80);
        mBinding.ivImage.setLayoutParams(params);
    }

    @Override
    public void responseSucceed(int requestCode, String data, Object object) {
        stopLoad();
        if (requestCode == 0) {
            try {
                JSONObject jsonObject = new JSONObject(data);

                // Only on "40000" is the raw reply parsed again with fastjson into the entity;
                // other codes show the server's hint.
                if (jsonObject.optString("code").equals("40000")) {
                    mEntitly = JSON.parseObject(data, CompanyIntroduceEntitly.class);
                    mHandler.sendEmptyMessage(1);
                } else {
                    Toast(jsonObject.optString("hint").toString());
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

    @Override
    public void Collect(int code) {
        stopLoad();
        if (code == 1) {
            Toast(getString(R.string.tips_collect_confirm));
            mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collectss);
            mEntitly.getList().setCollect_code("40006");
        } else {
            Toast(getString(R.string.tips_collect_cancle));
            mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collectsn);
            mEntitly.getList().setCollect_code("40005");

        }
    }
}
