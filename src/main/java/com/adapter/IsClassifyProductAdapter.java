/*
 * Shows product entries in a RecyclerView. Each row, inflated from recyclerview_classify_item,
 * gets the product title and an image loaded with ImageLoad.glideL, stretched with FIT_XY. A
 * caller registers an OnItemClickLitener through setOnItemClickLitener, and it is attached to rows
 * as they are bound. The list passed to the constructor is kept by reference, so the caller's
 * later changes to it appear after a notify call. LoadImage and StartActivity are protected
 * helpers that the binding code here does not call.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ImageLoad;
import com.entity.ProductEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class IsClassifyProductAdapter extends RecyclerView.Adapter<IsClassifyProductAdapter.MyHodler> {

    /**
     * Holds the caller's list itself, not a copy. It must be non-null because getItemCount reads
     * its size.
     */
    private List<ProductEntity.ListBean.ProductListBean> mDatas;
    private OnItemClickLitener mOnItemClickLitener;
    protected Context context;
    private LayoutInflater mInflater;
    private String mPrice = "";

    public IsClassifyProductAdapter(Context context, List<ProductEntity.ListBean.ProductListBean> list) {
        mDatas = list;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false lets the row use the parent's layout
        // params without adding it to the parent yet.
        MyHodler hodler = new MyHodler(mInflater.inflate(R.layout.recyclerview_classify_item, parent, false));
        return hodler;
    }

    @Override
    public void onBindViewHolder(final MyHodler holder, int position) {
        // position comes from the RecyclerView and indexes mDatas directly, so it must lie between
        // 0 and mDatas.size() - 1.
        ProductEntity.ListBean.ProductListBean item = mDatas.get(position);
        holder.mTvTitle.setText(item.getTitle());
        ImageLoad.glideL(context, holder.mImageView, item.getImg());
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        //setListener
        if (mOnItemClickLitener != null) {
            // The listener is read at bind time. Rows bound before setOnItemClickLitener was
            // called get no click handler until they are bound again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading getLayoutPosition when the click happens, not the bound position,
                    // reports the row's current place even if it moved after binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    protected void LoadImage(ImageView imageView, String url) {
        // Each call builds a new ImageLoad from the adapter's context instead of using a shared
        // instance.
        ImageLoad loadImage = new ImageLoad(context);
        loadImage.displayImage(imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int placeholderImageId, int errorImageId) {
        ImageLoad loadImage = new ImageLoad(context);
        loadImage.displayImage(imageView, url, placeholderImageId, errorImageId);
    }

    /**
     * Starts targetActivity from the adapter's context, with the bundle's entries copied into the
     * intent's extras.
     */
    protected void StartActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent(context, targetActivity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Looks up the image and title views once per inflated row, so binding does no findViewById
     * calls.
     */
    class MyHodler extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTvTitle;

        public MyHodler(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.ivImage);
            mTvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }

    /**
     * The callback receives the clicked row view and its layout position at the moment of the
     * click.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
