/*
 * Builds the product form as rows of field views. convert walks one group of SectionBean fields,
 * skips "hidden" ones, and inflates a picture block or a single field view for each. Each view is
 * tagged with the row position (position0) and the field's index in the group. Field views write
 * input straight into the bean's value list, so the form's data is the entity itself and the
 * adapter has no save step. Screens opened from here get the same two positions in their bundle or
 * event, which lets their result reach one field.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityAddProduCtselectCategory;
import com.activity.ActivityProductAttributeSet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.entity.AddProductEntity;
import com.google.gson.Gson;
import com.view.event.MsgsEvent;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

/**
 * The add/edit product form: one row per group of fields (position0), each field drawn by its
 * type. Text and switches are written into the field's values; "img_view" fields ask
 * ActivityAddProduct for pictures through MsgsEvent; "category" opens the category picker and
 * "href" the attribute settings, both of which write back into ActivityAddProduct.mEntity.
 */
public class AddProductAdapter extends BaseQuickAdapter<List<AddProductEntity.ListBean.SectionBean>> {
    private Context mContext;
    private List<AddProductEntity.ListBean.CategoryBean> mCategory;

    public AddProductAdapter(Context context, List<List<AddProductEntity.ListBean.SectionBean>> data, List<AddProductEntity.ListBean.CategoryBean> category) {
        super(R.layout.recycleview_add_product_head_item, data);
        this.mContext = context;
        this.mCategory = category;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<AddProductEntity.ListBean.SectionBean> item) {
        // The layout position, not an index into the data list, is what reaches other screens as
        // position0.
        int position0 = helper.getLayoutPosition();
        LinearLayout llItems = helper.getView(R.id.ll_items);
        // Field views are rebuilt on every bind; without clearing, a recycled row would keep the
        // previous group's fields above the new ones.
        llItems.removeAllViews();
        // i counts hidden fields too, so a field's position is its index in the whole group
        // whatever is skipped.
        for (int i = 0; i < item.size(); i++) {
            AddProductEntity.ListBean.SectionBean bean = item.get(i);
            // getType() must not be null here, since equals is called on it.
            if (bean.getType().equals("hidden")) {
                continue;
            }
            if (bean.getType().equals("img_view")) {
                llItems.addView(getImageView(bean, position0, i));
            } else {
                llItems.addView(getItemView(bean, position0, i));
            }
        }
    }

