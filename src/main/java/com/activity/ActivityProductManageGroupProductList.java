/*
 * Shows the products of one product group as a paged, pull-to-refresh list and lets the user pick
 * products either to remove from the group or to move into another group chosen from a second,
 * paged dialog. Every network reply arrives in responseSucceed and is routed by request code: 1 is
 * a product page, 2 and 3 are the two moveGroup posts, and 4 is a page of groups that goes through
 * the Handler to fill the group dialog. Products page with page/fag and groups page with
 * pagegroup/flag; in each pair the boolean decides whether the next reply replaces or appends. The
 * first product load comes from onResume, not onCreate.
 */
package com.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.adapter.ProductManageGroupProductListAdapter;
import com.adapter.ProductManageGroupSelectAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.ProductManageGroupProductListEntity;
import com.entity.ProductManageGroupSettingEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityProductManageGroupProductListBinding;
import org.obvaren.dddc.databinding.DialogProductManageAddGroupBinding;
import org.obvaren.dddc.databinding.DialogProductManageShowBinding;

public class ActivityProductManageGroupProductList extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, ProductManageGroupProductListAdapter.CheckBoxChangeListener, BaseQuickAdapter.RequestLoadMoreListener {


    private ActivityProductManageGroupProductListBinding binding = null;
    private ProductManageGroupProductListEntity entity = new ProductManageGroupProductListEntity();
    private ProductManageGroupProductListAdapter adapter = null;
    private ProductManageGroupSelectAdapter adapter_select = null;

    private DialogProductManageShowBinding dialogProductManageShowBinding = null;
    private DialogProductManageAddGroupBinding dialogProductManageAddGroupBinding = null;

    private Dialog dialog_tips;
    private View dialog_tips_view;
    private Dialog dialog_addgroup;
    private View dialog_addgroup_view;


    private String id = "";//组合id
    private String httpid = "";//所选的产品id

    /**
     * Product page number sent to the index request; fag is true while a load-more is in flight,
     * so the reply is appended instead of replacing the list.
     */
    private int page = 1;
    private boolean fag = false;


