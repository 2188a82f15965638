/*
 * Membership recharge page: it lists membership packages, the coupon state and payment methods
 * from "apps/member/memberrecharge". It asks the server again whenever the package, the coupon or
 * the page's visibility changes. responseSucceed parses the reply into mEntity and posts message 1
 * to a Handler, which fills the package list, coupon area and payment list in that order. The pay
 * button passes the entity as JSON, the selected payment id, package id, uid and coupon id to
 * PayUtils. An EventBus registration, paired with unregistering in onDestroy, lets a
 * "member_recharge" event open the success page and close this one.
 */
package qgwl.java.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.PayUtils;
import com.custom.Loger;
import com.google.gson.Gson;

import coupon.java.activity.ActivityGetCoupon;
import coupon.java.activity.ActivitySelectCoupon;

import io.rong.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityMemberRechargeBinding;

import qgwl.java.adapter.MemberAdapter;
import qgwl.java.adapter.PayMemberAdapter;
import qgwl.java.entity.MemberRechargeEntity;
import qgwl.java.event.MemberRechargeEvent;

/**
 * 类目： 会员充值页
 */
public class ActivityMemberRecharge extends BaseActivity implements IHttpRequest {
    private ActivityMemberRechargeBinding mBinding = null;
    /**
     * Null until the first successful reply; the three view-filling methods run only after it has
     * been parsed.
     */
    private MemberRechargeEntity mEntity = null;
    private MemberAdapter mAdapter = null;
    private PayMemberAdapter mPayAdapter = null;
    private PayUtils mPayUtils = null;
    /**
     * Id of the chosen package: empty until a package is tapped, and the pay button refuses to
     * proceed while it is empty.
     */
    private String pay_id = "";
    /**
     * Set by the server's order in initCoupon or by the coupon picker result, and sent with every
     * query.
     */
    private String coupon_id = "";
    private String uid = "";
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only message this page sends, from responseSucceed.
            if (msg.what == 1) {
                initMember();
                initCoupon();
                initPayment();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_member_recharge);
        initToolBar(mBinding.toolbar);
        initBundle();
        initView();
        initData();
        initClick();
    }

    //初始化传值数据
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            uid = bundle.getString("uid");
        }
    }

    //初始化点击事件
    private void initClick() {
        mBinding.btnNewPay.setOnClickListener(v -> {
            // Blocks payment until a package has been chosen, and shows a tip instead.
            if (CommonUntil.isEmpty(pay_id)) {
                Toast(getString(R.string.tips_no_pay_member));
                return;
            }
            Loger.e("aaa  ActivityMemberRecharge initClick line60  支付方式id=" + PayMemberAdapter.mPaymentId +
                    "  会员id=" + pay_id + "  uid=" + uid + "coupon_id=" + coupon_id);
            // The payment method id is read from a static field of PayMemberAdapter, not from this
            // page's state.
            mPayUtils.initMemberRecharge(new Gson().toJson(mEntity), PayMemberAdapter.mPaymentId, pay_id, uid, coupon_id);
        });

        mBinding.llCoupon.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("uid", uid);
            // Request code 0 is the one onActivityResult matches to read the chosen coupon.
            StartActivityForResult(ActivitySelectCoupon.class, bundle, 0);
        });

        mBinding.llGetCoupon.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("uid", uid);
            StartActivity(ActivityGetCoupon.class, bundle);
        });
    }

    /**
     * 获取会员充值列表
     */
    private void initData() {
        // For example, uid "7", pay_id "3" and coupon_id "12" give
        // "apps/member/memberrecharge?uid=7&pay_id=3&coupon_id=12".
        String url = "apps/member/memberrecharge?uid=" + uid + "&pay_id=" + pay_id + "&coupon_id=" + coupon_id;
        httpGetRequset(ActivityMemberRecharge.this, url, null, null, 1);
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            uid = bundle.getString("uid");
            Loger.e("aaa  ActivityMemberRecharge initView line83  " + uid);
        }
        // Registered here so that onEventMainThread receives events until onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        mPayUtils = new PayUtils(context, "MemberRecharge");
        // Packages scroll horizontally, while payment methods use a vertical list.
        mBinding.rvDetatimes.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvPayment.setLayoutManager(new LinearLayoutManager(context));
        //会员套餐
        mAdapter = new MemberAdapter(context, null);
        mAdapter.setOnItemClickLitener(new MemberAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, String price, String id, int position) {
                // Stores the package id and shows its price at once, then asks the server again
                // for the recalculated order before highlighting the tapped row.
                pay_id = id;
                mBinding.tvMoney.setText(price);
                initData();
                mAdapter.setSelectPos(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        mBinding.rvDetatimes.setAdapter(mAdapter);
    }

    @Override
    public void responseSucceed(int what, String response, Object tag) {
        try {
            JSONObject object = new JSONObject(response);
            String code = object.optString("code");
            if (code.equals("40000")) {
                mEntity = JSON.parseObject(response, MemberRechargeEntity.class);
                // Hands the view updates to the handler rather than touching the views inside this
                // callback.
                handler.sendEmptyMessage(1);
            } else {
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化优惠券版块数据
     */
    private void initCoupon() {
        // The coupon row is hidden when coupon_status is "0" and shown for any other value.
        mBinding.llCoupon.setVisibility(mEntity.getList().getCoupon_status().equals("0") ? View.GONE : View.VISIBLE);
        // 合计金额
        if (!mEntity.getList().getOrder().getPrice().isEmpty()) {
            mBinding.tvHejiPrice.setText(mEntity.getList().getOrder().getPrice());
            //充值金额
            mBinding.tvMoney.setText(mEntity.getList().getOrder().getPrice());
        }
        // Replaces the current coupon id with the one the server applied, so the next query sends
        // that coupon.
        coupon_id = mEntity.getList().getOrder().getCoupon_id();
        // A non-empty error from the server is shown in the coupon field.
        if (!mEntity.getList().getError().isEmpty()) {
            mBinding.tvCoupon.setText(mEntity.getList().getError());
        }
    }

    /**
     * 初始化支付方式
     */
    private void initPayment() {
        // The payment adapter is rebuilt from each reply's payment list.
        mPayAdapter = new PayMemberAdapter(context, mEntity.getList().getPayment());
        mBinding.rvPayment.setAdapter(mPayAdapter);

    }

    /**
     * 初始化会员金额列表
     */
    private void initMember() {
        // Filled only while empty, so later replies do not reset the list or the highlighted
        // package.
        if (mAdapter.getData().size() == 0) {
            mAdapter.setNewData(mEntity.getList().getPay());
        }
    }

    /**
     * On the "member_recharge" event, which the payment flow posts once the membership is paid,
     * opens the membership confirmation and closes the page.
     */
    public void onEventMainThread(MemberRechargeEvent event) {
        // Events carrying any other message are ignored.
        if (event.getmMsg().equals("member_recharge")) {
            Bundle bundle = new Bundle();
            bundle.putString("uid", uid);
            StartActivity(ActivitySuccessIn.class, bundle);
            finish();
        }
    }

    /**
     * Failures are ignored: no message is shown, and the views keep their last data.
     */
    @Override
    public void requestFailure(Request request, IOException e) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 0 with a result intent. The returned amount goes in the coupon
        // field, and the coupon id is sent with a new query.
        if (requestCode == 0 && data != null) {
            String money = data.getStringExtra("money");
            coupon_id = data.getStringExtra("coupon_id");
            mBinding.tvCoupon.setText(money);
            initData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs just after onCreate and on return from the coupon pages, so the totals are
        // fetched again each time the page comes back to the foreground.
        initData();
    }
}
