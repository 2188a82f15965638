/*
 * Shown after a payment: fetches the order whose id came in the intent, then shows its address,
 * consignee and price above a two-column paged product grid. Refresh and load-more both go through
 * initData. The page field decides whether a response fills the header and replaces the grid (page
 * 1) or appends products. Failure also rolls back a load-more page. The two buttons open the home
 * screen or the order list.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.adapter.PaySuccessAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.UserUntil;
import com.custom.FullyGridLayoutManager;
import com.custom.Loger;
import com.entity.PaySuccessEntity;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityPaySuccessBinding;

public class ActivityPaySuccess extends BaseActivity implements IHttpRequest, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The order id is appended right after this prefix, then token and page.
     */
    private static final String MURL = "apps/order/orderinfo?order_id=";
    private ActivityPaySuccessBinding mBinding = null;
    /**
     * Stays empty if the intent has no extras.
     */
    private String mOrderId = "";
    private PaySuccessAdapter mAdapter = null;
    private PaySuccessEntity mEntity = null;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_success);
        initToolBar(mBinding.toolbar, "支付成功", mBinding.ivImg);
        // Order matters: the id must be read before initData builds the URL, and mAdapter must
        // exist before any response arrives.
        initBundle();
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.btnHome.setOnClickListener(v -> StartActivity(ActivityMainHome.class));
        mBinding.btnOrder.setOnClickListener(v -> StartActivity(ActivityOrder.class));
    }

    private void initData() {
        // With no entity class or swipe layout passed, the raw body is parsed in responseSucceed;
        // for order 12 the path starts "apps/order/orderinfo?order_id=12&token=".
        httpGetRequset(this, MURL + mOrderId + "&token=" + UserUntil.getToken(context) + "&page=" + page, null, null, 0);
    }

    private void initBundle() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mOrderId = extras.getString("id");
        }
    }

    private void initView() {
        mEntity = new PaySuccessEntity();
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mBinding.rvView.setLayoutManager(new FullyGridLayoutManager(context, 2));
        // Created with no data; it is attached to the grid only when a page-1 response arrives.
        mAdapter = new PaySuccessAdapter(context, null);
        mAdapter.setOnLoadMoreListener(this);
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object tag) {
        // Stops the spinner on every response; requestFailure stops it too.
        mBinding.swipe.setRefreshing(false);
        Loger.e(response);
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("code").equals("40000")) {
                mEntity = JSON.parseObject(response, PaySuccessEntity.class);
                // Page 1 (first load or pull-to-refresh) fills the header and replaces the grid;
                // later pages only append products.
                if (page == 1) {
                    mBinding.tvAddress.setText(mEntity.getList().getOrder_detail().getAddress_detail());
                    mBinding.tvConsignee.setText(mEntity.getList().getOrder_detail().getAddress_consignee());
                    mBinding.tvPrice.setText(mEntity.getList().getOrder_detail().getPrice());
                    mAdapter.setNewData(mEntity.getList().getProduct_list());
                    mBinding.rvView.setAdapter(mAdapter);
                    mAdapter.removeAllFooterView();
                } else {
                    mAdapter.addData(mEntity.getList().getProduct_list());
                    // An empty appended page ends loading and adds the item_head footer.
                    if (mEntity.getList().getProduct_list().size() == 0) {
                        mAdapter.loadComplete();
                        View view = View.inflate(context, R.layout.item_head, null);
                        mAdapter.addFooterView(view);
                    }
                }
            } else {
                // On any other code, the server's hint is shown instead.
                Toast(object.optString("hint").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        mBinding.swipe.setRefreshing(false);
        // Load-more has already advanced page, so a failure steps it back; a failed page 3 returns
        // to 2 and the next load-more asks for 3 again, while page 1 never drops below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        initData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

}
