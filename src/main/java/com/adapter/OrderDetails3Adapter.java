/*
 * Shows order-detail strings one per row and gives only the rows containing a fixed marker a copy
 * button, which puts the text after the marker on the clipboard.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;

import java.util.List;

import org.obvaren.dddc.R;

public class OrderDetails3Adapter extends BaseQuickAdapter<String> {
    private Context mContext;

    public OrderDetails3Adapter(Context context, List<String> data) {
        super(R.layout.recycleview_orderdetails3_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String s) {
        helper.setText(R.id.tv_other_left, s);
        Button btnCopy = helper.getView(R.id.btn_copy);
        // Visibility is set in both branches, so every row gets an explicit state whatever the
        // layout default is.
        if (s.contains("订单编号")) {
            btnCopy.setVisibility(View.VISIBLE);
        } else {
            btnCopy.setVisibility(View.GONE);
        }
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The marker and the full-width colon after it are stripped before copying, so
                // only the text that follows reaches the clipboard, and a success toast confirms
                // it.
                CommonUntil.copy(s.replace("订单编号：", ""),mContext);
                CommonUntil.Toast(mContext,mContext.getString(R.string.tips_copy_success));
            }
        });


    }
}
