// Stand-in for the AdProf ad SDK (com.adprof.sdk, not served): a plain blank ad that loads at once
// and fires the callbacks registered on it as it is shown; it carries no bid price.
package com.adprof.sdk.api;

import android.view.View;

public interface NativeAdAllEventListener {
    void onAdExposed();

    void onAdClicked();

    void onAdRenderFail(AdError adError);

    void onAdClose(View view);
}
