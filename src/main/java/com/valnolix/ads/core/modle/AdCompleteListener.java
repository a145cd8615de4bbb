/*
 * Single-method callback that signals an ad has completed.
 */
package com.valnolix.ads.core.modle;

public interface AdCompleteListener {
    void onAdComplete();
}
