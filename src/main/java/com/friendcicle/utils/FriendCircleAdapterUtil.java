/*
 * Builds the friend-circle list adapter from a context, the feed items and the presenter that
 * handles row actions.
 */
package com.friendcicle.utils;

import android.content.Context;

import com.entity.FriendCicleItemEntity;
import com.friendcicle.adapter.FriendCircleAdapter;
import com.friendcicle.mvp.presenter.DynamicPresenterImpl;

import java.util.List;

/**
 * 生成朋友圈列表的适配器
 */
public class FriendCircleAdapterUtil {

    public static FriendCircleAdapter getAdapter(Context context, List<FriendCicleItemEntity> list, DynamicPresenterImpl presenter) {
        // A new adapter is created on every call; nothing is cached.
        return new FriendCircleAdapter(context, list, presenter);
    }
}
