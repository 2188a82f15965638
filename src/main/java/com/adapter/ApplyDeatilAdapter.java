/*
 * Adds nothing to NeddDeatilAdapter; the constructor passes the context and the recommended beans
 * straight through, and the parent does all the drawing.
 */
package com.adapter;

import android.content.Context;

import com.entity.ApplyDeatilEntity;

import java.util.List;

/**
 * Grid of supply offers recommended on a supply offer's page, as the buying requests show theirs.
 */
public class ApplyDeatilAdapter extends NeddDeatilAdapter {

    public ApplyDeatilAdapter(Context context, List<ApplyDeatilEntity.ListBean.RecommendBean> mDatas) {
        super(context, mDatas);
    }
}