    /**
     * A picture field: the chosen pictures and a button that asks for as many more as num allows.
     */
    private View getImageView(final AddProductEntity.ListBean.SectionBean bean, final int position0, final int position) {
        // Inflated with no parent, so the layout's root params are dropped and the LinearLayout
        // gives the view its default ones.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycleview_add_product_head_img_item_item, null);
        setRequired((TextView) view.findViewById(R.id.tv_xing), bean);
        ((TextView) view.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) view.findViewById(R.id.tv_placeholder)).setText(bean.getPlaceholder());
        RecyclerView rvImage = (RecyclerView) view.findViewById(R.id.rv_image);
        rvImage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The grid works on a copy: removing a picture reaches the form through the MsgsEvent.
        rvImage.setAdapter(new GetImageAdapter(mContext, new ArrayList<>(bean.getValue()), position0, position, "addProduct"));
        view.findViewById(R.id.img_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // num is how many pictures may still be added: with getNum() "9" and 4 chosen it
                // is 5 and 5 is sent, while with 9 chosen it is 0 and the toast names the limit
                // instead. A getNum() that is not a whole number throws NumberFormatException
                // here.
                int num = Integer.parseInt(bean.getNum()) - bean.getValue().size();
                if (num <= 0) {
                    CommonUntil.Toast(mContext, mContext.getString(R.string.tips_imgmorechoose) + bean.getNum() + mContext.getString(R.string.tips_zhang));
                    return;
                }
                // The event carries the count as a string together with position0 and position, so
                // whoever receives it can tell which field the pictures belong to.
                EventBus.getDefault().post(new MsgsEvent(1, "" + num, position0, position, 0));
            }
        });
        return view;
    }

    /**
     * Shows the control that matches the field's type and wires it to write into the bean; any
     * other type gets only its title and required mark.
     */
    private View getItemView(final AddProductEntity.ListBean.SectionBean bean, final int position0, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycleview_add_product_head_item_item, null);
        setRequired((TextView) view.findViewById(R.id.tv_xing), bean);
        ((TextView) view.findViewById(R.id.tv_title)).setText(bean.getTitle());
        EditText etContent = (EditText) view.findViewById(R.id.et_content);
        EditText etArea = (EditText) view.findViewById(R.id.et_area);
        TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
        SwitchCompat switchc = (SwitchCompat) view.findViewById(R.id.switchc);
        ImageView ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        String type = bean.getType();
        // The first value is the field's current text or state; a null or empty list shows as the
        // empty string.
        String value = bean.getValue() != null && bean.getValue().size() > 0 ? bean.getValue().get(0) : "";
        etContent.setVisibility(View.GONE);
        if (type.equals("edit_text")) {
            etContent.setVisibility(View.VISIBLE);
            etContent.setHint(bean.getPlaceholder());
            etContent.setText(value);
            // The watcher is added after setText, so filling in the stored value does not pass
            // through it.
            etContent.addTextChangedListener(new ValueWatcher(bean));
        } else if (type.equals("textarea")) {
            etArea.setVisibility(View.VISIBLE);
            etArea.setHint(bean.getPlaceholder());
            etArea.setText(value);
            etArea.addTextChangedListener(new ValueWatcher(bean));
        } else if (type.equals("switch")) {
            switchc.setVisibility(View.VISIBLE);
            // Only the exact string "1" counts as on; "0", empty or any other value shows the
            // switch off.
            switchc.setChecked(value.equals("1"));
            switchc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The first write to an empty list adds the value and later ones replace it,
                    // so the state stays in value 0.
                    if (bean.getValue().isEmpty()) {
                        bean.getValue().add(isChecked ? "1" : "0");
                    } else {
                        bean.getValue().set(0, isChecked ? "1" : "0");
                    }
                }
            });
        } else if (type.equals("category")) {
            // The picker keeps the chosen ids in value 0 and their names in value 1.
            tvValue.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);
            tvValue.setHint(bean.getPlaceholder());
            // Before anything is picked there is at most one value, so the text stays empty and
            // the placeholder shows.
            tvValue.setText(bean.getValue().size() > 1 ? bean.getValue().get(1) : "");
            view.findViewById(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The whole category tree goes to the picker as JSON, together with both
                    // positions, so the result can be written into this field.
                    bundle.putString("select_category", new Gson().toJson(mCategory));
                    bundle.putInt("product_position", position);
                    bundle.putInt("product_position0", position0);
                    CommonUntil.StartActivity(mContext, ActivityAddProduCtselectCategory.class, bundle);
                }
            });
        } else if (type.equals("href")) {
            // Unlike category, this shows no stored value, only the placeholder.
            tvValue.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);
            tvValue.setHint(bean.getPlaceholder());
            view.findViewById(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("product_position", position);
                    bundle.putInt("product_position0", position0);
                    CommonUntil.StartActivity(mContext, ActivityProductAttributeSet.class, bundle);
                }
            });
        }
        return view;
    }

    private void setRequired(TextView tvXing, AddProductEntity.ListBean.SectionBean bean) {
        // Only a required of exactly "0" hides the star, so null or any other value shows it;
        // INVISIBLE keeps the title from shifting.
        tvXing.setVisibility("0".equals(bean.getRequired()) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Writes a text field's text into its first value.
     */
    private static class ValueWatcher implements TextWatcher {
        /**
         * Bound to the bean, not the view, so each text field writes only into the field it was
         * created for.
         */
        private final AddProductEntity.ListBean.SectionBean bean;

        ValueWatcher(AddProductEntity.ListBean.SectionBean bean) {
            this.bean = bean;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty list gets the text added; otherwise value 0 is overwritten, so a field
            // keeps a single text value.
            if (bean.getValue().isEmpty()) {
                bean.getValue().add(s.toString());
            } else {
                bean.getValue().set(0, s.toString());
            }
        }
    }
}
