/*
 * Drives a form that publishes or edits a logistics route. On start-up it reads uid, id and
 * is_type from the intent extras, then fetches the current record with a GET tagged as request
 * type 1. A reply with code 40000 is parsed into an entity that fills the fields and overwrites
 * id, start_id, end_id and is_type. Two wheel dialogs set start_id and end_id, and the save button
 * posts the form as request type 2, closing the screen on success.
 */
package qgwl.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.wheelview.library.dialog.DialogStyle;
import com.wheelview.library.dialog.LoadStyle;
import com.wheelview.library.dialog.callback.OnWheelClickListener;
import com.wheelview.library.dialog.entity.Address;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityPublishLogisticsBinding;

import qgwl.java.common.FunctionPop;
import qgwl.java.custom.MyWheelCityDialog;
import qgwl.java.entity.PublishLogisticsEntity;

/**
 * Implements IHttpRequest so the base class's request helpers report back to responseSucceed and
 * requestFailure with the integer tag passed at each call.
 */
public class ActivityPublishLogistics extends BaseActivity implements IHttpRequest {
    private ActivityPublishLogisticsBinding mBinding = null;
    private MyWheelCityDialog mWheelDialog;
    private FunctionPop mPop = null;
    /**
     * Each starts as an empty string, so a post sent before any pick or fetch still adds every
     * key, just with empty values.
     */
    private String start_id = "", end_id = "", uid = "", id = "", is_type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initBundle, which writes the title and row visibility
        // through it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_publish_logistics);
        initToolBar(mBinding.toolbar);
        mPop = new FunctionPop(context);
        // initBundle must run before initData because the GET query is built from the uid and id
        // read here.
        initBundle();
        initData();
        initClick();
    }

    private void initData() {
        // With empty uid and id the query still goes out as "uid=&id=".
        httpGetRequset(this, "apps/publish/logistics?uid=" + uid + "&id=" + id, null, null, 1);
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            uid = bundle.getString("uid", "");
            id = bundle.getString("id", "");
            is_type = bundle.getString("is_type", "");
            // A non-empty id switches the title to its edit-mode text.
            if (!id.isEmpty()) {
                mBinding.title.setText("编辑物流专线");
            }
            // Only the exact string "1" hides the company and address rows; any other value,
            // including empty, shows them.
            if (is_type.equals("1")) {
                mBinding.llCompany.setVisibility(View.GONE);
                mBinding.llAddress.setVisibility(View.GONE);
            } else {
                mBinding.llCompany.setVisibility(View.VISIBLE);
                mBinding.llAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initClick() {
        mBinding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPop.showfunction(view);
            }
        });
        mBinding.originalPlace.setOnClickListener(v -> {
            //选择始发地
            mWheelDialog = new MyWheelCityDialog(context, DialogStyle.STANDARD, LoadStyle.ALL, new OnWheelClickListener() {
                @Override
                public void onCancelClick() {
                }

                @Override
                public void onOkClick(Address address) {
                    mBinding.originalPlace.setText(address.getProvinceName() + address.getCityName() + address.getCountryName());
                    // Joins the three IDs with commas, for example province 11, city 1101 and
                    // county 110101 give "11,1101,110101"; cancelling leaves the previous value
                    // untouched.
                    start_id = address.getProvinceID() + "," + address.getCityID() + "," + address.getCountryID();
                }
            });
            mWheelDialog.show();
        });
        mBinding.destination.setOnClickListener(v -> {
            //选择目的地
            mWheelDialog = new MyWheelCityDialog(context, DialogStyle.STANDARD, LoadStyle.ALL, new OnWheelClickListener() {
                @Override
                public void onCancelClick() {
                }

                @Override
                public void onOkClick(Address address) {
                    mBinding.destination.setText(address.getProvinceName() + address.getCityName() + address.getCountryName());
                    end_id = address.getProvinceID() + "," + address.getCityID() + "," + address.getCountryID();
                }
            });
            mWheelDialog.show();
        });
        mBinding.btnSave.setOnClickListener(v -> {
            postSave();
        });
    }

    //保存数据
    private void postSave() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("start", start_id);
        builder.add("end", end_id);
        // An empty field sends "0". Emptiness is checked before trimming, so a field holding only
        // spaces sends "" rather than "0".
        builder.add("price1", (!mBinding.etUnitPrice.getText().toString().isEmpty()) ? mBinding.etUnitPrice.getText().toString().trim() : "0");
        builder.add("price2", (!mBinding.etUnitPrice1.getText().toString().isEmpty()) ? mBinding.etUnitPrice1.getText().toString().trim() : "0");
        builder.add("name", mBinding.etName.getText().toString().trim());
        builder.add("mobile", mBinding.etMobile.getText().toString().trim());
        // Mirrors the visibility rule, so the fields in hidden rows are never posted.
        if (!is_type.equals("1")) {
            builder.add("phone", mBinding.etPhone.getText().toString().trim());
            builder.add("company", mBinding.etCompany.getText().toString().trim());
            builder.add("address", mBinding.etAddress.getText().toString().trim());
        }
        builder.add("is_type", is_type);
        // id may by now hold the fetched record's id rather than the one from the extras.
        builder.add("id", id);
        builder.add("uid", uid);
        httpPostRequset(this, "apps/publish/logistics", builder, null, null, 2);
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    private PublishLogisticsEntity mEntity = null;

    @Override
    public void responseSucceed(int requestType, String result, Object t) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Any other code, for either request type, only shows the hint and leaves the screen
            // open. A reply that is not JSON is caught and printed with no toast.
            if (jsonObject.optString("code").equals("40000")) {
                if (requestType == 1) {
                    // fastjson maps the whole reply; the record itself is read from list.info.
                    mEntity = JSON.parseObject(result, PublishLogisticsEntity.class);
                    initLogisticsView();
                } else if (requestType == 2) {
                    Toast(jsonObject.optString("hint"));
                    finish();
                }
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initLogisticsView() {
        // Replaces the extras' id, the pick results and is_type with the server's values, so a
        // later save posts these unless the user picks again.
        id = mEntity.getList().getInfo().getId();
        if (!mEntity.getList().getInfo().getStart_name().isEmpty()) {
            mBinding.originalPlace.setText(mEntity.getList().getInfo().getStart_name());
        }
        start_id = mEntity.getList().getInfo().getStart();
        if (!mEntity.getList().getInfo().getEnd().isEmpty()) {
            mBinding.destination.setText(mEntity.getList().getInfo().getEnd_name());
        }
        end_id = mEntity.getList().getInfo().getEnd();
        mBinding.etUnitPrice.setText(mEntity.getList().getInfo().getPrice1());
        mBinding.etUnitPrice1.setText(mEntity.getList().getInfo().getPrice2());
        is_type = mEntity.getList().getInfo().getIs_type();
        // Unlike initBundle, an empty is_type from the server leaves the current row visibility as
        // it is.
        if(!is_type.isEmpty()){
            if (is_type.equals("1")) {
                mBinding.llCompany.setVisibility(View.GONE);
                mBinding.llAddress.setVisibility(View.GONE);
            } else {
                mBinding.llCompany.setVisibility(View.VISIBLE);
                mBinding.llAddress.setVisibility(View.VISIBLE);
            }
        }
        // The contact and company fields are filled even when their rows are hidden, but postSave
        // skips phone, company and address when is_type is "1".
        mBinding.etName.setText(mEntity.getList().getInfo().getName());
        mBinding.etMobile.setText(mEntity.getList().getInfo().getMobile());
        mBinding.etPhone.setText(mEntity.getList().getInfo().getPhone());
        mBinding.etCompany.setText(mEntity.getList().getInfo().getCompany());
        mBinding.etAddress.setText(mEntity.getList().getInfo().getAddress());
    }
}
