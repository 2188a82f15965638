/*
 * Shows a list of category names in which at most one row, tracked by index, is drawn as selected:
 * its marker view is visible, it has a white background and button-coloured text, while every
 * other row hides the marker and uses the plain background and dark text. getView reuses row views
 * by keeping a holder in each view's tag. changeSelected moves the highlight and asks for a redraw
 * only when the index really changes.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseAdapter;
import com.entity.ClassifyEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class ClassifylistAdapter extends BaseAdapter{
    private Context context;
    private List<ClassifyEntity.ListBean.CategoryBean> data;
    /**
     * Starts at 0, so the first row is highlighted before changeSelected is ever called.
     */
    int mSelect = 0; //选中项
    public ClassifylistAdapter(List<ClassifyEntity.ListBean.CategoryBean> data,Context context) {
        this.data=data;
        this.context=context;
    }



    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Hodler hodler;
        // A new row is inflated and its two TextViews are found only once; after that the holder
        // in the tag gives them back without another findViewById.
        if(convertView==null){
            hodler=new Hodler();
            convertView=LayoutInflater.from(context).inflate(R.layout.list_item_classify, parent,false);
            hodler.view=(TextView) convertView.findViewById(R.id.view);
            hodler.tvname=(TextView) convertView.findViewById(R.id.tvname);
            convertView.setTag(hodler);

        }else {
            hodler=(Hodler) convertView.getTag();
        }


        hodler.tvname.setText(data.get(position).getName());
        // Both branches set the visibility and both colours, because a reused row still carries
        // the styling of the row it showed before.
        if (mSelect == position){
            hodler.view.setVisibility(View.VISIBLE);
            hodler.tvname.setBackgroundColor(context.getResources().getColor(R.color.app_backgroud_white));
            hodler.tvname.setTextColor(context.getResources().getColor(R.color.app_btn));
        }else{
            hodler.view.setVisibility(View.GONE);
            hodler.tvname.setBackgroundColor(context.getResources().getColor(R.color.app_backgroud));
            hodler.tvname.setTextColor(context.getResources().getColor(R.color.app_text_dark));
        }


        return convertView;
    }
    public void changeSelected(int positon){ //刷新方法
        // An equal position is skipped to avoid a full redraw; a position beyond the list end
        // leaves no row highlighted.
        if(positon != mSelect){
            mSelect = positon;
            notifyDataSetChanged();
        }
    }
    private class Hodler{
        TextView view,tvname;
    }
}
