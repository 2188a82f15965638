/*
 * Shows coupon entities in the same row layout as the user coupon list, but fills the expiry slot
 * with the short title and also sets the price text; no status styling is applied.
 */
package coupon.java.adapter;

import android.content.Context;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import coupon.java.entity.CouponEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class MyCouponListNewAdapter extends BaseQuickAdapter<CouponEntity.ListBean> {

    public MyCouponListNewAdapter(Context context, List<CouponEntity.ListBean> listBeans) {
        super(context, R.layout.my_coupon_list_item, listBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity.ListBean item, int position) {
        // Marks the holder as not recyclable, so each row keeps its own view instead of reusing
        // one that was bound to another coupon.
        helper.setIsRecyclable(false);

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_end_time, item.getShort_title())
                .setText(R.id.tv_condition, item.getCondition()).setText(R.id.tv_price,item.getMoney());



    }
}
