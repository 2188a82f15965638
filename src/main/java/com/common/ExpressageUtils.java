/*
 * Shows a freight-choice dialog listing options in a RecyclerView and, on confirm, writes the
 * choice into the order entity held statically by ActivityConfirmOrder. isShowDialog builds and
 * shows the dialog, then attaches an ExpressageAdapter over the given list and wires the confirm
 * button for one order position. The values written come from the static fields mString and
 * mKDPrice on ExpressageAdapter, so the adapter must have set them before confirm is tapped.
 * Confirming refreshes both the order screen's adapter and this list, then dismisses the dialog.
 */
package com.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.activity.ActivityConfirmOrder;
import com.adapter.ExpressageAdapter;
import com.entity.ConfirmOrderEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * 类描述:  选择邮费
 */

public class ExpressageUtils {
    private ExpressageAdapter mAdapter;                     //适配器
    private RecyclerView recyclerView;                      //列表
    private List<ConfirmOrderEntity.ListBean.OrderListBean.FreightListBean> data;//数据
    private TextView tv_confirm;                            //确认按钮
    private Dialog mDialog = null;                          //弹出框
    private ViewGroup dialogView = null;                    //弹出框布局
    private Context mContext;                               //上下文
    private Activity mAdtivity;                             //上下文

    public ExpressageUtils(Context context) {
        this.mContext = context;
        mAdtivity = (Activity) context;
    }

    /**
     * The position i is 1-based, since the confirm handler matches it against order index + 1.
     * setShowDialog must run before the adapter is set, because it is what assigns recyclerView
     * and tv_confirm.
     */
    public void isShowDialog(List<ConfirmOrderEntity.ListBean.OrderListBean.FreightListBean> data, int i) {
        this.data = data;
        setShowDialog();
        mAdapter = new ExpressageAdapter(mContext, this.data);
        recyclerView.setAdapter(mAdapter);
        initClick(i);
    }

    private void initClick(final int position) {
        tv_confirm.setOnClickListener(v -> {
            for (int i = 0; i < ActivityConfirmOrder.mEntity.getList().getOrder_list().size(); i++) {
                Log.e("xx", position + "----" + i);

                // Only the order whose zero-based index satisfies position == i + 1 is updated;
                // e.g. position 2 updates order_list index 1. With position 0 or beyond the list
                // size no order changes, but both lists still refresh and the dialog still closes.
                if (position == (i + 1)) {
                    ActivityConfirmOrder.mEntity.getList().getOrder_list().get(i).setCompany_price_kd(ExpressageAdapter.mString);
                    double company_total_price_item = 0;
                    // Sums nums * unitprice over the order's products, parsing both as doubles;
                    // e.g. 3 at 5.0 and 1 at 12.5 give 27.5. A non-numeric string makes
                    // Double.valueOf throw NumberFormatException.
                    for (int j = 0; j < ActivityConfirmOrder.mEntity.getList().getOrder_list().get(position - 1).getProduct_list().size(); j++) {
                        double price_shop = Double.valueOf(ActivityConfirmOrder.mEntity.getList().getOrder_list().get(position - 1).getProduct_list().get(j).getNums());
                        double price_usser = Double.valueOf(ActivityConfirmOrder.mEntity.getList().getOrder_list().get(position - 1).getProduct_list().get(j).getUnitprice()) * price_shop;
                        company_total_price_item += price_usser;
                    }
                    // The stored total is the product sum plus mKDPrice, turned into text by
                    // string concatenation; e.g. 27.5 + 8.0 is stored as "35.5".
                    ActivityConfirmOrder.mEntity.getList().getOrder_list().get(i).setCompany_total_price_item((company_total_price_item + ExpressageAdapter.mKDPrice) + "");

                }
            }
            ActivityConfirmOrder.activityConfirmOrder.mAdapter.notifyDataSetChanged();  //刷新
            mAdapter.notifyDataSetChanged();
            mDialog.dismiss();
        });

    }

    /**
     * The first Dialog created here is replaced by the second one, which uses the transparent
     * frame style on the activity; only the second is configured and shown.
     */
    private void setShowDialog() {
        mDialog = new Dialog(mContext);
        dialogView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_expressage, null);
        mDialog = new Dialog(mAdtivity, R.style.transparentFrameWindowStyle);
        mDialog.setContentView(dialogView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
        recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_view);
        tv_confirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        Window window = mDialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The vertical offset is set to the full display height, together with full width and
        // wrapping height below.
        wl.y = mAdtivity
                .getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        mDialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

}
