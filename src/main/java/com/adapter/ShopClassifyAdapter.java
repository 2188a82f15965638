/*
 * Shows a plain list of shops: each row takes the company name, the business text and the logo
 * from beanList at that position.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseAdapter;
import com.common.ImageLoad;
import com.entity.ShopClassifyEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class ShopClassifyAdapter extends BaseAdapter {
    private Context context;
    private List<ShopClassifyEntity.ListBean.CompanyListBean> beanList;
    public ShopClassifyAdapter(Context context, List<ShopClassifyEntity.ListBean.CompanyListBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the bean, so callers needing the entity must
        // read beanList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row and holder on every call instead of reusing convertView.
        ViewHolder holder = new ViewHolder();
        convertView = View.inflate(context, R.layout.fragment_item_shopclassify, null);
        holder.name = (TextView) convertView.findViewById(R.id.name);
        holder.address = (TextView) convertView.findViewById(R.id.address);
        holder.img = (ImageView) convertView.findViewById(R.id.img);
        convertView.setTag(holder);
        ShopClassifyEntity.ListBean.CompanyListBean companyListBean = beanList.get(position);
        holder.name.setText(companyListBean.getName());
        // The view named address is filled with the company's business field.
        holder.address.setText(companyListBean.getBusiness());
        ImageLoad.glideLoader(context, holder.img, companyListBean.getLogo());
        return convertView;
    }
    class ViewHolder {
        private TextView name;
        private TextView address;
        private ImageView img;
    }
}
