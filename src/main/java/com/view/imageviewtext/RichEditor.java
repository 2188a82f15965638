/*
 * WebView subclass that keeps the body HTML and the style settings in fields. Every setter
 * rebuilds a complete HTML page around them and reloads it. Scrollbars are turned off and images
 * are scaled down to the page width.
 */
package com.view.imageviewtext;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Shows rich text (HTML with images) in a web view, in the font size, colour, padding and height
 * the screen sets.
 */
public class RichEditor extends WebView {
    private String mHtml = "";
    private int mFontSize = 16;
    private String mFontColor = "#000000";
    private int mHeight = 0;
    private int[] mPadding = {0, 0, 0, 0};

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // The fields are set by now, so this first call loads an empty body with the default
        // style.
        render();
    }

    public void setHtml(String html) {
        // null is shown as an empty body.
        mHtml = html == null ? "" : html;
        render();
    }

    /**
     * The least height of the text area, in CSS pixels.
     */
    public void setEditorHeight(int px) {
        mHeight = px;
        render();
    }

    public void setEditorFontSize(int px) {
        mFontSize = px;
        render();
    }

    public void setEditorFontColor(int color) {
        // Drops the alpha byte and formats the rest as six hex digits, e.g. 0xFF336699 gives
        // "#336699".
        mFontColor = String.format("#%06X", 0xFFFFFF & color);
        render();
    }

    /**
     * The padding goes around the text inside the page.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // The values become CSS padding inside the page; super.setPadding is never called, so the
        // view itself gets no padding.
        mPadding = new int[]{left, top, right, bottom};
        render();
    }

    private void render() {
        if (mPadding == null) {
            // Called from the View constructor before the fields are set.
            return;
        }
        // CSS padding runs top, right, bottom, left, hence the order 1, 2, 3, 0 from the left,
        // top, right, bottom array; min-height is written only for a height above 0.
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>body{margin:0;padding:" + mPadding[1] + "px " + mPadding[2] + "px " + mPadding[3] + "px " + mPadding[0] + "px;"
                + "font-size:" + mFontSize + "px;color:" + mFontColor + ";"
                + (mHeight > 0 ? "min-height:" + mHeight + "px;" : "")
                + "word-wrap:break-word;}img{max-width:100%;height:auto;}</style></head>"
                + "<body>" + mHtml + "</body></html>";
        // Loaded with no base URL, and each call replaces the whole document.
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
