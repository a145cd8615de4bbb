/*
 * Answer to a JavaScript alert or confirm dialog: accept or dismiss it.
 */
package com.calmeno.webview.game;

public interface IJsResult {
    void confirm();
    void cancel();
}
