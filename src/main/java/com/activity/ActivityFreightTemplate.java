/*
 * Lists the shop's freight templates page by page and, in edit mode, lets the user check rows and
 * delete them in one request. Every onResume reloads page 1, replacing the adapter and the list;
 * load-more appends further pages. The edit toggle shows the select and delete bar, hides the add
 * button and passes the mode to the adapter. Row check flags and the select-all box are synced
 * both ways, and isSync silences the box's listener while code sets it.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.adapter.FreightTemplateAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.FreightTemplateEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityFreightTemplateBinding;

/**
 * 运费模板：店铺的运费模板列表，可新建、编辑，编辑模式下批量删除
 */
public class ActivityFreightTemplate extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, FreightTemplateAdapter.CheckBoxChangeListener {
    private ActivityFreightTemplateBinding mBinding = null;
    private FreightTemplateAdapter mAdapter = null;
    private FreightTemplateEntity mEntity = new FreightTemplateEntity();
    /**
     * Replaced, not cleared, on each refresh; selection and delete read whichever list is current.
     */
    private List<FreightTemplateEntity.ListBean.FreightListBean> mList = new ArrayList<>();
    private int page = 1;
    //是否为加载更多
    private boolean flag = false;
    //全选框由列表同步时不触发全选
    private boolean isSync = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_freight_template);
        initToolBar(mBinding.toolbar, "运费模板");
        initView();
        // Nothing is loaded in onCreate: onResume follows it and does the first refresh.
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on return from the template editor, so a saved template shows at once.
        onRefresh();
    }

    private void initView() {
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void initClick() {
        //新建运费模板
        mBinding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUntil.onClick())
                    return;
                StartActivity(ActivityAddFreightTemplate.class);
            }
        });
        //编辑模式
        mBinding.toButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isCheck) {
                // Edit mode swaps the add button for the select-all and delete bar; before the
                // first load there is no adapter to update.
                mBinding.llLayout.setVisibility(isCheck ? View.VISIBLE : View.GONE);
                mBinding.tvAdd.setVisibility(isCheck ? View.GONE : View.VISIBLE);
                if (mAdapter != null) {
                    mAdapter.Opearable(isCheck);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        //全选
        mBinding.cbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isCheck) {
                // Skipped while the box is set from code, so a sync never rewrites the rows.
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
     * 删除选中的模板，id 以逗号分隔
     */
    private void deleteCheckBox() {
        String id = "";
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {
                // Example: templates with freight_id 4 and 9 checked give "4,9".
                id = id.equals("") ? mList.get(i).getFreight_id() : id + "," + mList.get(i).getFreight_id();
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
        // Request code 1 sends the reply to the delete branch of responseSucceed.
        httpPostRequset(this, "apps/merchants/freightDel", builder, null, null, 1);
    }

    private void initData() {
        // Code 0 is the list request; the swipe layout is passed along with it.
        httpGetRequset(this, "apps/merchants/freightList?token=" + UserUntil.getToken(context) + "&page=" + page, null, mBinding.swipe, 0);
    }

    @Override
    public void onRefresh() {
        // flag false means the reply replaces the list.
        flag = false;
        page = 1;
        CommonUntil.setRefreshing(mBinding.swipe, true);
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        flag = true;
        // Advances the page before asking; the reply is appended because flag is true.
        page = page + 1;
        initData();
    }

    @Override
    public void checkBoxChange() {
        // Keeps the select-all box in step with the rows without checking every row again.
        boolean all = mList.size() > 0;
        // Example: five rows all checked set the box; one unchecked row, or an empty list, clears
        // it.
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).isCheck()) {
                all = false;
                break;
            }
        }
        // isSync keeps the box's own listener from rechecking every row.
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
                // Only the string "40000" is success; otherwise the hint is shown and the list is
                // kept.
                if (object.optString("code").equals("40000")) {
                    mEntity = JSON.parseObject(result, FreightTemplateEntity.class);
                    if (flag) {
                        getUrlAddData();
                    } else {
                        getUrlData();
                    }
                } else {
                    Toast(object.optString("hint"));
                }
            }
            // Delete reply: the hint is shown either way, and success reloads page 1.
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
        mList = mEntity.getList().getFreight_list();
        // A new adapter on each refresh, so a footer from the end of the previous list is gone.
        mAdapter = new FreightTemplateAdapter(context, mList);
        mAdapter.setCheckBoxChangeListener(this);
        // Carries the current edit mode into the new adapter, so a refresh while editing stays in
        // edit mode.
        mAdapter.Opearable(mBinding.toButton.isChecked());
        mAdapter.setOnLoadMoreListener(this);
        mBinding.rvView.setAdapter(mAdapter);
        // Clears select-all for the fresh list without touching the rows.
        isSync = true;
        mBinding.cbCheckBox.setChecked(false);
        isSync = false;
    }

    /**
     * 上拉加载
     */
    private void getUrlAddData() {
        // Relies on the adapter that an earlier refresh created.
        mAdapter.addData(mEntity.getList().getFreight_list());
        // An empty page ends paging and adds the end-of-list footer.
        if (mEntity.getList().getFreight_list().size() == 0) {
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
        // Stops the pull spinner that onRefresh started.
        CommonUntil.setRefreshing(mBinding.swipe, false);
    }
}
