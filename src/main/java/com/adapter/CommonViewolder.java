/*
 * A general-purpose RecyclerView holder that finds child views by id and caches them in a
 * SparseArray, so each found view is looked up only once per row. The static get inflates a layout
 * without attaching it to the parent and wraps it in a new holder. The setters get a view through
 * getView and return the holder so calls can be chained.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ImageLoad;

public class CommonViewolder extends  RecyclerView.ViewHolder {
    private Context mContext;//上下文
    private View mConvertView;//条目视图
    private SparseArray<View> mViews;//用来存放条目组件

    //构造方法
    public CommonViewolder(Context context, View itemView, ViewGroup parent) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
        mViews = new SparseArray<>();
    }

    /**
     * Inflating with attachToRoot false lets the RecyclerView add the view itself while the
     * parent's layout params still apply.
     */
    public static CommonViewolder get(Context context, ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        CommonViewolder viewHolder = new CommonViewolder(context, view, parent);//初始化上下文
        return viewHolder;
    }

    /**
     * 通过id获取组件对象
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    //设置文本类型或其他相关操作
    public CommonViewolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public CommonViewolder setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    /**
     * Each call makes a new ImageLoad bound to the holder's context.
     */
    public CommonViewolder setLoadImage(int viewId,String url){
        ImageView iv=getView(viewId);
        LoadImage(iv,url);
        return this;
    }

    public  CommonViewolder setOnClickListener(int viewid,View.OnClickListener listener)
    {
        View view=getView(viewid);
        view.setOnClickListener(listener);
        return this;
    }

    protected void LoadImage(ImageView mImageView, String imagePath) {
        new ImageLoad(mContext).displayImage(mImageView, imagePath);
    }

    protected void LoadImage(ImageView mImageView, String imagePath, int transparency, int cornerRadius) {
        new ImageLoad(mContext).displayImage(mImageView, imagePath, transparency, cornerRadius);
    }


}
