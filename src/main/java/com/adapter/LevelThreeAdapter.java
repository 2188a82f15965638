/*
 * Lists third-level category entries in a RecyclerView, reusing the recyclerview_classify_item row
 * layout. onBindViewHolder shows the entry's name, hides ivImage and shows ivImage2 in its place,
 * and loads the entry's logo into ivImage2 with ImageLoad.glideL. An OnItemClickListener set
 * through setOnItemClickListener is attached to rows at bind time and gets the row's layout
 * position when tapped. The data list is kept as given, and its size drives getItemCount.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ImageLoad;
import com.entity.ClassifyEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class LevelThreeAdapter extends RecyclerView.Adapter<LevelThreeAdapter.Hodler> {
    private Context context;
    /**
     * The caller's list itself, so it must be non-null and must stay in step with any notify
     * calls.
     */
    private List<ClassifyEntity.ListBean.CategoryBean.ChildBean.ThreeBeen> data;
    private OnItemClickListener onItemClickListener;


    /**
     * Only rows bound after this call get the listener. Rows already on screen pick it up when
     * they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LevelThreeAdapter(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBean.ThreeBeen> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public Hodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Hodler(LayoutInflater.from(context).inflate(R.layout.recyclerview_classify_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Hodler holder, int position) {
        holder.tvTitle.setText(data.get(position).getName());
        // Logs every bound name at error level; a null name is logged as "null".
        Log.e("name===", String.valueOf(data.get(position).getName()));
        // Both visibilities are set on every bind, so a recycled holder always ends with ivImage
        // hidden and ivImage2 shown, whatever state it was in before.
        holder.ivImage.setVisibility(View.GONE);
        holder.ivImage2.setVisibility(View.VISIBLE);
        //        图片加载
        try {
            // A null or empty logo clears ivImage2, so a reused row never shows another
            // category's image.
            String logo = data.get(position).getLogo();
            if (logo != null && !logo.equals("")){
                ImageLoad.glideL(context,holder.ivImage2,logo);
                // FIT_XY is applied only when a logo is loaded, so the image fills the row's
                // bounds regardless of its aspect ratio.
                holder.ivImage2.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                holder.ivImage2.setImageDrawable(null);
            }
        }catch (NullPointerException e){
        }

        // With no listener registered, this bind attaches no click handler to the row.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so a row that moved since
                    // binding still reports where it is now.
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.OnItemClick(holder.itemView, layoutPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so an empty list shows no rows.
        return data.size();
    }

    /**
     * Creates a fresh ImageLoad from the adapter's context on each call. The binding code here
     * loads images through ImageLoad.glideL instead.
     */
    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad loadImage = new ImageLoad(context);
        loadImage.displayImage(imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int placeholderImageId, int errorImageId) {
        ImageLoad loadImage = new ImageLoad(context);
        loadImage.displayImage(imageView, url, placeholderImageId, errorImageId);
    }

    /**
     * Launches targetActivity from the adapter's context, with the bundle's entries as the
     * intent's extras.
     */
    protected void StartActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent(context, targetActivity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Caches the two image views and the title once per inflated row. Binding switches which of
     * the two images is visible.
     */
    public class Hodler extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ImageView ivImage2;
        TextView tvTitle;


        public Hodler(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
            ivImage2 = (ImageView) itemView.findViewById(R.id.ivImage2);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }

    /**
     * The method is named OnItemClick. Implementers receive the tapped row view and its current
     * layout position.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }
}
