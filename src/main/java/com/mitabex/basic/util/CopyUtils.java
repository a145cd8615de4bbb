/*
 * Clipboard helpers that get the system ClipboardManager from the application context held by
 * BasicApplication; each public method returns quietly when that manager is null.
 */
package com.mitabex.basic.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.torbebex.basic.BasicApplication;

public class CopyUtils {
    public static void  clearClipboard(){
        ClipboardManager clipboard = getClipboardManager();
        if(clipboard == null) return;
        // Re-sets the current clip, then overwrites it with an empty plain-text clip; any
        // exception is printed and the clipboard is left as it is at that point.
        try{
            ClipData clip = clipboard.getPrimaryClip();
            clipboard.setPrimaryClip(clip);
            clipboard.setPrimaryClip(ClipData.newPlainText("",""));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void copyText(String text) {
        copyTextWithToast(text,null);
    }

    /**
     * 复制文本到剪切板
     *
     * @param text 复制的文本
     */
    public static void copyTextWithToast(String text, String toastMsg) {
        // The empty-text toast only appears when a toast message was given; with no message, as
        // from copyText, empty or null text is still written to the clipboard.
        if(TextUtils.isEmpty(text) && !TextUtils.isEmpty(toastMsg)) {
             ToastUtils.showShort("复制内容为空");
             return;
        }
        ClipboardManager clipboard = getClipboardManager();
        if(clipboard == null) {
            return;
        }

        clipboard.setText(text);

        if (!TextUtils.isEmpty(toastMsg))
            ToastUtils.showShort(toastMsg);
    }

    /**
     * 获取系统剪切板管理器
     */
    private static ClipboardManager getClipboardManager() {
        Context context = BasicApplication.Companion.getApplication();
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * 获取系统剪切板内容
     *
     * @return 剪切板内容
     */
    public static String getClipboardText() {
        ClipboardManager clipboard = getClipboardManager();
        if (clipboard == null) return "";

        // Never returns null: a missing manager, no text, or any exception all give an empty
        // string.
        try {
            if (clipboard.getText() == null) {
                return "";
            }
            return clipboard.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
