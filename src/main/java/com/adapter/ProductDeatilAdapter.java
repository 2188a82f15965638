/*
 * Shows the recommended products of a product detail, one card per item with title, short title,
 * price and image. onCreateViewHolder inflates the card, and MyViewHolder looks up its child views
 * once. onBindViewHolder fills those views from mDatas and, when a listener has been set, reports
 * taps with the card's position. setPrices spreads a price string, which may be a comma-separated
 * pair, across four text views.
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
import com.entity.ProductDetailEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.dddc.R;

public class ProductDeatilAdapter extends RecyclerView.Adapter<ProductDeatilAdapter.MyViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Overwritten by each setPrices call; it holds only the last entity's price.
     */
    private String mPrice = "";
    private List<ProductDetailEntity.ListBean.RecommendBean> mDatas;
    private OnItemClickLitener mOnItemClickLitener;
    protected Context context;

    public ProductDeatilAdapter(Context context, List<ProductDetailEntity.ListBean.RecommendBean> mDatas) {
        this.mDatas = mDatas;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Must be set before rows are bound, because onBindViewHolder only adds a click handler when
     * the listener is non-null.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.recyclerview_product_item,
                parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ProductDetailEntity.ListBean.RecommendBean entity = mDatas.get(position);

        holder.mTvTitle.setText(entity.getTitle());
        holder.mTvContent.setText(entity.getShort_title());
        holder.mTextViewPrice.setmPrice(entity.getPrice());
        // Both width and height are half the screen width minus 6 dp, giving a square. For
        // example, with a 1080 px screen and 6 dp equal to 18 px, the image is 522 by 522.
        LoadImage(holder.mImageView, entity.getImg(), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6.0F), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6.0F));
        // FIT_XY stretches the image to the view's bounds and ignores its aspect ratio.
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);


        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays correct if rows move without re-binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    /**
     * For example, "12.50,15" shows llPrice with "12" and ".50" in tvPrice1 and tvPrice2, puts
     * "15" in tvPrice3 and hides tvPrice4. A single price "8" hides tvPrice2 and shows "8".
     */
    private void setPrices(MyViewHolder holder, ProductDetailEntity.ListBean.RecommendBean entity) {
        mPrice = entity.getPrice().toString();
        if (mPrice.contains(",")) {
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            // Only the first two comma parts are read. A string ending in a comma leaves price[1]
            // missing.
            String price[] = mPrice.split(",");
            String price1 = price[0];
            String price2 = price[1];
            if (price1.contains(".")) {
                // The dot is escaped because split takes a regex, where "." alone matches any
                // character.
                String prices1[] = price1.split("\\.");
                holder.mTvPrice1.setText(prices1[0]);
                holder.mTvPrice2.setText("." + prices1[1]);
            } else {
                holder.mTvPrice2.setVisibility(View.GONE);
                holder.mTvPrice1.setText(price1);
            }
            if (price2.contains(".")) {
                String prices1[] = price2.split("\\.");
                holder.mTvPrice3.setText(prices1[0]);
                holder.mTvPrice4.setText("." + prices1[1]);
            } else {
                holder.mTvPrice4.setVisibility(View.GONE);
                holder.mTvPrice3.setText(price2);
            }
        } else {
            if (mPrice.contains(".")) {
                String prices[] = mPrice.split("\\.");
                holder.mTvPrice1.setText(prices[0]);
                holder.mTvPrice2.setText("." + prices[1]);
            } else {
                holder.mTvPrice2.setVisibility(View.GONE);
                holder.mTvPrice1.setText(mPrice);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Caches the card's child views so that binding avoids repeated findViewById lookups. The four
     * split-price views and llPrice are used only by setPrices.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView mImageView;
        TextView mTvTitle;
        TextView mTvPrice;
        TextView mTvContent;
        CheckBox mCheckBox;
        TextView mTvPrice1, mTvPrice2, mTvPrice3, mTvPrice4;
        LinearLayout mLinearLayout;
        TextViewPrice mTextViewPrice;

        public MyViewHolder(View view) {
            super(view);
            mTextViewPrice = (TextViewPrice) view.findViewById(R.id.tvmPrice);
            mImageView = (ImageView) view.findViewById(R.id.ivImage);
            mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
            mTvPrice = (TextView) view.findViewById(R.id.tvPrice);
            mTvContent = (TextView) view.findViewById(R.id.tvContent);

            // After super(view), itemView is the same view that was passed in.
            mTvPrice1 = (TextView) itemView.findViewById(R.id.tvPrice1);
            mTvPrice2 = (TextView) itemView.findViewById(R.id.tvPrice2);
            mTvPrice3 = (TextView) itemView.findViewById(R.id.tvPrice3);
            mTvPrice4 = (TextView) itemView.findViewById(R.id.tvPrice4);

            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.llPrice);
        }
    }


    /**
     * Receives the tapped card's view and its current layout position.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    protected void LoadImage(ImageView v, String path) {
        // A new ImageLoad is built for each call, not the shared getInstance.
        new ImageLoad(context).displayImage(v, path);
    }

    /**
     * 初始化网络图片
     */
    protected void LoadImage(ImageView v, String path, int width, int height) {
        // Passes the target width and height in pixels to ImageLoad with the path;
        // onBindViewHolder supplies the square card size.
        new ImageLoad(context).displayImage(v, path, width,
                height);
    }

    /**
     * Copies every entry of datas into the intent's extras and starts cls from the adapter's
     * context.
     */
    protected void StartActivity(Class<?> cls, Bundle datas) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(datas);
        context.startActivity(intent);
    }

}
