/*
 * Shows one tile's approval options as a single-choice checkbox list. hashMap keeps a checked flag
 * for each position, list holds the chosen option, and the static mHref keeps that option's href
 * for AddPublishAdapter to read once the dialog button is pressed. Checking one box clears every
 * flag, marks the new one and redraws all rows.
 */
package qgwl.java.adapter;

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

import qgwl.java.entity.AddPublishEntity;

public class AddPublishApproveSelectAdapter extends BaseQuickAdapter<AddPublishEntity.ListBean.SubBean.OptionBean> {
    /**
     * One flag per data position, all false at the start; convert looks up the flag by layout
     * position.
     */
    public HashMap<Integer, Boolean> hashMap;
    private Context context;
    public ArrayList<AddPublishEntity.ListBean.SubBean.OptionBean> list;
    List<AddPublishEntity.ListBean.SubBean.OptionBean> data;
    /**
     * Because it is static, the value is shared by all instances and outlives any one adapter.
     */
    public static String mHref="";

    public AddPublishApproveSelectAdapter(Context context, List<AddPublishEntity.ListBean.SubBean.OptionBean> data) {
        super(R.layout.item_addpublish_approveselect, data);
        this.data = new ArrayList<>();
        list = new ArrayList<>();
        hashMap = new HashMap<>();
        this.context = context;
        this.data = data;
        for (int i = 0; i < data.size(); i++) {
            hashMap.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, final AddPublishEntity.ListBean.SubBean.OptionBean item) {
        final int position = holder.getLayoutPosition();//获取item下标
        final CheckBox checkbox = holder.getView(com.cjj.R.id.checkbox);
        TextView title = holder.getView(com.cjj.R.id.title);
        title.setText(item.getTitle());

        checkbox.setEnabled(true);
        // A checked box is disabled, so the choice can only change by checking another box;
        // tapping the chosen one cannot uncheck it.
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
                // True only when the tap has just ticked a box that was unchecked.
                if (checkbox.isChecked()) {
                    // Clearing first keeps at most one option in list.
                    list.clear();
                    for (int i = 0; i < data.size(); i++) {
                        hashMap.put(i, false);
                    }

                    hashMap.put(position, true);
                    list.add(item);
                    mHref=item.getHref();
                    notifyDataSetChanged();
                }
            }
        });
    }


}
