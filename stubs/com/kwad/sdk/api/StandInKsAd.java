// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Common part of the stand-in ads: a plain ad carrying no price of its own, its extra info and bidding reports. */
abstract class StandInKsAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    final Map<String, Object> mediaExtraInfo = new HashMap<>();
    public long bidEcpm = -1;
    public AdExposureFailedReason exposureFailedReason;

    StandInKsAd() {
        mediaExtraInfo.put("llsid", UUID.randomUUID().toString());
    }

    public int getECPM() { return 0; }

    public Map<String, Object> getMediaExtraInfo() { return mediaExtraInfo; }

    public void setBidEcpm(long ecpm, long lossEcpm) { bidEcpm = ecpm; }

    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) { exposureFailedReason = reason; }

    public int getInteractionType() { return 2; }

    /** A blank view: shown once it is attached to a window, clicked when tapped. */
    static View blankView(Context context, final Runnable onShow, View.OnClickListener onClick) {
        View view = new View(context);
        view.setBackgroundColor(Color.WHITE);
        view.setOnClickListener(onClick);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
