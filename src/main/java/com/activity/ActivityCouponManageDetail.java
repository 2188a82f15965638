/*
 * Loads one coupon's editable detail from the merchant API and shows its first section in a list.
 * From there the user can submit the section data or mark the coupon expired. onCreate reads id,
 * title and type from the intent; type "3" hides both the submit button and the expire bar, so
 * only viewing is possible. All three requests share one callback, told apart by request code 0
 * (load), 1 (submit) and 2 (expire). Submit sends whatever the load put into entity. A successful
 * submit or expire posts a RefreshCouponEvent and then closes the screen.
 */
package com.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.adapter.CouponManageDetailAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.custom.FullyLinearLayoutManager;
import com.entity.AddNewCouponEntity;
import com.entity.CouponManageDetailEntity;
import com.friendcicle.RefreshCouponEvent;
import com.google.gson.Gson;

import io.rong.eventbus.EventBus;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityCouponManageDetailBinding;
import org.obvaren.dddc.databinding.DialogProductManageShowBinding;

public class ActivityCouponManageDetail extends BaseActivity implements IHttpRequest {
    /**
     * Holds the most recently created instance; it is set in onCreate and never cleared in this
     * class.
     */
    public static ActivityCouponManageDetail activity = null;
    private ActivityCouponManageDetailBinding binding = null;
    private CouponManageDetailAdapter adapter = null;
    /**
     * Starts empty and is replaced by each successful load (request code 0); submit serializes its
     * section list.
     */
    public CouponManageDetailEntity entity = new CouponManageDetailEntity();
    private String id = "", mytype = "", title = "";
    private Dialog dialog_tips = null;
    private View dialog_tips_view = null;
    private DialogProductManageShowBinding dialogProductManageShowBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(context, R.layout.activity_coupon_manage_detail);
        activity = this;
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        mytype = getIntent().getStringExtra("type");
        initToolBar(binding.toolbar, title);
        // Type "3" is the read-only mode, where neither submitting nor expiring can be reached.
        if (mytype.equals("3")) {
            binding.relBottom.setVisibility(View.GONE);
            binding.confirm.setVisibility(View.GONE);
        } else {
            binding.relBottom.setVisibility(View.VISIBLE);
            binding.relBottom.setVisibility(View.VISIBLE);
        }
        initDialog();
        initClick();
        initData();
    }

    /**
     * The confirmation dialog is built once and reused on each tap of the bottom bar. Because
     * tapping outside is disabled, only its two buttons close it, and only confirm goes on to the
     * expire request.
     */
    private void initDialog() {
        dialog_tips_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show, null);
        dialogProductManageShowBinding = DataBindingUtil.bind(dialog_tips_view);
        dialog_tips = new AlertDialog.Builder(context).setView(dialog_tips_view).create();
        dialog_tips.setCanceledOnTouchOutside(false);
        dialogProductManageShowBinding.title.setText(getString(R.string.tips_coupon_confirm_expired));
        dialogProductManageShowBinding.content.setText(getString(R.string.tips_coupon_expired_tips));
        dialogProductManageShowBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_tips.dismiss();
            }
        });
        dialogProductManageShowBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_tips.dismiss();
                outDate();
            }
        });
    }

    private void initData() {
        startLoad(1);
        // Request code 0; responseSucceed parses the raw text itself into CouponManageDetailEntity
        // rather than relying on the class passed here.
        httpGetRequset(this, "apps/merchants/couponAdd?token=" + UserUntil.getToken(context) + "&id=" + id, AddNewCouponEntity.class, null, 0);
    }

    private void initClick() {
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        binding.relBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_tips.show();
            }
        });
    }

    /**
     * Posts token, id and datas, where datas is the Gson JSON of every section in the entity, not
     * only the first one shown in the list.
     */
    private void submit() {
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", id);
        Gson gson = new Gson();
        String str = gson.toJson(entity.getList().getSection());
        builder.add("datas", str);
        httpPostRequset(this, "apps/merchants/couponAdd", builder, null, null, 1);
    }

    /**
     * Expiring needs only token and id; the response arrives as request code 2.
     */
    private void outDate() {
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", id);
        httpPostRequset(this, "apps/merchants/couponDel", builder, null, null, 2);
    }

    @Override
    public void responseSucceed(int requestCode, String msg, Object t) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(msg);
            if (object.getString("code").equals("40000")) {
                if (requestCode == 0) {
                    entity = com.alibaba.fastjson.JSONObject.parseObject(msg, CouponManageDetailEntity.class);
                    // Only section index 0 is handed to the adapter, together with mytype.
                    adapter = new CouponManageDetailAdapter(context, entity.getList().getSection().get(0), mytype);
                    binding.recyclerview.setLayoutManager(new FullyLinearLayoutManager(context));
                    binding.recyclerview.setAdapter(adapter);
                } else if (requestCode == 1) {
                    Toast(object.getString("hint"));
                    // The event is posted before finish so that subscribers can reload their
                    // coupon lists.
                    EventBus.getDefault().post(new RefreshCouponEvent(""));
                    finish();
                } else if (requestCode == 2) {
                    Toast(object.getString("hint"));
                    EventBus.getDefault().post(new RefreshCouponEvent(""));
                    finish();
                }
            } else {
                Toast(object.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
