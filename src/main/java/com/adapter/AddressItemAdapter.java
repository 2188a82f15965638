/*
 * Fills each address row with name, phone and the region joined to the street address, and sets
 * two click listeners on every bind. The edit link always opens ActivityAddressEdit. A row tap
 * acts only in pick mode, where it returns the address_id as the result and finishes the given
 * Activity. Outside pick mode activity is never used.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.activity.ActivityAddressEdit;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.entity.AddressEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * The user's delivery addresses. The edit link opens ActivityAddressEdit with the address id; when
 * the list was opened to pick an address (flag), a row tap hands the address_id back to the caller
 * and closes the list.
 */
public class AddressItemAdapter extends BaseQuickAdapter<AddressEntity.ListBean.AddressListBean> {
    private Context mContext;
    private boolean flag;
    private Activity activity;

    public AddressItemAdapter(Context context, List<AddressEntity.ListBean.AddressListBean> data, boolean flag, Activity activity) {
        super(R.layout.recyclerview_address_item, data);
        this.mContext = context;
        this.flag = flag;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressEntity.ListBean.AddressListBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_address, item.getRegion_detail() + item.getAddress());
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The address is identified to the edit screen only by its id, under the key "id".
                bundle.putString("id", item.getAddress_id());
                CommonUntil.StartActivity(mContext, ActivityAddressEdit.class, bundle);
            }
        });
        // The listener is set again on every bind, so a recycled row never hands back the address
        // it showed before.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag) {
                    // ActivityConfirmOrder reads the address_id under result code 0.
                    Intent intent = new Intent();
                    intent.putExtra("address_id", item.getAddress_id());
                    activity.setResult(0, intent);
                    activity.finish();
                }
            }
        });
    }
}
