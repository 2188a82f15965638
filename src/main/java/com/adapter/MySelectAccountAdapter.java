/*
 * Binds withdrawal accounts into a pick list and ends the picking screen with the tapped account
 * as its result. convert fills the account number, holder name and icon, then puts a click
 * listener on the whole row. That listener builds the result intent and finishes the activity held
 * in mContext.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.MySelectAccountEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * Withdrawal accounts to pick from. A tap hands the account back to the withdrawal screen in the
 * "selectaccount" bundle (selectaccount_id, selectaccount_type) and closes the list.
 */
public class MySelectAccountAdapter extends BaseQuickAdapter<MySelectAccountEntity.ListBean.AccountListBean> {
    /**
     * Used both to load images and, cast to Activity, to set the result and finish. A context that
     * is not an Activity makes a tap throw ClassCastException.
     */
    private Context mContext;

    public MySelectAccountAdapter(Context context, List<MySelectAccountEntity.ListBean.AccountListBean> data) {
        super(R.layout.recyclerview_my_account_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MySelectAccountEntity.ListBean.AccountListBean item) {
        helper.setText(R.id.tv_account, item.getAccount())
                .setText(R.id.tv_name, item.getTruename());
        ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_img), item.getImg());
        // The listener is set anew on every bind, so a reused row always answers for the item it
        // now shows.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("selectaccount_id", item.getAccount_id());
                bundle.putString("selectaccount_type", item.getType());
                Intent intent = new Intent();
                // Whoever started this activity for a result must read the two strings from this
                // nested bundle, not from top-level extras.
                intent.putExtra("selectaccount", bundle);
                ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                ((Activity) mContext).finish();
            }
        });
    }
}
