/*
 * Lists withdrawal accounts, each with a tick box whose state is read from and written to the
 * static mDataId list. Because the checked state is derived from that list on every bind, recycled
 * rows show the right tick. The selection outlives the adapter until the screen clears it.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.MySelectAccountEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

/**
 * Withdrawal accounts with a tick box each; the ticked accounts' ids are kept in mDataId for
 * deleting.
 */
public class MyManageAccountAdapter extends BaseQuickAdapter<MySelectAccountEntity.ListBean.AccountListBean> {
    /**
     * Static, so the screen reads the ticked ids through the class; it clears them on refresh.
     */
    public static List<String> mDataId = new ArrayList<>();
    private Context mContext;

    public MyManageAccountAdapter(Context context, List<MySelectAccountEntity.ListBean.AccountListBean> data) {
        super(R.layout.recyclerview_my_account_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MySelectAccountEntity.ListBean.AccountListBean item) {
        helper.setText(R.id.tv_account, item.getAccount())
                .setText(R.id.tv_name, item.getTruename());
        ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_img), item.getImg());
        final CheckBox cbx = helper.getView(R.id.cbx);
        cbx.setVisibility(View.VISIBLE);
        // The tick comes from mDataId rather than from the view, so a recycled row does not keep
        // another account's tick.
        cbx.setChecked(mDataId.contains(item.getAccount_id()));
        cbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbx.isChecked()) {
                    // Called only on an untick-to-tick change, and the box was unticked because
                    // the id was absent, so no duplicate id is added.
                    mDataId.add(item.getAccount_id());
                } else {
                    // remove(Object) removes the id by value rather than by index.
                    mDataId.remove(item.getAccount_id());
                }
            }
        });
    }
}
