/*
 * Binds a list of news items to RecyclerView rows built from recycler_information_item. Each row
 * gets a title, a subtitle, comment and collect counts, a time, a collect icon chosen from the
 * item's collect code, and zero, one or three images. onCreateViewHolder inflates a row, and
 * MyViewHolder looks its views up once. onBindViewHolder fills them through initData and attaches
 * click and long-click handlers that forward to the OnItemClickLitener given to
 * setOnItemClickLitener. Images go through LoadImage, which uses the context passed to the
 * constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.ImageLoad;
import com.entity.InformationEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * 四大创客--信息适配器
 */

public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.MyViewHolder> {
    private LayoutInflater mInfater;
    /**
     * Read on every bind and count; getItemCount returns its size, so the list must not be null.
     */
    private List<InformationEntity.ListBean.NewslistBean> mData;
    protected Context context;

    public InformationAdapter(Context context, List<InformationEntity.ListBean.NewslistBean> mData) {
        this.context = context;
        this.mInfater = LayoutInflater.from(context);
        this.mData=mData;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params are resolved against it.
        View view = mInfater.inflate(R.layout.recycler_information_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
          initData(holder, mData.get(position));
        // Handlers are attached only if a listener was set before this row was bound; rows bound
        // earlier get no handlers even after setOnItemClickLitener is called.
        if (mOnItemClickLitener != null) {
            //点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bind
                    // parameter, so a row that has moved since binding reports where it is now.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.OnItemClick(holder.itemView, pos);
                }
            });
            //长按事件
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.OnItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }

    //初始化数据
    private void initData(MyViewHolder holder, InformationEntity.ListBean.NewslistBean item) {

        holder.mTvTitle.setText(item.getTitle());
        holder.mTvTitleaSsistant.setText(item.getShort_title());
        holder.mTvComment.setText(item.getComment_count());
        holder.mTvCollectfalse.setText(item.getCollect_count());
        holder.mTvTime.setText(item.getAddtime());
        // Collect code 40005 selects the collectfalse icon and 40006 the collecttrue icon; any
        // other value leaves the icon background as it was.
        if(item.getCollect_code().equals("40005")){
            holder.mIvCollec.setBackgroundResource(R.mipmap.collectfalse);
        }else if(item.getCollect_code().equals("40006")){
            holder.mIvCollec.setBackgroundResource(R.mipmap.collecttrue);
        }

        // GONE rather than INVISIBLE, so an empty subtitle takes no space in the row.
        if (item.getShort_title().equals("")) {
            holder.mTvTitleaSsistant.setVisibility(View.GONE);
        } else {
            holder.mTvTitleaSsistant.setVisibility(View.VISIBLE);
        }
        // The single image view is shown and the three-image row hidden by default; with no images
        // the single image view is hidden. The one-image and two-image cases show only the first
        // image, and only the three-image case switches to the three-image row.
        holder.mImageView.setVisibility(View.VISIBLE);
        // Both views are reset on every bind because a recycled holder can still carry the
        // visibility set for an earlier item, such as the three-image row shown for a previous
        // three-image item.
        holder.mLinearLayout.setVisibility(View.GONE);
        if(item.getImage().size()==0) {
            holder.mImageView.setVisibility(View.GONE);
        }else {

            if (item.getImage().size()==1) {

                LoadImage(holder.mImageView, item.getImage().get(0));

            } else if(item.getImage().size()==2){

                LoadImage(holder.mImageView, item.getImage().get(0));
            }else if(item.getImage().size()==3){
                // For three images the single view is hidden, and images 0, 1 and 2 load into the
                // row's three views in that order.
                holder.mImageView.setVisibility(View.GONE);
                holder.mLinearLayout.setVisibility(View.VISIBLE);
                LoadImage(holder.mImageView1, item.getImage().get(0));
                LoadImage(holder.mImageView2, item.getImage().get(1));
                LoadImage(holder.mImageView3, item.getImage().get(2));

            }
        }

        // Scale types are set on all four image views on every bind, whichever are visible, so
        // each image is stretched to fill its view.
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        holder.mImageView1.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.mImageView2.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.mImageView3.setScaleType(ImageView.ScaleType.FIT_XY);


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks each child view up once when the holder is created, so binding does no findViewById
     * calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvTitle;//标题
        private TextView mTvTitleaSsistant;//副标题
        private TextView mTvComment;//评论人数
        private TextView mTvCollectfalse;//收藏人数
        private TextView mTvTime;//时间
        private ImageView mImageView, mImageView1, mImageView2, mImageView3;//图片
        private ImageView mIvCollec;//收藏图标
        private LinearLayout mLinearLayout;//图片布局
        public MyViewHolder(View view) {
            super(view);
            mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
            mTvTitleaSsistant = (TextView) view.findViewById(R.id.tvTitleaSsistant);
            mTvComment = (TextView) view.findViewById(R.id.tvComment);
            mTvCollectfalse = (TextView) view.findViewById(R.id.tvCollectfalse);
            mTvTime = (TextView) view.findViewById(R.id.tvTime);
            mImageView = (ImageView) view.findViewById(R.id.ivImage);
            mImageView1 = (ImageView) view.findViewById(R.id.ivImage1);
            mImageView2 = (ImageView) view.findViewById(R.id.ivImage2);
            mImageView3 = (ImageView) view.findViewById(R.id.ivImage3);
            mIvCollec = (ImageView) view.findViewById(R.id.ivCollec);
            mLinearLayout = (LinearLayout) view.findViewById(R.id.ll_layout);

        }
    }




    /**
     * 加载图片
     *
     * @param image
     * @param url
     */
    protected void LoadImage(ImageView image, String url) {
        // A new ImageLoad is built for each image from the context given to the constructor, and
        // displayImage loads the url into the view.
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(image, url);
    }

    /**
     * Builds an explicit intent for toClass, adds the bundle's entries as extras and starts it
     * from the stored context.
     */
    protected void StartActivity(Class<?> toClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, toClass);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 创建一个回调接口
     */
    public interface OnItemClickLitener {
        /**
         * Both callbacks get the row's item view and its layout position at the moment of the
         * event.
         */
        void OnItemClick(View view, int position);

        void OnItemLongClick(View view, int position);
    }

    /**
     * Null until setOnItemClickLitener is called; while null, bound rows get no click or
     * long-click handlers.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


}
