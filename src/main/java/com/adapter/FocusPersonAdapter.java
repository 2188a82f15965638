/*
 * Binds followed people through BaseCommonAdapter's convert, showing their name, company and
 * avatar. The follow button's label and the operation it reports both come from item.isType(), so
 * they agree. The adapter only reports the tap; changing the follow state and refreshing the row
 * are left to the listener. A row tap opens ActivityFocusPersonDetail for the person's uid, unless
 * CommonUntil.onClick() returns true.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivityFocusPersonDetail;
import com.base.BaseCommonAdapter;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.FocusPersonEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * People I follow: avatar, name and company, with a button that shows whether I still follow them.
 * The button reports the person's uid and the operation ("add" or "cancle") to the
 * OnItemFocusClickLitener; a row tap opens the person's posts.
 */
public class FocusPersonAdapter extends BaseCommonAdapter<FocusPersonEntity.ListBean.FocusListBean> {
    /**
     * Optional; while it is null, taps on the follow button do nothing.
     */
    private OnItemFocusClickLitener mOnItemFocusClickLitener;

    public FocusPersonAdapter(Context context, List<FocusPersonEntity.ListBean.FocusListBean> data) {
        super(context, data, R.layout.recyclerview_focus_person_item);
    }

    public void setOnItemFocusClickLitener(OnItemFocusClickLitener onItemFocusClickLitener) {
        this.mOnItemFocusClickLitener = onItemFocusClickLitener;
    }

    @Override
    public void convert(final CommonViewolder holder, final FocusPersonEntity.ListBean.FocusListBean item, final int position) {
        holder.setText(R.id.tv_name, item.getUsername());
        holder.setText(R.id.tv_company, item.getCompany_name());
        ImageLoad.glideLoader(mContext, (ImageView) holder.getView(R.id.iv_head), item.getHead_pic());
        TextView tvFocus = holder.getView(R.id.tv_focus);
        // type true: followed, so the button cancels; false: it follows again.
        tvFocus.setText(mContext.getString(item.isType() ? R.string.tips_focus_true : R.string.tips_focus_false));
        tvFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemFocusClickLitener != null) {
                    // isType() is read at tap time, so the operation reflects the bean as it is
                    // then; the listener is responsible for updating the bean and the label.
                    mOnItemFocusClickLitener.onItemFocusClick(v, position, item.getUid(), item.isType() ? "cancle" : "add");
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommonUntil.onClick() returns true, the tap is dropped and nothing opens.
                if (CommonUntil.onClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The detail screen reads the uid under the key "id".
                bundle.putString("id", item.getUid());
                CommonUntil.StartActivity(mContext, ActivityFocusPersonDetail.class, bundle);
            }
        });
    }

    public interface OnItemFocusClickLitener {
        void onItemFocusClick(View view, int position, String uid, String operate);
    }
}
