package com.zalroro.ad.yzz.help;

import android.app.Activity;
import android.view.OrientationEventListener;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.NotNull;

/**
 * listener, landscape and enabled are public and mutable. Callers can change them between enable
 * and disable.
 */
public final class OrientationHelper {

    /**
     * listener
     */
    public OrientationEventListener listener;
    /**
     * 是否横屏
     */
    public boolean landscape;
    /**
     * 是否可用
     */
    public boolean enabled;

    public final void enable() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12363, this, null);
    }

    /**
     * Takes the int as given and does no range check of its own.
     */
    public final void handleOrientation(int i) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12358, this, i);
    }

    public final void bindActivity(@NotNull Activity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12357, this, activity);
    }

    /**
     * Static form that takes the helper explicitly and passes null as the receiver.
     */
    public static final void dispatchOrientation(OrientationHelper orientationHelper, int i) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12364, null, orientationHelper, i);
    }

    /**
     * The answer comes from the forwarded call, not from reading the landscape field.
     */
    public final boolean isPortrait() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12360, this, null);
    }

    public final void disable() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12359, this, null);
    }
}
