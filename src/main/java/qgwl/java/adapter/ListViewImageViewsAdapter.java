/*
 * Backs a ListView of image URLs, where each row shows one image and a delete icon. The list given
 * to the constructor is the same object the adapter edits and getList returns. Tapping the delete
 * icon removes that URL and refreshes the rows. Tapping a row opens ActivityImageWebPerview with
 * the whole list and the tapped index. The status string chosen at construction decides, for every
 * row, whether the delete icon is shown.
 */
package qgwl.java.adapter;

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
    /**
     * Only the exact value "0" hides the delete icon, and any other value shows it. The
     * constructor replaces this default with the status it is given, so a null status fails in
     * getView.
     */
    private String mStatus = "1";//1为显示 0为不显示

    public ListViewImageViewsAdapter(Context context, List<String> list,String status) {
        this.context = context;
        this.list = list;
        mStatus = status;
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
        HolderView holder;
        View view = null;
        // A recycled row reuses the HolderView stored as its tag, so findViewById runs only once
        // for each inflated row.
        if (convertView == null) {
            holder = new HolderView();
            view = LayoutInflater.from(context).inflate(
                    R.layout.listview_image_item, null);
            holder.imageView = (ImageView) view
                    .findViewById(R.id.imageview_item);
            holder.mIvDelete = (ImageView) view.findViewById(R.id.ivDelete);
            view.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
            view = convertView;
        }
        if(mStatus.equals("0")) {
            holder.mIvDelete.setVisibility(View.GONE);
        }else {
            holder.mIvDelete.setVisibility(View.VISIBLE);
        }

        String imgUrl = list.get(position);
        LoadImage(holder.imageView,imgUrl);
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the URL from the caller's own list, so the caller sees the deletion. The
                // refresh then rebinds the rows, so each listener captures its updated position.
                list.remove(position);
                ListViewImageViewsAdapter.this.notifyDataSetChanged();
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,
                        ActivityImageWebPerview.class);
                Bundle bundle = new Bundle();
                // The cast needs the constructor's list to be an ArrayList. The "position" extra
                // lets the viewer start at the tapped image.
                bundle.putStringArrayList("list", (ArrayList<String>) list);
                bundle.putInt("position", position);
                bundle.putString("flag", "flagtwo");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return view;
    }

    public List<String> getList() {
        return list;
    }

    private class HolderView {
        ImageView imageView;
        ImageView mIvDelete;
    }
}
