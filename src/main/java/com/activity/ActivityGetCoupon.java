/*
 * Shows the coupons a member can still claim and the ones already claimed, either for one shop or
 * for all shops, and claims a coupon when its row's button is tapped. onCreate reads the extras,
 * sets up two CouponAdapter lists and requests the coupon list with request code 0. A tap on a
 * row's button posts a claim with code 1. Both answers arrive in responseSucceed, which rejects
 * any code other than 40000 with the server hint. On code 0 it fills both adapters, and after a
 * successful claim it reloads the list.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.custom.FullyLinearLayoutManager;
import com.entity.GetCouponEntity;
import com.view.TextViewPrice;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityGetCouponBinding;

/**
 * 领取优惠券：店铺（extra "companyid"，空为全部店铺）可领取的优惠券，下面是已领取的
 */
public class ActivityGetCoupon extends BaseActivity implements IHttpRequest {

    /**
     * The token is appended right after this prefix and companyid after it, so an empty mCompanyId
     * sends an empty companyid parameter.
     */
    private static final String MURL = "apps/member/couponReceiveList?token=";
    /**
     * Claim endpoint, posted as a form with token and id. Its answer comes back under request code
     * 1.
     */
    private static final String MURL_GET = "apps/member/couponReceive";
    private ActivityGetCouponBinding mBinding = null;
    private GetCouponEntity mEntity = new GetCouponEntity();
    private CouponAdapter mAdapter;
    private CouponAdapter mReceiveAdapter;
    /**
     * Defaults to empty when the activity is started without extras.
     */
    private String mCompanyId = "";
    /**
     * "guideurl" when opened from the start advert: leaving then opens the home screen.
     */
    private String guideurl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_get_coupon);
        initToolBar(mBinding.toolbar, getString(R.string.title_get_coupon));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCompanyId = bundle.getString("companyid", "");
            guideurl = bundle.getString("guideurl", "");
        }
        initView();
        // The loading indicator started here is stopped by stopLoad in either responseSucceed or
        // requestFailure.
        startLoad(1);
        initData();
    }

    private void initView() {
        // The first adapter shows the claim button and the second hides it. Both start with no
        // data until the list answer arrives.
        mAdapter = new CouponAdapter(null, true);
        mReceiveAdapter = new CouponAdapter(null, false);
        mBinding.rvView.setLayoutManager(new FullyLinearLayoutManager(context));
        mBinding.rvView.setNestedScrollingEnabled(false);
        mBinding.rvView.setAdapter(mAdapter);
        mBinding.rvView1.setLayoutManager(new FullyLinearLayoutManager(context));
        mBinding.rvView1.setNestedScrollingEnabled(false);
        mBinding.rvView1.setAdapter(mReceiveAdapter);
    }

    private void initData() {
        // Request code 0 marks this as the list load, so responseSucceed refills both adapters
        // from the answer.
        httpGetRequset(this, MURL + UserUntil.getToken(context) + "&companyid=" + mCompanyId, null, null, 0);
    }

    /**
     * 领取
     */
    private void getCoupon(String couponId) {
        // The indicator stays up until the claim answer or a network failure arrives.
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", couponId);
        httpPostRequset(this, MURL_GET, builder, null, null, 1);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // For either request code, any code but 40000 shows the server hint and returns, and
            // the adapters keep their earlier rows.
            if (!jsonObject.optString("code").equals("40000")) {
                Toast(jsonObject.optString("hint"));
                return;
            }
            if (requestCode == 0) {
                // Each list answer replaces mEntity, and its two lists feed the two adapters.
                mEntity = JSON.parseObject(result, GetCouponEntity.class);
                mAdapter.setNewData(mEntity.getList().getCoupon_list());
                mReceiveAdapter.setNewData(mEntity.getList().getReceive_list());
                if (mAdapter.getData().size() == 0) {
                    Toast("暂无可领取的优惠券");
                }
                // The claimed section llLin is hidden whenever the claimed list is empty.
                mBinding.llLin.setVisibility(mReceiveAdapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
            } else if (requestCode == 1) {
                Toast(jsonObject.optString("hint"));
                // After a successful claim, the whole list is requested again with code 0 instead
                // of moving the row locally.
                initData();
            }
        } catch (JSONException e) {
            // A body that is not JSON is only logged, and both lists stay unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A network failure only stops the indicator and shows no message.
        stopLoad();
    }

    @Override
    public void finish() {
        // The home screen opens before closing only when guideurl equals the literal "guideurl".
        // Any other value, including the empty default, just closes.
        if ("guideurl".equals(guideurl)) {
            StartActivity(ActivityMainHome.class);
        }
        super.finish();
    }

    /**
     * 优惠券行；canGet 为 true 时显示领取按钮
     */
    private class CouponAdapter extends BaseQuickAdapter<GetCouponEntity.ListBean.CouponListBean> {
        /**
         * Set once per adapter, so every row of one list shows or hides the button alike.
         */
        private boolean canGet;

        CouponAdapter(List<GetCouponEntity.ListBean.CouponListBean> data, boolean canGet) {
            super(R.layout.recycleview_get_coupon_item, data);
            this.canGet = canGet;
        }

        @Override
        protected void convert(BaseViewHolder helper, final GetCouponEntity.ListBean.CouponListBean item) {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_condition, item.getCondition())
                    .setText(R.id.tv_effect_time, item.getEffect_time());
            TextViewPrice tv_money = helper.getView(R.id.tv_money);
            tv_money.setmPrice(item.getMoney(), 25, 13, true, true);
            Button btn_get = helper.getView(R.id.btn_get);
            btn_get.setVisibility(canGet ? View.VISIBLE : View.GONE);
            btn_get.setText("立即领取");
            btn_get.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When CommonUntil.onClick() returns true, the tap is dropped without
                    // claiming.
                    if (CommonUntil.onClick()) {
                        return;
                    }
                    // The listener captures this row's final item, so it claims that coupon. A
                    // recycled holder gets a new listener on its next convert call.
                    getCoupon(item.getCoupon_id());
                }
            });
        }
    }
}
