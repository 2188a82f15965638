/*
 * Maps bracketed text codes to emoji strings and turns matches into ImageSpans, so the text keeps
 * the code while the screen shows a picture drawn from the emoji. One method styles a finished
 * Spannable, the other restyles only the stretch just typed into an Editable; both find candidates
 * with the same bracket pattern and ignore codes absent from the map. setProhibitEmoji adds an
 * input filter that strips emoji-range characters from typed or pasted text.
 */
package com.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.EditText;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's emoticons: text codes such as "[微笑]" stored in comments and drafts, shown as images.
 */
public class EmojiUtil {
    /**
     * A '[' then one or more characters that are not brackets then ']'; in "[[微笑]" the match
     * starts at the second '['.
     */
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+\\]");
    /**
     * Size of an emoticon image at scale 1.
     */
    private static final int BASE_SIZE_DP = 40;

    /**
     * Each code with the picture drawn for it.
     */
    private static final Map<String, String> EMOTICONS = new LinkedHashMap<>();

    static {
        EMOTICONS.put("[微笑]", "\uD83D\uDE0A");
        EMOTICONS.put("[大笑]", "\uD83D\uDE04");
        EMOTICONS.put("[坏笑]", "\uD83D\uDE0F");
        EMOTICONS.put("[调皮]", "\uD83D\uDE1C");
        EMOTICONS.put("[色]", "\uD83D\uDE0D");
        EMOTICONS.put("[亲亲]", "\uD83D\uDE18");
        EMOTICONS.put("[流泪]", "\uD83D\uDE22");
        EMOTICONS.put("[大哭]", "\uD83D\uDE2D");
        EMOTICONS.put("[发怒]", "\uD83D\uDE20");
        EMOTICONS.put("[惊讶]", "\uD83D\uDE32");
        EMOTICONS.put("[害羞]", "\uD83D\uDE33");
        EMOTICONS.put("[睡]", "\uD83D\uDE34");
        EMOTICONS.put("[汗]", "\uD83D\uDE13");
        EMOTICONS.put("[酷]", "\uD83D\uDE0E");
        EMOTICONS.put("[难过]", "\uD83D\uDE1E");
        EMOTICONS.put("[强]", "\uD83D\uDC4D");
        EMOTICONS.put("[弱]", "\uD83D\uDC4E");
        EMOTICONS.put("[鼓掌]", "\uD83D\uDC4F");
        EMOTICONS.put("[爱心]", "\u2764");
        EMOTICONS.put("[玫瑰]", "\uD83C\uDF39");
    }

    /**
     * Puts an image over every emoticon code in content, which is the text of spannable.
     *
     * @param scale     image size relative to 40dp
     * @param alignment DynamicDrawableSpan.ALIGN_BOTTOM (0) or ALIGN_BASELINE (1)
     */
    public static void replaceEmoticons(Context context, Spannable spannable, String content, float scale, int alignment) {
        // Null content leaves the spannable untouched; positions found in content are applied to
        // spannable, so the two must hold the same text.
        if (content == null) {
            return;
        }
        Matcher matcher = CODE.matcher(content);
        while (matcher.find()) {
            String emoji = EMOTICONS.get(matcher.group());
            if (emoji != null) {
                spannable.setSpan(getSpan(context, emoji, scale, alignment), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Puts images over the codes in the text just typed, count characters from start.
     */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
        // Nothing to do for an empty change, and a range past the end of the text would make
        // subSequence throw.
        if (count <= 0 || start + count > editable.length()) {
            return;
        }
        // Matching runs on the typed slice only, so match positions are relative to start and are
        // shifted below; a code split across the slice edge is not found.
        Matcher matcher = CODE.matcher(editable.subSequence(start, start + count));
        while (matcher.find()) {
            String emoji = EMOTICONS.get(matcher.group());
            if (emoji != null) {
                int from = start + matcher.start();
                int to = start + matcher.end();
                // Spans already over these characters are removed first, so running again over the
                // same code does not stack images.
                for (ImageSpan old : editable.getSpans(from, to, ImageSpan.class)) {
                    editable.removeSpan(old);
                }
                // Typed codes always use half size with baseline alignment, whatever scale is used
                // for display.
                editable.setSpan(getSpan(context, emoji, 0.5f, DynamicDrawableSpan.ALIGN_BASELINE), from, to,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Drops emoji typed or pasted from the system keyboard, so emoticons only come as codes.
     */
    public static void setProhibitEmoji(EditText editText) {
        InputFilter[] old = editText.getFilters();
        // The new filter is appended after the field's existing ones rather than replacing them.
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean removed = false;
                // Walks by code point so a surrogate pair is kept or dropped whole, never split.
                for (int i = start; i < end; ) {
                    int codePoint = Character.codePointAt(source, i);
                    int length = Character.charCount(codePoint);
                    if (isEmoji(codePoint)) {
                        removed = true;
                    } else {
                        kept.append(source, i, i + length);
                    }
                    i += length;
                }
                // Returning null keeps the source as typed, spans included; a String is returned
                // only when something was removed, and it carries no spans.
                return removed ? kept.toString() : null;
            }
        };
        editText.setFilters(filters);
    }

    private static boolean isEmoji(int codePoint) {
        return codePoint >= 0x1F000 || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || codePoint == 0xFE0F || codePoint == 0x200D;
    }

    private static ImageSpan getSpan(Context context, String emoji, float scale, int alignment) {
        // Side in pixels is 40dp through dip2px, times scale, at least 1; if dip2px gives 80,
        // scale 0.5 yields a 40-pixel square.
        int size = Math.max(1, (int) (CommonUntil.dip2px(context, BASE_SIZE_DP) * scale));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative, so (size - ascent - descent) / 2 is the baseline that centres the
        // glyph: size 40, ascent -30, descent 8 gives 31.
        canvas.drawText(emoji, size / 2f, (size - metrics.ascent - metrics.descent) / 2f, paint);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, size, size);
        return new ImageSpan(drawable, alignment);
    }
}
