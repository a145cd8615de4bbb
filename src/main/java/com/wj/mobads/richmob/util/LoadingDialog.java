/*
 * Dialog in the rich_mob_video_tip_dialog style that shows a given view full screen; onCreate
 * moves the view into the dialog and stretches the window.
 */
package com.wj.mobads.richmob.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.wj.mobads.R;

/**
 * Full-screen dialog that hosts a reward view when its activity cannot be started.
 */
public final class LoadingDialog extends Dialog {
    public final View contentView;

    public LoadingDialog(Context context, View contentView, Object listener) {
        super(context, R.style.rich_mob_video_tip_dialog);
        this.contentView = contentView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (contentView != null) {
            // A view can have only one parent, so it is detached first; otherwise setContentView
            // would throw IllegalStateException.
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            setContentView(contentView);
        }
        // Window sizing runs outside the null check, so it applies even when contentView is null.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
