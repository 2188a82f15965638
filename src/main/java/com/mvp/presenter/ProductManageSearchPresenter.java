/*
 * Runs the row actions of a product search screen. Delete, take-down, put-up and move each get a
 * confirmation dialog, there is also a group picker and a stock-amount dialog, and every confirmed
 * action goes to ProductManageSearchModel with a type code, the row position and the product id.
 * The group picker is filled by paged GET requests. getGroupTitle builds a new dialog and starts
 * at page 1, and responseSucceed parses each reply into the shared entity field. It then posts a
 * message, and the handler either builds a new adapter and opens the dialog or appends the page to
 * the existing list, depending on flag.
 */
package com.mvp.presenter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.adapter.ProductManageGroupSelectAdapter;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.ProductManageGroupSettingEntity;
import com.mvp.model.ProductManageSearchModel;
import com.mvp.view.ProductManageSearchView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.DialogProductManageAddGroupBinding;
import org.obvaren.dddc.databinding.DialogProductManageAddProductNumBinding;
import org.obvaren.dddc.databinding.DialogProductManageShowBinding;

/**
 * Implements IHttpRequest so that HttpRequestPresenter can deliver the group-list responses here.
 */
public class ProductManageSearchPresenter implements IHttpRequest {
    private Context context;
    private ProductManageSearchModel mModel;
    private HttpRequestPresenter httpRequestPresenter;

    private Dialog dialog_tips;
    private View dialog_tips_view;
    private DialogProductManageShowBinding dialogProductManageShowBinding = null;
    private Dialog dialog_addgroup;
    private View dialog_addgroup_view;
    private DialogProductManageAddGroupBinding dialogProductManageAddGroupBinding = null;
    private Dialog dialog_addstock;
    private View dialog_addstock_view;
    private DialogProductManageAddProductNumBinding dialogProductManageAddProductNumBinding = null;
    /**
     * True when the next successful response is a load-more page that must be appended, false when
     * it replaces the list and opens the dialog.
     */
    private boolean flag = false;
    /**
     * Page number sent in the group-list URL; it starts at 1 and is raised by one on each
     * load-more.
     */
    private int page = 1;
    /**
     * After a first-page response this is the entity's own list object, and the adapter is built
     * on it, so later pages appended here show through notifyDataSetChanged.
     */
    private List<ProductManageGroupSettingEntity.ListBean.GroupListBean> list = new ArrayList<>();
    /**
     * Replaced by every successful response; the handler reads it after responseSucceed posts a
     * message.
     */
    private ProductManageGroupSettingEntity entity = new ProductManageGroupSettingEntity();
    private int ADDPOSITION = 0;//添加分组时,item的position
    private String ADDID = "";//添加分组时,product_id
    private ProductManageGroupSelectAdapter adapter_select = null;

    /**
     * Message 1 is a first page or a refresh, and message 2 is a load-more page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Every group's check flag is cleared, so no item appears selected when the list
                // is shown.
                if (entity.getList().getGroup_list().size() != 0) {
                    for (int i = 0; i < entity.getList().getGroup_list().size(); i++) {
                        entity.getList().getGroup_list().get(i).setCheck(false);
                    }
                    list = entity.getList().getGroup_list();
                    adapter_select = new ProductManageGroupSelectAdapter(context, list);
                    dialogProductManageAddGroupBinding.recyclerviewGroupName.setLayoutManager(new LinearLayoutManager(context));
                    dialogProductManageAddGroupBinding.recyclerviewGroupName.setAdapter(adapter_select);
                    // Uses the position and id saved by getGroupTitle; type 5 is the only value
                    // that makes showDialogAddGrop open the dialog.
                    showDialogAddGrop(5, ADDPOSITION, ADDID);
                } else {
                    CommonUntil.Toast(context, context.getString(R.string.tips_no_group_data));
                    // An empty first page shows a hint and turns off load-more, so the user cannot
                    // page past it.
                    dialogProductManageAddGroupBinding.refresh.setLoadMore(false);
                }
            } else if (msg.what == 2) {
                if (entity.getList().getGroup_list().size() != 0) {
                    for (int i = 0; i < entity.getList().getGroup_list().size(); i++) {
                        entity.getList().getGroup_list().get(i).setCheck(false);
                    }
                    // This needs adapter_select from an earlier message 1, because the existing
                    // adapter is only notified and no new one is made.
                    list.addAll(entity.getList().getGroup_list());
                    adapter_select.notifyDataSetChanged();
                } else {
                    CommonUntil.Toast(context, context.getString(R.string.no_data));
                    dialogProductManageAddGroupBinding.refresh.setLoadMore(false);
                }
            }
            // Runs for both message types, so the refresh and load-more spinners stop whichever
            // request finished.
            dialogProductManageAddGroupBinding.refresh.finishRefresh();
            dialogProductManageAddGroupBinding.refresh.finishRefreshLoadMore();
        }
    };

    /**
     * All three dialogs and their bindings are built here once; getGroupTitle later replaces the
     * group dialog with a new one.
     */
    public ProductManageSearchPresenter(Context context, ProductManageSearchView mView) {
        this.context = context;
        httpRequestPresenter = new HttpRequestPresenter(this);
        mModel = new ProductManageSearchModel(context, this, mView);

        dialog_tips_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show, null);
        dialogProductManageShowBinding = DataBindingUtil.bind(dialog_tips_view);
        dialog_tips = new android.support.v7.app.AlertDialog.Builder(context).setView(dialog_tips_view).create();

