/*
 * Shows AlertDialogs built from string resources. Each public entry point first checks that the
 * context is non-null and its Activity is not finishing, then builds and shows the dialog inside
 * RunUtils.runCaught. The default-title variants pass through showDialogCustomPositive into
 * showDialogOnActivity, which hands the parts to buildAndShowDialog. The confirm and exit variants
 * fix the title or labels and give the negative button a dismiss-only action.
 */
package com.talrovan.reader.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StringRes;

import com.renrilio.ninenine.R;

public class PromptUtils {
    public static final String TAG = "PromptManager";

    /**
     * Builds and shows in one pass and keeps no reference to the dialog, so it can later be closed
     * only through the DialogInterface handed to the button callbacks.
     */
    private static void buildAndShowDialog(Context context, int titleRes, int msgRes,
                                           int negativeBtnRes, DialogInterface.OnClickListener negativeListener,
                                           int positiveBtnRes, DialogInterface.OnClickListener positiveListener) {
        new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(msgRes)
                .setNegativeButton(negativeBtnRes, negativeListener)
                .setPositiveButton(positiveBtnRes, positiveListener)
                .create()
                .show();
    }

    /**
     * Matches the OnClickListener signature so it can be passed as PromptUtils::dismissDialog; the
     * button index is ignored.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void showConfirmDialog(Context context, int messageRes,
                                          DialogInterface.OnClickListener onClickListener) {
        // Title, cancel label and confirm label are fixed resources; only the message and the
        // confirm action vary per call.
        new AlertDialog.Builder(context)
                .setTitle(R.string.ak)
                .setMessage(messageRes)
                .setNegativeButton(R.string.a5, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .setPositiveButton(R.string.cl, onClickListener)
                .create()
                .show();
    }

    private static void showExitDialog(Context context, int messageRes,
                                       DialogInterface.OnClickListener okListener) {
        // Uses messageRes as the title and sets no message body; the confirm button takes a
        // literal label rather than a string resource.
        new AlertDialog.Builder(context)
                .setTitle(messageRes)
                .setNegativeButton(R.string.a5, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .setPositiveButton("确定退出", okListener)
                .create()
                .show();
    }

    /**
     * okListener is declared before cancelListener but reaches buildAndShowDialog last, as the
     * positive button's action paired with rightBtnName.
     */
    public static void showDialogOnActivity(Context context,
                                         @StringRes int titleResId,
                                         @StringRes int msgResId,
                                         @StringRes int leftBtnName,
                                         @StringRes int rightBtnName,
                                         DialogInterface.OnClickListener okListener,
                                         DialogInterface.OnClickListener cancelListener) {
        // The context must be an Activity, because it is cast before runCaught is reached; a
        // finishing Activity gets no dialog and no callback.
        if (context != null && !((Activity) context).isFinishing())
            RunUtils.runCaught(() -> {
                buildAndShowDialog(context, titleResId, msgResId, leftBtnName,
                        cancelListener, rightBtnName, okListener);
            });
    }

    /**
     * Shows a dialog with the default title; the left button only dismisses the dialog.
     */
    public static void showDialogDefaultPositive(Context context,
                                         @StringRes int msgResId,
                                         @StringRes int leftBtnName,
                                         @StringRes int rightBtnName,
                                         DialogInterface.OnClickListener okListener) {
        // Chains to showDialogCustomPositive and then showDialogOnActivity with title R.string.br,
        // so it inherits the same null and finishing checks.
        showDialogCustomPositive(context, msgResId, leftBtnName, rightBtnName, okListener, PromptUtils::dismissDialog);
    }

    /**
     * Shows a dialog with the default title and the given listeners for the right and left buttons.
     */
    public static void showDialogCustomPositive(Context context,
                                         @StringRes int msgResId,
                                         @StringRes int leftBtnName,
                                         @StringRes int rightBtnName,
                                         DialogInterface.OnClickListener okListener,
                                         DialogInterface.OnClickListener cancelListener) {
        // The title is always R.string.br. cancelListener drives the left-named negative button.
        showDialogOnActivity(context, R.string.br, msgResId, leftBtnName, rightBtnName,
                okListener, cancelListener);
    }

    public static void showConfirmDialogSafe(Context context, @StringRes int messageRes,
                                             DialogInterface.OnClickListener okListener) {
        // Same null check, Activity cast and finishing check as showDialogOnActivity before the
        // confirm dialog is built.
        if (context != null && !((Activity) context).isFinishing())
            RunUtils.runCaught(() -> {
                showConfirmDialog(context, messageRes, okListener);
            });
    }

    public static void showExitDialogSafe(Context context, @StringRes int messageRes,
                                          DialogInterface.OnClickListener okListener) {
        // Same guard as the other entry points, applied before the exit dialog is built.
        if (context != null && !((Activity) context).isFinishing())
            RunUtils.runCaught(() -> {
                showExitDialog(context, messageRes, okListener);
            });
    }

}
