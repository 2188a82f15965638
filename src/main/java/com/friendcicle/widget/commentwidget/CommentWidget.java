/*
 * Text view for one comment under a post. It builds the text as the colored name, an optional " 回复
 * " with the colored reply target, then ": " and the content, and replaces emoticons. It keeps the
 * CommentBean it shows so a click handler can read it back through getData.
 */
package com.friendcicle.widget.commentwidget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.common.EmojiUtil;
import com.entity.FriendCicleItemEntity;

/**
 * 朋友圈条目下的一条评论：“昵称: 内容”或“昵称 回复 对方: 内容”，带着这条评论的数据
 */
public class CommentWidget extends AppCompatTextView {

    private static final int NAME_COLOR = Color.parseColor("#3F5A8A");

    /**
     * Set by setCommentText and null until it is first called.
     */
    private FriendCicleItemEntity.CommentBean mData;

    public CommentWidget(Context context) {
        this(context, null);
    }

    public CommentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.parseColor("#333333"));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
    }

    public void setCommentText(FriendCicleItemEntity.CommentBean data) {
        this.mData = data;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(builder, data.getUsername());
        // A null or empty reply_object means a plain comment, for example "Ann: hi"; otherwise the
        // text reads "Ann 回复 Bob: hi".
        if (!TextUtils.isEmpty(data.getReply_object())) {
            builder.append(" 回复 ");
            appendName(builder, data.getReply_object());
        }
        builder.append(": ");
        builder.append(data.getContent());
        // Runs after the text is complete and gets both the builder and its plain text, so the
        // colored name spans set above are already in place.
        EmojiUtil.replaceEmoticons(getContext(), builder, builder.toString(), 0.5f, 1);
        setText(builder);
    }

    public FriendCicleItemEntity.CommentBean getData() {
        return mData;
    }

    private void appendName(SpannableStringBuilder builder, String name) {
        // The span covers exactly the name just appended; EXCLUSIVE_EXCLUSIVE keeps text appended
        // later from taking on the color.
        int start = builder.length();
        builder.append(name);
        builder.setSpan(new ForegroundColorSpan(NAME_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
