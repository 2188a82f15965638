/*
 * Shows the close-order reasons as a single-choice checkbox list; hashMap holds each row's checked
 * state by position, and the public list holds the chosen reason for callers to read.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.obvaren.dddc.R;

//关闭订单
public class OrderManageCloseReasonSelectAdapter extends BaseQuickAdapter<String> {
    private Context context;
    List<String> data = new ArrayList<>();

    public ArrayList<String> list = new ArrayList<>();

    public OrderManageCloseReasonSelectAdapter(Context context, List<String> data) {
        super(R.layout.item_ordermanage_closereasonselect, data);
        this.context = context;
        this.data = data;
        // hashMap is declared below but is still initialized before this loop, since field
        // initializers run before the constructor body. Every row starts unchecked.
        for (int i = 0; i < data.size(); i++) {
            hashMap.put(i, false);
        }
    }

    public HashMap<Integer, Boolean> hashMap = new HashMap<>();

    @Override
    protected void convert(BaseViewHolder helper, final String s) {
        final int position = helper.getLayoutPosition();
        final CheckBox checkbox = helper.getView(R.id.checkbox);
        TextView title = helper.getView(R.id.title);

        title.setText(s);//标题
        // A checked row is also disabled, so tapping it again cannot uncheck it and one reason
        // always stays chosen.
        if (hashMap.get(position)) {
            checkbox.setChecked(true);
            checkbox.setEnabled(false);
        } else {
            checkbox.setChecked(false);
            checkbox.setEnabled(true);
        }
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every flag and the old pick before marking this row, so choosing row 2
                // and then row 0 leaves only row 0's text in list.
                if (checkbox.isChecked()) {
                    list.clear(); //先清除掉所有存入数据
                    for (int i = 0; i < data.size(); i++) {
                        hashMap.put(i, false);
                    }
                    hashMap.put(position, true);
                    list.add(s);
                    notifyDataSetChanged();
                }
            }
        });
    }
}
