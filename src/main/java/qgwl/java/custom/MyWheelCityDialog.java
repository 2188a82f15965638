/*
 * Adds no behaviour of its own: it has no fields or overrides, so every wheel, style, load and
 * click detail comes from MyWheelDialog.
 */
package qgwl.java.custom;

import android.content.Context;

import com.wheelview.library.dialog.DialogStyle;
import com.wheelview.library.dialog.LoadStyle;
import com.wheelview.library.dialog.MyWheelDialog;
import com.wheelview.library.dialog.callback.OnWheelClickListener;

/**
 * The freight screens' region picker for departure and destination: the same wheels over the same
 * city.json as MyWheelDialog.
 */
public class MyWheelCityDialog extends MyWheelDialog {

    public MyWheelCityDialog(Context context, DialogStyle dialogStyle, LoadStyle loadStyle, OnWheelClickListener listener) {
        // All four arguments go to MyWheelDialog unchanged and in the same order.
        super(context, dialogStyle, loadStyle, listener);
    }
}
