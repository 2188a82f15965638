/*
 * Shows the shop's own products in one tab. Each row has per-product actions, and the edit,
 * add-stock, group and delete taps pass the row's position and product id to the presenter. The
 * presenter must be set with setPresenter before any action is tapped, since the listeners call
 * mPresenter directly. isEdit swaps the action bar for a tick box; ticks live in each item's
 * check. Batch actions read the ticks back through the public data field, which always points at
 * the list the base adapter currently holds.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.activity.ActivityAddProduct;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.ProductManageNewEntity;
import com.mvp.presenter.ProductManagePresenter;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * My products of one tab (on sale, sold out, warehouse): picture, title, stock and sales, price,
 * and each product's own actions (edit, add stock, group, delete), which go to the presenter's
 * dialogs. In batch mode (isEdit) the actions give way to a tick box kept in the item's check,
 * which the presenter's batch actions read through data.
 */
public class ProductManageNewAdapter extends BaseQuickAdapter<ProductManageNewEntity.ListBean.ProductListBean> {
    private Context mContext;
    private ProductManagePresenter mPresenter;
    /**
     * The rows shown; the same list the base adapter holds.
     */
    public List<ProductManageNewEntity.ListBean.ProductListBean> data;
    public boolean isEdit = false;

    public ProductManageNewAdapter(Context context, List<ProductManageNewEntity.ListBean.ProductListBean> data) {
        super(R.layout.recyclerview_product_manage_new_item, data);
        this.mContext = context;
        // getData() is used, not the argument, so data is the exact list the base adapter shows.
        this.data = getData();
    }

    /**
     * The presenter is made with this adapter, so it is handed over afterwards.
     */
    public void setPresenter(ProductManagePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setNewData(List<ProductManageNewEntity.ListBean.ProductListBean> data) {
        super.setNewData(data);
        // setNewData swaps the base adapter's list, so data is pointed at it again; otherwise
        // batch actions would read the old rows' ticks.
        this.data = getData();
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductManageNewEntity.ListBean.ProductListBean item) {
        // The layout position at bind time is captured, along with the id, for the presenter calls
        // below.
        final int position = helper.getLayoutPosition();
        final String id = item.getProduct_id();
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, mContext.getString(R.string.Inventory_) + item.getNum()
                        + "  " + mContext.getString(R.string.Sales) + " " + item.getSale_num());
        TextViewPrice tvmPrice = helper.getView(R.id.tvmPrice);
        tvmPrice.setmPrice(item.getPrice());
        ImageLoad.getInstance().displayImage(mContext, (ImageView) helper.getView(R.id.ivImage), item.getImg());

        final CheckBox cbCheckBox = helper.getView(R.id.cbCheckBox);
        cbCheckBox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // The action bar and tick box are shown exclusively: one is visible only when the other is
        // gone.
        helper.getView(R.id.ll_action).setVisibility(isEdit ? View.GONE : View.VISIBLE);
        cbCheckBox.setChecked(item.isCheck());
        cbCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled, so its state is copied into the item for later
                // batch reads.
                item.setCheck(cbCheckBox.isChecked());
            }
        });
        //编辑
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // The edit screen is told which endpoint and title to use; the product id selects
                // the product to load.
                bundle.putString("url", "apps/company/productAdd");
                bundle.putString("name", mContext.getString(R.string.title_edit_product));
                CommonUntil.StartActivity(mContext, ActivityAddProduct.class, bundle);
            }
        });
        //加库存
        helper.getView(R.id.tv_add_stock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the fixed code 6 with the row's position and id; the presenter builds the
                // dialog.
                mPresenter.showDialogAddStock(6, position, id);
            }
        });
        //分组
        helper.getView(R.id.tv_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter fetches group titles, then handles the move for this position and
                // id.
                mPresenter.getGroupTitle(position, id);
            }
        });
        //删除
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 is the same code the search adapter passes from its delete button.
                mPresenter.showDialogTips(1, position, id);
            }
        });
    }
}
