/*
 * Supplies one page of the emoji grid: PAGE_SIZE emoji cells starting at startIndex plus a
 * trailing delete cell. getItem gives the text token to insert, and getView draws the entry of
 * EMOJI_CHARS at the same index, so both arrays must stay in the same order and length. Indexes
 * past the end of the arrays give an empty token and a blank cell, so a short last page still
 * fills the grid.
 */
package com.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 表情面板一页的格子：从 startIndex 起的 20 个表情，最后一格是删除键 "/DEL"。
 * 选中后插入的是表情文字（如 [微笑]），格子里显示对应的字符；表情与 EmojiUtil 里的一一对应。
 */
public class EmojiAdapter extends BaseAdapter {

    /**
     * Number of emoji cells per page; the delete cell sits at position PAGE_SIZE.
     */
    public static final int PAGE_SIZE = 20;
    public static final String DELETE = "/DEL";

    public static final String[] EMOJI_TEXTS = {
            "[微笑]", "[大笑]", "[坏笑]", "[调皮]", "[色]", "[亲亲]", "[流泪]",
            "[大哭]", "[发怒]", "[惊讶]", "[害羞]", "[睡]", "[汗]", "[酷]",
            "[难过]", "[强]", "[弱]", "[鼓掌]", "[爱心]", "[玫瑰]"};

    private static final String[] EMOJI_CHARS = {
            "\uD83D\uDE0A", "\uD83D\uDE04", "\uD83D\uDE0F", "\uD83D\uDE1C", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE22",
            "\uD83D\uDE2D", "\uD83D\uDE20", "\uD83D\uDE32", "\uD83D\uDE33", "\uD83D\uDE34", "\uD83D\uDE13", "\uD83D\uDE0E",
            "\uD83D\uDE1E", "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4F", "\u2764", "\uD83C\uDF39"};

    private Context context;
    private int startIndex;

    public EmojiAdapter(Context context, int startIndex) {
        this.context = context;
        this.startIndex = startIndex;
    }

    @Override
    public int getCount() {
        // Always 21 cells, whatever startIndex is: 20 emoji slots plus the delete cell.
        return PAGE_SIZE + 1;
    }

    @Override
    public Object getItem(int position) {
        // The delete cell is tested first, so it returns DELETE even where startIndex plus
        // position would still index an emoji.
        if (position == PAGE_SIZE) {
            return DELETE;
        }
        int index = startIndex + position;
        // With startIndex 0, position 5 returns EMOJI_TEXTS[5]; with startIndex 20 every emoji
        // slot returns "" because the array holds 20 entries.
        return index < EMOJI_TEXTS.length ? EMOJI_TEXTS[index] : "";
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute index, so the delete cell of page 0 has id 20.
        return startIndex + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // Reuses the recycled view only when it is a TextView, which is the only kind this method
        // creates.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            // 40 dp converted to pixels for the current screen density gives every cell the same
            // height.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        int index = startIndex + position;
        if (position == PAGE_SIZE) {
            textView.setText("\u232B");
        } else if (index < EMOJI_CHARS.length) {
            textView.setText(EMOJI_CHARS[index]);
        } else {
            // Clears text left over in a reused cell.
            textView.setText("");
        }
        return textView;
    }
}
