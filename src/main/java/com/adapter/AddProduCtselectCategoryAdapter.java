/*
 * Draws each top-level category as a row whose name is followed, inside that row's own
 * LinearLayout, by its second-level names. Each second-level name nests its third-level names the
 * same way, and all three levels use one item layout. setName colours every name from the static
 * id list AddProduCtselectCategorymip.mListId. A tap passes the bean and its TextView to initData,
 * initDataTwo or initDataThree, according to the level. The adapter keeps no selection of its own,
 * so a rebind is what brings every colour in line with that list.
 */
package com.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.AddProduCtselectCategorymip;
import com.entity.AddProductEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * The category tree of the product form, three levels deep. A tap on any name chooses or drops that
 * category through AddProduCtselectCategorymip, which keeps the choice and colours the name.
 */
public class AddProduCtselectCategoryAdapter extends RecyclerView.Adapter<AddProduCtselectCategoryAdapter.MyViewHolder> {
    private Context context;
    /**
     * Top-level categories, held by reference; a null list gives no rows.
     */
    private List<AddProductEntity.ListBean.CategoryBean> mDatas;
    private LayoutInflater mInflater;

    public AddProduCtselectCategoryAdapter(Context context, List<AddProductEntity.ListBean.CategoryBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.recyclerview_add_product_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The bean and TextView are final so the click listener can hand exactly these two to the
        // picker.
        final AddProductEntity.ListBean.CategoryBean category = mDatas.get(position);
        final TextView tvName = holder.mTvName;
        setName(tvName, category.getName(), category.getCid());
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddProduCtselectCategorymip.initData(context, category, tvName);
            }
        });
        // A recycled row still holds the child views of the category it showed last; clearing
        // first stops them piling up or appearing under the wrong parent.
        holder.mLlChild.removeAllViews();
        // A category without children ends after its own name; an empty child list runs the loop
        // zero times with the same result.
        if (category.getChild() == null) {
            return;
        }
        for (final AddProductEntity.ListBean.CategoryBean.ChildBean child : category.getChild()) {
            // Children reuse the row layout, so each one brings its own ll_child for the third
            // level; attachToRoot false gets the parent's layout params without adding the view
            // before addView does.
            View childView = mInflater.inflate(R.layout.recyclerview_add_product_category_item, holder.mLlChild, false);
            final TextView tvChild = (TextView) childView.findViewById(R.id.tv_name);
            setName(tvChild, child.getName(), child.getCid());
            tvChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddProduCtselectCategorymip.initDataTwo(context, child, tvChild);
                }
            });
            LinearLayout llThree = (LinearLayout) childView.findViewById(R.id.ll_child);
            if (child.getChild() != null) {
                for (final AddProductEntity.ListBean.CategoryBean.ChildBean.ChildBeans three : child.getChild()) {
                    View threeView = mInflater.inflate(R.layout.recyclerview_add_product_category_item, llThree, false);
                    final TextView tvThree = (TextView) threeView.findViewById(R.id.tv_name);
                    setName(tvThree, three.getName(), three.getCid());
                    tvThree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AddProduCtselectCategorymip.initDataThree(context, three, tvThree);
                        }
                    });
                    // Third-level names go into this child's ll_child, not the row's, which keeps
                    // them nested under their own parent.
                    llThree.addView(threeView);
                }
            }
            // The child is added only after its third-level names are in it, so it enters the row
            // complete.
            holder.mLlChild.addView(childView);
        }
    }

    /**
     * Chosen categories (their ids are kept in mListId) show in the highlight colour.
     */
    private void setName(TextView tvName, String name, String cid) {
        tvName.setText(name);
        // A name is highlighted when mListId contains its cid as an equal string: with mListId
        // holding "12", cid "12" is drawn in app_home_color and every other cid in app_text_dark.
        tvName.setTextColor(ContextCompat.getColor(context, AddProduCtselectCategorymip.mListId.contains(cid)
                ? R.color.app_home_color : R.color.app_text_dark));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Holds the row's name and the container that receives the nested child views on every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        LinearLayout mLlChild;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mLlChild = (LinearLayout) itemView.findViewById(R.id.ll_child);
        }
    }
}