    /**
     * Group-dialog counterpart of fag: true makes the Handler append a group page (message 2),
     * false makes it rebuild the dialog list (message 1).
     */
    private boolean flag = false;
    private int pagegroup = 1;//组合
    private String type = "";//为"true"时显示编辑按钮
    /**
     * Backs adapter_select: a first group page replaces this reference, and later pages are added
     * to it in place.
     */
    private List<ProductManageGroupSettingEntity.ListBean.GroupListBean> listgroup = new ArrayList<>();
    private ProductManageGroupSettingEntity entitygroup = new ProductManageGroupSettingEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_manage_group_product_list);
        initToolBar(binding.toolbar, getIntent().getStringExtra("title"));

        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");

        // Only the exact string "true" shows the edit button; any other value hides it.
        if (type.equals("true")) {
            binding.tvEdit.setVisibility(View.VISIBLE);
        } else {
            binding.tvEdit.setVisibility(View.GONE);
        }

        // initView must run first, because initClick sets listeners on
        // dialogProductManageShowBinding, which initView creates.
        initView();
        initClick();
    }

    private void initClick() {
        binding.checkboxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking the select-all box marks every loaded product as selected.
                if (binding.checkboxAll.isChecked()) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setCheck(true);
                    }
                } else {
                    // This local shadows the group-paging field flag and does not touch it. It
                    // becomes true only when the loop reaches the last index without a break, so
                    // all items were checked: with three items all checked it is set at i=2; if
                    // item 1 is unchecked the loop breaks and nothing is cleared. An empty list
                    // also returns unchanged.
                    Boolean flag = false;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).isCheck()) {
                            if (i == adapter.getData().size() - 1) flag = true;
                        } else {
                            break;
                        }
                    }
                    if (!flag) return;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode is toggled by comparing the button text; adapter.isEdit is what the
                // adapter reads when rows are redrawn by the notify below.
                if (binding.tvEdit.getText().equals(getString(R.string.complete))) {
                    adapter.isEdit = false;
                    binding.tvEdit.setText(getString(R.string.edit));
                    binding.relBottom.setVisibility(View.INVISIBLE);
                } else {
                    adapter.isEdit = true;
                    binding.tvEdit.setText(getString(R.string.complete));
                    binding.relBottom.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
        });

        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getId returns the comma-joined ids of the checked products, or "" when none are
                // checked, which blocks the confirmation dialog.
                httpid = getId();
                if (httpid.equals("")) {
                    Toast(getString(R.string.tips_choose_delete_product));
                } else {
                    dialog_tips.show();
                }
            }
        });

        dialogProductManageShowBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_tips.dismiss();
            }
        });
        dialogProductManageShowBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the removal post (request code 2); the list reloads when its reply
                // succeeds.
                deleteProduct();
                dialog_tips.dismiss();
            }
        });
        binding.resetAddgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpid = getId();
                if (httpid.equals("")) {
                    Toast(getString(R.string.tips_select_re_group));
                } else {
                    // Group paging is reset before a fresh dialog is built; initAddDialog requests
                    // the first group page, and the dialog is shown later by the Handler only if
                    // that page has groups.
                    flag = false;
                    pagegroup = 1;
                    startLoad(1);
                    initAddDialog();
                }
            }
        });
    }

    private void initView() {

        // The confirm dialog is built once here and reused for every delete; its title and content
        // are fixed.
        dialog_tips_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show, null);
        dialogProductManageShowBinding = DataBindingUtil.bind(dialog_tips_view);
        dialog_tips = new AlertDialog.Builder(context).setView(dialog_tips_view).create();
        dialog_tips.setCanceledOnTouchOutside(false);
        dialogProductManageShowBinding.title.setText(getString(R.string.tips_confirm_delete1));
        dialogProductManageShowBinding.content.setText(getString(R.string.tips_confirm_delete2));

        binding.swipe.setOnRefreshListener(this);
        // The adapter starts with no data and is attached to the RecyclerView only when the first
        // product page arrives in getUrlData.
        adapter = new ProductManageGroupProductListAdapter(context, null);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter.setCheckBoxChangeListener(this);
        adapter.setOnLoadMoreListener(this);
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        CommonUntil.setRefreshing(binding.swipe, true);
    }

    private void initAddDialog() {
        // A new view, dialog and binding are created on every call, so listeners on an earlier
        // dialog are dropped with it.
        dialog_addgroup_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_group, null);
        dialog_addgroup = new AlertDialog.Builder(context).setView(dialog_addgroup_view).create();
        dialog_addgroup.setCanceledOnTouchOutside(false);
        dialogProductManageAddGroupBinding = DataBindingUtil.bind(dialog_addgroup_view);
        dialogProductManageAddGroupBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_addgroup.dismiss();
                flag = false;
                pagegroup = 1;
            }
        });
        dialogProductManageAddGroupBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The select adapter's hashmap holds the chosen group; an empty map means nothing
                // was picked, and the dialog stays open.
                if (adapter_select.hashmap.size() == 0) {
                    Toast(getString(R.string.tips_please_select_group));
                } else {
                    resetAddGroup();
                    dialog_addgroup.dismiss();
                    flag = false;
                    pagegroup = 1;
                }
            }
        });
        dialogProductManageAddGroupBinding.refresh.setLoadMore(true);
        dialogProductManageAddGroupBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                dialogProductManageAddGroupBinding.refresh.setLoadMore(true);
                // Pull-down restarts the group list at page 1 and re-enables load-more, which an
                // empty later page may have disabled.
                if (listgroup.size() > 0) listgroup.clear();
                flag = false;
                pagegroup = 1;
                requestGroupData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                // Advances to the next group page; flag=true makes the Handler append the result.
                pagegroup = 1 + pagegroup;
                requestGroupData();
            }
        });
        requestGroupData();
    }


    private void initData() {
        // Request code 1, for example "...&page=2&group_id=" plus the group id for the second
        // page.
        httpGetRequset(ActivityProductManageGroupProductList.this,
                "apps/merchantsProduct/index?token=" + UserUntil.getToken(context) + "&page=" + page + "&group_id=" + id,
                ProductManageGroupProductListEntity.class, binding.swipe, 1);
    }

    private void getUrlData() {
        // Replaces the list with the first page and drops any end-of-list footer left by a
        // previous load-more.
        adapter.setNewData(entity.getList().getProduct_list());
        binding.recyclerview.setAdapter(adapter);
        adapter.removeAllFooterView();
    }

    private void getUrlAddData() {
        adapter.addData(entity.getList().getProduct_list());
        // An empty page ends paging: loading is completed and item_head is added as a footer. page
        // has already been advanced, and onRefresh resets it.
        if (entity.getList().getProduct_list().size() == 0) {
            adapter.loadComplete();
            View view = View.inflate(context, R.layout.item_head, null);
            adapter.addFooterView(view);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1 in replace mode.
        page = 1;
        fag = false;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        fag = true;
        page = 1 + page;
        initData();
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object extra) {
        try {
            JSONObject obj = new JSONObject(response);
            // Any code other than "40000" is shown as a hint and stops processing; a failed group
            // request also calls stopLoad, because the Handler that normally does so will not run.
            if (!obj.getString("code").equals("40000")) {
                Toast(obj.getString("hint"));
                if (requestCode == 4) stopLoad();
                return;
            }
            if (requestCode == 1) {
                entity = JSON.parseObject(response, ProductManageGroupProductListEntity.class);
                for (int i = 0; i < entity.getList().getProduct_list().size(); i++) {
                    // New items copy the select-all state, so a page appended while everything is
                    // selected arrives selected too.
                    if (binding.checkboxAll.isChecked()) {
                        entity.getList().getProduct_list().get(i).setCheck(true);
                    } else {
                        entity.getList().getProduct_list().get(i).setCheck(false);
                    }
                }
                if (!fag) {
                    getUrlData();
                } else {
                    getUrlAddData();
                }
            } else if (requestCode == 2) {
                Toast(obj.getString("hint"));
                // After a product leaves this group (codes 2 and 3) the list is reloaded from page
                // 1 so the moved products disappear.
                onRefresh();
            } else if (requestCode == 3) {
                Toast(obj.getString("hint"));
                onRefresh();
            } else if (requestCode == 4) {
                // The group page is stored in entitygroup and handed to the Handler; flag picks
                // message 2 (append) or 1 (first page).
                entitygroup = com.alibaba.fastjson.JSONObject.parseObject(response, ProductManageGroupSettingEntity.class);
                if (flag) {
                    handler.sendEmptyMessage(2);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //1: 组列表第一页, 2: 加载更多
    private Handler handler = new Handler() {
        // Message 1 builds a new select adapter over the first group page and shows the dialog;
        // message 2 appends a further page to the existing adapter.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // An empty first page only shows a toast; the dialog is never shown.
                if (entitygroup.getList().getGroup_list().size() == 0) {
                    CommonUntil.Toast(context, getString(R.string.tips_no_group_data));
                } else {
                    for (int i = 0; i < entitygroup.getList().getGroup_list().size(); i++) {
                        // Every group arrives unchecked, so no choice carries over between loads.
                        entitygroup.getList().getGroup_list().get(i).setCheck(false);
                    }
                    listgroup = entitygroup.getList().getGroup_list();
                    adapter_select = new ProductManageGroupSelectAdapter(context, listgroup);
                    dialogProductManageAddGroupBinding.recyclerviewGroupName.setLayoutManager(new LinearLayoutManager(context));
                    dialogProductManageAddGroupBinding.recyclerviewGroupName.setAdapter(adapter_select);
                    dialog_addgroup.show();
                }
            } else if (msg.what == 2) {
                // An empty later page means no more groups, so load-more is turned off until the
                // next pull-down.
                if (entitygroup.getList().getGroup_list().size() == 0) {
                    CommonUntil.Toast(context, getString(R.string.no_data));
                    dialogProductManageAddGroupBinding.refresh.setLoadMore(false);
                } else {
                    for (int i = 0; i < entitygroup.getList().getGroup_list().size(); i++) {
                        entitygroup.getList().getGroup_list().get(i).setCheck(false);
                    }
                    listgroup.addAll(entitygroup.getList().getGroup_list());
                    adapter_select.notifyDataSetChanged();
                }
            }
            // Runs for both messages: it ends the loading state and both refresh animations of the
            // group dialog.
            stopLoad();
            dialogProductManageAddGroupBinding.refresh.finishRefresh();
            dialogProductManageAddGroupBinding.refresh.finishRefreshLoadMore();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, including the first after onCreate, reloads the products from page 1.
        onRefresh();
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    //删除产品
    private void deleteProduct() {
        // Sends the selected ids to the same moveGroup endpoint used for regrouping, with group_id
        // "0", as request code 2.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", httpid);
        builder.add("group_id", "0");
        builder.add("token", UserUntil.getToken(context));
        httpPostRequset(ActivityProductManageGroupProductList.this, "apps/merchantsProduct/moveGroup", builder, null, null, 2);
    }

    //重新加入组
    private void resetAddGroup() {
        // Moves the selected products into the chosen group, request code 3; httpid was captured
        // when the reset button was pressed.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", httpid);
        // Uses the value the select adapter stores under key 0 as the target group id.
        builder.add("group_id", adapter_select.hashmap.get(0));
        httpPostRequset(ActivityProductManageGroupProductList.this, "apps/merchantsProduct/moveGroup", builder, null, null, 3);
    }

    //获取组合数据
    private void requestGroupData() {
        // Request code 4; no refresh view is passed, so the dialog's own refresh layout is
        // finished in the Handler.
        httpGetRequset(ActivityProductManageGroupProductList.this,
                "apps/merchantsProduct/groupList?token=" + UserUntil.getToken(context) + "&page=" + pagegroup,
                ProductManageGroupSettingEntity.class, null, 4);
    }

    @Override
    public void checkBoxChange() {
        // Called by the adapter when a row's checkbox changes, to keep select-all in step: if it
        // is checked, any unchecked item clears it; if it is unchecked, it is set only when the
        // scan reaches the last index with every item checked.
        if (binding.checkboxAll.isChecked()) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (!adapter.getData().get(i).isCheck()) {
                    binding.checkboxAll.setChecked(false);
                }
            }
        } else {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isCheck()) {
                    if (i == adapter.getData().size() - 1) binding.checkboxAll.setChecked(true);
                } else {
                    break;
                }
            }
        }
    }

    private String getId() {
        // Collects checked product ids in list order and joins them with commas, for example "12"
        // and "15" give "12,15"; with none checked it returns "".
        String ids = "";
        List<String> listId = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isCheck()) {
                listId.add(adapter.getData().get(i).getProduct_id());
            }
        }
        if (listId.size() > 0) {
            for (int i = 0; i < listId.size(); i++) {
                if (i == 0) {
                    ids = listId.get(i);
                } else {
                    ids += "," + listId.get(i);
                }
            }
        }
        return ids;
    }
}
