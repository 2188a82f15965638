/*
 * Binds product entries, showing the title, short title, a square image and a price, and reports
 * row clicks to an optional listener. A price is either a single value or a comma-separated
 * low,high pair, and each value is split at the dot into an integer part and a decimal part that
 * go into separate text views. The click callback and the helpers for loading images and starting
 * activities all use the context supplied to the constructor.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.CompanyPrductEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class CompanyProductAdapter extends RecyclerView.Adapter<CompanyProductAdapter.MyViewHolder> {

    private OnItemClickLitener mOnItemClickLitener;
    private List<CompanyPrductEntity.ListBean.ProductListBean> mDatas;
    private LayoutInflater mInflater;
    protected Context context;
    /**
     * Scratch field that setPrices overwrites on every bind; it carries no state between rows.
     */
    private String mPrice = "";


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public CompanyProductAdapter(Context context, List<CompanyPrductEntity.ListBean.ProductListBean> datas) {
        mDatas = datas;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(mInflater.inflate(R.layout.recyclerview_product_item,
                parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CompanyPrductEntity.ListBean.ProductListBean productListBean = mDatas.get(position);

        holder.mTvTitle.setText(productListBean.getTitle());
        holder.mTvContent.setText(productListBean.getShort_title());
        setPrices(holder, productListBean);
        // The image is square, half the screen width minus 6dp, which presumably suits a
        // two-column layout. For example, a 1080px screen at density 3 gives 540 - 18 = 522px per
        // side.
        LoadImage(holder.mImageView, productListBean.getImg(), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6),
                CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6));
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so the callback gets the row's
                    // current layout position even if items moved after binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }

    }

    private void setPrices(MyViewHolder holder, CompanyPrductEntity.ListBean.ProductListBean productListBean) {
        // A comma marks a range that shows llPrice. For example, "12.50,30" puts "12" in tvPrice1,
        // ".50" in tvPrice2 and "30" in tvPrice3, and hides tvPrice4. The split uses "\\." because
        // split takes a regex, in which a bare dot matches any character.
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
                holder.mTvPrice2.setText(price1);
                holder.mTvPrice2.setVisibility(View.VISIBLE);
            } else {
                // The decimal view is hidden here; the other branch makes it visible again for
                // recycled rows.
                holder.mTvPrice2.setVisibility(View.GONE);
                holder.mTvPrice1.setText(price1);
            }
            // The high value follows the same rule, using tvPrice3 for the integer part and
            // tvPrice4 for the decimal part.
            if (price2.contains(".")) {
                String[] strings1 = price2.split("\\.");
                holder.mTvPrice3.setText(strings1[0]);
                price2 = "." + strings1[1];
                holder.mTvPrice4.setText(price2);
                holder.mTvPrice4.setVisibility(View.VISIBLE);
            } else {
                holder.mTvPrice4.setVisibility(View.GONE);
                holder.mTvPrice3.setText(price2);
            }
        } else {
            // A single price hides the range layout. For example, "8.9" shows "8" and ".9", while
            // "8" shows "8" and hides tvPrice2.
            holder.mLinearLayout.setVisibility(View.GONE);
            if (!mPrice.contains(".")) {
                holder.mTvPrice2.setVisibility(View.GONE);
                holder.mTvPrice1.setText(mPrice);
            } else {

                String[] strings = mPrice.split("\\.");
                holder.mTvPrice1.setText(strings[0]);
                String decimals = "." + strings[1];
                holder.mTvPrice2.setText(decimals);
                holder.mTvPrice2.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.ivImage);
            mTvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            mTvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            mTvContent = (TextView) itemView.findViewById(R.id.tvContent);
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

    //加载图片
    protected void LoadImage(ImageView view, String path) {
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

}
