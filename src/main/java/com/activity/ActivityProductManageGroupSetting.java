/*
 * Shows a company's product groups in a pull-to-refresh, load-more list and, when opened with type
 * "true", lets the user add groups through a dialog and delete the checked ones. The list is
 * fetched page by page under request code 1, while add and delete post forms under codes 2 and 3,
 * and a success on either triggers a fresh reload from page 1. The page counter and the fag flag
 * are shared by onRefresh, onLoadMoreRequested, responseSucceed and requestFailure: fag decides
 * whether a list response replaces or appends the adapter data. onCreate runs initBundle before
 * initView because the adapter is built with type, and initView before initClick because the
 * dialog binding is created there.
 */
package com.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.adapter.ProductManageGroupSettingAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.ProductManageGroupSettingEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityProductManageGroupSettingBinding;
import org.obvaren.dddc.databinding.DialogProductManageAddNewGroupBinding;

/**
 * 商品管理分组设置页面
 */

public class ActivityProductManageGroupSetting extends BaseActivity implements IHttpRequest,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private ActivityProductManageGroupSettingBinding binding = null;
    private ProductManageGroupSettingAdapter adapter = null;
    /**
     * Holds the most recent list response; it is replaced on every successful code-1 response.
     */
    private ProductManageGroupSettingEntity entity = new ProductManageGroupSettingEntity();
    private Dialog dialog_addgroup;
    private View dialog_addgroup_view;
    private DialogProductManageAddNewGroupBinding dialogProductManageAddGroupBinding = null;
    /**
     * One-based page of the list; it is advanced before a load-more request and moved back in
     * requestFailure if that request fails.
     */
    private int page = 1;
    /**
     * True while the pending list request is a load-more, so its response is appended instead of
     * replacing the list.
     */
    private boolean fag = false;
    /**
     * Comma-joined ids from getId, sent as the id field by deleteGroup.
     */
    private String httpid = "";
    private String title = "";
    private String type = "";
    private String company_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_manage_group_setting);
        initBundle();
        initToolBar(binding.toolbar, title);
        initView();
        initClick();

    }

    /**
     * 初始化Bundle
     */
    private void initBundle() {
        title = getIntent().getStringExtra("title");
        company_id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");//true为修改，false为查看
        // Only the exact text "true" shows the add and edit controls; any other value gives a
        // view-only screen.
        if (type.equals("true")) {
            binding.linAddgroup.setVisibility(View.VISIBLE);
            binding.tvEdit.setVisibility(View.VISIBLE);
        } else {
            binding.linAddgroup.setVisibility(View.GONE);
            binding.tvEdit.setVisibility(View.GONE);
        }
    }

    /**
     * 监听点击事件
     */
    private void initClick() {
        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own label serves as the mode: reading complete means edit mode is
                // on, so it is switched off. INVISIBLE keeps the hidden control's layout space, so
                // the bar does not jump between modes.
                if (binding.tvEdit.getText().equals(getString(R.string.complete))) {
                    adapter.isEdit = false;
                    binding.tvEdit.setText(getString(R.string.edit));
                    binding.linAddgroup.setVisibility(View.VISIBLE);
                    binding.linDelete.setVisibility(View.INVISIBLE);
                } else {
                    adapter.isEdit = true;
                    binding.tvEdit.setText(getString(R.string.complete));
                    binding.linAddgroup.setVisibility(View.INVISIBLE);
                    binding.linDelete.setVisibility(View.VISIBLE);
                }
                // Rebinds every row so each one picks up the new isEdit value.
                adapter.notifyDataSetChanged();
            }
        });

        binding.linDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                httpid = getId();
                // An empty result means no row is checked, so nothing is sent.
                if (httpid.equals("")) {
                    Toast(getString(R.string.tips_select_delete_group));
                } else {
                    deleteGroup();
                }
            }
        });

        //增加分组
        binding.linAddgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_addgroup.show();
                // Forces the soft keyboard up as the dialog appears, so the name can be typed at
                // once.
                dialog_addgroup.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });

        //取消添加分组
        dialogProductManageAddGroupBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_addgroup.dismiss();
                // Clears the field so the next opening of the reused dialog starts empty.
                dialogProductManageAddGroupBinding.etGroupName.setText("");
            }
        });

        //确认
        dialogProductManageAddGroupBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected; otherwise the text is sent as typed.
                if (dialogProductManageAddGroupBinding.etGroupName.getText().toString().equals("")) {
                    Toast(getString(R.string.tips_input_group_name));
                } else {
                    dialog_addgroup.dismiss();
                    // The text is read here before the next line clears it; swapping the two would
                    // send an empty title.
                    addNewGroup(dialogProductManageAddGroupBinding.etGroupName.getText().toString());
                    dialogProductManageAddGroupBinding.etGroupName.setText("");
                }
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initView() {
        /**
         * 1.设置RecyclerView的布局方式
         *
         */
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        dialog_addgroup_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_new_group, null);
        // Built once and reused for every add; taps outside the dialog do not close it, so only
        // its buttons dismiss it that way.
        dialog_addgroup = new AlertDialog.Builder(context).setView(dialog_addgroup_view).create();
        dialogProductManageAddGroupBinding = DataBindingUtil.bind(dialog_addgroup_view);
        dialog_addgroup.setCanceledOnTouchOutside(false);
        binding.swipe.setOnRefreshListener(this);
        // Starts with no data; rows arrive through setNewData in getUrlData.
        adapter = new ProductManageGroupSettingAdapter(context, null, type);
        adapter.setOnLoadMoreListener(this);
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        // Shows the spinner ahead of the first load, which onResume starts.
        CommonUntil.setRefreshing(binding.swipe, true);

    }

    private void initData(int page) {
        // Request code 1 routes the response to the list branch of responseSucceed; the query
        // carries the token, company id and page.
        httpGetRequset(this, "apps/merchantsProduct/groupList?token=" + UserUntil.getToken(context) + "&id=" + company_id + "&page=" + page, ProductManageGroupSettingEntity.class, binding.swipe, 1);
    }

    /**
     * 下拉刷新获得数据后更新数据列表
     */
    private void getUrlData() {
        adapter.setNewData(entity.getList().getGroup_list());
        // Attaching the adapter here means the first refresh is what puts it on the RecyclerView;
        // removing footers drops any end-of-list footer left by earlier load-mores.
        binding.recyclerview.setAdapter(adapter);
        adapter.removeAllFooterView();
    }

    /**
     * 上拉加载获得数据后更新数据列表
     */
    private void getUrlAddData() {
        adapter.addData(entity.getList().getGroup_list());
        // An empty page marks the end: addData adds nothing, then loadComplete is called and the
        // item_head footer is appended.
        if (entity.getList().getGroup_list().size() == 0) {
            adapter.loadComplete();
            View view = View.inflate(context, R.layout.item_head, null);
            adapter.addFooterView(view);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resets to page 1 with fag false, so the response replaces the whole list.
        page = 1;
        fag = false;
        initData(page);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        fag = true;
        // Example: after a refresh page is 1, so this asks for page 2; if that fails,
        // requestFailure sets page back to 1 and the next attempt asks for 2 again.
        page = page + 1;
        initData(page);
    }

    /**
     * 网络请求返回成功回调
     */
    @Override
    public void responseSucceed(int requestCode, String response, Object tag) {

        stopLoad();
        try {
            JSONObject json = new JSONObject(response);
            // Only code "40000" counts as success; any other code just shows the server's hint.
            if (json.getString("code").equals("40000")) {
                if (requestCode == 1) {
                    entity = JSON.parseObject(response, ProductManageGroupSettingEntity.class);
                    // Clears every parsed row's check flag so each row starts unselected, whatever
                    // the server sent.
                    for (int i = 0; i < entity.getList().getGroup_list().size(); i++) {
                        entity.getList().getGroup_list().get(i).setCheck(false);
                    }
                    if (!fag) {
                        getUrlData();
                    } else {
                        getUrlAddData();
                    }
                } else if (requestCode == 2) {
                    //新增分组成功
                    Toast(json.getString("hint"));
                    // Reloads from page 1 so the new group shows up.
                    onRefresh();
                } else if (requestCode == 3) {
                    //删除分组成功
                    Toast(json.getString("hint"));
                    onRefresh();
                }
            } else {
                Toast(json.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        CommonUntil.setRefreshing(binding.swipe, false);
        // Rolls page back only for a failed load-more list request; the path check keeps a failed
        // add or delete from lowering page while fag is still true from an earlier load-more.
        if (fag && request != null && request.url().encodedPath().contains("groupList")) {
            page = page - 1;
        }
        Toast("网络出错");
    }

    /**
     * 新增分组
     */
    private void addNewGroup(String title) {
        // Paired with the stopLoad call at the top of both callbacks.
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("title", title);
        builder.add("token", UserUntil.getToken(context));
        httpPostRequset(ActivityProductManageGroupSetting.this, "apps/merchantsProduct/groupAdd", builder, null, null, 2);
    }

    /**
     * 删除分组
     */
    private void deleteGroup() {
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", httpid);
        builder.add("token", UserUntil.getToken(context));
        httpPostRequset(ActivityProductManageGroupSetting.this, "apps/merchantsProduct/groupDel", builder, null, null, 3);
    }

    /**
     * 获取选中的分组Id
     *
     * @return
     */
    private String getId() {
        // Example: rows checked with group ids 5 and 9 give "5,9"; with none checked the result is
        // "", which the delete handler treats as nothing selected.
        String id = "";
        List<String> list = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isCheck()) {
                list.add(adapter.getData().get(i).getGroup_id());
            }
        }
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    id = list.get(i);
                } else {
                    id = id + "," + list.get(i);
                }
            }
        }
        return id;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first one after onCreate included, so the list is always
        // reloaded from page 1.
        onRefresh();
    }
}
