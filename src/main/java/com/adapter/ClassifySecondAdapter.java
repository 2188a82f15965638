/*
 * Binds each sub-category's name and its logo, loaded with ImageLoad.glideL and stretched to fill
 * the image view. Row taps go to the listener the screen sets, together with the row's current
 * position. The list is held by reference, and a null list gives no rows.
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
import com.entity.ClassifyEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * Grid of a category's sub-categories, each its logo over its name.
 */
public class ClassifySecondAdapter extends RecyclerView.Adapter<ClassifySecondAdapter.Hodler> {
    private Context context;
    private List<ClassifyEntity.ListBean.CategoryBean.ChildBean> data;
    private OnItemClickListener onItemClickListener;

    public ClassifySecondAdapter(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Hodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Hodler(LayoutInflater.from(context).inflate(R.layout.recyclerview_classify_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Hodler holder, int position) {
        holder.tvTitle.setText(data.get(position).getName());
        ImageLoad.glideL(context, holder.ivImage, data.get(position).getLogo());
        // FIT_XY stretches the logo to the view's bounds without keeping its aspect ratio.
        holder.ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Checked at bind time: rows bound before setOnItemClickListener is called get no click
        // listener.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read at click time, so it matches the row's place
                    // even after the list shifts.
                    onItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class Hodler extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;

        public Hodler(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }

    /**
     * Callback for a tapped cell: the row's itemView and its layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
