/*
 * Shows a list of photo URLs, each with a checkbox, and keeps the checked positions in the shared,
 * public checkPositionlist. On every bind it reads the show flag from the static
 * ActivityCompanyPhoto.activityCompanyPhoto instance to decide whether the checkboxes are visible.
 * The bind step sets each checkbox's state from the list and then attaches a listener that updates
 * the list. That listener also keeps the activity's select-all checkbox in step: it is ticked when
 * every item is checked and cleared when any item is unchecked. addCheck and removeCheck select or
 * clear all indices at once.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.activity.ActivityCompanyPhoto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

public class CompanyPhotoAdapter extends RecyclerView.Adapter<CompanyPhotoAdapter.MyHodler> {
    private Context context;
    private LayoutInflater mInflater;
    private List<String> list;
    /**
     * Holds 0-based indices into list, not URLs, and the contains checks keep each index at most
     * once. Callers read the selection straight from this field.
     */
    public List<Integer> checkPositionlist;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * A cached copy of the activity's flag that is overwritten on each bind, so it is only
     * meaningful during onBindViewHolder.
     */
    private Boolean show;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public CompanyPhotoAdapter(Context context, List<String> list) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        checkPositionlist = new ArrayList<Integer>();
        removeCheck(list);
    }

    // 添加全选的标志集合
    public void addCheck(List<String> list) {
        // Adds every index from 0 to list.size()-1 that is not already present, so nothing is
        // duplicated. For example, size 3 with {1} gives {1, 0, 2}. Only the size of the argument
        // is used, not its contents.
        if (checkPositionlist == null) {
            checkPositionlist = new ArrayList<Integer>();
        }

        for (int i = 0; i < list.size(); i++) {
            if (checkPositionlist.contains(i)) {
                continue;
            } else {
                checkPositionlist.add(new Integer(i));
            }
        }
    }

    // 移除全选的标志集合
    public void removeCheck(List<String> list) {
        // Clears indices 0 to list.size()-1, so any index at or above the argument's size stays
        // selected. A null field makes this a no-op.
        if (checkPositionlist != null) {
            for (int i = 0; i < list.size(); i++) {
                if (!checkPositionlist.contains(i)) {
                    continue;
                } else {
                    // Boxing the index selects List.remove(Object); passing a plain int would call
                    // remove(int) and delete by slot instead of by value.
                    checkPositionlist.remove(new Integer(i));
                }
            }
        }
    }

    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHodler(mInflater.inflate(R.layout.recyclerview_company_photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHodler holder, final int position) {
        // Reading the flag on each bind means a toggle in the activity takes effect after the
        // adapter is notified. INVISIBLE hides the box but keeps its layout space.
        show = ActivityCompanyPhoto.activityCompanyPhoto.show;

        // The tag stores this row's position, which the listener tests with contains before it
        // changes the list.
        holder.checkBox.setTag(new Integer(position));// 标记

        if (show) {
            holder.checkBox.setVisibility(View.VISIBLE);

        } else {
            holder.checkBox.setVisibility(View.INVISIBLE);

        }

        // An empty URL skips the Picasso load.
        if (!list.get(position).equals("")) {

            Picasso.with(context).load(list.get(position)).into(holder.iv);
        }
        if (checkPositionlist != null) {
            // Views are recycled, so the checked state must come from the list rather than from
            // the old view.
            holder.checkBox.setChecked(checkPositionlist.contains(new Integer(position)));
        } else {
            holder.checkBox.setChecked(false);
        }
        //监听checkbox状态
        oncheckd(holder, position);


        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Uses the position captured at bind time, not the holder's current position.
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHodler extends RecyclerView.ViewHolder {
        public MyHodler(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.ivImage);
            checkBox = (CheckBox) itemView.findViewById(R.id.cbCheckBox);
        }

        public ImageView iv;
        public CheckBox checkBox;

    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    //checkbox状态监听
    private void oncheckd(final MyHodler viewHolder, final int position) {
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checking adds the position. When the count matches the item count, the
                // select-all box is ticked. For example, with 4 photos the 4th check makes the
                // size 4 == 4.
                if (isChecked) {
                    if (!checkPositionlist.contains(viewHolder.checkBox.getTag())) {
                        checkPositionlist.add(new Integer(position));
                    }
                    if (checkPositionlist.size() == list.size()) {
                        ActivityCompanyPhoto.activityCompanyPhoto.mBinding.cbCheckBox.setChecked(true);
                    }
                } else {
                    if (checkPositionlist.contains(viewHolder.checkBox.getTag())) {
                        checkPositionlist.remove(new Integer(position));
                    }
                    // Unchecking any single item clears select-all, and the isChecked test avoids
                    // a redundant setChecked.
                    if (ActivityCompanyPhoto.activityCompanyPhoto.mBinding.cbCheckBox.isChecked())
                        ActivityCompanyPhoto.activityCompanyPhoto.mBinding.cbCheckBox.setChecked(false);
                }

            }
        });

    }

}
