/*
 * PopupWindow subclass that adds nothing and inherits all its behaviour.
 */
package com.zalroro.ad.promo.dialog;

import android.widget.PopupWindow;

public class AnchoredPopup extends PopupWindow {
}
