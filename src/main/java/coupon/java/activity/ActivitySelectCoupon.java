/*
 * Lets the user pick one of their coupons and hands its id and price back to the caller. It loads
 * the same "mine" list as request 1. Only a reply with code "40000" is parsed into mEntity, then
 * message 1 goes to handler. handler builds the adapter, shows the no-data view for an empty list
 * and attaches the click listener through initCoupon. A tap toggles that item's check flag, passes
 * "coupon_id" and "money" with code 0 to SetResult, and finishes the screen.
 */
package coupon.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;

import coupon.java.adapter.SelectCouponAdapter;
import coupon.java.entity.CouponEntity;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivitySelectCouponnewBinding;

public class ActivitySelectCoupon extends BaseActivity implements IHttpRequest {
    private ActivitySelectCouponnewBinding mBinding=null;
    private SelectCouponAdapter mAdapter=null;
    private CouponEntity mEntity=null;
    private String uid="";
    /**
     * The field is built when the activity is created, so the no-argument Handler binds to that
     * thread's looper and handleMessage runs there.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                mAdapter=new SelectCouponAdapter(context,mEntity.getList());
                mBinding.rvView.setAdapter(mAdapter);
                if(mEntity.getList().size()==0){
                    mBinding.rlNodata.setVisibility(View.VISIBLE);
                }
                // Must come after the adapter is created, because initCoupon sets its listener on
                // mAdapter.
                initCoupon();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_select_couponnew);
        initBundle();
        initView();
        initData();
    }

    private void initBundle() {
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            uid=bundle.getString("uid");
        }
    }

    private void initView() {
        initToolBar(mBinding.toolbar);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void initData() {
        httpGetRequset(this,"apps/coupon/mine?uid="+uid,null,null,1);
    }

    @Override
    public void responseSucceed(int requestNo, String result, Object tag) {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
            // The code is checked before requestNo. Any other code shows the hint, and no adapter
            // is set.
            if (jsonObject.optString("code").equals("40000")){
                if (requestNo == 1) {
                    mEntity = JSON.parseObject(result,CouponEntity.class);
                    handler.sendEmptyMessage(1);
                }
            }
            else
                Toast(jsonObject.optString("hint"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }
    private void initCoupon() {
        mAdapter.setOnItemClickLitener(new SelectCouponAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, String id, String price) {
                mAdapter.refresh(true);
                // Flips the tapped item's flag: unchecked becomes checked, and checked becomes
                // unchecked.
                if (mEntity.getList().get(position).isCheck()) {
                    mEntity.getList().get(position).setCheck(false);
                } else {
                    mEntity.getList().get(position).setCheck(true);
                }
                mAdapter.notifyDataSetChanged();
                Bundle bundle = new Bundle();
                bundle.putString("coupon_id", id);
                bundle.putString("money", price);
                // The result carries the tapped id and price whichever way the flag went, and the
                // screen closes right after.
                SetResult(0,bundle);
                finish();
            }
        });
    }
}
