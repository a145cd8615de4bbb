/*
 * Page UI callbacks in this package's own types: new-window requests, load progress, title,
 * JavaScript alert and confirm dialogs answered through IJsResult, and file picking answered
 * through IValueCallback.
 */
package com.calmeno.webview.game;

import android.net.Uri;
import android.os.Message;

public interface IWebChromeClient {
    boolean onCreateWindow(IWebView view, boolean isDialog, boolean isUserGesture, Message resultMsg);

    void onProgressChanged(IWebView view, int newProgress);
    void onReceivedTitle(IWebView view, String title);
    boolean onJsAlert(IWebView view, String url, String message, IJsResult result);
    boolean onJsConfirm(IWebView view, String url, String message, IJsResult result);
    boolean onShowFileChooser(IWebView view, IValueCallback<Uri[]> filePathCallback, IFileChooserParams fileChooserParams);
}
