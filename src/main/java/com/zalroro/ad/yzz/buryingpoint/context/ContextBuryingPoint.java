/*
 * Adds a stored Context and an enabled flag to the base reporter, whose report takes the Context
 * as an explicit argument. reportEvent takes no Context, so this object's own field is the one it
 * has at hand.
 */
package com.zalroro.ad.yzz.buryingpoint.context;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

// Method bodies run in the protection runtime, selected by the numeric id.
public class ContextBuryingPoint extends BaseBuryingPoint {


    /**
     * May be null, since the constructor stores the nullable argument unchecked.
     */
    public final Context context;
    /**
     * Starts true for every new instance.
     */
    public boolean enabled = true;

    public ContextBuryingPoint(@Nullable Context context) {
        super();
        this.context = context;
    }

    public final boolean isEnabled() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-15129, this, null);
    }

    public final void reportEvent(PageConfig pageConfig, String eventId, Map<String, String> buParams) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15130, this, pageConfig, eventId, buParams);
    }
}
