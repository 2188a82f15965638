/*
 * Provides a form for creating or editing one address and sending it to the server. When the
 * screen starts with extras, the "id" extra selects an existing address: a GET (request 0) loads
 * it, and responseSucceed fills the fields and region ids. The region ids come either from that
 * reply or from the wheel dialog's onOkClick. submitAddress posts them together with the typed
 * fields as request 1. Each request starts the loading indicator; a reply whose code is "40000"
 * closes the screen.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.AddressEditEntity;
import com.wheelview.library.dialog.DialogStyle;
import com.wheelview.library.dialog.LoadStyle;
import com.wheelview.library.dialog.MyWheelDialog;
import com.wheelview.library.dialog.callback.OnWheelClickListener;
import com.wheelview.library.dialog.entity.Address;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityAddressEditBinding;

public class ActivityAddressEdit extends BaseActivity implements IHttpRequest, OnWheelClickListener {
    private ActivityAddressEditBinding binding = null;
    private MyWheelDialog mDialog;
    /**
     * These stay as empty strings until they are set. An empty countryid changes the region format
     * in submitAddress.
     */
    private String cityid = "", proviceid = "", countryid = "", id = "";
    private AddressEditEntity entity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_edit);
        initToolBar(binding.toolbar, getString(R.string.title_edit_address));
        mDialog = new MyWheelDialog(context, DialogStyle.NORMAL,
                LoadStyle.ALL, this);
        initBundle();
        initClick();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The indicator is started only when an existing address is loaded; responseSucceed or
            // requestFailure stops it.
            startLoad(1);
            id = bundle.getString("id");
            httpGetRequset(this, "apps/Address/add?token=" + UserUntil.getToken(context) + "&id=" + id, AddressEditEntity.class
                    , null, 0);
        }

    }

    private void initClick() {
        // Tapping the background removes focusability from the three text fields; tapping a field
        // restores it through getFocusable.
        binding.lin.setOnClickListener((View view) -> {
            binding.etName.setFocusable(false);
            binding.etPhone.setFocusable(false);
            binding.etAddressDetail.setFocusable(false);
        });
        binding.etProvice.setOnClickListener((View view) -> {
            mDialog.show();
        });
        binding.btn.setOnClickListener((View v) -> {
            submitAddress();
        });

        binding.etName.setOnClickListener((View v) -> {
            getFocusable(binding.etName);
        });
        binding.etPhone.setOnClickListener((View v) -> {
            getFocusable(binding.etPhone);
        });
        binding.etAddressDetail.setOnClickListener((View v) -> {
            getFocusable(binding.etAddressDetail);
        });

    }

    private void submitAddress() {
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        // A new address is posted with an empty id, while an edited one uses the id taken from the
        // extras.
        builder.add("id", id.equals("") ? "" : id);
        builder.add("name", binding.etName.getText().toString());
        builder.add("phone", binding.etPhone.getText().toString());
        // The ids are joined with commas: province P, city C and no county give "P,C"; with county
        // D the value is "P,C,D".
        builder.add("region", countryid.equals("") ? proviceid + "," + cityid : proviceid + "," + cityid + "," + countryid);
        builder.add("address", binding.etAddressDetail.getText().toString());
        builder.add("token", UserUntil.getToken(context));
        // This is request id 1, handled by the requestId == 1 branch of responseSucceed.
        httpPostRequset(this, "apps/Address/add", builder, null, null, 1);

    }

    private void getFocusable(EditText editText) {
        editText.setFocusable(true);//获取焦点
        // Without this, requestFocus cannot succeed while the device is in touch mode, because
        // setFocusable alone does not allow focus from a touch.
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();
    }


    @Override
    public void requestFailure(Request request, IOException e) {
        // Only the loading indicator is cleared; the form keeps what the user typed.
        stopLoad();
    }

    @Override
    public void responseSucceed(int requestId, String result, Object Tag) {
        if (requestId == 0) {
            entity = JSONObject.parseObject(result, AddressEditEntity.class);
            binding.etName.setText(entity.getList().getAddress_detail().getName());
            binding.etPhone.setText(entity.getList().getAddress_detail().getPhone());
            binding.etProvice.setText(entity.getList().getAddress_detail().getRegion_detail());
            binding.etAddressDetail.setText(entity.getList().getAddress_detail().getAddress());
            // The region list holds ids in the order province, city and optionally county. The
            // first two entries are read unconditionally, and a third is read only when the list
            // has exactly three items.
            proviceid = entity.getList().getAddress_detail().getRegion().get(0);
            cityid = entity.getList().getAddress_detail().getRegion().get(1);
            if (entity.getList().getAddress_detail().getRegion().size() == 3)
            countryid = entity.getList().getAddress_detail().getRegion().get(2);
        } else if (requestId == 1)
            try {
                org.json.JSONObject object = new org.json.JSONObject(result);
                // On "40000" the hint is shown and the screen closes. Any other code shows the
                // hint and leaves the form open for another try.
                if (object.optString("code").equals("40000")) {
                    Toast(object.optString("hint"));
                    finish();
                } else
                    Toast(object.optString("hint"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        // This also ends the loading indicator started by initBundle or submitAddress.
        // requestFailure stops it when a request fails.
        stopLoad();
    }

    @Override
    public void onOkClick(Address address) {
        // The displayed text joins the three names without separators, while the ids are kept
        // separately for submitAddress. The dialog is not dismissed here.
        binding.etProvice.setText(address.getProvinceName() + address.getCityName() + address.getCountryName());
        proviceid = address.getProvinceID();
        cityid = address.getCityID();
        countryid = address.getCountryID();
    }

    @Override
    public void onCancelClick() {
        mDialog.dismiss();
    }
}
