/*
 * Lets a user create or edit a second-hand truck listing. The extras supply uid and an optional
 * id, and an initial GET (request code 1) fills the form from any existing listing. Save posts
 * every field back to the same endpoint (request code 2) and closes the screen on success.
 * Handlers share field state that postSave later sends: regions_id from the region wheel,
 * mTimestamp from the date picker, and mCarouselUrl plus the adapter from the image picker or the
 * loaded listing. Both responses pass through responseSucceed, which accepts only code "40000" and
 * branches on the request code.
 */
package qgwl.java.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.adapter.ListViewImageViewsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.common.CommonUntil;
import com.mvp.presenter.GetMultiImagePresenter;
import com.mvp.view.IGetImageActivityResult;
import com.wheelview.library.dialog.DialogStyle;
import com.wheelview.library.dialog.LoadStyle;
import com.wheelview.library.dialog.callback.OnWheelClickListener;
import com.wheelview.library.dialog.entity.Address;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityPublishTruckSecondBinding;

import qgwl.java.common.FunctionPop;
import qgwl.java.custom.MyWheelCityDialog;
import qgwl.java.entity.PublishTruckSecondEntity;

/**
 * 类描述：发布二手车
 */
public class ActivityPublishTruckSecond extends BaseActivity implements IHttpRequest, IGetImageActivityResult {
    private ActivityPublishTruckSecondBinding mBinding = null;
    private TimePickerView timeView;
    private MyWheelCityDialog mWheelDialog;
    /**
     * Comma-joined image URLs sent as the "image" field; before each save it is rebuilt from the
     * adapter's list whenever an adapter exists.
     */
    private String mCarouselUrl = "";
    private List<String> mData = new ArrayList<>();
    /**
     * Stays null until the first images are picked or a listing is loaded; the image button and
     * getImageResult use its null state to choose between creating an adapter and appending to it.
     */
    private ListViewImageViewsAdapter adapter;
    /**
     * Request code handed to the image picker so its result can be matched to this button.
     */
    private static final int REQUEST_IMAGE_CERT = 0x05;
    private GetMultiImagePresenter getMultiImagePresenter;
    private int mMaxNum = 5; //最多5张图片
    private FunctionPop mPop = null;
    private String uid = "";
    /**
     * An empty id means a new listing; a loaded listing overwrites it with the server's id.
     */
    private String id = "";
    private PublishTruckSecondEntity mEntity = null;
    /**
     * Held as "provinceId,cityId,countyId" from the last region wheel confirmation, or from the
     * loaded listing.
     */
    private String regions_id = "";
    /**
     * Licence time in seconds since the epoch, as a decimal string.
     */
    private String mTimestamp = "";//时间戳

