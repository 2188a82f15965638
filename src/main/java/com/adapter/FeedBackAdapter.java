/*
 * Builds the feedback form by inflating one child view per field into each row's ll_items. The
 * field beans themselves hold the form state. Text edits are written back into them, and image
 * fields hand their value list to GetImageAdapter, so whoever receives the submit event reads the
 * answers from the data list. Events carry the group index (the row's layout position) and the
 * field index.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.FeedBackEntity;
import com.entity.MsgEvent;

import io.rong.eventbus.EventBus;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * The feedback form: one row per group of fields. Text is written into the field's first value;
 * "img_view" fields ask ActivityFeedBack for pictures with MsgEvent type 2, and the submit button
 * under the last group posts MsgEvent type 1.
 */
public class FeedBackAdapter extends BaseQuickAdapter<List<FeedBackEntity.ListBean.SectionBean>> {
    private Context mContext;

    public FeedBackAdapter(Context context, List<List<FeedBackEntity.ListBean.SectionBean>> data) {
        super(R.layout.recyclerview_feedback_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<FeedBackEntity.ListBean.SectionBean> item) {
        // The row's layout position serves as the group index, passed to child adapters and to
        // events.
        final int position0 = helper.getLayoutPosition();
        LinearLayout llItems = helper.getView(R.id.ll_items);
        // Rows are recycled, so old children are removed and fresh ones built; each new EditText
        // therefore carries exactly one watcher.
        llItems.removeAllViews();
        for (int i = 0; i < item.size(); i++) {
            llItems.addView(getItemView(item.get(i), position0, i));
        }
        View btnSubmit = helper.getView(R.id.btn_submit);
        // Only the last group's row shows the button: with 3 groups, only position 2.
        btnSubmit.setVisibility(position0 == getData().size() - 1 ? View.VISIBLE : View.GONE);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries no form data; the receiver reads the answers from the beans.
                EventBus.getDefault().post(new MsgEvent(1, "", 0, ""));
            }
        });
    }

    private View getItemView(final FeedBackEntity.ListBean.SectionBean bean, final int position0, final int position) {
        // Inflating with a null parent means the layout's root layout_ params are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_feedback_item_item, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(bean.getTitle());
        // The type must not be null; any value other than "img_view" is treated as a text field.
        if (bean.getType().equals("img_view")) {
            view.findViewById(R.id.ll_image).setVisibility(View.VISIBLE);
            RecyclerView rvImage = (RecyclerView) view.findViewById(R.id.rv_image);
            rvImage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // GetImageAdapter gets the field's live value list, plus the group and field indexes
            // and the "feedback" tag.
            rvImage.setAdapter(new GetImageAdapter(mContext, bean.getValue(), position0, position, "feedback"));
            view.findViewById(R.id.img_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pictures picked replace the field's values, so up to num may be picked.
                    EventBus.getDefault().post(new MsgEvent(2, "" + position, position0, bean.getNum()));
                }
            });
        } else {
            EditText etContent = (EditText) view.findViewById(R.id.et_content);
            etContent.setVisibility(View.VISIBLE);
            etContent.setHint(bean.getPlaceholder());
            // Needs at least one value; the first one is the initial text.
            etContent.setText(bean.getValue().get(0));
            // The watcher is added after setText, so filling in the initial text does not trigger
            // a write-back.
            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit overwrites value 0 in place, so the bean always holds the current
                    // text.
                    bean.getValue().set(0, s.toString());
                }
            });
        }
        return view;
    }
}
