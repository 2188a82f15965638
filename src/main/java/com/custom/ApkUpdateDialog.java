/*
 * Builds the update prompt dialog from a custom layout. Builder collects the title, message,
 * button texts and listeners. create then inflates dialog_apk_update, sizes the window to 80% of
 * the screen height and fills the views from the collected values. It wires the close icon to the
 * positive listener and the left button to the negative one. Listeners receive the dialog itself,
 * and nothing dismisses it automatically.
 */
package com.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.obvaren.dddc.R;

/**
 * 自定义下载更新弹框
 */
public class ApkUpdateDialog extends Dialog{

    /**
     * Uses the default dialog theme; Builder.create uses the themed constructor instead.
     */
    public ApkUpdateDialog(@NonNull Context context) {
        super(context);
    }

    public ApkUpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each setter stores one value and returns the Builder for chaining. Nothing is read until
     * create, so the order of setter calls does not matter.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private View contentView;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        /**
         * The context is used for resource lookup, for the inflater and for the dialog itself.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Resolves the string resource through the Builder's context at call time.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * The positive text is never displayed; it only has to be non-null for the close icon to
         * get the listener.
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * The text appears on the dialog_left button; leaving it null hides that button.
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public ApkUpdateDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // R.style.Dialog supplies the window style; the height is then set on the window
            // attributes below.
            ApkUpdateDialog dialog = new ApkUpdateDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_apk_update, null);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // 高度设置为屏幕的0.8
            DisplayMetrics d = context.getResources().getDisplayMetrics();
            dialogWindow.setGravity(Gravity.CENTER);
            // On a screen 1920 pixels high this gives 1536 pixels.
            lp.height = (int) (d.heightPixels * 0.8F);
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.Dialog_animstyle_ver);

            ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
            // the close icon triggers the positive listener
            if (positiveButtonText != null && positiveButtonClickListener != null) {
                ((ImageView) layout.findViewById(R.id.img_close))
                        .setOnClickListener(v -> {
                            // Passes the dialog and BUTTON_POSITIVE the way a standard button
                            // would; dismissing is left to the listener.
                            positiveButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        });
            }
            // set the negative button
            if (negativeButtonText != null) {
                ((Button) layout.findViewById(R.id.dialog_left))
                        .setText(negativeButtonText);

                // Without a listener the button is still shown but does nothing when tapped.
                if (negativeButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.dialog_left))
                            .setOnClickListener(v -> {
                                negativeButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_NEGATIVE);
                            });
                }
            } else {
                // if no negative button just set the visibility to GONE
                layout.findViewById(R.id.dialog_left).setVisibility(
                        View.GONE);
            }

            // A null message leaves whatever text the layout defines.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tv_update_info))
                        .setText(message);
            }
            dialog.setContentView(layout);
            // Taps outside do not close the dialog; back still can, because cancelable is left
            // unchanged.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
