/*
 * Lists the coupons a user can claim and opens ActivityCouponDetail for a tapped one. onCreate
 * reads uid, builds the adapter over mData, shows the loader and sends GET request 0. Each reply
 * refills mData in place and re-attaches the adapter. The list reloads on pull-to-refresh and on
 * the "refresh" EventBus event the detail screen posts after a claim. EventBus registration in
 * onCreate is paired with unregistration in onDestroy.
 */
package coupon.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import coupon.java.entity.GetCouponEntity;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityGetNewCouponBinding;

public class ActivityGetCoupon extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    /**
     * uid is appended as is, with no encoding.
     */
    private static final String MURL = "apps/coupon/index?uid=";
    /**
     * Public so the string posted by other screens matches the one checked in onEventMainThread.
     */
    public static final String REFRESH = "refresh";
    private ActivityGetNewCouponBinding mBinding = null;
    private BaseQuickAdapter<GetCouponEntity.ListBean> mAdapter;
    /**
     * This is the same list instance given to the adapter, so responseSucceed clears and refills
     * it instead of replacing it.
     */
    private List<GetCouponEntity.ListBean> mData;
    private GetCouponEntity mEntity = null;
    private String mCompanyId = "";
    private String uid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_get_new_coupon);
        initToolBar(mBinding.toolbar, getString(R.string.title_get_coupon));
        initBundle();
        initView();
        startLoad(0);
        initData();
        // Registered after the first request is sent. By the EventBus naming convention,
        // onEventMainThread is delivered on the main thread.
        EventBus.getDefault().register(this);
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            uid = bundle.getString("uid");
        }
    }

    public void onEventMainThread(String event) {
        // Any other String event is ignored.
        if (event.equals(REFRESH)) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mData = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<GetCouponEntity.ListBean>(R.layout.rv_get_new_coupon_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, GetCouponEntity.ListBean item) {
                // The condition is wrapped in fixed text; for example, a condition of "100" shows
                // as "订单满100使用".
                helper.setText(R.id.tv_price, item.getMoney())
                        .setText(R.id.tv_condition, "订单满" + item.getCondition() + "使用")
                        .setText(R.id.tv_end_time, item.getShort_title());
                ViewGroup viewGroup = helper.getView(R.id.root);
                TextView tv_get = helper.getView(R.id.tv_get);
                String s;
                // Status "0" gets the unclaimed background and the app colour; any other status
                // gets the claimed background and gray text.
                if (item.getStatus().equals("0")) {
                    s = "立即领取";
                    viewGroup.setBackgroundResource(R.mipmap.bg_coupon_no_get);
                    tv_get.setTextColor(getResources().getColor(R.color.app_home_color));
                } else {
                    viewGroup.setBackgroundResource(R.mipmap.bg_coupon_get);
                    tv_get.setTextColor(getResources().getColor(R.color.app_text_gray));
                    s = "已经领取";
                }
                tv_get.setText(s);
                helper.itemView.setOnClickListener((it) -> {
                    // Only statuses "0" and "1" open the detail screen; a row with status "2", for
                    // example, ignores the tap.
                    if (item.getStatus().equals("0") || item.getStatus().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        bundle.putString("uid", uid);
                        StartActivity(ActivityCouponDetail.class, bundle);
                    }
                });
            }
        };
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // These calls replace the colours and listener set at the top of initView, because
        // SwipeRefreshLayout holds a single listener. Both listeners call initData, so pulling
        // behaves the same either way.
        mBinding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_home_color));
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    private void initData() {
        httpGetRequset(this, MURL + uid, GetCouponEntity.class, null, 0);
    }

    @Override
    public void responseSucceed(int requestNo, String result, Object tag) {
        // Clears the pull spinner whichever way the reload started.
        mBinding.refreshLayout.setRefreshing(false);
        stopLoad();
        mBinding.refreshLayout.setRefreshing(false);
        if (requestNo == 0) {
            // The reply is parsed with no check of its code field.
            mEntity = JSON.parseObject(result, GetCouponEntity.class);
            mData.clear();
            mData.addAll(mEntity.getList());
            // Setting the adapter again rebinds every row from the refilled mData.
            mBinding.rvView.setAdapter(mAdapter);
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // mData keeps its previous items after a failure.
        stopLoad();
    }

    @Override
    public void onRefresh() {
        initData();
    }
}
