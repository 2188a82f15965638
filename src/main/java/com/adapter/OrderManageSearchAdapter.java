/*
 * Binds each order row of a search result list: it hides every status panel, then shows and wires
 * the one panel matching the order's state string, fills the header text, and rebuilds the product
 * rows. Button taps either open a dialog through OrderManageSearchPresenter, passing an action
 * code, the row position, the order id and extra values, or start another screen with the order id
 * in a Bundle through StartActivity. The reason list given at construction is shared by the close
 * dialog and the order detail screen. Because holders are recycled, each binding resets panel
 * visibility and product views before filling them.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityLogistics;
import com.activity.ActivityOrderDelivery;
import com.activity.ActivityOrderManageDetail;
import com.activity.ActivityRefuseRefund;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.OrderManagerEntity;
import com.mvp.presenter.OrderManageSearchPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

public class OrderManageSearchAdapter extends BaseQuickAdapter<OrderManagerEntity.ListBean.OrderListBean> {

    private Context context;
    private OrderManageSearchPresenter mPresenter;
    /**
     * Reason strings handed to the close dialog and, as an extra, to the order detail screen; the
     * constructor replaces this empty list with the caller's list.
     */
    private List<String> list = new ArrayList<>();

    /**
     * rlist must be an ArrayList at runtime, because the product area click casts it to ArrayList
     * before putting it in the Bundle.
     */
    public OrderManageSearchAdapter(Context context, OrderManageSearchPresenter presenter, List<OrderManagerEntity.ListBean.OrderListBean> data, List<String> rlist) {
        super(R.layout.recyclerview_ordermanager_item, data);
        this.context = context;
        this.mPresenter = presenter;
        this.list = rlist;
    }

    @Override
    protected void convert(BaseViewHolder holder, final OrderManagerEntity.ListBean.OrderListBean orderManagerEntity) {
        // Captured once when the row is bound; every presenter call from this row's buttons
        // receives this value.
        final int position = holder.getLayoutPosition();
        final String id = orderManagerEntity.getOrder_id();
        TextView tv_name = holder.getView(R.id.name),
                tv_time = holder.getView(R.id.time),
                tv_status = holder.getView(R.id.status),
                tv_order = holder.getView(R.id.order),
                tv_money = holder.getView(R.id.tv_money);
        LinearLayout lin_product = holder.getView(R.id.lin_product),

        lin_waitpay =holder.getView(R.id.lin_waitpay),
                lin_waitpay_changeprice =holder.getView(R.id.lin_waitpay_changeprice),
                lin_waitpay_close =holder.getView(R.id.lin_waitpay_close),
                lin_waitpay_edit =holder.getView(R.id.lin_waitpay_edit),
                lin_waitpay_contact =holder.getView(R.id.lin_waitpay_contact),
                lin_waitdelivery =holder.getView(R.id.lin_waitdelivery),
                lin_waitdelivery_delivery =holder.getView(R.id.lin_waitdelivery_delivery),
                lin_waitdelivery_edit =holder.getView(R.id.lin_waitdelivery_edit),
                lin_waitdelivery_contact =holder.getView(R.id.lin_waitdelivery_contact),
                lin_delivered =holder.getView(R.id.lin_delivered),
                lin_delivered_edit =holder.getView(R.id.lin_delivered_edit),
                lin_delivered_logistics =holder.getView(R.id.lin_delivered_logistics),
                lin_waitcomment =holder.getView(R.id.lin_waitcomment),
                lin_waitcomment_edit =holder.getView(R.id.lin_waitcomment_edit),
                lin_waitcomment_tips =holder.getView(R.id.lin_waitcomment_tips),
                lin_waitservice =holder.getView(R.id.lin_waitservice);
        TextView lin_waitservice_agree_tv =holder.getView(R.id.lin_waitservice_agree_tv);
        LinearLayout lin_waitservice_agree =holder.getView(R.id.lin_waitservice_agree),
                lin_waitservice_refuse =holder.getView(R.id.lin_waitservice_refuse),
                lin_waitservicecontact =holder.getView(R.id.lin_waitservicecontact),
                lin_closed =holder.getView(R.id.lin_closed),
                lin_closed_edit =holder.getView(R.id.lin_closed_edit);

        // All panels are hidden first so a recycled holder does not keep the panel of the order it
        // showed before; a state outside "0" to "6" and "9", such as "7", leaves every panel
        // hidden.
        LinearLayout linearLayouts[] = new LinearLayout[]{lin_waitpay,lin_waitdelivery,lin_delivered,lin_waitcomment, lin_waitservice, lin_delivered,lin_closed} ;
        for(LinearLayout lin:linearLayouts){lin.setVisibility(View.GONE);}
        // The state is compared with equals on the returned string, so a null state throws a
        // NullPointerException during binding.
        if (orderManagerEntity.getState().equals("0")) {
            lin_waitpay.setVisibility(View.VISIBLE);
            lin_waitpay_changeprice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pattern gives at least one integer digit and exactly two decimals, so
                    // 100.5 becomes "100.50" and 0.5 becomes "0.50".
                    DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                    // Product total is pay price minus freight; for pay "105.50" and freight
                    // "5.00" this is 100.5. A non-numeric price string throws
                    // NumberFormatException when the button is tapped.
                    Double getTotalMoney = Double.valueOf(orderManagerEntity.getPay_price()) - Double.valueOf(orderManagerEntity.getFreight_price());
                    // The formatted product total goes with the raw freight and pay price strings,
                    // so the dialog receives both the split and the original total.
                    mPresenter.showDialogChangePrice(1, position, id, decimalFormat.format(getTotalMoney),orderManagerEntity.getFreight_price(),orderManagerEntity.getPay_price());
                }
            });
            lin_waitpay_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close dialog gets the shared reason list to choose from.
                    mPresenter.showDialogClose(2, position, id, list);
                }
            });
            lin_waitpay_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remark editing uses action code 3 in every state that offers it, always
                    // passing the order's current remark.
                    mPresenter.showDialogEdit(3, position, id, orderManagerEntity.getRemark());
                }
            });
            lin_waitpay_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Contact passes the order's company id and company name to
                    // CommonUntil.ToRongYun.
                    CommonUntil.ToRongYun(context, orderManagerEntity.getCompany_id(), orderManagerEntity.getCompany_name());
                }
            });
        } else if (orderManagerEntity.getState().equals("1")) {//待发货
            lin_waitdelivery.setVisibility(View.VISIBLE);
            lin_waitdelivery_delivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Each screen started from this row reads the order id under the key "id".
                    bundle.putString("id", orderManagerEntity.getOrder_id());
                    StartActivity(ActivityOrderDelivery.class, bundle);
                }
            });
            lin_waitdelivery_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.showDialogEdit(3, position, id, orderManagerEntity.getRemark());
                }
            });
            lin_waitdelivery_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUntil.ToRongYun(context, orderManagerEntity.getCompany_id(), orderManagerEntity.getCompany_name());
                }
            });
        } else if (orderManagerEntity.getState().equals("2")) {//已发货
            lin_delivered.setVisibility(View.VISIBLE);
            lin_delivered_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.showDialogEdit(3, position, id, orderManagerEntity.getRemark());
                }
            });
            lin_delivered_logistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    StartActivity(ActivityLogistics.class, bundle);
                }
            });

        } else if (orderManagerEntity.getState().equals("3")) {//待评价
            lin_waitcomment.setVisibility(View.VISIBLE);
            lin_waitcomment_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.showDialogEdit(3, position, id, orderManagerEntity.getRemark());
                }
            });
            lin_waitcomment_tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.tips(7, position, id);
                }
            });
        } else if (orderManagerEntity.getState().equals("4")) {//申请服务
            lin_waitservice.setVisibility(View.VISIBLE);
            // State "4" and state "6" share the same service panel and relabel its agree button
            // text.
            lin_waitservice_agree_tv.setText(mContext.getString(R.string.tips_agree_dakuang));
            lin_waitservice_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The full pay price, freight included, is parsed here and passed as a Double;
                    // a non-numeric string throws NumberFormatException on tap.
                    Double d = Double.valueOf(orderManagerEntity.getPay_price());
                    mPresenter.showDialogEditRefund(8,position,id,d);
                }
            });
            // The refuse button is hidden here and shown again in state "6"; both states set it
            // explicitly because the same views are reused across rows.
            lin_waitservice_refuse.setVisibility(View.GONE);
            lin_waitservicecontact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUntil.ToRongYun(context, orderManagerEntity.getCompany_id(), orderManagerEntity.getCompany_name());
                }
            });
        } else if (orderManagerEntity.getState().equals("5")||orderManagerEntity.getState().equals("9")) {//关闭订单
            // States "5" and "9" share the closed panel, which offers only remark editing.
            lin_closed.setVisibility(View.VISIBLE);
            lin_closed_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.showDialogEdit(3, position, id, orderManagerEntity.getRemark());
                }
            });
        } else if (orderManagerEntity.getState().equals("6")) {//同意退款
            lin_waitservice.setVisibility(View.VISIBLE);
            lin_waitservice.setVisibility(View.VISIBLE);
            lin_waitservice_refuse.setVisibility(View.VISIBLE);
            lin_waitservice_agree_tv.setText(mContext.getString(R.string.tips_agree_refund));
            lin_waitservice_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The agree action passes code 5 with an empty string as its last argument.
                    mPresenter.showDialogTips(5, position, id, "");
                }
            });
            lin_waitservice_refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    StartActivity(ActivityRefuseRefund.class, bundle);
                }
            });
            lin_waitservicecontact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUntil.ToRongYun(context, orderManagerEntity.getCompany_id(), orderManagerEntity.getCompany_name());
                    }
                });
        }

        // Header fields are filled for every state, including states that show no panel.
        tv_name.setText(orderManagerEntity.getCompany_name());
        tv_status.setText(orderManagerEntity.getStatus());
        tv_time.setText(orderManagerEntity.getEtime());
        tv_order.setText(orderManagerEntity.getOrder_id());
        // The money text is the server-supplied order_bottom string, not computed from the
        // products.
        tv_money.setText(orderManagerEntity.getOrder_bottom());

        // Clearing first is needed because the holder may be recycled; without it product rows
        // from earlier bindings would pile up.
        lin_product.removeAllViews();
        // An empty product list leaves the area blank.
        for (int i = 0; i < orderManagerEntity.getProduct_list().size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_order_product, null);
            ImageView imageView = view.findViewById(R.id.img_child);
            TextView tv_name1 = view.findViewById(R.id.child_name),
                    tv_type = view.findViewById(R.id.child_type),
                    tv_money1 = view.findViewById(R.id.child_price),
                    tv_count = view.findViewById(R.id.child_count);
            final OrderManagerEntity.ListBean.OrderListBean.ProductListBean  productListBean = orderManagerEntity.getProduct_list().get(i);
            LoadImage(imageView, productListBean.getGpic());
            tv_name1.setText(productListBean.getGoodname());
            // Unit price is shown as given with a yen sign prefix, so "12.00" becomes "¥ 12.00";
            // count "2" below becomes "×2".
            tv_money1.setText("¥ " + productListBean.getUnitprice());
            tv_type.setText(productListBean.getSpec_info());
            tv_count.setText("×" + productListBean.getNums());
            lin_product.addView(view);
        }

        // Tapping the product area opens the order detail screen with the order id and the reason
        // list.
        lin_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderManagerEntity.getOrder_id());
                bundle.putStringArrayList("reasonlist", (ArrayList<String>) list);
                StartActivity(ActivityOrderManageDetail.class, bundle);
            }
        });

    }

    /**
     * A new ImageLoad is built from the adapter's context on each call.
     */
    protected void LoadImage(ImageView img, String url) {
        new ImageLoad(context).displayImage(img,url);
    }

    protected void StartActivity(Class<?> cla, Bundle bundle) {
        // The bundle's entries are copied into the intent as extras and the screen is started from
        // the adapter's context.
        Intent intent = new Intent(context, cla);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
