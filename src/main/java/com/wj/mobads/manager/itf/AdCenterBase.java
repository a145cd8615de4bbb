/*
 * Callback contract from platform adapters to their center. Every event carries the reporting
 * supplier, so the center knows which waterfall entry fired.
 */
package com.wj.mobads.manager.itf;

import com.wj.mobads.manager.model.AdError;
import com.wj.mobads.manager.model.SdkSupplier;

/** What a platform adapter reports to its ad center. */
public interface AdCenterBase {
    void adapterDidSucceed(SdkSupplier supplier);

    void adapterDidFailed(AdError adError, SdkSupplier supplier);

    void adapterDidExposure(SdkSupplier supplier);

    void adapterDidClicked(SdkSupplier supplier);

    void adapterDidClosed(SdkSupplier supplier);

    void adapterDidSkip(SdkSupplier supplier);
}
