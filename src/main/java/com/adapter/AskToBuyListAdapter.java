/*
 * A ListView adapter over the request beans using the view-holder pattern. getView inflates the
 * search-item layout only when there is no row to reuse, and caches its five views in a ViewHolder
 * kept as the row's tag. On every call it refills those views from the bean at that position.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseAdapter;
import com.common.ImageLoad;
import com.entity.AskToBuyClassifyEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * Buying requests of a category or a company: picture, title, price, company and time.
 */
public class AskToBuyListAdapter extends BaseAdapter {
    private Context context;
    private List<AskToBuyClassifyEntity.ListBean.NeedListBean> beanList;

    public AskToBuyListAdapter(Context context, List<AskToBuyClassifyEntity.ListBean.NeedListBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView are only called for positions below
        // this count.
        return beanList == null ? 0 : beanList.size();
    }

    @Override
    public Object getItem(int position) {
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow rows, not beans, when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A reused row keeps its holder through the tag, so findViewById runs only once per
        // inflated row.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.recyclerview_product_search_item, null);
            holder = new ViewHolder();
            holder.ivImage = (ImageView) convertView.findViewById(R.id.ivImage);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvmPrice = (TextViewPrice) convertView.findViewById(R.id.tvmPrice);
            holder.tvCompany = (TextView) convertView.findViewById(R.id.tvCompany);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AskToBuyClassifyEntity.ListBean.NeedListBean bean = beanList.get(position);
        // Every field is set again for each position, so nothing from a reused row's last bean
        // stays on screen.
        holder.tvTitle.setText(bean.getTitle());
        // The price goes through TextViewPrice's setmPrice rather than setText, leaving its
        // display to that view.
        holder.tvmPrice.setmPrice(bean.getPrice());
        holder.tvCompany.setText(bean.getCompany_name());
        holder.tvTime.setText(bean.getAddtime());
        // The picture is reloaded on every call, which replaces whatever a reused row was showing.
        ImageLoad.glideLoader(context, holder.ivImage, bean.getImg());
        return convertView;
    }

    class ViewHolder {
        private ImageView ivImage;
        private TextView tvTitle;
        private TextViewPrice tvmPrice;
        private TextView tvCompany;
        private TextView tvTime;
    }
}
