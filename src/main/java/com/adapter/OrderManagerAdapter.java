/*
 * Binds each order in a merchant's order list to one row. Every action panel is hidden first, then
 * the panel matching the order's state string is shown and its buttons are wired, and finally the
 * product sub-rows and the tap target that opens order detail are rebuilt. Button taps go to
 * OrderManagePresenter dialogs, to CommonUntil.ToRongYun for contact, or to other screens through
 * StartActivity with the order id in a Bundle. The string list given at construction is shared
 * with the close dialog and the detail screen.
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
import com.mvp.presenter.OrderManagePresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

/**
 * Uses the com.chad BaseQuickAdapter, whose convert receives only the holder and the item, so the
 * row position has to be read from the holder.
 */
public class OrderManagerAdapter extends BaseQuickAdapter<OrderManagerEntity.ListBean.OrderListBean> {

    private Context context;
    private OrderManagePresenter mPresenter;
    /**
     * The constructor replaces this initial list with the caller's own list, so later changes the
     * caller makes to it reach the close dialog and the detail screen. It must be an ArrayList at
     * runtime, because the detail tap casts it.
     */
    private List<String> list = new ArrayList<>();

    public OrderManagerAdapter(Context context, OrderManagePresenter mPresenter, List<OrderManagerEntity.ListBean.OrderListBean> datas, List<String> list) {
        // Every row inflates recyclerview_ordermanager_item, and datas becomes the adapter's
        // backing list.
        super(R.layout.recyclerview_ordermanager_item, datas);
        this.context = context;
        this.mPresenter = mPresenter;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderManagerEntity.ListBean.OrderListBean orderManagerEntity) {
        // Read once at bind time, so every listener below reports the position the row had when it
        // was last bound, not where it sits when clicked.
        final int position = helper.getLayoutPosition();
        final String id = orderManagerEntity.getOrder_id();
        TextView name = helper.getView(R.id.name);
        TextView time = helper.getView(R.id.time);
        TextView status = helper.getView(R.id.status);
        TextView order = helper.getView(R.id.order);
        LinearLayout lin_product = helper.getView(R.id.lin_product);
        TextView tv_money = helper.getView(R.id.tv_money);
        final LinearLayout lin_waitpay = helper.getView(R.id.lin_waitpay);
        LinearLayout lin_waitpay_changeprice = helper.getView(R.id.lin_waitpay_changeprice);
        LinearLayout lin_waitpay_close = helper.getView(R.id.lin_waitpay_close);
        LinearLayout lin_waitpay_edit = helper.getView(R.id.lin_waitpay_edit);
        LinearLayout lin_waitpay_contact = helper.getView(R.id.lin_waitpay_contact);
        LinearLayout lin_waitdelivery = helper.getView(R.id.lin_waitdelivery);
        LinearLayout lin_waitdelivery_delivery = helper.getView(R.id.lin_waitdelivery_delivery);
        LinearLayout lin_waitdelivery_edit = helper.getView(R.id.lin_waitdelivery_edit);
        LinearLayout lin_waitdelivery_contact = helper.getView(R.id.lin_waitdelivery_contact);
        LinearLayout lin_delivered = helper.getView(R.id.lin_delivered);
        LinearLayout lin_delivered_edit = helper.getView(R.id.lin_delivered_edit);
        LinearLayout lin_delivered_logistics = helper.getView(R.id.lin_delivered_logistics);
        LinearLayout lin_waitcomment = helper.getView(R.id.lin_waitcomment);
        LinearLayout lin_waitcomment_edit = helper.getView(R.id.lin_waitcomment_edit);
        LinearLayout lin_waitcomment_tips = helper.getView(R.id.lin_waitcomment_tips);
        LinearLayout lin_waitservice = helper.getView(R.id.lin_waitservice);
        TextView lin_waitservice_agree_tv = helper.getView(R.id.lin_waitservice_agree_tv);
        LinearLayout lin_waitservice_agree = helper.getView(R.id.lin_waitservice_agree);
        LinearLayout lin_waitservice_refuse = helper.getView(R.id.lin_waitservice_refuse);
        LinearLayout lin_waitservicecontact = helper.getView(R.id.lin_waitservicecontact);
        LinearLayout lin_closed = helper.getView(R.id.lin_closed);
        LinearLayout lin_closed_edit = helper.getView(R.id.lin_closed_edit);

        // Rows are recycled, so all state panels are hidden before one is shown; otherwise a row
        // rebound to an order in another state would keep the old panel as well.
        lin_waitpay.setVisibility(View.GONE);
        lin_waitdelivery.setVisibility(View.GONE);
        lin_delivered.setVisibility(View.GONE);
        lin_waitcomment.setVisibility(View.GONE);
        lin_waitservice.setVisibility(View.GONE);
        lin_delivered.setVisibility(View.GONE);
        lin_closed.setVisibility(View.GONE);

        // State is compared as a string, and a value that matches none of the branches leaves
        // every panel hidden.
        if (orderManagerEntity.getState().equals("0")) {//待付款
            lin_waitpay.setVisibility(View.VISIBLE);
            lin_waitpay_changeprice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The pattern "######0.00" always gives two decimals and at least one integer
                    // digit, so 0.5 becomes "0.50".
                    DecimalFormat df = new DecimalFormat("######0.00");
                    // The goods amount is pay price minus freight: pay_price "105.50" and
                    // freight_price "5.5" give 100.0, formatted as "100.00". Both strings must
                    // parse as numbers, or Double.valueOf throws NumberFormatException.
                    Double money = (Double.valueOf(orderManagerEntity.getPay_price())-Double.valueOf(orderManagerEntity.getFreight_price()));
                    // The dialog receives the goods amount, the freight and the total as three
                    // separate values.
                    mPresenter.showDialogChangePrice(1, position, id, df.format(money), orderManagerEntity.getFreight_price(),  orderManagerEntity.getPay_price());
                }
            });
            lin_waitpay_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The shared list goes to the close dialog along with the row position and
                    // order id.
                    mPresenter.showDialogClose(2, position, id, list);
                }
            });
            lin_waitpay_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The remark edit passes code 3 in every state branch, together with the
                    // order's current remark.
                    mPresenter.showDialogEdit(3, position, id, orderManagerEntity.getRemark());
                }
            });
            lin_waitpay_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUntil.ToRongYun(context, orderManagerEntity.getCompany_id(), orderManagerEntity.getCompany_name());
                }
            });
        } else if (orderManagerEntity.getState().equals("1")) {//待发货
            // State 1 has to show the deliver and edit buttons explicitly, because the state 7
            // branch hides them on these same recycled views.
            lin_waitdelivery.setVisibility(View.VISIBLE);
            lin_waitdelivery_delivery.setVisibility(View.VISIBLE);
            lin_waitdelivery_edit.setVisibility(View.VISIBLE);
            lin_waitdelivery_delivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The order id travels under the key "id", the same key every screen launched
                    // from this adapter receives.
                    bundle.putString("id", orderManagerEntity.getOrder_id());
                    StartActivity(ActivityOrderDelivery.class, bundle);
                }
            });
            lin_waitdelivery_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.showDialogEdit(3, position, id, orderManagerEntity.getRemark());
                }
            });
            lin_waitdelivery_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUntil.ToRongYun(context, orderManagerEntity.getCompany_id(), orderManagerEntity.getCompany_name());
                }
            });
        } else if (orderManagerEntity.getState().equals("2") || orderManagerEntity.getState().equals("8")) {//待签收
            // States "2" and "8" share one panel, which offers remark edit and logistics.
            lin_delivered.setVisibility(View.VISIBLE);
            lin_delivered_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.showDialogEdit(3, position, id, orderManagerEntity.getRemark());
                }
            });
            lin_delivered_logistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    StartActivity(ActivityLogistics.class, bundle);
                }
            });
        } else if (orderManagerEntity.getState().equals("3")) {//待评价
            lin_waitcomment.setVisibility(View.VISIBLE);
            lin_waitcomment_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.showDialogEdit(3, position, id, orderManagerEntity.getRemark());
                }
            });
            lin_waitcomment_tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the state "3" panel calls presenter.tips, passing code 7.
                    mPresenter.tips(7, position, id);
                }
            });
        } else if (orderManagerEntity.getState().equals("4")) {//已经申请退款
            lin_waitservice.setVisibility(View.VISIBLE);
            // The label is set through mContext, the base adapter's own context field, rather than
            // the context passed to the constructor.
            lin_waitservice_agree.setVisibility(View.GONE);
            lin_waitservice_agree_tv.setText(mContext.getString(R.string.tips_agree_dakuang));
            lin_waitservice_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the change-price action, this passes the full pay price, freight
                    // included, parsed to a Double.
                    Double money = Double.valueOf(orderManagerEntity.getPay_price());
                    mPresenter.showDialogEditRefund(8, position, id, money);
                }
            });
            // These GONE settings are undone in the state 6 branch, so a recycled row that once
            // showed state 4 shows these buttons again when it later shows state 6.
            lin_waitservice_refuse.setVisibility(View.GONE);
            lin_waitservicecontact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUntil.ToRongYun(context, orderManagerEntity.getCompany_id(), orderManagerEntity.getCompany_name());
                }
            });
        } else if (orderManagerEntity.getState().equals("6")) {//退款中
            lin_waitservice.setVisibility(View.VISIBLE);
            lin_waitservice_agree.setVisibility(View.VISIBLE);
            lin_waitservice_refuse.setVisibility(View.VISIBLE);
            // The same TextView gets tips_agree_refund here and tips_agree_dakuang in state "4",
            // so each bind sets the label again.
            lin_waitservice_agree_tv.setText(mContext.getString(R.string.tips_agree_refund));
            lin_waitservice_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.showDialogTips(5, position, id, "");
                }
            });
            lin_waitservice_refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    // Refuse opens ActivityRefuseRefund with the order id.
                    StartActivity(ActivityRefuseRefund.class, bundle);
                }
            });
            lin_waitservicecontact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUntil.ToRongYun(context, orderManagerEntity.getCompany_id(), orderManagerEntity.getCompany_name());
                }
            });
        } else if (orderManagerEntity.getState().equals("5") || orderManagerEntity.getState().equals("9")) {//已结束
            // States "5" and "9" share the closed panel, whose only action is the remark edit.
            lin_closed.setVisibility(View.VISIBLE);
            lin_closed_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.showDialogEdit(3, position, id, orderManagerEntity.getRemark());
                }
            });
        }else if (orderManagerEntity.getState().equals("7")) {//部分发货
            // State "7" reuses the state "1" panel but hides its deliver and edit buttons, leaving
            // contact as the only action.
            lin_waitdelivery.setVisibility(View.VISIBLE);
            lin_waitdelivery_delivery.setVisibility(View.GONE);
            lin_waitdelivery_edit.setVisibility(View.GONE);
            lin_waitdelivery_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUntil.ToRongYun(context, orderManagerEntity.getCompany_id(), orderManagerEntity.getCompany_name());
                }
            });
        }
        // Product sub-views are rebuilt on every bind; clearing first stops a recycled row from
        // stacking the new order's products under the previous order's.
        lin_product.removeAllViews();
        name.setText(orderManagerEntity.getCompany_name());
        // The status text comes from getStatus, a separate field from the state string used for
        // the branching above.
        status.setText(orderManagerEntity.getStatus());
        time.setText(orderManagerEntity.getEtime());
        order.setText(orderManagerEntity.getOrder_id());
        tv_money.setText(orderManagerEntity.getOrder_bottom());
        // A null or empty product list leaves lin_product empty, but the detail tap below is still
        // attached.
        if (orderManagerEntity.getProduct_list() != null && orderManagerEntity.getProduct_list().size() > 0) {
            for (int i = 0; i < orderManagerEntity.getProduct_list().size(); i++) {
                // Each product gets a freshly inflated view, so no image or text from an earlier
                // bind can carry over.
                View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_order_product, null);
                ImageView img_child = view.findViewById(R.id.img_child);
                TextView child_name = view.findViewById(R.id.child_name);
                TextView child_type = view.findViewById(R.id.child_type);
                TextView child_price = view.findViewById(R.id.child_price);
                TextView child_count = view.findViewById(R.id.child_count);
                ImageView iv_image = view.findViewById(R.id.iv_image);
                OrderManagerEntity.ListBean.OrderListBean.ProductListBean productBean = orderManagerEntity.getProduct_list().get(i);
                // When activity_img is empty, iv_image is not loaded, and because the view is new
                // it shows only what the layout defines.
                if (!productBean.getActivity_img().equals("")) {
                    ImageLoad.getInstance().displayImage(iv_image, productBean.getActivity_img());
                }
                // The main picture goes through LoadImage, which builds a new ImageLoad for each
                // call, while the activity image above uses the shared getInstance.
                LoadImage(img_child, productBean.getGpic());
                child_name.setText(productBean.getGoodname());
                child_type.setText(productBean.getSpec_info());
                // Price and count get prefixes: unitprice "12.00" and nums "3" are shown as "¥
                // 12.00" and "×3".
                child_price.setText("¥ " + productBean.getUnitprice());
                child_count.setText("×" + productBean.getNums());
                lin_product.addView(view);
            }
        }
        //跳转至订单详情
        lin_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderManagerEntity.getOrder_id());
                // putStringArrayList accepts only an ArrayList, so the cast requires list to be
                // one at runtime or a ClassCastException is thrown on tap.
                bundle.putStringArrayList("reasonlist", (ArrayList<String>) list);
                bundle.putString("pay_price", orderManagerEntity.getPay_price());
                bundle.putString("freight_price", orderManagerEntity.getFreight_price());
                StartActivity(ActivityOrderManageDetail.class, bundle);
            }
        });
    }

    /**
     * Creates a new ImageLoad bound to the adapter's context for each image, instead of using the
     * shared instance.
     */
    protected void LoadImage(ImageView iv, String url) {
        ImageLoad il = new ImageLoad(context);
        il.displayImage(iv, url);
    }

    /**
     * Builds an explicit Intent for cls, copies every entry of bd into its extras, and starts it
     * from the constructor's context.
     */
    protected void StartActivity(Class<?> cls, Bundle bd) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bd);
        context.startActivity(intent);

    }
}
