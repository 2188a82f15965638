package com.view.alertview;

/**
 * Told which option of an AlertView was tapped: its index among the options, -1 for cancel.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
