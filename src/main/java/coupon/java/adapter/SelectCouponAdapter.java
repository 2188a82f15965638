/*
 * Lists coupons for selection, showing a tick on rows whose entity is marked checked. Row clicks
 * are reported to a registered listener along with the coupon id and amount. Checked state lives
 * on the entities in the list passed at construction; the adapter keeps that list as mDatas and
 * changes it in refresh.
 */
package coupon.java.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import coupon.java.entity.CouponEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class SelectCouponAdapter extends BaseQuickAdapter<CouponEntity.ListBean> {

    /**
     * Last flag passed to refresh. While it is true, convert first hides the tick, but the
     * entity's own check state then decides the final visibility.
     */
    private boolean bool;
    private Context mContext;
    private List<CouponEntity.ListBean> mDatas;

    /**
     * Only rows bound after this call get a click handler, since convert attaches one only when a
     * listener is already set.
     */
    public void setOnItemClickLitener(OnItemClickLitener myOnItemClickLitener) {
        mOnItemClickLitener = myOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;


    /**
     * With true, clears the check flag on every entity and rebinds all rows so no tick remains.
     * With false it only stores the flag and changes nothing on screen.
     */
    public void refresh(boolean bool) {
        this.bool = bool;
        if (bool) {
            for (int pos = 0; pos < mDatas.size(); pos++) {
                mDatas.get(pos).setCheck(false);
            }
            notifyDataSetChanged();
        }
    }

    public SelectCouponAdapter(Context context, List<CouponEntity.ListBean> listBeans) {
        super(context, R.layout.rv_select_coupon_item, listBeans);
        this.mContext = context;
        this.mDatas = listBeans;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CouponEntity.ListBean item, int position) {
        helper.setText(R.id.tv_money, item.getMoney()).setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_usable_threshold, item.getCondition())
                .setText(R.id.tv_expire_time, item.getShort_title());
        final ImageView mCheck = helper.getView(R.id.ic_angle);

        if (mOnItemClickLitener != null) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time rather than the index at bind time, so it
                    // stays correct if rows have moved since binding.
                    int pos = helper.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(helper.itemView, pos, item.getCoupon_id(), item.getMoney());
                }
            });
        }

        if (bool) {
            mCheck.setVisibility(View.GONE);
        }
        // The tick follows item.isCheck() in both cases, overriding the earlier hide.
        if (item.isCheck()) {
            mCheck.setVisibility(View.VISIBLE);
        } else {
            mCheck.setVisibility(View.GONE);
        }

    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position,String id,String money);
    }
}
