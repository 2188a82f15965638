/*
 * Lets the user edit a company's name, summary and logo. initBundle fills the fields, company id
 * and current logo URL from the intent extras. Picking a new logo through the shared image
 * presenter replaces mImageUrl, and the submit button posts every field with the token. The reply
 * comes back in responseSucceed: code "40000" toasts the hint and closes the screen, and any other
 * code toasts the hint and stays open.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.UserUntil;
import com.mvp.presenter.GetMultiImagePresenter;
import com.mvp.view.IGetImageActivityResult;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityCompanyIntroduceEditBinding;

public class ActivityCompanyIntroduceEdit extends BaseActivity implements IHttpRequest, IGetImageActivityResult {
    private ActivityCompanyIntroduceEditBinding mBinding = null;
    private String mCompanyId = "";
    private String mImageUrl = "";
    private GetMultiImagePresenter getMultiImagePresenter;
    /**
     * Request code handed to the presenter so the picker result can be matched.
     */
    private static final int REQUEST_IMAGE = 2;
    private List<Bitmap> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_introduce_edit);
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        initToolBar(mBinding.toolbar);
        initBundle();
        initClick();
    }

    private void initClick() {
        mBinding.ivAddLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image selector through the presenter; the chosen image comes back in
                // getImageResult.
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(1, REQUEST_IMAGE, null, ActivityCompanyIntroduceEdit.this, context);
            }
        });
        mBinding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upIntroduce();
            }
        });
    }

    /**
     * Name and summary are trimmed. The logo is whichever URL mImageUrl holds, the one from the
     * extras or the last one picked. Request type 0 is the only type responseSucceed handles.
     */
    private void upIntroduce() {
        startLoad(2);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", mCompanyId);
        builder.add("name", mBinding.etName.getText().toString().trim());
        builder.add("summary", mBinding.etContent.getText().toString().trim());
        builder.add("logo", mImageUrl);
        builder.add("token", UserUntil.getToken(context));
        OkHttp.PostRequset(ActivityCompanyIntroduceEdit.this, "apps/company/introductionEdit", builder, null, null, 0);
    }


    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the fields stay empty and mCompanyId stays "", which is then posted as
        // the id.
        if (bundle == null) return;

        String logo = bundle.getString("logo");
        String name = bundle.getString("companyname");
        String content = bundle.getString("companyin");
        mBinding.etName.setText(name);
        mBinding.etContent.setText(content);
        mCompanyId = bundle.getString("id");
        // Keeps the existing logo URL so that submitting without picking a new image sends the
        // current logo back unchanged.
        mImageUrl = bundle.getString("logo");
        LoadImage(mBinding.ivLogo, bundle.getString("logo"));
    }

    @Override
    public void responseSucceed(int requestType, String result, Object resultTo) {
        // Ends the loading state started in upIntroduce before the type is checked, so it ends for
        // every reply.
        stopLoad();
        if (requestType == 0)
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optString returns "" for a missing key, so a reply without "code" falls into the
                // else branch instead of throwing.
                if (jsonObject.optString("code").equals("40000")) {
                    Toast(jsonObject.optString("hint"));
                    finish();
                } else {
                    Toast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }


    @Override
    public void getImageResult(List<String> paths, List<Bitmap> bitmaps, String base64Images, String suffixes, int requestCode, List<String> urls, String joinedUrls) {
        // Uses urls rather than paths. Index 0 is read without a size check, so an
        // empty list throws.
        LoadImage(mBinding.ivLogo, urls.get(0));
        // The first URL becomes the logo sent by the next upIntroduce.
        mImageUrl = urls.get(0);
    }
}
