/*
 * Binds a category's products to rows of one fixed layout. A row tap reaches the owner through
 * OnItemClickLitener, which reports the view and its position; the owner looks the item up itself.
 * Views are looked up once per holder and reused on every bind.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ImageLoad;
import com.entity.ProductEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * The list form of a category's products: picture, title, price, company and time in one row.
 */
public class SecondaryClassifyListAdapter extends RecyclerView.Adapter<SecondaryClassifyListAdapter.MyViewHolder> {
    private LayoutInflater mInflater;
    private List<ProductEntity.ListBean.ProductListBean> mDatas;
    /**
     * Optional; when it is null, rows get no click handling at all.
     */
    private OnItemClickLitener mOnItemClickLitener;
    protected Context context;

    public SecondaryClassifyListAdapter(Context context, List<ProductEntity.ListBean.ProductListBean> mDatas) {
        this.mDatas = mDatas;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is fixed here; it uses the same view ids as the search result rows.
        return new MyViewHolder(mInflater.inflate(R.layout.recyclerview_product_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ProductEntity.ListBean.ProductListBean entity = mDatas.get(position);
        holder.mTvTitle.setText(entity.getTitle());
        holder.mTextViewPrice.setmPrice(entity.getPrice());
        holder.mTvCompany.setText(entity.getCompany_name());
        holder.mTvTime.setText(entity.getAddtime());
        ImageLoad.glideLoader(context, holder.mImageView, entity.getImg());
        // The listener is checked at bind time, so it must be set before rows bind; rows bound
        // earlier get no tap handling.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time, not bind time, so it reflects where
                    // the row is now.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty, not as an error.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Caches the five child views so binding skips findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTvTitle;
        TextViewPrice mTextViewPrice;
        TextView mTvCompany;
        TextView mTvTime;

        public MyViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.ivImage);
            mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
            mTextViewPrice = (TextViewPrice) view.findViewById(R.id.tvmPrice);
            mTvCompany = (TextView) view.findViewById(R.id.tvCompany);
            mTvTime = (TextView) view.findViewById(R.id.tvTime);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
