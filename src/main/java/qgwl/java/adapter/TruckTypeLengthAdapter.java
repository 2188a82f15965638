/*
 * Shows text options with at most one highlighted: the row whose position equals the stored
 * selection gets the selected colors and every other row the unselected ones. Taps go to an
 * optional callback with the row's text and position; the adapter never changes the selection
 * itself.
 */
package qgwl.java.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import java.util.List;

import org.obvaren.dddc.R;

public class TruckTypeLengthAdapter extends BaseQuickAdapter<String> {
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * -1 matches no position, so nothing is highlighted until setSelectPos is called.
     */
    private int mSelectPos = -1;
    private Context mContext;

    public TruckTypeLengthAdapter(Context context, List<String> data) {
        super(context, R.layout.rv_truck_length_item, data);
        mContext = context;
    }

    /**
     * Only stores the index; the caller must refresh the adapter, for example with
     * notifyDataSetChanged, before rows redraw with the new highlight.
     */
    public void setSelectPos(int selectPos) {
        mSelectPos = selectPos;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }


    /**
     * Lint's NewApi check is suppressed for View.setBackground, which needs API 16.
     */
    @Override
    @SuppressLint("NewApi")
    protected void convert(final BaseViewHolder helper, final String item,final int position) {
        TextView textView = helper.getView(R.id.tv_length);
        textView.setText(item.toString());
        // The listener is read at bind time, so rows bound before setOnItemClickLitener stay
        // without a click handler until they are bound again.
        if (mOnItemClickLitener != null) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(helper.itemView, item.toString(), position);
                }
            });
        }

        // Both branches set text color and background, because a reused row may still carry the
        // other state.
        if (mSelectPos == position) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_white));
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_item_true));
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_bar));
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_item_false));
        }
    }


    public interface OnItemClickLitener {
        /**
         * text is the item's text; pos is its index.
         */
        void onItemClick(View view, String text, int pos);
    }
}
