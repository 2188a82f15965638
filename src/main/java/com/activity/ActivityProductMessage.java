/*
 * Shows a company's header and its products in a two-column grid, paged with a
 * MaterialRefreshLayout. Pull-down and load-more set page and flag and call initData.
 * responseSucceed replaces or appends to listbeen, redraws the header on a refresh, and turns
 * load-more off after an empty page. It then posts message 1 to mHandler, which notifies the
 * adapter and ends both refresh animations; a failure posts 2, which only ends the animations. The
 * logo from the extras is shown at once and stays unless the answer brings its own.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;

import com.adapter.CompanyProductAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.custom.FullyGridLayoutManager;
import com.entity.CompanyPrductEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityProductMessageBinding;

/**
 * 公司的全部商品：公司背景、logo、名称下分页显示商品；公司管理者可进入商品管理
 */
public class ActivityProductMessage extends BaseActivity implements IHttpRequest {

    private ActivityProductMessageBinding mBinding = null;
    private CompanyProductAdapter mAdapter;
    private CompanyPrductEntity mEntity = new CompanyPrductEntity();
    private List<CompanyPrductEntity.ListBean.ProductListBean> listbeen = new ArrayList<>();
    /**
     * Company id from the extras, used in the request and passed on to product management.
     */
    private String mCompanyId = "";
    /**
     * The company logo the company page passes; shown until the answer brings one.
     */
    private String mLogo = "";
    private int page = 1;
    /**
     * True while loading more, so the answer is appended to the list.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_message);
        initToolBar(mBinding.toolbar, getString(R.string.tips_company_product_list));
        initBundle();
        initView();
        initClick();
        // The loading view started here is stopped by stopLoad in both the answer and the failure
        // path.
        startLoad(2);
        initData();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCompanyId = bundle.getString("id", "");
            mLogo = bundle.getString("url", "");
        }
    }

    private void initView() {
        if (!CommonUntil.isEmpty(mLogo)) {
            LoadImage(mBinding.ivHead, mLogo);
        }
        // The adapter holds listbeen itself, so the list is changed in place and then notified
        // rather than replaced.
        mAdapter = new CompanyProductAdapter(context, listbeen);
        mBinding.recyclerview.setAdapter(mAdapter);
        mBinding.recyclerview.setLayoutManager(new FullyGridLayoutManager(context, 2));
        mBinding.recyclerview.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemClickLitener(new CompanyProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Reads listbeen by position, the same list the adapter shows.
                bundle.putString("id", listbeen.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);
            }
        });
    }

    private void initClick() {
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                flag = false;
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                page++;
                initData();
            }
        });
        //商品管理
        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mCompanyId);
                // An empty merchantsProduct extra goes along with the company id to
                // ActivityProductManage.
                bundle.putString("merchantsProduct", "");
                StartActivity(ActivityProductManage.class, bundle);
            }
        });
    }

    private void initData() {
        // null is passed where other screens pass their SwipeRefreshLayout; this screen ends its
        // refresh views itself through mHandler.
        httpGetRequset(this, "apps/company/productList?id=" + mCompanyId + "&token=" + UserUntil.getToken(context) + "&page=" + page, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String result, Object obj) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(result);
            // Only code "40000" counts as success; any other code shows the hint and only ends the
            // animations.
            if (object.optString("code").equals("40000")) {
                mEntity = JSON.parseObject(result, CompanyPrductEntity.class);
                if (!flag) {
                    // A refresh clears the old products and redraws the header; load-more keeps
                    // both.
                    listbeen.clear();
                    setInitView();
                }
                // setLoadMore follows the newest page: an empty page turns load-more off, and any
                // non-empty one, such as the next refresh, turns it back on.
                List<CompanyPrductEntity.ListBean.ProductListBean> list = mEntity.getList().getProduct_list();
                // 空页：不再上拉加载
                mBinding.refresh.setLoadMore(list.size() != 0);
                listbeen.addAll(list);
                // The adapter is notified through mHandler only after listbeen has been changed.
                mHandler.sendEmptyMessage(1);
            } else {
                Toast(object.optString("hint"));
                mHandler.sendEmptyMessage(2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mHandler.sendEmptyMessage(2);
    }

    /**
     * Built with the default constructor, so it is bound to the looper of the thread creating the
     * activity. what 1 means new data; any other value only stops the animations.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mAdapter.notifyDataSetChanged();
            }
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
        }
    };

    /**
     * 公司背景、logo、名称、商品数，管理者（edit_code 40012）显示商品管理按钮
     */
    private void setInitView() {
        CompanyPrductEntity.ListBean.CompanyInfoBean info = mEntity.getList().getCompany_info();
        // A missing company_info leaves the header as it was.
        if (info == null) {
            return;
        }
        // Only edit_code "40012" shows the management button; any other value, null included,
        // hides it.
        mBinding.toButton.setVisibility("40012".equals(info.getEdit_code()) ? View.VISIBLE : View.GONE);
        if (CommonUntil.isEmpty(info.getBgimg())) {
            mBinding.ivImage.setBackgroundResource(R.mipmap.ic_bg_company);
        } else {
            LoadImage(mBinding.ivImage, info.getBgimg());
        }
        if (!CommonUntil.isEmpty(info.getLogo())) {
            LoadImage(mBinding.ivHead, info.getLogo());
        } else if (CommonUntil.isEmpty(mLogo)) {
            mBinding.ivHead.setBackgroundResource(R.mipmap.ic_pic);
        }
        mBinding.tvCompanyName.setText(info.getName());
        // An empty count shows as 0, as in "全部商品（0）", while a count of "12" gives "全部商品（12）".
        mBinding.tvCommentNum.setText("全部商品（" + (CommonUntil.isEmpty(info.getProduct_count()) ? "0" : info.getProduct_count()) + "）");
    }
}
