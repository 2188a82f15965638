/*
 * Binds each invited member's name, join time, commission and avatar into a row of
 * recyclerview_my_connection_item.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.ConnectionEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * Members I invited myself: avatar, name, join time and the commission each brought.
 */
public class MyConnectionAdapter extends BaseQuickAdapter<ConnectionEntity.ListBean.MemberListBean> {
    private Context mContext;

    public MyConnectionAdapter(Context context, List<ConnectionEntity.ListBean.MemberListBean> data) {
        super(R.layout.recyclerview_my_connection_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConnectionEntity.ListBean.MemberListBean item) {
        helper.setText(R.id.tv_name, item.getUsername())
                .setText(R.id.tv_time, item.getAddtime())
                .setText(R.id.tv_money, "¥" + item.getContribute());
        ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_head), item.getHead_pic());
    }
}
