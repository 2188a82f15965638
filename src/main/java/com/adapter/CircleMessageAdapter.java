/*
 * Binds each comment row and its tick box. Ticks are kept by list position in isCheckMap:
 * configCheckMap fills it for every current row, and box clicks update it. Each click rebuilds the
 * static mDataId from the map and sets the select-all box to match. Opearable only sets the flag,
 * so the caller must refresh the list for the boxes to appear or hide.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.base.BaseCommonAdapter;
import com.common.ImageLoad;
import com.entity.CircleMessageEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.obvaren.dddc.R;

/**
 * Comments and replies to my circle posts: who wrote, when, what, and the post it is about. In edit mode each row shows a tick box; the ticked rows' ids are kept in mDataId and the
 * screen's select-all box follows the rows.
 */
public class CircleMessageAdapter extends BaseCommonAdapter<CircleMessageEntity.ListBean.CircleMessageBean> {
    /**
     * Static, so the screen reads the ticked ids through the class.
     */
    public static List<String> mDataId = new ArrayList<>();
    private HashMap<Integer, Boolean> isCheckMap = new HashMap<>();
    private CheckBox cbxAll;
    private boolean flag = false;

    public CircleMessageAdapter(Context context, List<CircleMessageEntity.ListBean.CircleMessageBean> data, int layoutId, CheckBox cbxAll) {
        super(context, data, layoutId);
        this.cbxAll = cbxAll;
        // Runs in the constructor so every row starts unticked, using the count of the data
        // already given to super.
        configCheckMap(false);
    }

    /**
     * Ticks or unticks every row.
     */
    public void configCheckMap(boolean isCheck) {
        isCheckMap.clear();
        // Keys run from 0 to getItemCount() - 1; rows added later have no key and read as unticked
        // until this runs again.
        for (int i = 0; i < getItemCount(); i++) {
            isCheckMap.put(i, isCheck);
        }
    }

    /**
     * The live map is returned, so a caller's changes show on the next bind.
     */
    public HashMap<Integer, Boolean> getIsCheckMap() {
        return isCheckMap;
    }

    /**
     * Shows (true) or hides the tick boxes on the next bind.
     */
    public void Opearable(boolean isOpe) {
        this.flag = isOpe;
    }

    @Override
    public void convert(CommonViewolder holder, CircleMessageEntity.ListBean.CircleMessageBean item, final int position) {
        holder.setText(R.id.tv_name, item.getUsername());
        holder.setText(R.id.tv_time, item.getCtime());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_title, item.getCircle_content());
        ImageLoad.glideLoader(mContext, (ImageView) holder.getView(R.id.iv_head), item.getHead_pic());

        RelativeLayout rlCbx = holder.getView(R.id.rl_cbx);
        // GONE rather than INVISIBLE, so the row closes up when not editing.
        rlCbx.setVisibility(flag ? View.VISIBLE : View.GONE);
        final CheckBox cbx = holder.getView(R.id.cbx);
        // A missing key counts as unticked, which also avoids unboxing a null Boolean.
        cbx.setChecked(isCheckMap.containsKey(position) && isCheckMap.get(position));
        cbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when onClick runs, so isChecked() is the new state.
                isCheckMap.put(position, cbx.isChecked());
                // The ids are rebuilt from the ticked rows, in list order.
                mDataId.clear();
                for (int i = 0; i < mDatas.size(); i++) {
                    if (isCheckMap.containsKey(i) && isCheckMap.get(i)) {
                        mDataId.add(mDatas.get(i).getComment_id());
                    }
                }
                // With 3 rows all ticked, the select-all box is set; unticking one leaves 2 of 3
                // and clears it, but only if it was checked.
                if (mDataId.size() == mDatas.size()) {
                    cbxAll.setChecked(true);
                } else if (cbxAll.isChecked()) {
                    cbxAll.setChecked(false);
                }
            }
        });
    }
}
