/*
 * Binds the bottom action buttons of a merchant's order detail screen, giving each label an icon
 * and a click action. Most actions are passed to OrderManageDetailPresenter with a fixed action
 * code, the row position and the order id. The others open delivery, logistics, refuse-refund or
 * reason screens with the id in a Bundle. The order entity, id, close-reason list and price
 * strings are all supplied through the constructor.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityLogistics;
import com.activity.ActivityOrderDelivery;
import com.activity.ActivityOrderLookReason;
import com.activity.ActivityRefuseRefund;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.entity.OrderDetailsEntity;
import com.mvp.presenter.OrderManageDetailPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

//订单详情底部按钮
public class OrderManageDetailsAdapter extends BaseQuickAdapter<String> {

    private Context mContext;
    private OrderManageDetailPresenter mPresenter;
    private OrderDetailsEntity.ListBean.OrderDetailBean mEntity = new OrderDetailsEntity.ListBean.OrderDetailBean();
    private String id = "";
    private List<String> list = new ArrayList<>();
    private String freight_price = "";
    private String pay_price = "";

    /**
     * The price strings must be numeric for the change-price and refund buttons to work, and list
     * holds the close reasons that the close dialog receives.
     */
    public OrderManageDetailsAdapter(Context mContext, List<String> data,
                                     OrderManageDetailPresenter mPresenter, OrderDetailsEntity.ListBean.OrderDetailBean mEntity,
                                     String id, List<String> list, String freight_price, String pay_price) {
        super(R.layout.item_bottom, data);
        this.mContext = mContext;
        this.mPresenter = mPresenter;
        this.mEntity = mEntity;
        this.id = id;
        this.list = list;
        this.freight_price = freight_price;
        this.pay_price = pay_price;
    }


    @Override
    protected void convert(BaseViewHolder helper, final String s) {
        // The layout position is passed to each presenter call with the action code.
        final int position = helper.getLayoutPosition();
        ImageView img = helper.getView(R.id.img);
        TextView tv = helper.getView(R.id.tv);
        LinearLayout lin = helper.getView(R.id.lin);

        tv.setText(s);

        // Picks the icon by label; labels matched by no branch here, such as tips_see_reason, get
        // no image set in this method.
        if (s.equals(mContext.getString(R.string.tips_changeprice))) {
            img.setImageResource(R.mipmap.gaijia);
        } else if (s.equals(mContext.getString(R.string.tips_close))) {
            img.setImageResource(R.mipmap.guanbi);
        } else if (s.equals(mContext.getString(R.string.tips))) {
            img.setImageResource(R.mipmap.bianji);
        } else if (s.equals(mContext.getString(R.string.tips_contact_buyer))
                || s.equals(mContext.getString(R.string.tips_look_reason))) {
            img.setImageResource(R.mipmap.lianximaijia);
        } else if (s.equals(mContext.getString(R.string.delivery))) {
            img.setImageResource(R.mipmap.fahuo);
        } else if (s.equals(mContext.getString(R.string.tips_logistics))) {
            img.setImageResource(R.mipmap.chakanwuliu);
        } else if (s.equals(mContext.getString(R.string.tips_remind_buyer))) {
            img.setImageResource(R.mipmap.tixingmaijia);
        } else if (s.equals(mContext.getString(R.string.tips_agree_dakuang))) {
            img.setImageResource(R.mipmap.tongyituikuan);
        } else if (s.equals(mContext.getString(R.string.tips_agree_refund))) {
            img.setImageResource(R.mipmap.tongyituikuan);
        } else if (s.equals(mContext.getString(R.string.tips_refuse_refund))) {
            img.setImageResource(R.mipmap.jujuetuikuan);
        }
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (s.equals(mContext.getString(R.string.tips_changeprice))) {
                    // The pattern always prints two decimals; for example, pay 120.5 minus freight
                    // 10 gives 110.5, which is shown as "110.50". Double.valueOf throws
                    // NumberFormatException if either price string is empty or not numeric.
                    DecimalFormat df = new DecimalFormat("######0.00");
                    Double dd = Double.valueOf(pay_price) - Double.valueOf(freight_price);
                    // Each presenter action gets its own integer code: 1 change price, 2 close, 3
                    // remark, 7 remind, 8 agree to pay, 5 agree to refund.
                    mPresenter.showDialogChangePrice(1, position, id, df.format(dd), freight_price, pay_price);
                } else if (s.equals(mContext.getString(R.string.tips_close))) {
                    mPresenter.showDialogClose(2, position, id, list);
                } else if (s.equals(mContext.getString(R.string.tips))) {
                    // The edit dialog starts from the order's current remark.
                    mPresenter.showDialogEdit(3, position, id, mEntity.getRemark());
                } else if (s.equals(mContext.getString(R.string.tips_contact_buyer))) {
                    CommonUntil.ToRongYun(mContext, mEntity.getCompany_id(), mEntity.getCompany_name());
                } else if (s.equals(mContext.getString(R.string.delivery))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type", "type");
                    StartActivity(ActivityOrderDelivery.class, bundle);
                } else if (s.equals(mContext.getString(R.string.tips_logistics))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    StartActivity(ActivityLogistics.class, bundle);
                } else if (s.equals(mContext.getString(R.string.tips_remind_buyer))) {
                    mPresenter.tips(7, position, id);
                } else if (s.equals(mContext.getString(R.string.tips_agree_dakuang))) {
                    // The agree-to-pay dialog gets the full pay price, with freight still
                    // included.
                    Double dd = Double.valueOf(pay_price);
                    mPresenter.showDialogEditRefund(8, position, id, dd);
                } else if (s.equals(mContext.getString(R.string.tips_agree_refund))) {
                    mPresenter.showDialogTips(5, position, id, "");
                } else if (s.equals(mContext.getString(R.string.tips_refuse_refund))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type", "type");
                    StartActivity(ActivityRefuseRefund.class, bundle);
                } else if (s.equals(mContext.getString(R.string.tips_see_reason))
                        || s.equals(mContext.getString(R.string.tips_look_reason))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("reason", mEntity.getReason());
                    CommonUntil.StartActivity(mContext, ActivityOrderLookReason.class, bundle);
                }
            }
        });
    }

    /**
     * Builds an explicit intent to target, attaches the Bundle as extras and starts it from the
     * adapter's context.
     */
    protected void StartActivity(Class<?> target, Bundle bundle) {
        Intent intent = new Intent(mContext, target);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

}
