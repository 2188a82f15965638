/*
 * Gives RecyclerView lists one shared path for rows of a single layout. Holders are made from the
 * layout id, and the abstract convert fills each row with its item and position. Optional click
 * and long-click callbacks report the row view and its current adapter position.
 */
package com.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.CommonViewolder;

import java.util.List;

/**
 * A RecyclerView adapter over one row layout: subclasses fill each row in convert, and row taps go
 * to the OnItemClickLitener.
 */
public abstract class BaseCommonAdapter<T> extends RecyclerView.Adapter<CommonViewolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;
    private OnItemClickLitener mOnItemClickLitener;

    public BaseCommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    @Override
    public CommonViewolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return CommonViewolder.get(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(final CommonViewolder holder, int position) {
        // convert runs first, so the listeners below override any click listener a subclass sets
        // on itemView.
        convert(holder, mDatas.get(position), position);
        // The listener is checked per bind: set it before rows bind, or earlier rows stay without
        // taps.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time; RecyclerView gives NO_POSITION (-1) if the row was removed
                    // but is not yet laid out.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, holder.getAdapterPosition());
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract void convert(CommonViewolder holder, T t, int position);

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
