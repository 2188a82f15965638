/*
 * Binds recommended buying requests into a RecyclerView grid; each cell has a title, short title,
 * price and square picture. onCreateViewHolder inflates the product cell layout, and MyViewHolder
 * looks up its views once. onBindViewHolder fills them for each position. When a listener is set,
 * it also forwards taps along with the cell's current position.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.NeddDeatilEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * Grid of buying requests recommended on a buying request's page. Images are sized to roughly half the screen width.
 */
public class NeddDeatilAdapter extends RecyclerView.Adapter<NeddDeatilAdapter.MyViewHolder> {
    private LayoutInflater mInflater;
    private List<NeddDeatilEntity.ListBean.RecommendBean> mDatas;
    private OnItemClickLitener mOnItemClickLitener;
    protected Context context;

    public NeddDeatilAdapter(Context context, List<NeddDeatilEntity.ListBean.RecommendBean> mDatas) {
        this.mDatas = mDatas;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Must be set before cells are bound, because onBindViewHolder attaches the click listener
     * only when this is non-null at bind time.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.recyclerview_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        NeddDeatilEntity.ListBean.RecommendBean entity = mDatas.get(position);
        holder.mTvTitle.setText(entity.getTitle());
        holder.mTvContent.setText(entity.getShort_title());
        holder.mTextViewPrice.setmPrice(entity.getPrice());
        // The square side is half the screen width minus a 6dp margin converted to pixels. For
        // example, a 1080-pixel screen with dip2px returning 18 gives 540 − 18 = 522.
        int side = CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6.0F);
        new ImageLoad(context).displayImage(holder.mImageView, entity.getImg(), side, side);
        // FIT_XY stretches the picture to fill the square cell, whatever the picture's own
        // proportions.
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time, not at bind time, so the reported
                    // position follows later inserts or moves.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTvTitle;
        TextView mTvContent;
        TextViewPrice mTextViewPrice;

        public MyViewHolder(View view) {
            super(view);
            mTextViewPrice = (TextViewPrice) view.findViewById(R.id.tvmPrice);
            mImageView = (ImageView) view.findViewById(R.id.ivImage);
            mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
            mTvContent = (TextView) view.findViewById(R.id.tvContent);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
