/*
 * Runs the company certification form. It loads the user's saved company data, lets the user pick
 * a set of company photos plus four single document images, and posts everything back. onCreate
 * reads the uid, sends a GET tagged 1 and wires the click handlers. responseSucceed fills the form
 * from the parsed entity and applies its status: 2 locks the form and 0 shows a dialog. Picked
 * images return through getImageResult, routed by request code, which updates the URL fields that
 * postConfirm sends with id 2. A successful post shows the hint and closes the screen.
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityCompanyCertificateBinding;
import org.obvaren.dddc.databinding.DialogCerficateBinding;

import qgwl.java.adapter.ListViewImageViewsAdapter;
import qgwl.java.entity.CompanyCerficateEntity;

public class ActivityCompanyCerficate extends BaseActivity implements IHttpRequest,IGetImageActivityResult
{
    /**
     * Request codes route picker results in getImageResult: 1 is the multi-photo gallery, and 2 to
     * 5 are the four single-image document slots.
     */
    private static final int                    REQUEST_IMAGE   = 1;
    private static final int                    REQUEST_IMAGE1   = 2;
    private static final int                    REQUEST_IMAGE2   = 3;
    private static final int                    REQUEST_IMAGE3   = 4;
    private static final int                    REQUEST_IMAGE4   = 5;
    private GetMultiImagePresenter              getMultiImagePresenter;
    private ListViewImageViewsAdapter           adapter;
    private ActivityCompanyCertificateBinding   mBinding;
    /**
     * Company photo URLs kept as one joined string; this is the value posted as company_images.
     */
    private String                              mCarouselUrl    = "";
    private List<String>                        mData           = new ArrayList<>();
    /**
     * Upper limit on the number of company photos across every pick.
     */
    private int                                 mMaxNum         = 5;
    /**
     * These four URLs are what postConfirm sends; they start as the server values and are replaced
     * by new picks.
     */
    private String                              cert_front_url  = "";
    private String                              cert_reverse_url    = "";
    private String                              business_license_url    = "";
    private String                              license_url     = "";
    /**
     * Copies of the server's document URLs, used only to decide which saved images to load into
     * the slots.
     */
    private String                              c_cert_front_url  = "";
    private String                              c_cert_reverse_url    = "";
    private String                              c_business_license_url    = "";
    private String                              c_license_url     = "";
    private CompanyCerficateEntity              mEntity = null;
    private String                              uid = "";
    /**
     * Status handed to the gallery adapter only when the first photos are picked before any server
     * data has created one.
     */
    private String                              status = "1";
    private View                                mDialogView = null;
    private Dialog                              mDialog = null;
    private DialogCerficateBinding              mDialogBinding = null;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding =  DataBindingUtil.setContentView(this, R.layout.activity_company_certificate);
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        initToolBar(mBinding.toolbar);
        initBundle();
        initData();
        initClick();
    }

    private void initData() {
        httpGetRequset(this, "apps/publish/companyConfirm?uid="+uid, null, null, 1);
    }

    private void initBundle()
    {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle!=null){
            uid = bundle.getString("uid");
        }
    }

    private void initClick()
    {
        // Before an adapter exists up to mMaxNum photos may be picked; after that only the
        // remaining room, e.g. 3 shown gives 5 - 3 = 2, and a full gallery just shows a tip.
        mBinding.imgAddPhoto.setOnClickListener(view -> {
            if (adapter == null) {
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum, REQUEST_IMAGE, null, this, context);
            } else {
                if (adapter.getCount() >= mMaxNum) {
                    Toast(getString(R.string.tips_imgmorechoose) + adapter.getCount() + getString(R.string.tips_zhang));
                    return;
                }
                int maxVal = mMaxNum - adapter.getCount();
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(maxVal, REQUEST_IMAGE, null, this, context);
            }

        });

        // Each document slot asks for exactly one image, which is why getImageResult reads only
        // urls.get(0).
        mBinding.imgAddCertFront.setOnClickListener(v->{
            getMultiImagePresenter.startMultiImageSelectorActivityForResult(1, REQUEST_IMAGE1, null, this, context);

        });

        mBinding.imgAddCertReverse.setOnClickListener(v->{
            getMultiImagePresenter.startMultiImageSelectorActivityForResult(1, REQUEST_IMAGE2, null, this, context);

        });

        mBinding.imgAddBusinessLicense.setOnClickListener(v->{
            getMultiImagePresenter.startMultiImageSelectorActivityForResult(1, REQUEST_IMAGE3, null, this, context);

        });

        mBinding.imgAddLicense.setOnClickListener(v->{
            getMultiImagePresenter.startMultiImageSelectorActivityForResult(1, REQUEST_IMAGE4, null, this, context);

        });

        mBinding.btnConfirm.setOnClickListener(v->{
            postConfirm();
        });
    }

    private void postConfirm()
    {
        // With an adapter, the joined URL string is rebuilt from the adapter's current list just
        // before sending; otherwise the value set in getImageResult is posted.
        if (adapter!=null)
            mCarouselUrl = getMultiImagePresenter.updatemCarouselUrl(adapter.getList());

        // Field texts are trimmed and sent as they are; nothing here rejects empty fields.
        FormBody.Builder    builder = new FormBody.Builder();
        builder.add("uid", uid);
        builder.add("company_c", mBinding.etName.getText().toString().trim());
        builder.add("address", mBinding.etAddress.getText().toString().trim());
        builder.add("register_c", mBinding.etNumber.getText().toString().trim());
        builder.add("name_c", mBinding.etLegal.getText().toString().trim());
        builder.add("idcard_c", mBinding.etIdentity.getText().toString().trim());
        builder.add("phone_c", mBinding.etMobile.getText().toString().trim());
        builder.add("company_images", mCarouselUrl);
        builder.add("idcard_p_c", cert_front_url);
        builder.add("idcard_c_c", cert_reverse_url);
        builder.add("pros_c", business_license_url);
        builder.add("cons_c", license_url);
        httpPostRequset(this, "apps/publish/companyConfirm", builder, null, null, 2);
    }

    @Override
    public void responseSucceed(int id, String result, Object attach)
    {
        try {
            JSONObject   jsonObject = new JSONObject(result);
            // On success, id 1 is the initial load that fills the form, and id 2 is the post,
            // which shows the server hint and closes the screen.
            if (!jsonObject.optString("code").equals("40000")){
                Toast(jsonObject.optString("hint"));
            }else {
                if (id==1){
                    mEntity = JSON.parseObject(result, CompanyCerficateEntity.class);
                    initCompanyCerficateView();
                }else if (id==2){
                    Toast(jsonObject.optString("hint"));
                    finish();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initCompanyCerficateView()
    {
        // Each text field is filled from the saved info, so the user edits the existing record
        // rather than starting blank.
        mBinding.etName.setText(mEntity.getList().getInfo().getCompany_c());
        mBinding.etAddress.setText(mEntity.getList().getInfo().getAddress());
        mBinding.etNumber.setText(mEntity.getList().getInfo().getRegister_c());
        mBinding.etLegal.setText(mEntity.getList().getInfo().getName_c());
        mBinding.etIdentity.setText(mEntity.getList().getInfo().getIdcard_c());
        mBinding.etMobile.setText(mEntity.getList().getInfo().getPhone_c());
        mData = mEntity.getList().getInfo().getCompany_images();
        adapter = new ListViewImageViewsAdapter(context,mEntity.getList().getInfo().getCompany_images(),mEntity.getList().getStatus());
        mBinding.horizontialListview.setAdapter(adapter);
        for (int i=0;i<mEntity.getList().getInfo().getCompany_images().size();i++)
        {
            if (i==mEntity.getList().getInfo().getCompany_images().size()-2){
                mCarouselUrl =mCarouselUrl+mEntity.getList().getInfo().getCompany_images().get(i).toString();
            }else {
                mCarouselUrl =mCarouselUrl+mEntity.getList().getInfo().getCompany_images().get(i).toString()+",";
            }
        }
        if (!mCarouselUrl.isEmpty())
            mCarouselUrl = mCarouselUrl.substring(0, mCarouselUrl.length() - 1);

        // The c_ fields keep the server values, and the plain fields start equal to them so an
        // unchanged slot is re-sent with its saved URL.
        c_cert_front_url = mEntity.getList().getInfo().getIdcard_p_c();
        c_cert_reverse_url = mEntity.getList().getInfo().getIdcard_c_c();
        c_business_license_url = mEntity.getList().getInfo().getPros_c();
        c_license_url = mEntity.getList().getInfo().getCons_c();

        cert_front_url = mEntity.getList().getInfo().getIdcard_p_c();
        cert_reverse_url = mEntity.getList().getInfo().getIdcard_c_c();
        business_license_url = mEntity.getList().getInfo().getPros_c();
        license_url = mEntity.getList().getInfo().getCons_c();
        // Only non-empty URLs are loaded, so a slot with no saved document keeps its current
        // image.
        if (!c_cert_front_url.isEmpty())
            LoadImage(mBinding.imgAddCertFront, c_cert_front_url);
        if (!c_cert_reverse_url.isEmpty())
            LoadImage(mBinding.imgAddCertReverse, c_cert_reverse_url);
        if (!c_business_license_url.isEmpty())
            LoadImage(mBinding.imgAddBusinessLicense, c_business_license_url);
        if (!c_license_url.isEmpty())
            LoadImage(mBinding.imgAddLicense, c_license_url);

        // Status "2" makes the form read-only: fields lose focus, every picker loses its listener
        // so no image can change, the confirm button is hidden and the status text turns red.
        if (mEntity.getList().getStatus().equals("2")){
            mBinding.etName.setFocusable(false);
            mBinding.etName.setFocusableInTouchMode(false);
            mBinding.etAddress.setFocusable(false);
            mBinding.etAddress.setFocusableInTouchMode(false);
            mBinding.etNumber.setFocusable(false);
            mBinding.etNumber.setFocusableInTouchMode(false);
            mBinding.etLegal.setFocusable(false);
            mBinding.etLegal.setFocusableInTouchMode(false);
            mBinding.etIdentity.setFocusable(false);
            mBinding.etIdentity.setFocusableInTouchMode(false);
            mBinding.etMobile.setFocusable(false);
            mBinding.etMobile.setFocusableInTouchMode(false);
            mBinding.imgAddPhoto.setOnClickListener(null);
            mBinding.imgAddCertFront.setOnClickListener(null);
            mBinding.imgAddCertReverse.setOnClickListener(null);
            mBinding.imgAddBusinessLicense.setOnClickListener(null);
            mBinding.imgAddLicense.setOnClickListener(null);
            mBinding.btnConfirm.setVisibility(View.GONE);
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.app_text_red));
        }
        mBinding.tvStatus.setText(mEntity.getList().getStatus_name());
        // Status "0" opens a dialog that repeats the status name and is closed by its button; the
        // form stays editable.
        if (mEntity.getList().getStatus().equals("0")){
            mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_cerficate, null);
            mDialog = new AlertDialog.Builder(context).setView(mDialogView).create();
            mDialogBinding = DataBindingUtil.bind(mDialogView);
            mDialog.show();
            mDialogBinding.content.setText(mEntity.getList().getStatus_name());
            mDialogBinding.btnThinking.setOnClickListener(v->{
                mDialog.dismiss();
            });
        }

    }


    /**
     * Failed requests are ignored and leave the screen as it is.
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    public void getImageResult(List<String> paths, List<Bitmap> bitmaps, String base64Images, String suffixes, int requestCode,List<String> urls,String joinedUrls) {
        // The gallery's first pick creates the adapter over the returned URLs; later picks append
        // to mData and to the joined string and refresh the adapter.
        if (requestCode==REQUEST_IMAGE)
        {
            if (adapter ==null){
                mData = urls;
                mCarouselUrl = joinedUrls;
                adapter = new ListViewImageViewsAdapter(context,mData,status);
                mBinding.horizontialListview.setAdapter(adapter);
            }else {
                mCarouselUrl = mCarouselUrl+joinedUrls;
                mData.addAll(urls);
                adapter.notifyDataSetChanged();

            }
        }else {
            // Each document code replaces its single URL and shows the image at once; postConfirm
            // sends whatever value is latest.
            if (requestCode==REQUEST_IMAGE1)
            {
                cert_front_url = urls.get(0);
                LoadImage(mBinding.imgAddCertFront, cert_front_url);
            }else if (requestCode==REQUEST_IMAGE2)
            {
                cert_reverse_url = urls.get(0);
                LoadImage(mBinding.imgAddCertReverse, cert_reverse_url);
            }else if (requestCode==REQUEST_IMAGE3)
            {
                business_license_url = urls.get(0);
                LoadImage(mBinding.imgAddBusinessLicense, business_license_url);
            }else if (requestCode==REQUEST_IMAGE4)
            {
                license_url = urls.get(0);
                LoadImage(mBinding.imgAddLicense, license_url);
            }
        }
    }
}
