/*
 * Shows the rows of the shop's product search. The adapter is built with its presenter and a fixed
 * state, and the state chooses which shelf actions every row offers. Each action only forwards a
 * code, the bind-time row position and the product id to the presenter, which owns the dialogs and
 * requests. A tap on the row itself always opens the product detail screen, since this list has no
 * edit mode. The edit action opens the add-product screen in edit form, just as the tab list does.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityAddProduct;
import com.activity.ActivityProductDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.ProductManageNewEntity;
import com.mvp.presenter.ProductManageSearchPresenter;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * Rows of the shop's product search: each product with the actions its state allows (state "3" is
 * the warehouse, the others are on sale or sold out); the actions go to the presenter's dialogs.
 */
public class ProductManageSearchAdapter extends BaseQuickAdapter<ProductManageNewEntity.ListBean.ProductListBean> {

    private Context context;
    private ProductManageSearchPresenter mPresenter;
    /**
     * One value for the whole list, not per item, so every row offers the same actions.
     */
    private String state;

    public ProductManageSearchAdapter(Context context, ProductManageSearchPresenter presenter, List<ProductManageNewEntity.ListBean.ProductListBean> data, String state) {
        super(R.layout.recyclerview_product_manage_search_item, data);
        this.context = context;
        this.mPresenter = presenter;
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductManageNewEntity.ListBean.ProductListBean item) {
        final int position = helper.getLayoutPosition();
        final String id = item.getProduct_id();
        ImageView ivImage = helper.getView(R.id.iv_image);
        ImageLoad.getInstance().displayImage(context, ivImage, item.getImg());
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_price, "¥ " + item.getPrice())
                .setText(R.id.tv_stock, "库存 " + item.getNum())
                .setText(R.id.tv_sale, "销量 " + item.getSale_num());

        // Comparing from the literal side means a null state counts as not warehouse rather than
        // failing.
        boolean warehouse = "3".equals(state);
        // In the warehouse only put-up is offered; elsewhere take-down and move-to-warehouse are
        // offered instead. Edit, stock, group and delete always stay visible.
        helper.getView(R.id.tv_up).setVisibility(warehouse ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_down).setVisibility(warehouse ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tv_move).setVisibility(warehouse ? View.GONE : View.VISIBLE);

        // There is no edit mode here, so a row tap always opens the detail screen.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                CommonUntil.StartActivity(context, ActivityProductDetail.class, bundle);
            }
        });
        //编辑
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("url", "apps/company/productAdd");
                bundle.putString("name", context.getString(R.string.title_edit_product));
                CommonUntil.StartActivity(context, ActivityAddProduct.class, bundle);
            }
        });
        //加库存
        helper.getView(R.id.tv_add_stock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same code 6 and arguments as the tab list's add-stock action.
                mPresenter.showDialogAddStock(6, position, id);
            }
        });
        //分组
        helper.getView(R.id.tv_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getGroupTitle(position, id);
            }
        });
        //移入仓库
        helper.getView(R.id.tv_move).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each shelf action passes its own tips code to the one dialog method: 4 moves to
                // the warehouse, 2 takes down, 3 puts up and 1 deletes.
                mPresenter.showDialogTips(4, position, id);
            }
        });
        //下架
        helper.getView(R.id.tv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showDialogTips(2, position, id);
            }
        });
        //上架
        helper.getView(R.id.tv_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showDialogTips(3, position, id);
            }
        });
        //删除
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showDialogTips(1, position, id);
            }
        });
    }
}
