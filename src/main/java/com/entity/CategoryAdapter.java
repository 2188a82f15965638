/*
 * Binds category beans to list rows, showing each name and coloring it by its check flag.
 * isSingleCheck clears every bean's flag and redraws, working on the same list object the base
 * adapter was given.
 */
package com.entity;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.CommonViewolder;
import com.base.BaseCommonAdapter;

import java.util.List;

import org.obvaren.dddc.R;

public class CategoryAdapter extends BaseCommonAdapter<CompanyEditDetailEntity.ListBean.CategoryBean> {

    private List<CompanyEditDetailEntity.ListBean.CategoryBean> mDatas;
    private boolean bool;
    private Context context;
    public CategoryAdapter(Context context, List<CompanyEditDetailEntity.ListBean.CategoryBean> datas, int layoutItemId) {
        super(context, datas, layoutItemId);
        this.mDatas = datas;
        this.context=context;
    }


    /**
     * Passing false only stores the flag; passing true also unchecks every item and calls
     * notifyDataSetChanged so visible rows repaint.
     */
    public void isSingleCheck(boolean isSingle){
        bool = isSingle;
        if (isSingle){
            for (int i = 0; i <mDatas.size(); i++) {
               mDatas.get(i).setCheck(false);
            }
            notifyDataSetChanged();
        }

    }
    @Override
    public void convert(CommonViewolder helper, CompanyEditDetailEntity.ListBean.CategoryBean bean, int position) {
        RelativeLayout layItem=helper.getView(R.id.layItem);
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(bean.getName());
        if (bool){
            tvName.setTextColor(context.getResources().getColor(R.color.app_text_dark));
        }
        // The final color depends only on isCheck: checked names use app_home_color and all others
        // app_text_dark.
        tvName.setTextColor(bean.isCheck() ? context.getResources().getColor(R.color.app_home_color) : context.getResources().getColor(R.color.app_text_dark));
    }
}
