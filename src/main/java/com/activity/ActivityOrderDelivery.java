/*
 * Records shipment of a merchant order: it loads the express companies offered for the order id,
 * lets the user pick one in a dialog, and submits it with a typed tracking number. requestData
 * sends request code 0 and submit sends code 1; responseSucceed stores the company list or, after
 * a successful submit, closes the screen. The picked company's id is carried in companyid from the
 * dialog's confirm button to the submit button. When the intent has no "type" extra, a successful
 * submit also posts a refresh event for the order lists.
 */
package com.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.adapter.OrderManageSelectDeliveryAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.custom.FullyLinearLayoutManager;
import com.entity.OrderDeliveryEntity;
import com.friendcicle.RefreshOrderEvent;

import io.rong.eventbus.EventBus;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityOrderDeliveryBinding;
import org.obvaren.dddc.databinding.DialogOrderManageClosereasonBinding;

public class ActivityOrderDelivery extends BaseActivity implements IHttpRequest {

    private ActivityOrderDeliveryBinding binding = null;
    /**
     * Order id taken from the intent and sent with both requests.
     */
    private String id = "";

    /**
     * Parsed express-company list; stays null until request code 0 succeeds.
     */
    private OrderDeliveryEntity entity;
    private Dialog dialog_select_delivery;
    private OrderManageSelectDeliveryAdapter adapter;
    private View dialog_select_delivery_view;
    private DialogOrderManageClosereasonBinding dialog_binding = null;
    /**
     * Id of the confirmed company; empty until the dialog's confirm succeeds, and submit is
     * refused while it is empty.
     */
    private String companyid = "";
    /**
     * True when the intent has no "type" extra; decides whether a successful delivery posts the
     * refresh event.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_delivery);
        initToolBar(binding.toolbar, getString(R.string.title_order_delivery), binding.img);
        id = getIntent().getStringExtra("id");
        flag = !(getIntent().hasExtra("type"));
        initView();
        initClick();
        requestData();
    }

    private void initView() {
        // The dialog reuses the close-reason layout and only changes its title text.
        dialog_select_delivery_view = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_closereason, null);
        dialog_binding = DataBindingUtil.bind(dialog_select_delivery_view);
        dialog_select_delivery = new AlertDialog.Builder(context).setView(dialog_select_delivery_view).create();
        dialog_select_delivery.setCanceledOnTouchOutside(false);
        dialog_binding.title.setText(getString(R.string.tips_order_select_company));
    }

    private void initClick() {
        binding.choose.setOnClickListener(v -> {
            // the express list may not have loaded yet
            if (entity != null && entity.getList().getExpress_list() != null) {
                // Each opening clears all earlier check marks and builds a new adapter, so the
                // dialog starts with nothing selected; cancelling keeps the earlier companyid and
                // button text.
                for (int i = 0; i < entity.getList().getExpress_list().size(); i++) {
                    entity.getList().getExpress_list().get(i).setCheck(false);
                }
                adapter = new OrderManageSelectDeliveryAdapter(context, entity.getList().getExpress_list());
                dialog_binding.recyclerviewClosereason.setLayoutManager(new FullyLinearLayoutManager(context));
                dialog_binding.recyclerviewClosereason.setAdapter(adapter);
                dialog_select_delivery.setCanceledOnTouchOutside(false);
                dialog_select_delivery.show();
            } else {
                Toast(getString(R.string.tips_order_select_no_company));
            }

        });
        dialog_binding.cancle.setOnClickListener(v -> dialog_select_delivery.dismiss());
        dialog_binding.confirm.setOnClickListener(v -> {
            // adapter.selectedExpressIds holds the chosen company id at index 0; if it is empty,
            // nothing is picked and the dialog stays open.
            if (adapter.selectedExpressIds.size() == 0) {
                Toast(getString(R.string.tips_order_select_company));
                return;
            }
            companyid = adapter.selectedExpressIds.get(0);
            // The button shows the title of the checked company; if more than one were checked,
            // the last one in the list wins.
            for (int i = 0; i < entity.getList().getExpress_list().size(); i++) {
                if (entity.getList().getExpress_list().get(i).isCheck()) {
                    binding.choose.setText(entity.getList().getExpress_list().get(i).getTitle());
                }
            }
            dialog_select_delivery.dismiss();
        });
        binding.btn.setOnClickListener(v -> {
            // The tracking number is checked before the company, so with both missing only the
            // tracking-number prompt appears.
            if (binding.etOrdernumber.getText().toString().equals("")) {
                Toast(getString(R.string.tips_order_input_code));
            } else if (companyid.equals("")) {
                Toast(getString(R.string.tips_order_input_company));
            } else {
                submit();
            }
        });
    }

    private void requestData() {
        httpGetRequset(this, "apps/merchantsOrder/expressList?token=" + UserUntil.getToken(context) + "&id=" + id, null, null, 0);
    }

    private void submit() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", id);
        builder.add("token", UserUntil.getToken(context));
        builder.add("express_no", binding.etOrdernumber.getText().toString());
        builder.add("express_id", companyid);
        httpPostRequset(this, "apps/merchantsOrder/delivery", builder, null, null, 1);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        try {
            JSONObject jobj = new JSONObject(result);
            // Success is code 40000. requestCode 0 is the express list and 1 is the delivery submit.
            if (jobj.optInt("code") == 40000) {
                if (requestCode == 0) {
                    entity = JSON.parseObject(result, OrderDeliveryEntity.class);
                } else if (requestCode == 1) {
                    Toast(jobj.getString("hint"));
                    // With flag set, a FRAGMENT_REFRESH event is posted before the screen closes;
                    // otherwise the screen just closes.
                    if (flag) {
                        EventBus.getDefault().post(new RefreshOrderEvent("FRAGMENT_REFRESH"));
                    }
                    finish();
                }
            } else {
                // A failing reply to either request only shows the server's hint and leaves the
                // screen open.
                Toast(jobj.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Network failures change nothing: entity stays null, so the choose button keeps showing the
     * no-company toast, and a failed submit leaves the screen open.
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
