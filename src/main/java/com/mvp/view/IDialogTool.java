/*
 * Two callbacks, one each for a dialog's OK and cancel buttons.
 */
package com.mvp.view;

/**
 * Dialog
 *
 */

public interface IDialogTool{

    void onDialogOkClick();

    void onDialogCancelClick();

}
