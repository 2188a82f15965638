/*
 * Android screen where a user checks and submits personal identity verification: name, ID number,
 * phone and four images. It reads a uid from the intent extras, sends a GET to load any existing
 * submission, fills the form from the reply, and lets the user replace each image through the
 * shared image presenter. Both requests report to responseSucceed, which tells them apart by the
 * where code: 1 for the load and 2 for the submit. The four working URL fields start from the
 * loaded values and are overwritten by picks, and postConfirm sends whatever they hold at that
 * moment.
 */
package qgwl.java.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.mvp.presenter.GetMultiImagePresenter;
import com.mvp.view.IGetImageActivityResult;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityPersonalCertificateBinding;
import org.obvaren.dddc.databinding.DialogCerficateBinding;

import qgwl.java.entity.PersonCerficateEntity;

/**
 * 个人信息认证
 */
public class ActivityPersonCerficate extends BaseActivity implements IHttpRequest, IGetImageActivityResult {
    /**
     * These four codes must differ, because getImageResult relies on the code it gets back to
     * decide which URL field and image view a picked image belongs to.
     */
    private static final int REQUEST_IMAGE = 1; // 头像上传请求码
    private static final int REQUEST_IMAGE1 = 2; // 身份证信息上传请求码
    private static final int REQUEST_IMAGE2 = 3; // 身份证正面上传请求码
    private static final int REQUEST_IMAGE3 = 4; // 身份证反面上传请求码
    private ActivityPersonalCertificateBinding mBinding; // 绑定布局对象
    private GetMultiImagePresenter getMultiImagePresenter; // 获取图片Presenter
    /**
     * Working URLs that postConfirm sends. They stay empty until a load reply or an image pick
     * fills them, so a slot that is never filled is submitted as an empty string.
     */
    private String photo_url = ""; // 头像地址
    private String cert_url = ""; // 身份证信息地址
    private String cert_front_url = ""; // 身份证正面图地址
    private String cert_reverse_url = ""; // 身份证反面图地址

