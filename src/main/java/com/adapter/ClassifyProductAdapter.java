/*
 * Each row binds one second-level category: its title and, when it has children, a three-column
 * grid driven by a fresh LevelThreeAdapter. A title tap goes to the listener the screen sets, with
 * the holder's current position. A grid tap opens ActivityCategoryProduct with that child's cid
 * and name. A row with no children hides its grid and returns early.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activity.ActivityCategoryProduct;
import com.common.CommonUntil;
import com.custom.FullyGridLayoutManager;
import com.entity.ClassifyEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * A category's sub-categories as a list: each sub-category's name (a tap goes to the
 * OnItemClickLitener) over a grid of its own sub-categories, which open their products.
 */
public class ClassifyProductAdapter extends RecyclerView.Adapter<ClassifyProductAdapter.MyHodler> {
    private Context context;
    private List<ClassifyEntity.ListBean.CategoryBean.ChildBean> mDatas;
    /**
     * Optional; when null, titles get no click listener.
     */
    private OnItemClickLitener mOnItemClickLitener;
    private LayoutInflater mInflater;

    public ClassifyProductAdapter(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBean> list) {
        this.context = context;
        this.mDatas = list;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHodler(mInflater.inflate(R.layout.recyclerview_classify_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHodler holder, int position) {
        final ClassifyEntity.ListBean.CategoryBean.ChildBean item = mDatas.get(position);
        holder.mTvTitle.setText(item.getName());
        // The listener is read at bind time, so it must be set before rows are bound for their
        // titles to respond.
        if (mOnItemClickLitener != null) {
            holder.mTvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read when the click happens, so it is correct even if
                    // the row moved after binding.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
        if (item.getChild() == null || item.getChild().size() == 0) {
            // Hiding matters for recycled rows, which would otherwise still show the previous
            // category's grid.
            holder.mRvView.setVisibility(View.GONE);
            return;
        }
        holder.mRvView.setVisibility(View.VISIBLE);
        // A new layout manager and adapter are made on every bind; with 3 spans, 7 children fill
        // rows of 3, 3 and 1.
        holder.mRvView.setLayoutManager(new FullyGridLayoutManager(context, 3));
        LevelThreeAdapter levelThreeAdapter = new LevelThreeAdapter(context, item.getChild());
        levelThreeAdapter.setOnItemClickListener(new LevelThreeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position is the grid's own index, read from the child list of the item this
                // listener captured.
                bundle.putString("cid", item.getChild().get(position).getCid());
                bundle.putString("title", item.getChild().get(position).getName());
                CommonUntil.StartActivity(context, ActivityCategoryProduct.class, bundle);
            }
        });
        holder.mRvView.setAdapter(levelThreeAdapter);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyHodler extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        RecyclerView mRvView;

        public MyHodler(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            mRvView = (RecyclerView) itemView.findViewById(R.id.rv_view);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
