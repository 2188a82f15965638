/*
 * Reuses MyConnectionAdapter's row layout and binding unchanged for the second level of invited
 * members.
 */
package com.adapter;

import android.content.Context;

import com.entity.ConnectionEntity;

import java.util.List;

/**
 * Members invited by the members I invited: avatar, name, join time and the commission each brought.
 */
public class MyConnectionTwoAdapter extends MyConnectionAdapter {

    public MyConnectionTwoAdapter(Context context, List<ConnectionEntity.ListBean.MemberListBean> data) {
        super(context, data);
    }
}
