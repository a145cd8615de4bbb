/*
 * Receives a chosen action as a type string plus an extra string.
 */
package com.calmeno.webview.game;

public interface ActionSelectListener {
    void onActionSelected(String selectType, String extra);
}
