package com.zalroro.ad.yzz.buryingpoint.context;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;

import java.util.Map;

// Method bodies run in the protection runtime, selected by the numeric id.
public class BaseBuryingPoint {
    /**
     * Subclasses inherit this; its boolean result and any use of a null context or pageConfig are
     * decided by entry -15135.
     */
    public boolean report(Context context, PageConfig pageConfig, String eventId, Map<String, String> buParams){
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-15135, this, context, pageConfig, eventId, buParams);
    }
}
