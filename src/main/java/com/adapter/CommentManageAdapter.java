/*
 * Binds product rows, each with an image, a title, a price with a yuan sign, and stock and sales
 * counts, through BaseQuickAdapter, which calls convert for each item it binds. Each row has two
 * tap areas that both pass the product id under the key "id". One opens the product detail screen
 * and the other opens that product's comment list.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityProductDetail;
import com.activity.ActivityProductManageCommentList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.ProductManageNewEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

public class CommentManageAdapter extends BaseQuickAdapter<ProductManageNewEntity.ListBean.ProductListBean> {
    private Context context;
    /**
     * The empty list set here is replaced by the constructor argument, which is also handed to the
     * base adapter.
     */
    public  List<ProductManageNewEntity.ListBean.ProductListBean> data=new ArrayList<>();

    public CommentManageAdapter(Context context, List<ProductManageNewEntity.ListBean.ProductListBean> data) {
        super(R.layout.item_comment_manage, data);
        this.context=context;
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ProductManageNewEntity.ListBean.ProductListBean productListBean) {
        ImageView ivImage;
        TextView tvTitle,tvContent,tv_count_stock,tv_count_sale;
        LinearLayout lin_comment,lin_child;

        ivImage=holder.getView(R.id.img);
        tvTitle=holder.getView(R.id.tv_name);
        tvContent=holder.getView(R.id.tv_price);
        tv_count_stock=holder.getView(R.id.count_stock);
        tv_count_sale=holder.getView(R.id.count_sale);
        lin_comment=holder.getView(R.id.lin_comment);
        lin_child=holder.getView(R.id.lin_child);
        tvTitle.setText(productListBean.getTitle());
        LoadImage(ivImage,productListBean.getImg());
        // The price string from the entity is shown after a yuan sign and a space, with no
        // formatting.
        tvContent.setText("¥ "+productListBean.getPrice());
        tv_count_stock.setText(productListBean.getNum());
        tv_count_sale.setText(productListBean.getSale_num());
        lin_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("id",productListBean.getProduct_id());
                CommonUntil.StartActivity(context,ActivityProductDetail.class,bundle);
            }
        });
        lin_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("id",productListBean.getProduct_id());
                CommonUntil.StartActivity(context, ActivityProductManageCommentList.class,bundle);
            }
        });

    }
    /**
     * Each call makes a new ImageLoad bound to the adapter's context.
     */
    protected void LoadImage(ImageView mImageView, String imagePath) {
        new ImageLoad(context).displayImage(mImageView, imagePath);
    }
}
