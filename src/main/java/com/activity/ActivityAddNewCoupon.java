/*
 * Fetches the new coupon form, shows its first section in a list and posts all sections back when
 * the user confirms. Both requests report to responseSucceed, with tag 0 for the fetch and tag 1
 * for the submit, and only code "40000" reaches either branch. A successful submit posts
 * RefreshCouponEvent before closing the screen.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.adapter.AddNewCouponAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.custom.FullyLinearLayoutManager;
import com.entity.AddNewCouponEntity;
import com.friendcicle.RefreshCouponEvent;
import com.google.gson.Gson;

import io.rong.eventbus.EventBus;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityAddNewCouponBinding;

/**
 * 新增优惠券
 */
public class ActivityAddNewCoupon extends BaseActivity implements IHttpRequest {

    /**
     * Set in onCreate and cleared in onDestroy, so other classes can reach the live screen and
     * find null once it is gone.
     */
    public static ActivityAddNewCoupon activity;
    
    private ActivityAddNewCouponBinding binding = null;
    /**
     * Starts empty; the tag 0 reply replaces it, and submit serializes its sections.
     */
    public AddNewCouponEntity entity = new AddNewCouponEntity();
    public AddNewCouponAdapter adapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_add_new_coupon);
        
        activity = this;
        
        initToolBar(binding.toolbar,getString(R.string.title_add_newcoupon));
        
        initClick();
        initData();
    }
    /**
     * 数据
     *
     */
    private void initData() {
    	// The loader started here is stopped in responseSucceed or requestFailure.
    	startLoad(1);
        httpGetRequset(this, "apps/merchants/couponAdd?token=" + UserUntil.getToken(context), AddNewCouponEntity.class, null, 0);
    }
    
    private void initClick() {
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }
    /**
     * 提交
     *
     */
    private void submit() {
    	startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("datas", new Gson().toJson(entity.getList().getSection()));
        Log("上传的时间戳" + new Gson().toJson(entity.getList().getSection()).toString());
        httpPostRequset(this, "apps/merchants/couponAdd", builder, null, null, 1);
    }
    
    @Override
    public void responseSucceed(int tag, String result, Object object) {
    	stopLoad();
        try {
            JSONObject job = new JSONObject(result);
            // getString throws when "code" is missing, and the catch below then only logs the
            // error.
            String mId = job.getString("code");
            if (mId.equals("40000")) {
            	if (tag == 0) {
            		entity = com.alibaba.fastjson.JSONObject.parseObject(result, AddNewCouponEntity.class);
            		// The adapter receives the first section object of the same entity that submit
            		// serializes, so edits made to that object are what gets sent.
            		adapter = new AddNewCouponAdapter(context,entity.getList().getSection().get(0));
            		binding.recyclerview.setLayoutManager(new FullyLinearLayoutManager(context));
            		binding.recyclerview.setAdapter(adapter);
				}else if (tag == 1) {
					Toast(job.getString("hint"));
					EventBus.getDefault().post(new RefreshCouponEvent(""));
					finish();
				}
                
            } else {
                Toast(job.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void requestFailure(Request request, IOException e) {
    	stopLoad();
    	Toast("网络出错");
    }
    
    @Override
    protected void onDestroy() {
        activity=null;
        super.onDestroy();
    }
}
