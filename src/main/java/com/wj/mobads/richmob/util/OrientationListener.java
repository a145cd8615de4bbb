/*
 * Orientation listener that forwards each sensor reading, in degrees, to its full-screen dialog's
 * handleOrientation; the dialog enables it on create and disables it on dismiss.
 */
package com.wj.mobads.richmob.util;

import android.content.Context;
import android.view.OrientationEventListener;

public final class OrientationListener extends OrientationEventListener
{
    public final FullScreenDialog dialog;

    public OrientationListener(FullScreenDialog dialog, Context paramContext)
    {
        super(paramContext);
        this.dialog = dialog;
    }

    @Override
    public final void onOrientationChanged(int paramInt)
    {
        this.dialog.handleOrientation(paramInt);
    }
}
