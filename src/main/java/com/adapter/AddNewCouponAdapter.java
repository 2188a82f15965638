/*
 * Binds the new-coupon form rows and writes the user's input back into the entity that
 * ActivityAddNewCoupon holds. In each row, convert shows or hides the text field, the time label
 * and the arrow by type. Text rows attach a watcher tied to the row position, and date rows open
 * one shared DateTimeDialog whose onDateSet writes the row saved in changeposition. Values are
 * stored as strings, and dates are stored as epoch seconds.
 */
package com.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityAddNewCoupon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.DateTimeDialog;
import com.entity.AddNewCouponEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.obvaren.dddc.R;

/**
 * The new-coupon form: rows of type "hidden", "edit_text" or "date_time". Edits and picked dates
 * are written into the first value of the row in ActivityAddNewCoupon's entity, which the screen
 * submits.
 */
public class AddNewCouponAdapter extends BaseQuickAdapter<AddNewCouponEntity.ListBean.SectionBean> implements DateTimeDialog.MyOnDateSetListener {

    private Context context;
    /**
     * A single dialog serves every date row; changeposition tells onDateSet which row it was
     * opened for.
     */
    private DateTimeDialog dateTimeDialog;
    /**
     * The row whose date dialog was opened last; onDateSet writes to it.
     */
    private int changeposition;

    public AddNewCouponAdapter(Context context, List<AddNewCouponEntity.ListBean.SectionBean> list) {
        super(R.layout.recyclerview_addnewcoupon_item, list);
        this.context = context;
        // This adapter is the dialog's date listener, which sends picked dates to onDateSet.
        dateTimeDialog = new DateTimeDialog(context, null, this);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddNewCouponEntity.ListBean.SectionBean item) {
        // The position is captured at bind time and used by both the watcher and the click handler
        // for this row.
        final int position = helper.getLayoutPosition();
        final EditText editText = helper.getView(R.id.et);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView ivArrow = helper.getView(R.id.iv_arrows);
        LinearLayout llItems = helper.getView(R.id.ll_items);
        LinearLayout linLayout = helper.getView(R.id.lin);

        tvName.setText(item.getTitle());
        // The watcher of the row this view showed before is removed, so it never writes here.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
            editText.setTag(null);
        }
        if (item.getType().equals("hidden")) {
            llItems.setVisibility(View.GONE);
        } else if (item.getType().equals("edit_text")) {
            llItems.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            editText.setHint(item.getPlaceholder());
            // The text is set before the new watcher is added, so filling the field does not write
            // back into the entity.
            editText.setText(item.getValue().get(0));
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Writes into section 0 of the activity's entity at this row's position, so
                    // the adapter's list must be that section in the same order.
                    ActivityAddNewCoupon.activity.entity.getList().getSection().get(0).get(position).getValue().set(0, editable.toString());
                }
            };
            editText.addTextChangedListener(watcher);
            // The watcher is kept in the tag so the next convert on this view can remove it.
            editText.setTag(watcher);
        } else if (item.getType().equals("date_time")) {
            llItems.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
            // The value holds epoch seconds.
            if (!item.getValue().get(0).equals("")) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The seconds are multiplied by 1000 because Date takes milliseconds, so a value
                // of "90" becomes 90000 ms.
                tvTime.setText(simpleDateFormat.format(new Date(Long.valueOf(item.getValue().get(0)) * 1000L)));
            } else {
                tvTime.setText("");
            }
        }

        linLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only date rows react to the tap; for other types the click does nothing.
                if (item.getType().equals("date_time")) {
                    changeposition = position;
                    dateTimeDialog.hideOrShow();
                }
            }
        });
    }

    @Override
    public void onDateSet(Date date) {
        // Milliseconds are divided by 1000 and truncated, so 90500 ms is stored as "90", matching
        // the seconds that convert reads.
        ActivityAddNewCoupon.activity.entity.getList().getSection().get(0).get(changeposition).getValue().set(0, (date.getTime() / 1000) + "");
        // Rebinding all rows makes the changed row show its new time label.
        notifyDataSetChanged();
    }
}
