/*
 * Binds navigation entries to RecyclerView rows, each showing the entry's name and its icon loaded
 * through ImageLoad. The caller hands over the list at construction and should register an
 * OnItemClickLitener before rows are bound. That listener then receives the row view and its
 * current layout position on tap and on long press. There is a single view type, which reuses the
 * shop management item layout.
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
import com.entity.CompanyEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * The company page's navigation grid (introduction, products, contact, ...), each entry an icon
 * over its name; the screen routes taps by the entry's company_flag.
 */
public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.MyViewHolder> {
    private LayoutInflater mInflater;
    private List<CompanyEntity.ListBean.CompanyNavigationBean> mDatas;
    private OnItemClickLitener mOnItemClickLitener;
    protected Context context;

    /**
     * The list is kept by reference, not copied, so later changes to it show after a notify call;
     * a null list gives an empty grid.
     */
    public CompanyAdapter(Context context, List<CompanyEntity.ListBean.CompanyNavigationBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Only rows bound after this call get click handlers, so set it before the list is shown or
     * rebind afterwards.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's params apply.
        return new MyViewHolder(mInflater.inflate(R.layout.recyclerview_shop_management_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        CompanyEntity.ListBean.CompanyNavigationBean entity = mDatas.get(position);
        holder.mTvTitle.setText(entity.getName());
        ImageLoad.glideLoader(context, holder.mIvIcon, entity.getIcon());
        // With no listener registered, no handlers are attached and taps on the row do nothing
        // here.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // stays right after items move without a rebind.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Looks up the icon and title views once per inflated row, so binding does not search the view
     * tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvIcon;
        TextView mTvTitle;

        public MyViewHolder(View view) {
            super(view);
            mIvIcon = (ImageView) view.findViewById(R.id.iv_icon);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