        dialog_addgroup_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_group, null);
        dialogProductManageAddGroupBinding = DataBindingUtil.bind(dialog_addgroup_view);
        dialog_addgroup = new android.support.v7.app.AlertDialog.Builder(context).setView(dialog_addgroup_view).create();

        dialog_addstock_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_product_num, null);
        dialogProductManageAddProductNumBinding = DataBindingUtil.bind(dialog_addstock_view);
        dialog_addstock = new android.support.v7.app.AlertDialog.Builder(context).setView(dialog_addstock_view).create();
    }

    /*删除，下架，上架和移库提示框*/
    public void showDialogTips(final int TYPE, final int position, final String id) {
        // Type 1 is delete, 2 take down, 3 put up and 4 move. Any other value shows nothing, but
        // the listeners below are still set.
        if (TYPE == 1) {//删除
            dialogProductManageShowBinding.title.setText(context.getString(R.string.tips_confirm_delete1));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_delete));
            dialog_tips.show();
        } else if (TYPE == 2) {//下架
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_down));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_down));
            dialog_tips.show();
        } else if (TYPE == 3) {//上架
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_up));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_up));
            dialog_tips.show();
        } else if (TYPE == 4) {//移库
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_move));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_move));
            dialog_tips.show();
        }

        dialogProductManageShowBinding.cancle.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                dialog_tips.dismiss();
            }
        });

        // Each call replaces the listener, so the confirm button always acts on the TYPE, position
        // and id of the latest call.
        dialogProductManageShowBinding.confirm.setOnClickListener(new View.OnClickListener() {//确认
            @Override
            public void onClick(View v) {
                if (TYPE == 1) {//删除
                    delete(TYPE, position, id);
                } else if (TYPE == 2) {//下架
                    downSale(TYPE, position, id);
                } else if (TYPE == 3) {//上架
                    upSale(TYPE, position, id);
                } else if (TYPE == 4) {//移库
                    moveStoreHouse(TYPE, position, id);
                }
                dialog_tips.dismiss();
            }
        });
    }

    /*选择分组提示框*/
    public void showDialogAddGrop(final int TYPE, final int position, final String id) {
        // Only type 5 opens the dialog; the listeners are rebound on every call.
        if (TYPE == 5) {
            dialog_addgroup.show();
        }
        dialogProductManageAddGroupBinding.cancle.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View view) {
                // Paging state is reset so the next opening of the picker starts from page 1.
                flag = false;
                page = 1;
                dialog_addgroup.dismiss();
            }
        });

        dialogProductManageAddGroupBinding.confirm.setOnClickListener(new View.OnClickListener() {//确认
            @Override
            public void onClick(View view) {
                // The adapter's hashmap holds the selection, and when it is empty no group has
                // been picked.
                if (adapter_select.hashmap.size() == 0) {
                    CommonUntil.Toast(context, context.getString(R.string.tips_please_select_group));
                } else {
                    flag = false;
                    page = 1;
                    // The group sent to the model is the value stored under key 0 of the adapter's
                    // hashmap.
                    addGroup(TYPE, position, id, adapter_select.hashmap.get(0));
                    dialog_addgroup.dismiss();
                }
            }
        });
    }

    /*添加库存*/
    public void showDialogAddStock(final int TYPE, final int position, final String id) {
        // Type 6 opens the dialog and asks for the soft keyboard to stay visible, so the amount
        // can be typed at once.
        if (TYPE == 6) {
            dialog_addstock.show();
            dialog_addstock.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        dialogProductManageAddProductNumBinding.cancle.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View view) {
                dialog_addstock.dismiss();
                dialogProductManageAddProductNumBinding.etNum.setText("");
            }
        });


        dialogProductManageAddProductNumBinding.confirm.setOnClickListener(new View.OnClickListener() {//确认
            @Override
            public void onClick(View view) {
                // Only the exact strings "" and "0" are rejected; any other text is passed
                // unchanged to addStock.
                if (dialogProductManageAddProductNumBinding.etNum.getText().toString().equals("")) {
                    CommonUntil.Toast(context, context.getString(R.string.tips_input_add_stock));
                } else if (dialogProductManageAddProductNumBinding.etNum.getText().toString().equals("0")) {
                    CommonUntil.Toast(context, context.getString(R.string.tips_input_add_stock_0));
                } else {
                    addStock(TYPE, position, id, dialogProductManageAddProductNumBinding.etNum.getText().toString());
                    dialog_addstock.dismiss();
                    // The field is cleared after both confirm and cancel, so the next opening
                    // starts empty.
                    dialogProductManageAddProductNumBinding.etNum.setText("");
                }
            }
        });
    }

    /*----------------------------网络请求-----------------------------------------------*/
    /*商品上架*/
    public void upSale(int TYPE, int position, String id) {
        // This and the methods below pass the row's type, position and id straight to the model,
        // which sends the request.
        mModel.upSale(TYPE, position, id);
    }

    /*商品下架*/
    public void downSale(int TYPE, int position, String id) {
        mModel.downSale(TYPE, position, id);
    }

    /*商品删除*/
    public void delete(int TYPE, int position, String id) {
        mModel.delete(TYPE, position, id);
    }

    /*商品分组*/
    public void addGroup(int TYPE, int position, String id, String group) {
        mModel.addGroup(TYPE, position, id, group);
    }

    /*商品移库*/
    public void moveStoreHouse(int TYPE, int position, String id) {
        mModel.moveStoreHouse(TYPE, position, id);
    }

    /*商品加库存*/
    public void addStock(int TYPE, int position, String id, String stock) {
        mModel.addStock(TYPE, position, id, stock);
    }

    /*--------------------------------添加分组获取分组列表---------------------------------------------*/
    public void getGroupTitle(int position, String id) {
        // A new dialog and binding replace the fields, so the refresh listener below must be
        // attached to this new binding.
        dialog_addgroup_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_group, null);
        dialogProductManageAddGroupBinding = DataBindingUtil.bind(dialog_addgroup_view);
        dialog_addgroup = new android.support.v7.app.AlertDialog.Builder(context).setView(dialog_addgroup_view).create();
        // Touching outside does not close the dialog, so the cancel and confirm buttons can reset
        // paging when it closes.
        dialog_addgroup.setCanceledOnTouchOutside(false);

        // Position and id are stored because the handler opens the dialog only after the request
        // returns. Paging starts again at page 1, also after a dialog closed with the back key.
        flag = false;
        page = 1;
        ADDPOSITION = position;
        ADDID = id;

        initAddGroupRefresh();
        requestGroupData();
    }

    private void initAddGroupRefresh() {
        // Load-more is switched back on because an empty page switches it off.
        dialogProductManageAddGroupBinding.refresh.setLoadMore(true);
        dialogProductManageAddGroupBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                dialogProductManageAddGroupBinding.refresh.setLoadMore(true);
                // A pull to refresh clears the list, tells the shown adapter, and goes back to page
                // 1; load-more sets flag so the response is appended.
                if (list.size() > 0) {
                    list.clear();
                    adapter_select.notifyDataSetChanged();
                }
                ProductManageSearchPresenter.this.flag = false;
                ProductManageSearchPresenter.this.page = 1;
                requestGroupData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                ProductManageSearchPresenter.this.flag = true;
                // For example, with page at 1 the next request asks for page 2.
                ProductManageSearchPresenter.this.page = 1 + page;
                requestGroupData();
            }
        });
    }

    private void requestGroupData() {
        // The path is relative; it carries the user token from UserUntil and the current page.
        String url = "apps/merchantsProduct/groupList?token=" + UserUntil.getToken(context) + "&page=" + page;
        // The request code is 0 and the tag is null. responseSucceed checks neither, so every
        // success it receives is treated as a group page.
        httpRequestPresenter.httpGetRequset(url, ProductManageGroupSettingEntity.class, null, 0);
    }


    @Override
    public void responseSucceed(int code, String result, Object tag) {
        try {
            // The reply is parsed twice: org.json reads the code and the hint, and fastjson fills
            // the entity.
            JSONObject object = new JSONObject(result);
            // Only code "40000" is taken as success; other codes show the hint and stop the
            // spinners.
            if (object.getString("code").equals("40000")) {
                entity = com.alibaba.fastjson.JSONObject.parseObject(result, ProductManageGroupSettingEntity.class);
                // Work on the dialog list goes through the handler, with flag deciding between
                // replacing and appending.
                if (flag) {
                    handler.sendEmptyMessage(2);//上拉加载
                } else {
                    handler.sendEmptyMessage(1);//刷新
                }
            } else {
                CommonUntil.Toast(context, object.getString("hint"));
                dialogProductManageAddGroupBinding.refresh.finishRefresh();
                dialogProductManageAddGroupBinding.refresh.finishRefreshLoadMore();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
