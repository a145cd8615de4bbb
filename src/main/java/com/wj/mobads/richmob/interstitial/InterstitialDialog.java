/*
 * Shows a given view as a full-screen dialog in the SDK's dialog style. Neither the back key nor a
 * touch outside the dialog dismisses it, so it can only be closed from code.
 */
package com.wj.mobads.richmob.interstitial;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.wj.mobads.R;

public final class InterstitialDialog extends Dialog {
    public View contentView;

    public InterstitialDialog(Context context, View view) {
        super(context, R.style.rich_mob_video_tip_dialog);
        this.contentView = view;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(this.contentView);
        // Both of these calls are needed: setCancelable(false) blocks the back key, and the next
        // call blocks outside touches.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Full screen hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
