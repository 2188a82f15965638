/*
 * Fetches the delivery status of the order given in the "id" extra and shows the courier name,
 * tracking number and tracking entries. One GET is sent on create. A 40000 answer is parsed into
 * LogisticsEntity and refills mData, the list shared with LogisticsAdapter. The no-data text shows
 * for a failed code or an empty list.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.LogisticsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.LogisticsEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityLogisticsBinding;

/**
 * 查看物流：订单（extra "id"）的快递公司、快递单号和物流跟踪，最新的在前
 */
public class ActivityLogistics extends BaseActivity implements IHttpRequest {

    private ActivityLogisticsBinding mBinding = null;
    private LogisticsEntity mEntity = new LogisticsEntity();
    /**
     * The adapter holds this list, so it is refilled in place.
     */
    private List<LogisticsEntity.ListBean.ExpressListBean> mData = new ArrayList<>();
    private LogisticsAdapter mAdapter = null;
    private String mId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_logistics);
        initToolBar(mBinding.toolbar, getString(R.string.tips_logistics));
        if (getIntent().getExtras() != null) {
            // Without extras the id stays "" and is still sent.
            mId = getIntent().getExtras().getString("id", "");
        }
        mAdapter = new LogisticsAdapter(context, mData);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView.setAdapter(mAdapter);
        startLoad(1);
        initData();
    }

    private void initData() {
        httpGetRequset(this, "apps/order/logistics?token=" + UserUntil.getToken(context) + "&id=" + mId, null, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The code is read as a string, so a numeric 40000 in the JSON also passes.
            if (!jsonObject.optString("code").equals("40000")) {
                Toast(jsonObject.optString("hint"));
                mBinding.tvNodata.setVisibility(View.VISIBLE);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON returns here without showing the no-data text.
            return;
        }
        mEntity = JSON.parseObject(result, LogisticsEntity.class);
        LogisticsEntity.ListBean list = mEntity.getList();
        // A missing courier name or number leaves only the label.
        mBinding.tvExpressTitle.setText("快递公司：" + (list.getExpress_title() == null ? "" : list.getExpress_title()));
        mBinding.tvExpressNo.setText("快递单号：" + (list.getExpress_no() == null ? "" : list.getExpress_no()));
        mData.clear();
        if (list.getExpress_list() != null) {
            mData.addAll(list.getExpress_list());
        }
        mAdapter.notifyDataSetChanged();
        // For example, a 40000 answer with a null express_list shows the no-data text over an
        // empty list.
        mBinding.tvNodata.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Network failures only close the loader; no message is shown.
        stopLoad();
    }
}
