/*
 * A WebView that replaces the text-selection menu with two fixed items and reports the chosen item
 * and the selected text to an ActionSelectListener. Both startActionMode overloads pass the new
 * mode through resolveActionMode, which rebuilds the menu and keeps the mode in actionMode.
 * Clicking an item runs a script that reads the page selection and calls the ActionSelectInterface
 * bridge, and the mode is then finished. The bridge is registered, under the name the script
 * calls, only when setActionSelectListener or addJsInterface runs.
 */
package com.calmeno.webview.game

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.torbebex.basic.extensions.postDelayedRunnable
import com.orhanobut.logger.Logger

open class RealSystemWebView(context: Context) : WebView(context) {
    private var originalActionList: List<String>? = null
    /**
     * Holds the latest mode returned by resolveActionMode. finishActionMode finishes it and resets
     * it to null.
     */
    private var actionMode: ActionMode? = null

    var mActionSelectListener: ActionSelectListener? = null

    var actionList: List<String>? = null
        set(value) {
            originalActionList = value
            field = value
        }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // Setting any click listener also closes an open selection menu and drops focus.
        finishActionMode()
    }

    override fun startActionMode(callback: ActionMode.Callback?): ActionMode? {
        return resolveActionMode(super.startActionMode(callback))
    }

    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        return resolveActionMode(super.startActionMode(callback, type))
    }

    fun finishActionMode() {
        actionMode?.apply {
            finish()
            actionMode = null
        }
        clearFocus()
    }

    fun setActionSelectListener(listener: ActionSelectListener?) {
        addJsInterface()
        mActionSelectListener = listener
    }

    fun addJsInterface() {
        addJavascriptInterface(ActionSelectInterface(), "JSInterface")
    }

    /**
     * These three methods are protected in View. The public overrides let outside code read the
     * scroll range, offset and extent.
     */
    public override fun computeVerticalScrollRange(): Int {
        return super.computeVerticalScrollRange()
    }

    public override fun computeVerticalScrollOffset(): Int {
        return super.computeVerticalScrollOffset()
    }

    public override fun computeVerticalScrollExtent(): Int {
        return super.computeVerticalScrollExtent()
    }

    private fun resolveActionMode(mode: ActionMode?): ActionMode? {
        mode?.let {
            try {
                val menu: Menu = it.menu
                // Removes the system's own items before the two fixed titles are added, so only
                // those two appear.
                menu.clear()
                menu.add("复制")
                menu.add("搜索")
                menu.size().let { size ->
                    for (index in 0 until size) {
                        menu.getItem(index).setOnMenuItemClickListener { clickedItem ->
                            Logger.t("RealSystemWebView").e("resolveActionMode: 点击 " + clickedItem.title)
                            val title = clickedItem.title as String
                            evaluateSelectedText(title)
                            // Defers finishing by 200L through postDelayedRunnable rather than
                            // finishing at once, which gives the asynchronous script time to read
                            // the selection. Returning true marks the click as handled.
                            postDelayedRunnable(200L, ::finishActionModeDelayed)
                            true
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure while rebuilding the menu is only printed; the mode is still stored
                // and returned.
                e.printStackTrace()
            }
        }
        actionMode = mode
        return mode
    }

    private fun finishActionModeDelayed() {
        finishActionMode()
    }

    // Reads the page's current selection and hands it, with the menu title, to JSInterface.callback
    private fun evaluateSelectedText(title: String) {
        var javascript = "(function getSelectedText() {"
        // Places the title inside a double-quoted JavaScript string, and the script echoes it back
        // as the second argument.
        javascript += "var txt;var title = \"" + title + "\";"
        javascript += "if (window.getSelection) {"
        javascript += "txt = window.getSelection().toString();"
        javascript += "} else if (window.document.getSelection) {"
        javascript += "txt = window.document.getSelection().toString();"
        javascript += "} else if (window.document.selection) {"
        javascript += "txt = window.document.selection.createRange().text;"
        javascript += "}JSInterface.callback(txt,title);})()"
        // The result callback is null, so the text arrives only through JSInterface.callback.
        evaluateJavascript("javascript:$javascript", null)
    }

    private inner class ActionSelectInterface {
        @JavascriptInterface
        fun callback(text: String?, title: String?) {
            // Passes the arguments on in swapped order: title first, then text.
            mActionSelectListener?.onActionSelected(title, text)
        }
    }
}
