/*
 * Drives a ListView whose rows are maps with the keys specIndex, item_type, title and spec. For
 * item_type 0, getView shows a level's title. For item_type 1, it rebuilds the tag row from spec
 * and restores that row's choice from checked. A tag tap stores the choice for its level, and
 * onCheckChanged sends all current choices to the product detail screen.
 */
package com.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activity.ActivityProductDetail;
import com.base.BaseAdapter;
import com.custom.tagGroup.Tag;
import com.custom.tagGroup.TagListView;
import com.custom.tagGroup.TagView;
import com.entity.ProductDetailEntity;

import java.util.HashMap;
import java.util.List;

import org.obvaren.dddc.R;

/**
 * The spec picker of the product detail: rows of item_type 0 show a spec level's title, rows of
 * item_type 1 its values as tags, one choosable per level (specIndex). Each choice is reported to
 * ActivityProductDetail.setCheckText2 with the row count and the chosen values.
 */
public class ProductDetailTagAdapter extends BaseAdapter {
    /**
     * Each map is read with casts: item_type must be an Integer and spec a List of String, or
     * getView throws.
     */
    private List<HashMap<String, Object>> list;
    private Context context;
    /**
     * The chosen value of each spec level, by specIndex.
     */
    private HashMap<String, String> checked = new HashMap<>();

    public ProductDetailTagAdapter(List<HashMap<String, Object>> list, Context context, ProductDetailEntity entity) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // One layout holds both the title and the tag row, and each bind sets which one is
            // visible, so a reused view fits either row type.
            convertView = View.inflate(context, R.layout.listview_product_tag_item, null);
        }
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        TagListView tagList = (TagListView) convertView.findViewById(R.id.tag_list);
        HashMap<String, Object> item = list.get(position);
        final String specIndex = (String) item.get("specIndex");
        if ((Integer) item.get("item_type") == 0) {
            tvTitle.setVisibility(View.VISIBLE);
            tagList.setVisibility(View.GONE);
            tvTitle.setText((String) item.get("title"));
            return convertView;
        }
        tvTitle.setVisibility(View.GONE);
        tagList.setVisibility(View.VISIBLE);
        final List<String> spec = (List<String>) item.get("spec");
        final TagListView tags = tagList;
        // Tags are cleared and rebuilt on every getView, so the chosen look would be lost without
        // the check against checked below.
        tags.clearAllTag();
        tags.initStyle(R.layout.tag, R.drawable.tag_bg);
        for (int i = 0; i < spec.size(); i++) {
            Tag tag = new Tag();
            tag.setId(i);
            tag.setTitle(spec.get(i));
            tag.setGroup(specIndex);
            tags.addTag(tag);
            // Matching is by text: the tag whose title equals the value stored for this specIndex
            // is drawn as chosen. getChildAt(i) is taken to be the i-th tag just added.
            if (spec.get(i).equals(checked.get(specIndex))) {
                tag.setChecked(true);
                TagView tagView = (TagView) tags.getChildAt(i);
                tagView.setBackgroundResource(R.drawable.tag_checked_pressed);
                tagView.setTextColor(ContextCompat.getColor(context, R.color.app_home_color));
            }
        }
        tags.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                tags.setCheckedTag(tagView, tag, R.drawable.tag_checked_pressed, R.drawable.tag_bg,
                        ContextCompat.getColor(context, R.color.app_text_dark), ContextCompat.getColor(context, R.color.app_home_color));
                // Storing the title replaces any earlier choice for the same level, keeping one
                // choice per specIndex.
                checked.put(specIndex, tag.getTitle());
                onCheckChanged();
            }
        });
        return convertView;
    }

    /**
     * Hands the chosen values to the product detail, each with the values of its level.
     */
    @SuppressWarnings("unchecked")
    private void onCheckChanged() {
        HashMap<String, List<String>> type = new HashMap<>();
        for (HashMap<String, Object> item : list) {
            String value = checked.get((String) item.get("specIndex"));
            // The map is keyed by the chosen value, so two levels whose chosen texts are equal
            // leave only one entry. For example, choosing Red among [Red, Blue] and L among [S, M,
            // L] gives {Red: [Red, Blue], L: [S, M, L]}.
            if ((Integer) item.get("item_type") == 1 && value != null) {
                type.put(value, (List<String>) item.get("spec"));
            }
        }
        // The count passed covers every row, title rows included. With a context other than
        // ActivityProductDetail, the choice is stored but not reported.
        if (context instanceof ActivityProductDetail) {
            ((ActivityProductDetail) context).setCheckText2(list.size(), type);
        }
    }
}
