/*
 * Shows a merchant's products for one activity list and lets each row pause, join or delete the
 * product's activity participation. convert binds each row's title, status text, price and image,
 * and chooses its buttons from pos: a value of 4 shows join and delete, and any other value shows
 * pause. Pause, delete and join each post a form through OkHttp with this adapter as callback,
 * using request ids 1, 2 and 3. On a "40000" code, responseSucceed shows a toast and notifies
 * OnOptionsClickListener. As an Observer, update switches rows into or out of a select mode:
 * checkedItems records ticked products, and getIds turns them into integer ids.
 */
package com.adapter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityAddProduct;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.common.UserUntil;
import com.entity.ProductManageNewEntity;
import com.view.TextViewPrice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.DialogActivityJoinDeleteBinding;
import org.obvaren.dddc.databinding.DialogActivityJoinSelectBinding;

public class AddActivityProductAdapter extends BaseQuickAdapter<ProductManageNewEntity.ListBean.ProductListBean> implements Observer,IHttpRequest {

    /**
     * Called after a successful pause, delete or join, so the owner can reload its data.
     */
    private OnOptionsClickListener onOptionsClickListener;


    public interface OnOptionsClickListener {
        void onOptionsClick();
    }

    private Context mContext;
    /**
     * A value of 4 puts every row in join-and-delete mode; any other value puts it in pause mode.
     */
    private int pos;
    /**
     * Every holder ever bound is kept, without duplicates, so update can reach the rows on screen.
     * Recycled holders can show a different item from the one they first held.
     */
    private List<BaseViewHolder> baseViewHolders;
    /**
     * This is the same list that is passed to the base adapter, and getIds reads product ids from
     * it.
     */
    private List<ProductManageNewEntity.ListBean.ProductListBean> data;

    /**
     * One dialog is shared by all rows; it is shown before a request and dismissed in both network
     * callbacks.
     */
    private Dialog loadingDialog;

    /**
     * convert reads this flag so that rows bound after update match the current mode.
     */
    private boolean selectMode;

    /**
     * Products ticked in select mode; the guard in the checkbox listener keeps them free of
     * duplicates.
     */
    private List<ProductManageNewEntity.ListBean.ProductListBean> checkedItems = new ArrayList<>();

    public AddActivityProductAdapter(Context context, List<ProductManageNewEntity.ListBean.ProductListBean> data, int pos) {
        super(R.layout.rv_add_ctivity_product, data);
        mContext = context;
        baseViewHolders = new ArrayList<>();
        this.pos = pos;
        this.data = data;
        initDialog(context);
    }

