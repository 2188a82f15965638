/*
 * Shows a list of text options whose selected look comes from selectPos, which holds a Boolean for
 * each position. Callers read and change the flags through getSelectPos, then refresh the list.
 * They learn of taps through OnItemClickLitener.
 */
package qgwl.java.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

public class LengthTypeAdapter extends BaseQuickAdapter<String> {
    /**
     * Created at the size of the initial list, with every flag false; items added later have no
     * flag.
     */
    private List<Boolean> selectPos;

    public List<Boolean> getSelectPos() {
        return selectPos;
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public LengthTypeAdapter(Context mContext, List<String> list) {
        super(mContext, R.layout.rv_select_item, list);
        this.mContext = mContext;
        selectPos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            selectPos.add(false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        TextView tv_content = (TextView) helper.getView(R.id.tv_content);
        tv_content.setText(item.toString());
        // The flag for this position sets the text view's selected state.
        tv_content.setSelected(selectPos.get(position));
        // The click listener is attached only if one was set before this row was bound.
        if (mOnItemClickLitener != null) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(helper.itemView, item.toString(), position);
                }
            });

        }

    }

    /**
     * Receives the tapped row view, its text and its position.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, String data, int position);
    }
}