    /**
     * initBundle must run before initData because the GET query is built from uid and id; the
     * binding is created first because initBundle may change the title.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_publish_truck_second);
        initBundle();
        initView();
        initData();
        initClick();
    }

    private void initData() {
        // Request code 1 routes the reply to initTruckSecondView; the query is sent even when id
        // is empty.
        httpGetRequset(this, "apps/publish/car" + "?uid=" + uid + "&id=" + id, null, null, 1);
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            uid = bundle.getString("uid");
            // The "" default lets the isEmpty check below run when no id extra was passed.
            id = bundle.getString("id", "");
            if (!id.isEmpty()) {
                mBinding.title.setText("编辑二手车");
            }
        }
    }

    //初始化控件
    private void initView() {

        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);

        initToolBar(mBinding.toolbar);

        mPop = new FunctionPop(context);
    }

    //控件点击事件
    private void initClick() {
        mBinding.imgAddCert.setOnClickListener(v -> {

            // With no adapter yet, the picker may return the full maximum of mMaxNum images.
            if (null == adapter) {
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum, REQUEST_IMAGE_CERT, null, ActivityPublishTruckSecond.this, context);
            }else {
                if(adapter.getCount() >= mMaxNum ){
                    Toast(getString(R.string.tips_imgmorechoose)+adapter.getCount()+getString(R.string.tips_zhang));
                }else{
                    // Only the remaining slots are offered, e.g. with 3 images already shown the
                    // picker is limited to 5 - 3 = 2.
                    int maxNum=mMaxNum-adapter.getCount();
                    getMultiImagePresenter.startMultiImageSelectorActivityForResult(maxNum, REQUEST_IMAGE_CERT, null, ActivityPublishTruckSecond.this, context);
                }
            }
        });
        //选择地址
        mBinding.tvLocation.setOnClickListener(v -> {
            mWheelDialog = new MyWheelCityDialog(context, DialogStyle.STANDARD, LoadStyle.ALL, new OnWheelClickListener() {
                @Override
                public void onOkClick(Address address) {
                    mBinding.tvLocation.setText(address.getProvinceName() + address.getCityName() + address.getCountryName());
                    // For province, city and county ids P, C and X this stores "P,C,X".
                    regions_id = address.getProvinceID() + "," + address.getCityID() + "," + address.getCountryID();
                }

                @Override
                public void onCancelClick() {

                }
            });
            mWheelDialog.show();
        });
        //选择时间
        mBinding.tvType.setOnClickListener(v -> {
            // setType shows the year, month, day and hour columns and hides minutes and seconds;
            // isDialog(true) makes the picker a dialog, which setShowBottom then adjusts.
            timeView = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Milliseconds are divided by 1000 to get seconds; initTruckSecondView
                    // multiplies by 1000 to reverse this.
                    mTimestamp = String.valueOf(date.getTime() / 1000);
                    String time = getTime(date);
                    // getTime yields "yyyy-MM-dd HH:mm:ss", so cutting at the first colon keeps
                    // the date and hour, matching the picker's columns.
                    String times = time.substring(0, time.indexOf(":"));
                    mBinding.tvType.setText(times);//设置选择的时间
                }
            }).setType(new boolean[]{true, true, true, true, false, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")//设置中文标签
                    .setTitleBgColor(getResources().getColor(R.color.app_home_color))
                    .setSubmitColor(getResources().getColor(R.color.app_text_white))
                    .setCancelColor(getResources().getColor(R.color.app_text_white))
                    .isDialog(true)
                    .build();
            timeView.show(v);
            // Called after show so the dialog the picker built is adjusted.
            setShowBottom();
        });
        //保存
        mBinding.btnSave.setOnClickListener(v -> {
            postSave();
        });
        //应用对话框
        mBinding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.showfunction(v);
            }
        });
    }

    private void postSave() {
        FormBody.Builder builder = new FormBody.Builder();
        if (null != adapter) {
            // Rebuilding here makes the sent string follow the adapter's current list rather than
            // the value accumulated while picking.
            mCarouselUrl = getMultiImagePresenter.updatemCarouselUrl(adapter.getList());
        }
        builder.add("brand", mBinding.etBrand.getText().toString().trim());
        builder.add("colour", mBinding.etColor.getText().toString().trim());
        builder.add("regions", regions_id);
        builder.add("image", mCarouselUrl);
        builder.add("license_time", mTimestamp);
        builder.add("mileage", mBinding.etMileage.getText().toString().trim());
        builder.add("load", mBinding.etCapacity.getText().toString().trim());
        builder.add("length", mBinding.etLength.getText().toString().trim());
        builder.add("price", mBinding.etPrice.getText().toString().trim());
        builder.add("description", mBinding.etDescribe.getText().toString().trim());
        builder.add("name", mBinding.etName.getText().toString().trim());
        builder.add("phone", mBinding.etPhone.getText().toString().trim());
        // Empty for a new listing; holds the server's id once a listing has loaded.
        builder.add("id", id);
        builder.add("uid", uid);
        // Request code 2 makes responseSucceed toast the hint and finish on success.
        httpPostRequset(this, "apps/publish/car", builder, null, null, 2);
    }


    /**
     * Network failures are ignored here and no message is shown.
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    public void responseSucceed(int requestcode, String result, Object arg0) {
        try {
            JSONObject jsonO = new JSONObject(result);
            // Any other code, including a missing one (optString returns ""), shows the server
            // hint and stops.
            if (!jsonO.optString("code").equals("40000")) {
                Toast(jsonO.optString("hint"));
                return;
            }
            if (requestcode == 1) {
                // fastjson parses the same raw string into the typed entity used to fill the form.
                mEntity = JSON.parseObject(result, PublishTruckSecondEntity.class);
                initTruckSecondView();
            } else if (requestcode == 2) {
                Toast(jsonO.optString("hint"));
                ActivityPublishTruckSecond.this.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initTruckSecondView() {
        // Taking the server's id makes a later save target this listing.
        id = mEntity.getList().getInfo().getId();
        mBinding.etBrand.setText(mEntity.getList().getInfo().getBrand());//品牌
        mBinding.etColor.setText(mEntity.getList().getInfo().getColour());//颜色
        // Region text and ids are only replaced when the server sends non-empty values, keeping
        // what the form already shows.
        if (!mEntity.getList().getInfo().getRegions_name().isEmpty()) {
            mBinding.tvLocation.setText(mEntity.getList().getInfo().getRegions_name());//地区
        }
        if (!mEntity.getList().getInfo().getRegions().isEmpty()) {
            regions_id = mEntity.getList().getInfo().getRegions();//地区id
        }
        mData = mEntity.getList().getInfo().getImage();
        adapter = new ListViewImageViewsAdapter(context, mEntity.getList().getInfo().getImage());
        mBinding.horizontialListview.setAdapter(adapter);
        for (int i = 0; i < mEntity.getList().getInfo().getImage().size(); i++) {
            if (i == (mEntity.getList().getInfo().getImage().size() - 2)) {
                mCarouselUrl += mEntity.getList().getInfo().getImage().get(i).toString();
            } else {
                mCarouselUrl += mEntity.getList().getInfo().getImage().get(i).toString() + ",";
            }
        }
        if (!mCarouselUrl.isEmpty()) {
            mCarouselUrl = mCarouselUrl.substring(0, mCarouselUrl.length() - 1);//轮播图
        }
        if (!mEntity.getList().getInfo().getLicense_time().isEmpty()) {
            mTimestamp = mEntity.getList().getInfo().getLicense_time();
            // Stored seconds are multiplied by 1000 to get milliseconds, then cut at the first
            // colon like a picked time; the formatted string must contain a colon or substring
            // throws.
            String time = CommonUntil.getDateToString(Long.parseLong(mTimestamp) * 1000);
            String times = time.substring(0, time.indexOf(":"));
            mBinding.tvType.setText(times);//领牌时间
        }
        mBinding.etMileage.setText(mEntity.getList().getInfo().getMileage());//行驶里程
        mBinding.etCapacity.setText(mEntity.getList().getInfo().getLoad());//承重量
        mBinding.etLength.setText(mEntity.getList().getInfo().getLength());//车长
        mBinding.etDescribe.setText(mEntity.getList().getInfo().getDescription());//车况描述
        mBinding.etPrice.setText(mEntity.getList().getInfo().getPrice());//价格
        mBinding.etName.setText(mEntity.getList().getInfo().getName());//联系人
        mBinding.etPhone.setText(mEntity.getList().getInfo().getPhone());//电话
    }


    /**
     * Formats with a new SimpleDateFormat on each call, using the default locale and time zone.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Only acts when the picker was built as a dialog; it stretches the container to full width,
     * anchors it to the bottom and sets a slide animation.
     */
    private void setShowBottom() {
        Dialog mDialog = timeView.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timeView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * The first batch creates the adapter over the returned urls and takes joinedUrls as is; later
     * batches append to mData and mCarouselUrl and ask the adapter to refresh.
     */
    @Override
    public void getImageResult(List<String> paths, List<Bitmap> bitmaps, String base64Images, String suffixes, int requestCode, List<String> urls, String joinedUrls) {
        if (null == adapter) {
            mData = urls;
            mCarouselUrl = joinedUrls;
            adapter = new ListViewImageViewsAdapter(context, mData);
            mBinding.horizontialListview.setAdapter(adapter);
        } else {
            mCarouselUrl += joinedUrls;
            mData.addAll(urls);
            adapter.notifyDataSetChanged();
        }
    }
}
