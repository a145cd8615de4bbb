/*
 * Receives touch events forwarded by BrowseWebViewX5 before the web view handles them.
 */
package com.calmeno.profitable.weight

import android.view.MotionEvent

interface   BrowseWebTouchEventCallback {
    fun onTouch(e: MotionEvent);
}
