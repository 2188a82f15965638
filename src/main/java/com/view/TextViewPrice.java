/*
 * Displays one price, or two prices separated by a comma, by splitting each number at its decimal
 * point. The whole part and the dotted fraction go into separate text views, so callers can size
 * them differently. The constructor inflates the layout and caches its views, and every public
 * setter then rewrites the texts and visibilities of those cached views. The one-argument setter
 * ignores null or empty input and shows fixed text for zero. The two styling overloads first apply
 * text sizes, color and bold, strip the ￥ sign, and then run the same splitting logic.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

public class TextViewPrice extends LinearLayout {
    /**
     * Every setter makes mtvPrice visible except on the zero path. mPrice1 and mPrice2 hold the
     * whole and fractional parts of the first price, and mPrice3 and mPrice4 hold those of the
     * second.
     */
    private TextView mtvPrice, mPrice1, mPrice2, mPrice3, mPrice4;
    /**
     * Shown only for comma-separated input, and hidden for a single price or for zero.
     */
    private LinearLayout mLinearLayout;

    public TextViewPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById calls below search those children.
        LayoutInflater.from(context).inflate(R.layout.tvprice, this);
        mtvPrice = (TextView) findViewById(R.id.tvPrice);
        mPrice1 = (TextView) findViewById(R.id.tvPrice1);
        mPrice2 = (TextView) findViewById(R.id.tvPrice2);
        mPrice3 = (TextView) findViewById(R.id.tvPrice3);
        mPrice4 = (TextView) findViewById(R.id.tvPrice4);
        mLinearLayout = (LinearLayout) findViewById(R.id.llPrice);
    }

    /**
     * Null or empty input returns before any view changes, so whatever an earlier call showed
     * stays on screen.
     */
    public void setmPrice(String price) {
        if (price == null || price.equals("")) {
            return;
        } else initDataPrice(price);
    }

    /**
     * A zero price is shown as "面议"; otherwise the integer and decimal parts
     * (and an optional second price after a comma) go into separate views.
     */
    private void initDataPrice(String price) {
        // Only these three exact spellings count as zero, so "00" or "0.000" go through the normal
        // splitting path. The fixed text replaces the whole part, and the fraction and the second
        // price are hidden.
        if (price.equals("0") || price.equals("0.00") || price.equals("0.0")) {
            mPrice1.setText("面议");
            mPrice2.setVisibility(GONE);
            mLinearLayout.setVisibility(GONE);
            return;
        }
        mtvPrice.setVisibility(VISIBLE);
        // Example: "12.50" has no comma, so the second price is hidden. The dot branch splits it
        // into "12" and ".50" and makes the fraction view visible again in case an earlier call
        // hid it.
        if (!price.contains(",")) {
            mLinearLayout.setVisibility(GONE);
            if (!price.contains(".")) {
                mPrice1.setText(price);
                mPrice2.setVisibility(GONE);
            } else {
                // split takes a regular expression, so the dot is escaped. With more than one dot,
                // as in "1.2.3", only the first two pieces are used.
                String[] prices1 = price.split("\\.");
                String p1 = prices1[0];
                String p2 = "." + prices1[1];
                mPrice1.setText(p1);
                mPrice2.setText(p2);
                mPrice2.setVisibility(VISIBLE);
            }
        } else {
            mLinearLayout.setVisibility(VISIBLE);
            // Example: "12.5,20" sets mPrice1 to "12", mPrice2 to ".5" and mPrice3 to "20", and
            // hides mPrice4. Anything after a second comma is ignored.
            String[] split = price.split(",");
            String pr = split[0];
            String pd = split[1];
            if (!pr.contains(".")) {
                mPrice1.setText(pr);
                mPrice2.setVisibility(GONE);
            } else {
                String[] prs = pr.split("\\.");
                String prs1 = prs[0];
                String prs2 = "." + prs[1];
                mPrice1.setText(prs1);
                mPrice2.setText(prs2);
                mPrice2.setVisibility(VISIBLE);
            }
            // The second price follows the same rule as the first, using mPrice3 for the whole
            // part and mPrice4 for the dotted fraction.
            if (!pd.contains(".")) {
                mPrice3.setText(pd);
                mPrice4.setVisibility(GONE);
            } else {
                String[] prs = pd.split("\\.");
                String prs1 = prs[0];
                String prs2 = "." + prs[1];
                mPrice3.setText(prs1);
                mPrice4.setText(prs2);
                mPrice4.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * price must be non-null, since contains is called on it directly. setTextSize treats the int
     * sizes as scaled pixels. Only the first price's views are sized and colored, so mPrice3 and
     * mPrice4 keep their layout styling.
     */
    public void setmPrice(String price, int textSize1, int textsize2, boolean isprices, boolean isRed) {
        mtvPrice.setVisibility(VISIBLE);
        mPrice1.setTextSize(textSize1);
        mPrice2.setTextSize(textsize2);
        // When isRed is false the colors are not touched, so any color set by an earlier call
        // remains.
        if (isRed) {
            mPrice1.setTextColor(getResources().getColor(R.color.app_text_price));
            mPrice2.setTextColor(getResources().getColor(R.color.app_text_price));
            mtvPrice.setTextColor(getResources().getColor(R.color.app_text_price));
        }
        // Fake bold is only ever switched on, never off, so once a call passes true the views stay
        // bold for later calls.
        if (isprices) {
            mPrice1.getPaint().setFakeBoldText(true);
            mPrice2.getPaint().setFakeBoldText(true);
            mtvPrice.getPaint().setFakeBoldText(true);
        }
        // Removing the full-width yen sign lets "￥12.50" split the same way as "12.50". replace
        // removes every occurrence, not only a leading one.
        if (price.contains("￥")) {
            price = price.replace("￥", "");
        }
        // Unlike the one-argument setter, this path has no zero check, so "0" is shown as the
        // digit 0 rather than the fixed text.
        if (!price.contains(",")) {
            mLinearLayout.setVisibility(GONE);
            if (!price.contains(".")) {
                mPrice1.setText(price);
                mPrice2.setVisibility(GONE);
            } else {
                String[] prices1 = price.split("\\.");
                String p1 = prices1[0];
                String p2 = "." + prices1[1];
                mPrice1.setText(p1);
                mPrice2.setText(p2);
                mPrice2.setVisibility(VISIBLE);
            }
        } else {
            mLinearLayout.setVisibility(VISIBLE);
            String[] split = price.split(",");
            String pr = split[0];
            String pd = split[1];
            if (!pr.contains(".")) {
                mPrice1.setText(pr);
                mPrice2.setVisibility(GONE);
            } else {
                String[] prs = pr.split("\\.");
                String prs1 = prs[0];
                String prs2 = "." + prs[1];
                mPrice1.setText(prs1);
                mPrice2.setText(prs2);
                mPrice2.setVisibility(VISIBLE);
            }
            if (!pd.contains(".")) {
                mPrice3.setText(pd);
                mPrice4.setVisibility(GONE);
            } else {
                String[] prs = pd.split("\\.");
                String prs1 = prs[0];
                String prs2 = "." + prs[1];
                mPrice3.setText(prs1);
                mPrice4.setText(prs2);
                mPrice4.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Works like the five-argument overload, except that the color is always set to app_text_b3
     * instead of depending on a flag. Calling this after the red variant therefore sets the views
     * back to that color.
     */
    public void setmPrice(String price, int textSize1, int textsize2, boolean isprices) {
        mtvPrice.setVisibility(VISIBLE);
        mPrice1.setTextSize(textSize1);
        mPrice2.setTextSize(textsize2);
        mPrice1.setTextColor(getResources().getColor(R.color.app_text_b3));
        mPrice2.setTextColor(getResources().getColor(R.color.app_text_b3));
        mtvPrice.setTextColor(getResources().getColor(R.color.app_text_b3));
        if (isprices) {
            mPrice1.getPaint().setFakeBoldText(true);
            mPrice2.getPaint().setFakeBoldText(true);
            mtvPrice.getPaint().setFakeBoldText(true);
        }
        if (price.contains("￥")) {
            price = price.replace("￥", "");
        }
        if (!price.contains(",")) {
            mLinearLayout.setVisibility(GONE);
            if (!price.contains(".")) {
                mPrice1.setText(price);
                mPrice2.setVisibility(GONE);
            } else {
                String[] prices1 = price.split("\\.");
                String p1 = prices1[0];
                String p2 = "." + prices1[1];
                mPrice1.setText(p1);
                mPrice2.setText(p2);
                mPrice2.setVisibility(VISIBLE);
            }
        } else {
            mLinearLayout.setVisibility(VISIBLE);
            String[] split = price.split(",");
            String pr = split[0];
            String pd = split[1];
            if (!pr.contains(".")) {
                mPrice1.setText(pr);
                mPrice2.setVisibility(GONE);
            } else {
                String[] prs = pr.split("\\.");
                String prs1 = prs[0];
                String prs2 = "." + prs[1];
                mPrice1.setText(prs1);
                mPrice2.setText(prs2);
                mPrice2.setVisibility(VISIBLE);
            }
            if (!pd.contains(".")) {
                mPrice3.setText(pd);
                mPrice4.setVisibility(GONE);
            } else {
                String[] prs = pd.split("\\.");
                String prs1 = prs[0];
                String prs2 = "." + prs[1];
                mPrice3.setText(prs1);
                mPrice4.setText(prs2);
                mPrice4.setVisibility(VISIBLE);
            }
        }
    }

}
