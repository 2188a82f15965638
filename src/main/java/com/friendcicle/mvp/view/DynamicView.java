/*
 * Callbacks that a friend-circle list screen implements so DynamicPresenterImpl can return like,
 * favorite and comment results keyed by row position, and can ask the screen to open the comment
 * box or the photo viewer.
 */
package com.friendcicle.mvp.view;

import android.support.annotation.NonNull;

import com.entity.FriendCicleItemEntity;
import com.friendcicle.widget.commentwidget.CommentWidget;

import java.util.ArrayList;

/**
 * 朋友圈列表页：点赞、收藏、评论的结果，评论输入框和看大图
 */
public interface DynamicView {

    /**
     * @param praise "true" 点赞，"false" 取消点赞
     */
    void refreshPraiseData(int position, String code, String msg, String praise);

    /**
     * @param collect "true" 收藏，"false" 取消收藏
     */
    void refreshCollectData(int position, String code, String msg, String collect);

    /**
     * @param type        "add" 发表评论，"del" 删除评论
     * @param commentId   回复或删除的评论 id
     * @param commentBean 新发表的评论，删除时为 null
     */
    void refreshCommentData(int position, String code, String msg, String type, String commentId, FriendCicleItemEntity.CommentBean commentBean);

    /**
     * 评论动态（commentWidget、commentBean 为 null）或点了某条评论
     */
    void showInputBox(int position, CommentWidget commentWidget, FriendCicleItemEntity.CommentBean commentBean);

    /**
     * Called with the list and position exactly as DynamicPresenterImpl.showPhoto received them.
     */
    void showPhoto(@NonNull ArrayList<String> datalist, int position);
}
