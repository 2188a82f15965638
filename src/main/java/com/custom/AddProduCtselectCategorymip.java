/*
 * Keeps a multi-selection of product categories in static parallel lists that persist across
 * calls, toggling one category per call at any of three nesting levels. Each method looks for the
 * category's cid among the stored ids and removes the name and id if it finds one, or appends them
 * if not. It then rewrites the selected-names label in ActivityAddProduCtselectCategory and
 * recolours the tapped TextView. The three methods differ only in the bean type they accept.
 */
package com.custom;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.activity.ActivityAddProduCtselectCategory;
import com.entity.AddProductEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

public class AddProduCtselectCategorymip {

    public static String mNames = "";
    /**
     * Holds the selected names in the same order as mListId. Both lists are static, so a selection
     * lasts until it is toggled off.
     */
    public static List<String> mListName = new ArrayList<String>();
    public static List<String> mListId = new ArrayList<String>();

    public static void initData(Context context, AddProductEntity.ListBean.CategoryBean mCategory, TextView etGroups) {

        String id = "";

        // id ends up holding the stored entry that is == to the bean's cid, or stays at its
        // initial value when none is.
        for (int i = 0; i < mListId.size(); i++) {
            if (mListId.get(i) == mCategory.getCid()) {
                id = mListId.get(i);
            }
        }
        if (id == mCategory.getCid()) {
            // List.remove(Object) drops the first entry equal to the name.
            mListName.remove(mCategory.getName());
            mListId.remove(mCategory.getCid());
            // List.toString gives "[A, B]"; cutting off the first and last characters shows "A,
            // B", and an empty list shows an empty label.
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1, (mListName.toString().length() - 1)));
            // Dark text marks the category as unselected; the home colour in the other branch
            // marks it as selected.
            etGroups.setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));

        } else {
            mListName.add(mCategory.getName());
            mListId.add(mCategory.getCid());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1, (mListName.toString().length() - 1)));
            etGroups.setTextColor(ContextCompat.getColor(context, R.color.app_home_color));

        }
    }

    /**
     * Same toggle as initData, for a second-level child category.
     */
    public static void initDataTwo(Context context, AddProductEntity.ListBean.CategoryBean.ChildBean mCategory, TextView etGroups) {

        String id = "";

        for (int i = 0; i < mListId.size(); i++) {
            if (mListId.get(i) == mCategory.getCid()) {
                id = mListId.get(i);
            }
        }
        if (id == mCategory.getCid()) {
            mListName.remove(mCategory.getName());
            mListId.remove(mCategory.getCid());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1, (mListName.toString().length() - 1)));
            etGroups.setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));

        } else {
            mListName.add(mCategory.getName());
            mListId.add(mCategory.getCid());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1, (mListName.toString().length() - 1)));
            etGroups.setTextColor(ContextCompat.getColor(context, R.color.app_home_color));

        }
    }

    /**
     * Same toggle, for a third-level category.
     */
    public static void initDataThree(Context context, AddProductEntity.ListBean.CategoryBean.ChildBean.ChildBeans mCategory, TextView etGroups) {

        String id = "";

        for (int i = 0; i < mListId.size(); i++) {
            if (mListId.get(i) == mCategory.getCid()) {
                id = mListId.get(i);
            }
        }
        if (id == mCategory.getCid()) {
            mListName.remove(mCategory.getName());
            mListId.remove(mCategory.getCid());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1, (mListName.toString().length() - 1)));
            etGroups.setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));

        } else {
            mListName.add(mCategory.getName());
            mListId.add(mCategory.getCid());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1, (mListName.toString().length() - 1)));
            etGroups.setTextColor(ContextCompat.getColor(context, R.color.app_home_color));

        }
    }
}
