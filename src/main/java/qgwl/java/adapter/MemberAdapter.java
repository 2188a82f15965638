/*
 * Shows membership recharge plans as day labels, with at most one position highlighted. The host
 * sets the highlight through setSelectPos and receives taps through OnItemClickLitener, which
 * passes the plan's money and id. The adapter never changes the selection itself, so the host must
 * set it and refresh the list after a tap.
 */
package qgwl.java.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import java.util.List;

import org.obvaren.dddc.R;

import qgwl.java.entity.MemberRechargeEntity;

public class MemberAdapter extends BaseQuickAdapter<MemberRechargeEntity.ListBean.PayBean> {

    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * -1 matches no adapter position, so no plan is highlighted until setSelectPos is called.
     */
    private int mSelectPos = -1;

    public MemberAdapter(Context ctx, List<MemberRechargeEntity.ListBean.PayBean> mData) {
        super(ctx, R.layout.rv_member_item, mData);
        mContext = ctx;
    }

    /**
     * 外部传入选中位置
     *
     * @param position
     */
    public void setSelectPos(int position) {
        // Only stores the index. The rows change at their next bind, for example when the caller
        // runs notifyDataSetChanged.
        this.mSelectPos = position;
    }

    /**
     * 设置点击监听器
     *
     * @param l
     */
    public void setOnItemClickLitener(OnItemClickLitener l) {
        this.mOnItemClickLitener = l;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MemberRechargeEntity.ListBean.PayBean item, final int position) {
        helper.setIsRecyclable(false);
        TextView tvDay = (TextView) helper.getView(R.id.tv_detatimes);
        tvDay.setText(item.getDetatimes());
        // The listener is read at bind time, so a listener set after rows are bound reaches only
        // the rows bound later.
        if (mOnItemClickLitener != null) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickLitener.onItemClick(helper.itemView, item.getMoney(), item.getId(), position);
                }
            });

        }

        // The selected row gets white text on the blue background. Every other row is reset to
        // blue text on the cornered background, so a rebind after a selection change clears the
        // old highlight.
        if (mSelectPos == position) {
            tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_white));
            tvDay.setBackgroundResource(R.drawable.bg_member_blue);
        } else {

            tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_blue));
            tvDay.setBackgroundResource(R.drawable.bg_member_cornor);
        }
    }

    public interface OnItemClickLitener {
        /**
         *
         * @param v
         * @param money 金额
         * @param id 套餐id
         * @param position
         */
        void onItemClick(View v, String money,String id, int position); // 自定义点击事件
    }
}
