// Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx, not served): it starts, serves
// the dramas of its data file (stubs/server/data/dramas.json) and plays nothing (its widgets are a plain view).
package com.bytedance.sdk.djx.model;

import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

public class DJXDramaDetailConfig {
    public final DJXDramaUnlockAdMode mode;
    public final int freeSet;
    public final IDJXDramaUnlockListener unlockListener;
    public IDJXDramaListener listener;
    public IDJXAdListener adListener;

    private DJXDramaDetailConfig(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        this.mode = mode;
        this.freeSet = freeSet;
        this.unlockListener = unlockListener;
    }

    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        return new DJXDramaDetailConfig(mode, freeSet, unlockListener);
    }

    public DJXDramaDetailConfig listener(IDJXDramaListener listener) { this.listener = listener; return this; }

    public DJXDramaDetailConfig adListener(IDJXAdListener listener) { this.adListener = listener; return this; }

    /**
     * This hide option and every setter below it ignore their arguments here and only return this,
     * where the SDK's config records each setting for its player page.
     */
    public DJXDramaDetailConfig hideMore(boolean hide) { return this; }

    public DJXDramaDetailConfig hideTopInfo(boolean hide) { return this; }

    public DJXDramaDetailConfig hideBottomInfo(boolean hide) { return this; }

    public DJXDramaDetailConfig hideRewardDialog(boolean hide) { return this; }

    public DJXDramaDetailConfig hideFavorButton(boolean hide) { return this; }

    public DJXDramaDetailConfig hideLikeButton(boolean hide) { return this; }

    public DJXDramaDetailConfig hideCellularToast(boolean hide) { return this; }

    public DJXDramaDetailConfig hideBack(boolean hide, View.OnClickListener onBack) { return this; }

    public DJXDramaDetailConfig infiniteScrollEnabled(boolean enabled) { return this; }

    public DJXDramaDetailConfig setBottomOffset(int offset) { return this; }
}