    /**
     * Set from the load reply and read only in initPersonCerficateView, where an empty value means
     * no image is loaded into that slot.
     */
    private String p_photo_url = ""; // 头像地址
    private String p_cert_url = ""; // 身份证信息地址
    private String p_cert_front_url = ""; // 身份证正面图地址
    private String p_cert_reverse_url = ""; // 身份证反面图地址
    private PersonCerficateEntity mEntity = null; // 实体类
    /**
     * Remains empty when the intent has no extras; if extras exist but lack "uid", getString
     * returns null and the query string becomes "uid=null".
     */
    private String uid = ""; //用户id
    private View mDialogView = null; // 弹窗视图
    private Dialog mDialog = null;// 弹窗对象
    private DialogCerficateBinding mDialogBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_personal_certificate);
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        initToolBar(mBinding.toolbar);
        // initBundle must run before initData because the load URL is built from uid.
        initBundle();
        initData();
        initClick();
    }

    /**
     * 获取Intent Bundle对象
     */
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            uid = bundle.getString("uid");
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The trailing 1 is the where code; responseSucceed uses it to parse the reply into
        // mEntity and fill the form.
        httpGetRequset(this, "apps/publish/confirm?uid=" + uid, null, null, 1);
    }

    /**
     * 点击事件
     */
    private void initClick() {
        // 点击上传头像
        mBinding.imgAddPhoto.setOnClickListener(v ->
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(1, REQUEST_IMAGE, null, this, context));
        // 点击上传身份证信息照片
        mBinding.imgAddCert.setOnClickListener(v ->
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(1, REQUEST_IMAGE1, null, this, context));
        // 点击上传身份证正面照片
        mBinding.imgAddCertFront.setOnClickListener(v ->
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(1, REQUEST_IMAGE2, null, this, context));
        // 点击上传身份证反面照片
        mBinding.imgAddCertReverse.setOnClickListener(v ->
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(1, REQUEST_IMAGE3, null, this, context));
        // 提交
        mBinding.btnConfirm.setOnClickListener(v -> {
            postConfirm();
        });
    }

    /**
     * 提交数据
     */
    private void postConfirm() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("uid", uid);
        // Text fields are trimmed, so input made only of spaces is sent as an empty value.
        builder.add("name", mBinding.etName.getText().toString().trim());
        builder.add("idcard", mBinding.etIdentity.getText().toString().trim());
        builder.add("phone", mBinding.etMobile.getText().toString().trim());
        // Slots the user did not change still carry the URLs copied from the load reply, so
        // existing images are sent again.
        builder.add("person", photo_url);
        builder.add("person_idcard", cert_url);
        builder.add("pros", cert_front_url);
        builder.add("cons", cert_reverse_url);
        // Where code 2 makes responseSucceed show the server hint and close the screen.
        httpPostRequset(this, "apps/publish/confirm", builder, null, null, 2);
    }

    @Override
    public void responseSucceed(int where, String result, Object tag) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optString returns "" for a missing key, so a reply without a code also counts as a
            // failure. Any failure shows the hint and stops here, which means the form is not
            // filled and the screen is not closed.
            if (!jsonObject.optString("code").equals("40000")) {
                Toast(jsonObject.optString("hint"));
                return;
            }
            switch (where) {
                case 1:
                    // The same body is parsed again with fastjson to get the typed entity that
                    // initPersonCerficateView reads.
                    mEntity = JSON.parseObject(result, PersonCerficateEntity.class);
                    initPersonCerficateView();
                    break;
                case 2:
                    Toast(jsonObject.optString("hint"));
                    finish();
                    break;
            }
        } catch (JSONException e) {
            // A body that is not valid JSON is only logged, and the user sees nothing.
            e.printStackTrace();
        }
    }

    /**
     * 初始化个人认证资料
     */
    private void initPersonCerficateView() {
        mBinding.etName.setText(mEntity.getList().getInfo().getName());
        mBinding.etIdentity.setText(mEntity.getList().getInfo().getIdcard());
        mBinding.etMobile.setText(mEntity.getList().getInfo().getPhone());
        p_photo_url = mEntity.getList().getInfo().getPerson();
        p_cert_url = mEntity.getList().getInfo().getPerson_idcard();
        p_cert_front_url = mEntity.getList().getInfo().getPros();
        p_cert_reverse_url = mEntity.getList().getInfo().getCons();

        // Copying the loaded values into the working fields lets a resubmission without new picks
        // keep the current images.
        photo_url = mEntity.getList().getInfo().getPerson();
        cert_url = mEntity.getList().getInfo().getPerson_idcard();
        cert_front_url = mEntity.getList().getInfo().getPros();
        cert_reverse_url = mEntity.getList().getInfo().getCons();

        if (!p_photo_url.isEmpty()) {
            LoadImage(mBinding.imgAddPhoto, p_photo_url);
        }
        if (!p_cert_url.isEmpty()) {
            LoadImage(mBinding.imgAddCert, p_cert_url);
        }
        if (!p_cert_front_url.isEmpty()) {
            LoadImage(mBinding.imgAddCertFront, p_cert_front_url);
        }
        if (!p_cert_reverse_url.isEmpty()) {
            LoadImage(mBinding.imgAddCertReverse, p_cert_reverse_url);
        }

        //若为通过,则所有控件均不可点击，提交按钮隐藏
        if (mEntity.getList().getStatus().equals("2")) {
            mBinding.etName.setFocusable(false);
            mBinding.etName.setFocusableInTouchMode(false);
            mBinding.etIdentity.setFocusable(false);
            mBinding.etIdentity.setFocusableInTouchMode(false);
            mBinding.etMobile.setFocusable(false);
            mBinding.etMobile.setFocusableInTouchMode(false);
            mBinding.imgAddPhoto.setOnClickListener(null);
            mBinding.imgAddCert.setOnClickListener(null);
            mBinding.imgAddCertFront.setOnClickListener(null);
            mBinding.imgAddCertReverse.setOnClickListener(null);
            mBinding.btnConfirm.setVisibility(View.GONE);
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.app_text_red));
        }

        // The status name is shown for every status, not only the two handled here.
        mBinding.tvStatus.setText(mEntity.getList().getStatus_name());

        //若为未提交状态,则弹出提示框
        //0 未提交
        //2 已通过
        if (mEntity.getList().getStatus().equals("0")) {
            mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_cerficate, null);
            mDialog = new AlertDialog.Builder(context).setView(mDialogView).create();
            mDialogBinding = DataBindingUtil.bind(mDialogView);
            mDialog.show();
            mDialogBinding.content.setText(mEntity.getList().getStatus_name());
            mDialogBinding.btnThinking.setOnClickListener(v -> {
                // The button only closes the dialog; the form stays editable underneath it.
                mDialog.dismiss();
            });
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    public void getImageResult(List<String> paths, List<Bitmap> bitmaps, String base64Images, String suffixes, int requestCode, List<String> urls, String joinedUrls) {
        // The request code passed to the image selector in initClick comes back as requestCode and
        // picks which URL and image view to update; only the first entry of urls is used because
        // each selector call asks for one image.
        if (requestCode == REQUEST_IMAGE) {
            photo_url = urls.get(0);
            // The picked image replaces the loaded one on screen at once, while the matching p_
            // field keeps the value loaded from the server.
            LoadImage(mBinding.imgAddPhoto, photo_url);
        } else if (requestCode == REQUEST_IMAGE1) {
            cert_url = urls.get(0);
            LoadImage(mBinding.imgAddCert, cert_url);
        } else if (requestCode == REQUEST_IMAGE2) {
            cert_front_url = urls.get(0);
            LoadImage(mBinding.imgAddCertFront, cert_front_url);
        } else if (requestCode == REQUEST_IMAGE3) {
            cert_reverse_url = urls.get(0);
            LoadImage(mBinding.imgAddCertReverse, cert_reverse_url);
        }
    }
}
