/*
 * Drives a product management screen: it turns taps on the fragment's buttons into batch actions
 * on the products checked in the list adapter, asks for confirmation in reusable dialogs, and
 * hands each confirmed action to ProductManageModel. For "add to group" it fetches a paged list of
 * groups over HTTP. The reply reaches responseSucceed, which stores it in entity and posts message
 * 1 or 2 to a Handler depending on flag; the handler then builds the selection dialog or appends a
 * page. The paging fields flag, page, list and entity are shared between the refresh listener, the
 * response callback and the handler. getGroupTitle must run before any group dialog method,
 * because only it creates that dialog and its binding.
 */
package com.mvp.presenter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.activity.ActivityAddProduct;
import com.activity.ActivityProductManageComment;
import com.adapter.ProductManageGroupSelectAdapter;
import com.adapter.ProductManageNewAdapter;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.ProductManageGroupSettingEntity;
import com.friendcicle.RefreshProductManageEvent;
import com.mvp.model.ProductManageModel;
import com.mvp.view.ProductManageView;

import io.rong.eventbus.EventBus;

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
import org.obvaren.dddc.databinding.FragmentProductManageNewBinding;

/**
 * Also acts as the HTTP callback for its own HttpRequestPresenter, so every response it receives
 * belongs to the group list request.
 */
public class ProductManagePresenter implements IHttpRequest {

    private Context context;
    private HttpRequestPresenter httpRequestPresenter;
    private ProductManageModel mModel;
    private FragmentProductManageNewBinding binding;

    /**
     * Compared against the on-sale, warehouse and sold-out string resources to decide which button
     * row appears in edit mode.
     */
    private String title;

    //商品上下架操作提示
    private Dialog dialog_tips;
    private View dialog_tips_view;
    private DialogProductManageShowBinding dialogProductManageShowBinding = null;

    //批量添加商品到分组
    private Dialog dialog_addgroup;
    private View dialog_addgroup_view;
    private DialogProductManageAddGroupBinding dialogProductManageAddGroupBinding = null;

    //批量添加商品库存
    private Dialog dialog_addstock;
    private View dialog_addstock_view;
    private DialogProductManageAddProductNumBinding dialogProductManageAddProductNumBinding = null;

    /**
     * True while the pending group request is a load-more page; responseSucceed uses it to post
     * message 2 (append) instead of message 1 (first page).
     */
    private boolean flag = false;
    /**
     * Page number sent with the group list query; reset to 1 on every new open, cancel, confirm
     * and pull to refresh.
     */
    private int page = 1;
    /**
     * Rows shown by adapter_select; on a first page it is replaced by the parsed list itself, and
     * later pages are appended to it.
     */
    private List<ProductManageGroupSettingEntity.ListBean.GroupListBean> list = new ArrayList<>();
    /**
     * Holds the latest parsed group response; written in responseSucceed and read by the handler.
     */
    private ProductManageGroupSettingEntity entity = new ProductManageGroupSettingEntity();

    private ProductManageNewAdapter adapter;

    /**
     * Saved by getGroupTitle so the handler can still pass the position and ids to the dialog
     * after the asynchronous load finishes.
     */
    private int ADDPOSITION = 0;
    private String ADDID = "";

    /**
     * Stays null until the first group page arrives and message 1 creates it.
     */
    private ProductManageGroupSelectAdapter adapter_select = null;

    /**
     * Fields are assigned before initClick because its listeners read binding, title and adapter.
     * The tips and stock dialogs are built once here and reused, while the group dialog is rebuilt
     * on each open.
     */
    public ProductManagePresenter(Context context, ProductManageView view, FragmentProductManageNewBinding binding, String title, ProductManageNewAdapter adapter) {
        this.context = context;
        httpRequestPresenter = new HttpRequestPresenter(this);
        mModel = new ProductManageModel(context, this, view);
        this.binding = binding;
        this.title = title;
        this.adapter = adapter;
        initClick();
        dialog_tips_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show, null);
        dialogProductManageShowBinding = DataBindingUtil.bind(dialog_tips_view);
        dialog_tips = new AlertDialog.Builder(context).setView(dialog_tips_view).create();
        dialog_tips.setCanceledOnTouchOutside(false);

