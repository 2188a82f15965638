/*
 * Binds each coupon in a user's list into the shared coupon row layout, filling the title, expiry
 * and threshold text. It then styles the row by the list type given at construction. The type is
 * one fixed string for the whole adapter, so every row in one list gets the same background and
 * status badge.
 */
package coupon.java.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import coupon.java.entity.MyCouponListEntity;

import java.util.List;

import org.obvaren.dddc.R;

public class MyCouponListAdapter extends BaseQuickAdapter<MyCouponListEntity.ListBean.CouponListBean> {

    /**
     * Compared with equals on every bind, so it must not be null. Values other than "1", "2" or
     * "3" leave the background and badge as the layout or a recycled row left them.
     */
    private String type;

    public MyCouponListAdapter(Context context, List<MyCouponListEntity.ListBean.CouponListBean> listBeans, String type) {
        super(context, R.layout.my_coupon_list_item, listBeans);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponListEntity.ListBean.CouponListBean item, int position) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_end_time, item.getExpire_time())
                .setText(R.id.tv_condition, item.getUsable_threshold());
        RelativeLayout root = helper.getView(R.id.root);
        ImageView img = helper.getView(R.id.img_use_status);

        // "1" shows the usable background with no badge. "2" and "3" share the unusable background
        // and differ only in the badge image.
        if (type.equals("1")) {
            root.setBackgroundResource(R.mipmap.bg_my_coupon_list_item_can_use);
            img.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            root.setBackgroundResource(R.mipmap.bg_my_coupon_list_item_can_not_use);
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.bg_my_coupon_already_use);
        }else if (type.equals("3")) {
            root.setBackgroundResource(R.mipmap.bg_my_coupon_list_item_can_not_use);
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.bg_my_coupon_out_of_date);
        }
    }


}