    private void initDialog(Context context){
        loadingDialog = new Dialog(context, R.style.dialog_load);
        loadingDialog.setContentView(R.layout.dialog_load);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductManageNewEntity.ListBean.ProductListBean item) {

        helper.setText(R.id.tv_title, item.getTitle());
        TextView tv = helper.getView(R.id.tv_activity_option);
        // Type codes 1, 4 and 5 match the types sent by the join dialog below; other values do not
        // set tv_status.
        if(item.getActivity_type().equals("1")){
            helper.setText(R.id.tv_status,"该商品已参与限时抢购");
        }else if(item.getActivity_type().equals("4")){
            helper.setText(R.id.tv_status,"该商品已参与拼团");
        }else if(item.getActivity_type().equals("5")){
            helper.setText(R.id.tv_status,"该商品已参与砍价");
        }

        if(!baseViewHolders.contains(helper)){
            baseViewHolders.add(helper);
        }

        CheckBox cbxItem = helper.getView(R.id.cbx_item);
        // The old listener is removed first so that restoring a recycled checkbox's state does not
        // fire the listener of the item it showed before and change checkedItems.
        cbxItem.setOnCheckedChangeListener(null);
        cbxItem.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        cbxItem.setChecked(checkedItems.contains(item));
        cbxItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (!checkedItems.contains(item)) { checkedItems.add(item); }
            } else {
                checkedItems.remove(item);
            }
        });
        ((LinearLayout) helper.getView(R.id.ll_item_bottom)).setVisibility(selectMode ? View.GONE : View.VISIBLE);

        // Tapping the whole row opens the product editor with the same bundle as the ll_edit
        // button.
        helper.convertView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getProduct_id());
            bundle.putString("url", "apps/company/productAdd");
            bundle.putString("name", mContext.getString(R.string.title_edit_product));
            CommonUntil.StartActivity(mContext, ActivityAddProduct.class, bundle);
        });

        ((TextViewPrice) helper.getView(R.id.tvmPrice)).setmPrice(item.getPrice());
        helper.getView(R.id.ll_pause).setOnClickListener(view -> {
            // In pause mode the button posts the shutdown request at once, with request id 1.
            if(pos != 4) {
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("id", item.getProduct_id());
                loadingDialog.show();
                OkHttp.PostRequset(this, "/apps/merchantsProduct/shutdownActivity?token=" + UserUntil.getToken(mContext),
                        builder, null, null, 1);
            }else{
                Dialog dialog = new Dialog(mContext);
                View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_activity_join_select, null);
                DialogActivityJoinSelectBinding binding = DataBindingUtil.bind(v);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(v);
                dialog.setCancelable(true);

                binding.confirm.setOnClickListener(v1 -> {
                    loadingDialog.show();
                    // The checked radio button maps to type 1, 4 or 5.
                    String type = "";
                    if(binding.rb1.isChecked()){
                        type = "1";
                    }else if(binding.rb2.isChecked()){
                        type = "4";
                    }else if(binding.rb3.isChecked()){
                        type = "5";
                    }
                    // With no button checked, the type stays empty and no request is sent.
                    if(!type.equals("")) {
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("id", item.getProduct_id());
                        builder.add("type", type);
                        // Request id 3 is the join request that responseSucceed checks for.
                        OkHttp.PostRequset(this, "/apps/merchantsProduct/participationActivity?token=" + UserUntil.getToken(mContext),
                                builder, null, null, 3);
                    }
                    dialog.dismiss();
                });
                binding.cancle.setOnClickListener(view1 -> {
                    dialog.dismiss();
                });
                dialog.show();
            }
        });

        helper.getView(R.id.ll_edit).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getProduct_id());
            bundle.putString("url", "apps/company/productAdd");
            bundle.putString("name", mContext.getString(R.string.title_edit_product));
            CommonUntil.StartActivity(mContext, ActivityAddProduct.class, bundle);

        });
        helper.getView(R.id.ll_delete).setOnClickListener(view -> {
            Dialog dialog = new Dialog(mContext);
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_activity_join_delete, null);
            DialogActivityJoinDeleteBinding binding = DataBindingUtil.bind(v);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(v);

            binding.delete.setOnClickListener(view1 -> {
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("id", item.getProduct_id());
                loadingDialog.show();
                // Request id 2 marks the delete call.
                OkHttp.PostRequset(this, "/apps/merchantsProduct/shutdownDel?token=" + UserUntil.getToken(mContext),
                        builder, null, null, 2);
                dialog.dismiss();
            });

            binding.cancel.setOnClickListener(view1 -> {
                dialog.dismiss();
            });
            dialog.show();
        });


        // Both modes show ll_pause and hide ll_edit; only ll_delete and the button label differ.
        if (pos != 4) {
            helper.getView(R.id.ll_pause).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_edit).setVisibility(View.GONE);
            helper.getView(R.id.ll_delete).setVisibility(View.GONE);
            tv.setText("暂停活动");
        } else {
            helper.getView(R.id.ll_pause).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_edit).setVisibility(View.GONE);
            helper.getView(R.id.ll_delete).setVisibility(View.VISIBLE);
            tv.setText("参与活动");
        }
        // Both sizes come from the screen width: the full width, and half the width minus dip2px
        // of 6; for example, a 1080 px screen where dip2px gives 18 yields 1080 and 522.
        ImageLoad.getInstance().displayImage(mContext, (ImageView) helper.getView(R.id.iv_image), item.getImg(), CommonUntil.getScreenWidth(mContext), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));
    }

    /**
     * A non-null arg must be a Boolean: true enters select mode with every product ticked, and
     * false enters it with none ticked; null leaves select mode.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg != null) {
            selectMode = true;
            // checkedItems is set before the boxes are ticked, so the listeners that fire from
            // setChecked find their items already present or already absent.
            checkedItems.clear();
            if ((Boolean) arg) { checkedItems.addAll(data); }
            // Only holders that convert has seen are updated; rows bound later take their state
            // from selectMode and checkedItems.
            for (BaseViewHolder helper : baseViewHolders) {
                CheckBox checkBox = helper.getView(R.id.cbx_item);
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked((Boolean) arg);
                ((LinearLayout) helper.getView(R.id.ll_item_bottom)).setVisibility(View.GONE);
            }
        } else {
            // Leaving select mode does not clear checkedItems, so getIds still returns the last
            // selection.
            selectMode = false;
            for (BaseViewHolder helper : baseViewHolders) {
                CheckBox checkBox = helper.getView(R.id.cbx_item);
                checkBox.setVisibility(View.GONE);
                ((LinearLayout) helper.getView(R.id.ll_item_bottom)).setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void responseSucceed(int requestId, String result, Object tag) {
        // Each request id is parsed in its own try block, and a missing code or bad JSON is caught
        // so the dialog is still dismissed below; codes other than "40000" give no toast and no
        // callback.
        try {
            if(requestId == 1){
                JSONObject jo = new JSONObject(result);
                if(jo.getString("code").equals("40000")){
                    ToastUtils.showShortToast(mContext,"暂停成功");
                    if(onOptionsClickListener != null){
                        onOptionsClickListener.onOptionsClick();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if(requestId == 2){
                JSONObject jo = new JSONObject(result);
                if(jo.getString("code").equals("40000")){
                    ToastUtils.showShortToast(mContext,"删除成功");
                    if(onOptionsClickListener != null){
                        onOptionsClickListener.onOptionsClick();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if(requestId == 3){
                JSONObject jo = new JSONObject(result);
                if(jo.getString("code").equals("40000")){
                    ToastUtils.showShortToast(mContext,"参加成功");
                    if(onOptionsClickListener != null){
                        onOptionsClickListener.onOptionsClick();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading dialog is closed after any response, even if parsing failed.
        if(loadingDialog.isShowing()){loadingDialog.dismiss();}
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        if(loadingDialog.isShowing()){loadingDialog.dismiss();}
        ToastUtils.showShortToast(mContext,"网络出错");
    }

    public void setOnOptionsClickListener(OnOptionsClickListener onOptionsClickListener) {
        this.onOptionsClickListener = onOptionsClickListener;
    }

    /**
     * Walks data rather than checkedItems, so ids come out in list order; for example, with data
     * A(7), B(3), C(9) and C and A checked, the result is [7, 9].
     */
    public List<Integer> getIds(){
        List<Integer> integers = new ArrayList<>();
        for (ProductManageNewEntity.ListBean.ProductListBean item : data) {
            if(checkedItems.contains(item)){
                // The product id has to parse as an integer or this throws.
                integers.add(Integer.parseInt(item.getProduct_id()));
            }
        }
        return integers;
    }

}
