/*
 * Lists destination addresses with a delete button on each row, keeping mIds (one id map per
 * address) aligned with the address list.
 */
package qgwl.java.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import org.obvaren.dddc.R;

public class GetDestinationAdapter extends BaseQuickAdapter<String> {
    private Context mContext;
    List<HashMap<String, String>> mIds;
    public GetDestinationAdapter(Context mContext, List<String> list, List<HashMap<String, String>> mIds) {
        super(R.layout.rv_destination_item, list);
        this.mContext = mContext;
        this.mIds = mIds;
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_address, item);
        holder.getView(R.id.iv_delete).setOnClickListener(view -> {
            // The position is read once at click time and used for both removals, so the text and
            // its id map leave together and both lists keep the same length.
            int position = holder.getAdapterPosition();
            mData.remove(position);
            mIds.remove(position);
            notifyDataSetChanged();
        });
    }
}
