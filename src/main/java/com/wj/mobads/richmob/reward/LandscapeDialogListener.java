/*
 * Routes the answers of the video tip dialog shown by the landscape reward activity to a
 * Cancelable. Cancel stops it and confirm starts it.
 */
package com.wj.mobads.richmob.reward;

import com.wj.mobads.richmob.common.Cancelable;
import com.wj.mobads.richmob.util.VideoTipDialog;

public final class LandscapeDialogListener implements VideoTipDialog.Listener {

    public final Cancelable cancelable;

    public LandscapeDialogListener(Cancelable cancelable){
        this.cancelable = cancelable;
    }

    @Override
    public final void onCancel() {
        // Cancel calls cancel on the Cancelable.
        cancelable.cancel();
    }

    @Override
    public final void onConfirm() {
        // Confirm calls start on the Cancelable.
        cancelable.start();
    }
}
