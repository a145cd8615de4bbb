/*
 * Forwards the video tip dialog buttons in the portrait reward activity to a Cancelable.
 * Cancelling calls cancel and confirming calls start.
 */
package com.wj.mobads.richmob.reward;

import com.wj.mobads.richmob.common.Cancelable;
import com.wj.mobads.richmob.util.VideoTipDialog;

public final class PortraitDialogListener implements VideoTipDialog.Listener {

    public final Cancelable cancelable;

    public PortraitDialogListener(Cancelable cancelable){
        this.cancelable = cancelable;
    }

    @Override
    public final void onCancel() {
        // The dialog's cancel answer is passed straight through.
        cancelable.cancel();
    }

    @Override
    public final void onConfirm() {
        // The dialog's confirm answer is passed straight through.
        cancelable.start();
    }
}
