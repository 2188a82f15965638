/*
 * Binds product entries with title, short title, a square image, a price and a checkbox, and
 * reports row clicks to an optional listener. The checked state is kept per position in
 * isCheckMap. The product ids of checked rows go into the static mDataId list, which every
 * instance shares. On each bind the adapter first attaches a listener that writes to both stores
 * and then restores the checkbox from the map, so the restore passes through that listener.
 * configCheckMap and getCheckMap let callers set or read the whole selection.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.CompanyPrductEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.obvaren.dddc.R;

public class CompanyProductManageAdapter extends RecyclerView.Adapter<CompanyProductManageAdapter.MyViewHolder> {
    private OnItemClickLitener mOnItemClickLitener;
    private List<CompanyPrductEntity.ListBean.ProductListBean> mDatas;
    /**
     * Keys are the positions 0 to size-1, filled by configCheckMap. Any position missing from the
     * map is added as false when it is bound.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();
    private LayoutInflater mInflater;
    /**
     * Static, so the ids outlive this adapter and are shared with any other instance. Nothing in
     * this class clears the list.
     */
    public static List<String> mDataId = new ArrayList<>();
    private String mPrice = "";


    protected Context context;


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public CompanyProductManageAdapter(Context context, List<CompanyPrductEntity.ListBean.ProductListBean> datas) {
        mDatas = datas;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        Log.e("s", "" + mDatas);
        configCheckMap(false);
    }

    /**
     * Sets every current position to the given value, for example configCheckMap(true) for
     * select-all. It changes only the map. Checkboxes and mDataId change when rows are rebound,
     * where setChecked can fire the listener.
     */
    public void configCheckMap(boolean bool) {
        for (int i = 0; i < mDatas.size(); i++) {
            isCheckMap.put(i, bool);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(mInflater.inflate(R.layout.recyclerview_product_manage_item,
                parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CompanyPrductEntity.ListBean.ProductListBean productListBean = mDatas.get(position);
        holder.mTvTitle.setText(productListBean.getTitle());
        holder.mTvContent.setText(productListBean.getShort_title());
        setPrices(holder, productListBean);
        LoadImage(holder.mImageView, productListBean.getImg(), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6),
                CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6));
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        //checkbox的写法
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isCheckMap.put(position, true);
                    // mDataId is a list, so an id is added only when it is not already present;
                    // remove drops only one copy.
                    if (!mDataId.contains(productListBean.getProduct_id())) {
                        mDataId.add(productListBean.getProduct_id());
                    }
                } else {
                    isCheckMap.put(position, false);
                    mDataId.remove(productListBean.getProduct_id());
                }
                Log.e("s", mDataId.toString());

            }
        });

        // Guards positions that configCheckMap did not cover, such as items added after
        // construction. Unboxing a null Boolean in setChecked would throw a NullPointerException.
        if (isCheckMap.get(position) == null) {
            isCheckMap.put(position, false);
        }
        holder.mCheckBox.setChecked(isCheckMap.get(position));

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the callback gets the holder's
                    // current layout position.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);

                }
            });
        }
    }

    private void setPrices(MyViewHolder holder, CompanyPrductEntity.ListBean.ProductListBean productListBean) {
        // Same price layout as the other product adapter. For example, "5.5,9" shows "5" and ".5"
        // in the first pair and "9" alone in the second.
        mPrice = productListBean.getPrice().toString();
        if (mPrice.contains(",")) {
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            String[] strings = mPrice.split(",");
            String price1 = strings[0];
            String price2 = strings[1];
            if (price1.contains(".")) {
                String[] strings1 = price1.split("\\.");
                holder.mTvPrice1.setText(strings1[0]);
                price1 = "." + strings1[1];
                holder.mTvPrice2.setVisibility(View.VISIBLE);
                holder.mTvPrice2.setText(price1);
            } else {
                holder.mTvPrice2.setVisibility(View.GONE);
                holder.mTvPrice1.setText(price1);
            }
            if (price2.contains(".")) {
                String[] strings1 = price2.split("\\.");
                holder.mTvPrice3.setText(strings1[0]);
                price2 = "." + strings1[1];
                holder.mTvPrice4.setVisibility(View.VISIBLE);
                holder.mTvPrice4.setText(price2);
            } else {
                holder.mTvPrice4.setVisibility(View.GONE);
                holder.mTvPrice3.setText(price2);
            }
        } else {
            holder.mLinearLayout.setVisibility(View.GONE);
            if (!mPrice.contains(".")) {
                holder.mTvPrice2.setVisibility(View.GONE);
                holder.mTvPrice1.setText(mPrice);
            } else {

                // The "\\." pattern is needed because split takes a regex, in which a bare dot
                // matches any character.
                String[] strings = mPrice.split("\\.");
                holder.mTvPrice1.setText(strings[0]);
                String decimals = "." + strings[1];
                holder.mTvPrice2.setVisibility(View.VISIBLE);
                holder.mTvPrice2.setText(decimals);
            }
        }
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Returns the live map rather than a copy, so a caller's changes show up on the next bind.
     */
    public Map<Integer, Boolean> getCheckMap() {
        return isCheckMap;
    }

    //加载图片
    protected void LoadImage(ImageView view, String path) {
        // Creates a new ImageLoad for each call. This overload loads the image without a target
        // size.
        ImageLoad imgLoad = new ImageLoad(context);
        imgLoad.displayImage(view, path);
    }

    //加载图片(指定尺寸)
    protected void LoadImage(ImageView view, String path, int width, int height) {
        ImageLoad imgLoad = new ImageLoad(context);
        imgLoad.displayImage(view, path, width, height);
    }

    //页面跳转
    protected void StartActivity(Class<?> actvity, Bundle bundle) {
        // Opens the given activity from the adapter's context and copies the bundle's extras into
        // the intent.
        Intent intent = new Intent(context, actvity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.ivImage);
            mTvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            mTvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            mTvContent = (TextView) itemView.findViewById(R.id.tvContent);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.cbCheckBox);
            mTvPrice1 = (TextView) itemView.findViewById(R.id.tvPrice1);
            mTvPrice2 = (TextView) itemView.findViewById(R.id.tvPrice2);
            mTvPrice3 = (TextView) itemView.findViewById(R.id.tvPrice3);
            mTvPrice4 = (TextView) itemView.findViewById(R.id.tvPrice4);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.llPrice);
        }

        TextView mTvTitle;
        TextView mTvPrice;
        TextView mTvContent;
        TextView mTvPrice1;
        TextView mTvPrice2;
        TextView mTvPrice3;
        TextView mTvPrice4;
        LinearLayout mLinearLayout;
        ImageView mImageView;
        CheckBox mCheckBox;
    }


    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
