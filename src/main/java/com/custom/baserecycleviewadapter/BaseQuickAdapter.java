/*
 * Generic single-layout RecyclerView adapter: subclasses fill each row in convert, while this
 * class owns the backing list, inflates the rows and routes row clicks to one listener. A null
 * list is always replaced by an empty one, so getItemCount never sees null. Small helpers let
 * subclasses show toasts, load images and start activities with the adapter's context.
 */
package com.custom.baserecycleviewadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.CommonUntil;
import com.common.ImageLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 的通用适配器：一个条目布局，子类在 convert 里填数据，条目点击交给 OnRecyclerViewItemClickListener
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    /**
     * The same list that getData hands out, so changing it directly needs a notify call before the
     * screen shows the change.
     */
    protected List<T> mData;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mContext = context;
        this.mLayoutResId = layoutResId;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * 换成新的数据并刷新
     */
    public void setNewData(List<T> data) {
        // Replaces the list and redraws every row rather than reporting individual changes.
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseViewHolder holder = new BaseViewHolder(mContext, mLayoutInflater.inflate(mLayoutResId, parent, false));
        // Set once when the holder is created; the position is read at click time because the
        // holder is reused for other rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                // NO_POSITION comes up for a row being removed, or when the data changed before
                // the next layout, so such clicks are dropped.
                if (onRecyclerViewItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onRecyclerViewItemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Throws IndexOutOfBoundsException if the list shrank without a notify call.
        convert(holder, mData.get(position), position);
    }

    protected abstract void convert(BaseViewHolder helper, T item, int position);

    protected void Toast(String msg) {
        CommonUntil.Toast(mContext, msg);
    }

    /**
     * Creates a new ImageLoad for every call.
     */
    protected void LoadImage(ImageView imageView, String url) {
        new ImageLoad(mContext).displayImage(imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int width, int height) {
        new ImageLoad(mContext).displayImage(imageView, url, width, height);
    }

    protected void StartActivity(Class<?> cls) {
        StartActivity(cls, null);
    }

    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        // Extras are attached only when a bundle is given; the one-argument overload passes null.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
