/*
 * Lists site messages and tracks which ones are ticked for a batch action. Two lists are kept in
 * step: selected holds ticked positions and mDataId the matching message ids. selectOfAddAll and
 * selectOfRemoveAll rebuild both lists, and setSelect switches how boxes are drawn. None of these
 * redraw anything, so the caller must refresh the list for boxes to change.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.base.BaseCommonAdapter;
import com.entity.SiteMessageEntity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.obvaren.dddc.R;

/**
 * Site messages: title, time and text. In edit mode each row shows a tick box; the ticked
 * messages' ids are kept in mDataId and every tap is reported to the CheckBoxChangeInterface.
 */
public class SiteMessageAdapter extends BaseCommonAdapter<SiteMessageEntity.ListBean.SiteMessageBean> {
    /**
     * Static, so the screen reads the ticked ids through the class.
     */
    public static List<String> mDataId = new ArrayList<>();
    /**
     * Rows are tracked by position, not id, so the lists are only valid while the rows keep their
     * order.
     */
    private LinkedList<Integer> selected = new LinkedList<>();
    /**
     * 1 ticks every box, 0 none, 2 (the default) the positions in selected.
     */
    private int select = 2;
    /**
     * Set through Opearable.
     */
    private boolean flag = false;
    private CheckBoxChangeInterface checkBoxChangeInterface;

    public SiteMessageAdapter(Context context, List<SiteMessageEntity.ListBean.SiteMessageBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    public void setCheckBoxChangeInterface(CheckBoxChangeInterface checkBoxChangeInterface) {
        this.checkBoxChangeInterface = checkBoxChangeInterface;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * Both lists are cleared first, so calling this twice gives no duplicates; for 3 messages,
     * selected ends as [0, 1, 2].
     */
    public void selectOfAddAll() {
        mDataId.clear();
        selected.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            selected.add(i);
            mDataId.add(mDatas.get(i).getMessage_id());
        }
    }

    public void selectOfRemoveAll() {
        selected.clear();
        mDataId.clear();
    }

    /**
     * Shows (true) or hides the tick boxes on the next bind.
     */
    public void Opearable(boolean isOpe) {
        this.flag = isOpe;
    }

    @Override
    public void convert(CommonViewolder holder, final SiteMessageEntity.ListBean.SiteMessageBean item, final int position) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getAddtime());
        holder.setText(R.id.tv_content, item.getMessage());

        RelativeLayout rlCbx = holder.getView(R.id.rl_cbx);
        rlCbx.setVisibility(flag ? View.VISIBLE : View.GONE);
        final CheckBox cbx = holder.getView(R.id.cbx);
        // Modes 1 and 0 override the stored positions when drawing, whatever the lists hold.
        if (select == 1) {
            cbx.setChecked(true);
        } else if (select == 0) {
            cbx.setChecked(false);
        } else {
            cbx.setChecked(selected.contains(position));
        }
        cbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on one box leaves the all/none mode for per-row ticks.
                if (select != 2) {
                    select = 2;
                }
                if (cbx.isChecked()) {
                    // The contains check keeps a position and its id from being added twice.
                    if (!selected.contains(position)) {
                        selected.add(position);
                        mDataId.add(item.getMessage_id());
                    }
                } else {
                    // Boxing is needed: remove(int) would remove by index. For selected [1, 3],
                    // position 3 would be out of range, whereas the Integer value removes the
                    // element 3.
                    selected.remove(Integer.valueOf(position));
                    // Removes the first id equal to this message's id.
                    mDataId.remove(item.getMessage_id());
                }
                if (checkBoxChangeInterface != null) {
                    checkBoxChangeInterface.checkBoxChange();
                }
            }
        });
    }

    public interface CheckBoxChangeInterface {
        void checkBoxChange();
    }
}
