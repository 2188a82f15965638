/*
 * Shows a price by splitting it at the decimal point into a whole-part view and a fraction view
 * that keeps the leading dot. The constructor inflates the layout and caches three views that the
 * setter then writes into.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

public class TextViewPriceDetail extends LinearLayout {
    private TextView mtvPrice, mPrice1, mPrice2;

    public TextViewPriceDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tvpricedetail, this);
        mtvPrice = (TextView) findViewById(R.id.tvPrice);
        mPrice1 = (TextView) findViewById(R.id.tvPrice1);
        mPrice2 = (TextView) findViewById(R.id.tvPrice2);
    }

    /**
     * price must be non-null, since contains is called on it directly. Example: "8.80" sets
     * mPrice1 to "8" and mPrice2 to ".80", while "8" sets mPrice1 to "8" and hides mPrice2.
     */
    public void setmPrice(String price) {
        mtvPrice.setVisibility(VISIBLE);
        // For comma-separated input such as "8.80,10", only the part before the comma is written
        // into the views.
        if (price.contains(",")) {
            String[] split = price.split(",");
            String pr = split[0];
            String pd = split[1];
            if (!pr.contains(".")) {
                mPrice1.setText(pr);
                mPrice2.setVisibility(GONE);
            } else {
                // The dot is escaped because split takes a regular expression. With more than one
                // dot, only the first two pieces are used.
                String[] prs = pr.split("\\.");
                String prs1 = prs[0];
                String prs2 = "." + prs[1];
                mPrice1.setText(prs1);
                mPrice2.setText(prs2);
            }
            if (pd.contains(".")) {
                pd.split("\\.");
            }
        } else {
            if (!price.contains(".")) {
                mPrice1.setText(price);
                mPrice2.setVisibility(GONE);
            } else {
                String[] prices1 = price.split("\\.");
                String p1 = prices1[0];
                String p2 = "." + prices1[1];
                mPrice1.setText(p1);
                mPrice2.setText(p2);
            }
        }
    }
}