        dialog_addstock_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_product_num, null);
        dialogProductManageAddProductNumBinding = DataBindingUtil.bind(dialog_addstock_view);
        dialog_addstock = new AlertDialog.Builder(context).setView(dialog_addstock_view).create();
        dialog_addstock.setCanceledOnTouchOutside(false);

    }


    /**
     * 显示商品上架下架提示
     */
    public void showDialogTips(final int TYPE, final int position, final String id) {
        // TYPE 1 is delete, 2 take down, 3 put up, 4 move to warehouse; any other value shows no
        // dialog, yet the listeners below are still replaced.
        if (TYPE == 1) {
            dialogProductManageShowBinding.title.setText(context.getString(R.string.tips_confirm_delete1));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_delete));
            dialog_tips.show();
        } else if (TYPE == 2) {
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_down));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_down));
            dialog_tips.show();
        } else if (TYPE == 3) {
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_up));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_up));
            dialog_tips.show();
        } else if (TYPE == 4) {
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_move));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_move));
            dialog_tips.show();
        }


        // Listeners are set again on every call so that confirm acts on the TYPE, position and id
        // of the latest request rather than an earlier one.
        dialogProductManageShowBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_tips.dismiss();
            }
        });

        dialogProductManageShowBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same TYPE mapping as above, so the model operation always matches the text the
                // user confirmed.
                if (TYPE == 1) {
                    delete(TYPE, position, id);
                } else if (TYPE == 2) {
                    downSale(TYPE, position, id);
                } else if (TYPE == 3) {
                    upSale(TYPE, position, id);
                } else if (TYPE == 4) {
                    moveStoreHouse(TYPE, position, id);
                }
                dialog_tips.dismiss();
            }
        });
    }


    /**
     * Passes TYPE 5, which is the only value for which showDialogAddGrop actually shows the
     * dialog.
     */
    public void showDialogAddGroupFirst(int position, String id) {
        showDialogAddGrop(5, position, id);
    }

    /**
     * 批量添加商品到指定分组
     */
    public void showDialogAddGrop(final int TYPE, final int position, final String id) {
        // Needs dialog_addgroup and its binding from getGroupTitle, and adapter_select from the
        // handler, or the calls below have nothing to act on.
        if (TYPE == 5) {
            dialog_addgroup.show();
        }

        dialogProductManageAddGroupBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = false;
                page = 1;
                dialog_addgroup.dismiss();
            }
        });

        dialogProductManageAddGroupBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection map means no group was chosen, so the dialog stays open with
                // a prompt.
                if(adapter_select.hashmap.size() == 0){
                    CommonUntil.Toast(context,context.getString(R.string.tips_please_select_group));
                    return;
                }

                // Paging is reset before the request so the next open starts again from page 1 as
                // a first load.
                flag = false;
                page = 1;
                // The group id sent is the value stored in the selection map under key 0.
                addGroup(TYPE, position, id,adapter_select.hashmap.get(0));
                dialog_addgroup.dismiss();
            }
        });
    }

    /**
     * 添加库存数量
     */
    public void showDialogAddStock(final int TYPE, final int position, final String id) {
        // Only TYPE 6 shows the dialog; the soft input mode forces the keyboard up so the count
        // can be typed at once.
        if (TYPE == 6) {
            dialog_addstock.show();
            dialog_addstock.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        dialogProductManageAddProductNumBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_addstock.dismiss();
                // The field is cleared on both cancel and confirm, so the next open always starts
                // empty.
                dialogProductManageAddProductNumBinding.etNum.setText("");
            }
        });

        dialogProductManageAddProductNumBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string and the exact text "0" are refused; any other text is
                // passed on unchanged as the stock string.
                if (dialogProductManageAddProductNumBinding.etNum.getText().toString().equals("")) {
                    CommonUntil.Toast(context, context.getString(R.string.tips_input_add_stock));
                } else if (dialogProductManageAddProductNumBinding.etNum.getText().toString().equals("0")) {
                    CommonUntil.Toast(context, context.getString(R.string.tips_input_add_stock_0));
                } else {
                    addStock(TYPE, position, id, dialogProductManageAddProductNumBinding.etNum.getText().toString());
                    dialog_addstock.dismiss();
                    dialogProductManageAddProductNumBinding.etNum.setText("");
                }

            }
        });
    }

    /**
     * 商品上架
     */
    public void upSale(int type, int position, String id) {
        // Delegates to the model; the batch buttons in this class pass position -1 with a
        // comma-separated id list.
        mModel.upSale(type, position, id);
    }

    /**
     * 商品下架
     */

    public void downSale(int type, int position, String id) {
        // Delegates to the model with the same position and id convention as upSale.
        mModel.downSale(type, position, id);
    }

    /**
     * 商品删除
     */

    public void delete(int type, int position, String id) {
        // Delegates to the model; reached from the tips dialog when TYPE is 1.
        mModel.delete(type, position, id);
    }

    /**
     * 商品添加到分组
     */

    public void addGroup(int type, int position, String id, String gid) {
        // gid comes from the group selection dialog; the other arguments are those saved when the
        // dialog was opened.
        mModel.addGroup(type, position, id, gid);
    }

    /**
     * 商品移入仓库
     */

    public void moveStoreHouse(int type, int position, String id) {
        // Delegates to the model; reached from the tips dialog when TYPE is 4.
        mModel.moveStoreHouse(type, position, id);
    }

    /**
     * 商品添加库存数量
     */

    public void addStock(int type, int position, String id, String stock) {
        // The stock amount stays a string here, exactly as it was typed into the dialog.
        mModel.addStock(type, position, id, stock);
    }

    private void initClick() {
        //添加商品
        binding.addProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // An empty id together with the productAdd path opens the add screen for a new
                // product rather than an existing one.
                bundle.putString("id", "");
                bundle.putString("url", "apps/company/productAdd");
                bundle.putString("name", context.getString(R.string.add_product_msg));
                CommonUntil.StartActivity(context, ActivityAddProduct.class, bundle);
            }
        });

        //商品评价管理
        binding.manageComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUntil.StartActivity(context, ActivityProductManageComment.class);
            }
        });

        //开启产品管理
        binding.manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the list into edit mode; on-sale and sold-out pages then show the
                // four-button row, while the warehouse page shows the three-button row.
                mModel.refreshAdapter(true);
                if (title.equals(context.getString(R.string.tips_product_up))) {    //在售中
                    binding.linBottom.setVisibility(View.GONE);
                    binding.relEdit.setVisibility(View.VISIBLE);
                    binding.relThreeButton.setVisibility(View.GONE);
                    binding.relFourButton.setVisibility(View.VISIBLE);
                } else if (title.equals(context.getString(R.string.tips_product_warehouse))) { //仓库中
                    binding.linBottom.setVisibility(View.GONE);
                    binding.relEdit.setVisibility(View.VISIBLE);
                    binding.relThreeButton.setVisibility(View.VISIBLE);
                    binding.relFourButton.setVisibility(View.GONE);
                } else if (title.equals(context.getString(R.string.tips_product_sold_out))) {     //售罄中
                    binding.linBottom.setVisibility(View.GONE);
                    binding.relEdit.setVisibility(View.VISIBLE);
                    binding.relThreeButton.setVisibility(View.GONE);
                    binding.relFourButton.setVisibility(View.VISIBLE);
                }
                // Paired with the VIEW_PAGER_TRUE event that both close buttons send, so the two
                // events always alternate with edit mode.
                EventBus.getDefault().post(new RefreshProductManageEvent("VIEW_PAGER_FALSE"));
            }
        });

        //关闭产品管理
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves edit mode and restores the bottom bar, reversing what the manage button
                // did.
                mModel.refreshAdapter(false);
                binding.linBottom.setVisibility(View.VISIBLE);
                binding.relEdit.setVisibility(View.GONE);
                EventBus.getDefault().post(new RefreshProductManageEvent("VIEW_PAGER_TRUE"));
            }
        });

        //关闭3个(end)产品管理
        binding.confirm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mModel.refreshAdapter(false);
                binding.linBottom.setVisibility(View.VISIBLE);
                binding.relEdit.setVisibility(View.GONE);
                EventBus.getDefault().post(new RefreshProductManageEvent("VIEW_PAGER_TRUE"));
            }
        });

        //下架
        binding.downSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty id means no row is checked, so a toast is shown and no dialog opens.
                String id = getId();
                if (id.equals("")) {
                    CommonUntil.Toast(context, context.getString(R.string.tips_choose_down_product));
                } else {
                    // Position -1 marks a batch action built from the checked rows rather than a
                    // single row.
                    showDialogTips(2, -1, id);
                }
            }
        });

        //删除商品
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = getId();
                if (id.equals("")) {
                    CommonUntil.Toast(context, context.getString(R.string.tips_choose_delete_product));
                } else {
                    showDialogTips(1, -1, getId());
                }
            }
        });

        //添加到分组
        binding.addGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = getId();
                if (id.equals("")) {
                    CommonUntil.Toast(context, context.getString(R.string.tips_choose_addgroup_product));
                } else {
                    // Clears the previous rows before the first page is fetched for the new
                    // dialog.
                    list.clear();
                    getGroupTitle(-1, id);
                }
            }
        });

        //上架
        binding.upSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = getId();
                if (id.equals("")) {
                    CommonUntil.Toast(context, context.getString(R.string.tips_choose_delete_product));
                } else {
                    showDialogTips(3, -1, getId());
                }
            }
        });

        //仓库中点击删除
        binding.delete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = getId();
                if (id.equals("")) {
                    CommonUntil.Toast(context, context.getString(R.string.tips_choose_delete_product));
                } else {
                    showDialogTips(1, -1, id);
                }
            }
        });
    }

    /**
     * Joins the product ids of checked rows in adapter order; for example, checked ids "12" and
     * "15" give "12,15". With nothing checked it returns "", which every caller treats as "no
     * selection".
     */
    private String getId() {
        String id = "";
        List<String> product_id = new ArrayList<>();
        for (int i = 0; i < adapter.data.size(); i++) {
            if (adapter.data.get(i).isCheck()) {
                product_id.add(adapter.data.get(i).getProduct_id());
            }
        }
        if (product_id.size() > 0) {
            for (int i = 0; i < product_id.size(); i++) {
                if (i == 0) {
                    id = product_id.get(i);
                } else {
                    id = id + "," + product_id.get(i);
                }
            }
        }
        return id;
    }

    /**
     * Builds a fresh dialog and binding on each call, so the listeners, refresh settings and
     * adapter set afterwards belong to this instance. The dialog only appears once the first page
     * arrives through message 1.
     */
    public void getGroupTitle(int position, String id) {
        dialog_addgroup_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_group, null);
        dialogProductManageAddGroupBinding = DataBindingUtil.bind(dialog_addgroup_view);
        dialog_addgroup = new AlertDialog.Builder(context).setView(dialog_addgroup_view).create();
        dialog_addgroup.setCanceledOnTouchOutside(false);
        flag = false;
        page = 1;
        ADDPOSITION = position;
        ADDID = id;
        initAddGroupRefresh();
        requestGroupData();
    }

    private void initAddGroupRefresh() {
        //添加到分组
        dialogProductManageAddGroupBinding.refresh.setLoadMore(true);
        dialogProductManageAddGroupBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Load more is turned back on because an empty page in message 2 switches it off.
                dialogProductManageAddGroupBinding.refresh.setLoadMore(true);
                // A pull to refresh starts again from page 1 with an empty list, which the shown
                // adapter is told of.
                if (list.size() > 0) {
                    list.clear();
                    adapter_select.notifyDataSetChanged();
                }
                flag = false;
                page = 1;
                requestGroupData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Page is incremented before the request, so a second load sends page=2 on top of
                // page 1.
                flag = true;
                page = page + 1;
                requestGroupData();
            }
        });
    }

    private void requestGroupData() {
        // The token and the current page number travel as query parameters on the group list path.
        String url = "apps/merchantsProduct/groupList?token=" + UserUntil.getToken(context) + "&page=" + page;
        // Request code 0 and a null tag; the reply comes back through responseSucceed or
        // requestFailure.
        httpRequestPresenter.httpGetRequset(url, ProductManageGroupSettingEntity.class, null, 0);
    }


    /**
     * The no-argument Handler runs messages on the looper of the thread that built the presenter,
     * so the views are updated there. Message 1 handles a first page and message 2 a load-more
     * page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                dialogProductManageAddGroupBinding.refresh.finishRefresh();
                // An empty first page leaves the dialog hidden and only shows a toast.
                if(entity.getList().getGroup_list().size() == 0)
                {
                    CommonUntil.Toast(context,context.getString(R.string.tips_no_group_data));
                    return;
                }
                for (int i = 0; i < entity.getList().getGroup_list().size(); i++) {
                    // Check marks are cleared on every page so no group starts out selected.
                    entity.getList().getGroup_list().get(i).setCheck(false);
                }
                // From here on list and the response's group list are the same object, and the new
                // adapter is built on it.
                list = entity.getList().getGroup_list();
                adapter_select = new ProductManageGroupSelectAdapter(context,list);
                dialogProductManageAddGroupBinding.recyclerviewGroupName.setLayoutManager(new LinearLayoutManager(context));
                dialogProductManageAddGroupBinding.recyclerviewGroupName.setAdapter(adapter_select);
                // Shows the dialog only now that its adapter holds data, using the position and
                // ids saved in getGroupTitle.
                showDialogAddGroupFirst(ADDPOSITION, ADDID);
            } else if (msg.what == 2) {
                dialogProductManageAddGroupBinding.refresh.finishRefresh();
                dialogProductManageAddGroupBinding.refresh.finishRefreshLoadMore();
                // An empty further page means no more data, so load more is switched off until the
                // next pull to refresh.
                if (entity.getList().getGroup_list().size() == 0) {
                    CommonUntil.Toast(context, context.getString(R.string.no_data));
                    dialogProductManageAddGroupBinding.refresh.setLoadMore(false);
                    return;
                }

                for (int i = 0; i < entity.getList().getGroup_list().size(); i++) {
                    entity.getList().getGroup_list().get(i).setCheck(false);
                }
                // Appended to the list the adapter already holds, so notifying the adapter is
                // enough to show the new rows.
                list.addAll(entity.getList().getGroup_list());
                adapter_select.notifyDataSetChanged();

            }
        }
    };

    @Override
    public void responseSucceed(int requestCode, String data, Object tag) {
        try {
            JSONObject object = new JSONObject(data);
            // Only code "40000" is parsed into entity and handed to the handler; any other code
            // shows the server's hint and stops both refresh spinners.
            if (object.getString("code").equals("40000")) {
                // The whole reply is parsed again with fastjson into the typed entity, which the
                // handler then reads.
                entity = com.alibaba.fastjson.JSONObject.parseObject(data, ProductManageGroupSettingEntity.class);
                if (flag) {
                    handler.sendEmptyMessage(2);
                } else {
                    handler.sendEmptyMessage(1);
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
