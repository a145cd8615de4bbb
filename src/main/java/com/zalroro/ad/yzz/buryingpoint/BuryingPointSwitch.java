package com.zalroro.ad.yzz.buryingpoint;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.NotNull;

// Method bodies run in the protection runtime, selected by the numeric id.
public final class BuryingPointSwitch {

    /**
     * Single shared instance; nothing here prevents creating others with the public constructor.
     */
    @NotNull
    public static final BuryingPointSwitch instance = new BuryingPointSwitch();

    /**
     * The result comes entirely from runtime entry -15112; no mapping from isOpen to a code is
     * visible here.
     */
    public final int getOpenCode(boolean isOpen) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-15112, this, isOpen);
    }

    public final int getCloseCode(boolean isOpen) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-15111, this, isOpen);
    }
}
