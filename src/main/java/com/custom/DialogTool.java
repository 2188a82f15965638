/*
 * Shows a confirm dialog from the dialog_tool layout with a title, content text, and confirm and
 * cancel buttons. dialogShow inflates and binds a new view, wraps it in an AlertDialog, shows it,
 * and then wires the buttons. Each button dismisses the dialog and notifies whichever receivers
 * are non-null: the IDialogTool given to the constructor and the listener set by
 * setOnDialogClickListener.
 */
package com.custom;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.mvp.view.IDialogTool;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.DialogToolBinding;

/**
 * 确认对话框：标题、内容、取消和确认，结果交给 IDialogTool 或 OnDialogClickListener
 */
public class DialogTool {

    private Context mContext;
    private IDialogTool mIDialogTool;
    private OnDialogClickListener mOnDialogClickListener;
    /**
     * Both hold only the latest dialogShow call's dialog and binding; the click handlers read
     * mDialog at click time.
     */
    private Dialog mDialog = null;
    private DialogToolBinding mBinding = null;

    public DialogTool(Context context) {
        this.mContext = context;
    }

    public DialogTool(Context context, IDialogTool iDialogTool) {
        this.mContext = context;
        this.mIDialogTool = iDialogTool;
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.mOnDialogClickListener = onDialogClickListener;
    }

    public void dialogShow(String title, String content) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_tool, null);
        mBinding = DataBindingUtil.bind(dialogView);
        mBinding.tvTitle.setText(title);
        mBinding.tvContent.setText(content);
        mDialog = new AlertDialog.Builder(mContext)
                .setView(dialogView)
                .create();
        mDialog.show();
        onClick();
    }

    /**
     * Must run after dialogShow has bound mBinding. Both handlers dismiss before calling back, and
     * when both receivers are set, the IDialogTool is notified first.
     */
    private void onClick() {
        mBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                if (mIDialogTool != null) {
                    mIDialogTool.onDialogOkClick();
                }
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onDialogOkClick();
                }
            }
        });

        mBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                if (mIDialogTool != null) {
                    mIDialogTool.onDialogCancelClick();
                }
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onDialogCancelClick();
                }
            }
        });
    }

    /**
     * Callback route that can be set after construction, alongside or instead of IDialogTool.
     */
    public interface OnDialogClickListener {

        void onDialogOkClick();

        void onDialogCancelClick();
    }
}
