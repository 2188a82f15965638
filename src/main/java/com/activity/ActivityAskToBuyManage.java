/*
 * Lists a company's purchase requests or supplies page by page, chosen by the flag extra, and lets
 * the user select rows and delete them in one request. onRefresh loads page 1 and replaces both
 * the adapter and the list. onLoadMoreRequested appends the next page to the same adapter. The
 * rows' check flags and the select-all box are kept in step both ways, and isSync silences the
 * box's listener while code sets it. A successful delete, or an AddAskToBuyEvent of type 1,
 * reloads from page 1.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.adapter.CompanyNeddManageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.CompanyNeddEntity;
import com.view.event.AddAskToBuyEvent;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityAskToBuyManageBinding;

/**
 * 求购/供应管理：企业（extra id）的求购（flag 0）或供应（flag 1）列表，可发布、编辑、批量删除
 */
public class ActivityAskToBuyManage extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, CompanyNeddManageAdapter.CheckBoxChangeListener {
    private ActivityAskToBuyManageBinding mBinding = null;
    private CompanyNeddManageAdapter mAdapter = null;
    /**
     * Holds the last parsed response; getUrlData and getUrlAddData read its need_list.
     */
    private CompanyNeddEntity mEntity = new CompanyNeddEntity();
    /**
     * Replaced, not cleared, on each refresh; the select-all loop and deleteCheckBox always work
     * on whichever list is current.
     */
    private List<CompanyNeddEntity.ListBean.NeedListBean> mList = new ArrayList<>();
    private String mCompanyId = "";
    private int mFlag = 0;// 0,求购；1,供应
    private int page = 1;
    //是否为加载更多
    private boolean flag = false;
    //全选框由列表同步时不触发全选
    private boolean isSync = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ask_to_buy_manage);
        initBundle();
        initView();
        initClick();
        EventBus.getDefault().register(this);
        // The first page is loaded from here; later reloads come from a swipe, a delete or the
        // event.
        onRefresh();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras the company id stays "" and the screen acts as purchase-request
            // management.
            mCompanyId = bundle.getString("id");
            mFlag = bundle.getInt("flag");
        }
        initToolBar(mBinding.toolbar, mFlag == 1 ? "供应管理" : "求购管理");
        mBinding.tvTitle.setText(getString(mFlag == 1 ? R.string.add_ask_to_apply_msg : R.string.add_ask_to_buy_msg));
    }

    private void initView() {
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        mBinding.rvProduct.setLayoutManager(new LinearLayoutManager(context));
    }

    private void initClick() {
        //发布求购/供应
        mBinding.tvAddProdut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUntil.onClick())
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("productid", "");
                bundle.putInt("flag", mFlag);
                StartActivity(ActivityAddAskToBuy.class, bundle);
            }
        });
        //全选
        mBinding.cbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isCheck) {
                // Skips the loop while the box is set from checkBoxChange or getUrlData, so
                // syncing it never rewrites the rows; with no adapter yet there is nothing to
                // redraw.
                if (isSync || mAdapter == null)
                    return;
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(isCheck);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        //删除
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUntil.onClick())
                    return;
                deleteCheckBox();
            }
        });
    }

    /**
     * 删除选中的求购/供应，id 以逗号分隔
     */
    private void deleteCheckBox() {
        String id = "";
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {
                // Example: rows with need_id 3 and 7 checked give "3,7"; the first id is taken as
                // is, so there is no leading comma.
                id = id.equals("") ? mList.get(i).getNeed_id() : id + "," + mList.get(i).getNeed_id();
            }
        }
        if (id.equals("")) {
            Toast(getString(R.string.tips_choose));
            return;
        }
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", id);
        // Request code 1 marks the delete for responseSucceed; flag 0 deletes purchase requests,
        // any other flag deletes supplies.
        httpPostRequset(this, mFlag == 0 ? "apps/company/needDel" : "apps/company/applyDel", builder, null, null, 1);
    }

    private void initData() {
        // state is 1 for purchase requests and 2 for supplies; the token and page go in the query.
        httpGetRequset(this, "apps/company/needList?id=" + mCompanyId + "&token=" + UserUntil.getToken(context) + "&page=" + page
                + "&state=" + (mFlag == 0 ? "1" : "2"), null, mBinding.swipe, 0);
    }

    @Override
    public void onRefresh() {
        // flag false tells responseSucceed to replace the list rather than append to it.
        flag = false;
        page = 1;
        CommonUntil.setRefreshing(mBinding.swipe, true);
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        flag = true;
        // The page number advances before the request; the reply is appended because flag is true.
        page = page + 1;
        initData();
    }

    @Override
    public void checkBoxChange() {
        // Keeps the select-all box in step with the rows without checking every row again.
        boolean all = mList.size() > 0;
        // Example: three rows with one unchecked leave all false; an empty list never counts as
        // all checked.
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).isCheck()) {
                all = false;
                break;
            }
        }
        // Only a real change touches the box, and isSync keeps its listener from rechecking every
        // row.
        if (mBinding.cbCheckBox.isChecked() != all) {
            isSync = true;
            mBinding.cbCheckBox.setChecked(all);
            isSync = false;
        }
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(result);
            if (requestCode == 0) {
                // Success is the string "40000" here; anything else shows the hint and leaves the
                // list as it is.
                if (object.optString("code").equals("40000")) {
                    mEntity = JSON.parseObject(result, CompanyNeddEntity.class);
                    if (flag) {
                        getUrlAddData();
                    } else {
                        getUrlData();
                    }
                } else {
                    Toast(object.optString("hint"));
                }
            }
            // Delete reply: the hint is shown either way, and only success reloads.
            if (requestCode == 1) {
                Toast(object.optString("hint"));
                if (object.optString("code").equals("40000")) {
                    onRefresh();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 下拉刷新
     */
    private void getUrlData() {
        mList = mEntity.getList().getNeed_list();
        // A new adapter on every refresh drops any footer that was added when the previous list
        // ran out.
        mAdapter = new CompanyNeddManageAdapter(context, mList, mFlag);
        mAdapter.setCheckBoxChangeListener(this);
        mAdapter.setOnLoadMoreListener(this);
        mBinding.rvProduct.setAdapter(mAdapter);
        isSync = true;
        // Resets select-all for the new list without running its listener.
        mBinding.cbCheckBox.setChecked(false);
        isSync = false;
        mBinding.llLayout.setVisibility(mList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 上拉加载
     */
    private void getUrlAddData() {
        // Needs the adapter that an earlier refresh created.
        mAdapter.addData(mEntity.getList().getNeed_list());
        // An empty page ends paging and adds the end-of-list footer.
        if (mEntity.getList().getNeed_list().size() == 0) {
            mAdapter.loadComplete();
            View view = View.inflate(context, R.layout.item_head, null);
            mAdapter.addFooterView(view);
        }
        // Works out the select-all box again after the append.
        checkBoxChange();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Stops the pull spinner that onRefresh turned on.
        CommonUntil.setRefreshing(mBinding.swipe, false);
    }

    /**
     * 发布或修改求购/供应后刷新列表
     */
    public void onEventMainThread(AddAskToBuyEvent event) {
        if (event.getType().equals("1")) {
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
