/*
 * Carries no data itself; its nested Callback hands one AdResult to onResult.
 */
package com.zalroro.ad.yzz.ms.display;

public class AdResult {
    public interface Callback {
        void onResult(AdResult result);
    }
}
