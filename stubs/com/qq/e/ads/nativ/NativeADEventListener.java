// Stand-in for the Tencent GDT ad SDK (not served): only the members com/zalroro calls; a plain blank ad.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
