/*
 * Lists chosen destination addresses, each row with a delete button, and keeps three id lists in
 * step with the address list, so that index i in every list belongs to the same address.
 */
package qgwl.java.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

public class AddDestinationAdapter extends BaseQuickAdapter<String> {
    /**
     * The three id lists are passed in by the caller and held by reference, so removals made here
     * show up in the caller's lists.
     */
    private List<String> bourn_pids = new ArrayList<>();
    private List<String> bourn_cids = new ArrayList<>();
    private List<String> bourn_aids = new ArrayList<>();
    public AddDestinationAdapter(Context mContext, List<String> list, List<String> bourn_pids, List<String> bourn_cids, List<String> bourn_aids) {
        super(R.layout.rv_destination_item, list);
        this.mContext = mContext;
        this.bourn_pids = bourn_pids;
        this.bourn_cids = bourn_cids;
        this.bourn_aids = bourn_aids;
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_address, item);
        holder.getView(R.id.iv_delete).setOnClickListener(view -> {
            mData.remove(item);
            // The same adapter position is removed from each id list so they keep the same length
            // and order as the address list.
            bourn_pids.remove(holder.getAdapterPosition());
            bourn_cids.remove(holder.getAdapterPosition());
            bourn_aids.remove(holder.getAdapterPosition());
            notifyDataSetChanged();
        });
    }
}
