/*
 * Dialog subclass whose one constructor passes the context straight to Dialog.
 */
package com.zalroro.ad.promo.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog2 extends Dialog {
    public BaseDialog2(Context context) {
        super(context);
    }
}
