/*
 * Shows a list of image paths, each row with a delete icon, and loads each path through the
 * LoadImage method of com.base.BaseAdapter. Tapping delete removes that path from the list and
 * refreshes the rows. Tapping the row opens ActivityImageWebPerview with the whole list, the
 * tapped position and the flag "flagtwo". getList returns the same list object, so deletions made
 * here are visible to the caller.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.activity.ActivityImageWebPerview;
import com.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

public class ListViewImageViewsAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public ListViewImageViewsAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final HolderView holderView;
        // view is either the freshly inflated row or the recycled convertView, and it is the row
        // that gets returned.
        View view = null;
        if (convertView == null) {
            holderView = new HolderView();
            view = LayoutInflater.from(context).inflate(R.layout.listview_image_item, null);
            holderView.imageView = (ImageView) view.findViewById(R.id.imageview_item);
            holderView.mIvDelete = (ImageView) view.findViewById(R.id.ivDelete);
            view.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
            view = convertView;
        }
        String path = list.get(position);
        LoadImage(holderView.imageView, path);
        holderView.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Both listeners are attached again on every bind so that they capture this call's
        // position, not the position a recycled row had before.
        holderView.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound. notifyDataSetChanged
                // rebinds the rows, so later rows get listeners with their new positions. For
                // example, deleting index 1 of three paths moves the third path to index 1, and
                // the refresh binds it with position 1.
                list.remove(position);
                notifyDataSetChanged();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityImageWebPerview.class);
                Bundle bundle = new Bundle();
                // The cast requires the list to be an ArrayList. Any other List implementation
                // throws ClassCastException when a row is tapped.
                bundle.putStringArrayList("list", (ArrayList<String>) list);
                bundle.putInt("position", position);
                bundle.putString("flag", "flagtwo");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return view;
    }

    private class HolderView {
        ImageView imageView;
        ImageView mIvDelete;
    }

    /**
     * Returns the adapter's own list, including any deletions made through the row buttons.
     */
    public List<String> getList() {
        return list;
    }

}
