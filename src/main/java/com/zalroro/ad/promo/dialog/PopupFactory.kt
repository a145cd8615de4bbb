/*
 * Builds popups for a content view through the runtime class. createPopupWindow returns a plain
 * PopupWindow, and createAnchoredPopup also passes x and y and returns an AnchoredPopup. Both
 * results use non-null casts, so a null result throws.
 */
package com.zalroro.ad.promo.dialog

import android.view.View
import android.widget.PopupWindow

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68

// Method bodies run inside the protection runtime, selected by the numeric ids.
class PopupFactory {
    companion object {
        fun createPopupWindow(contentView: View): PopupWindow {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-14724, this, contentView) as PopupWindow
        }

        fun createAnchoredPopup(contentView: View, x: Int, y: Int): AnchoredPopup {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-14723, this, contentView, x, y) as AnchoredPopup
        }
    }
}
