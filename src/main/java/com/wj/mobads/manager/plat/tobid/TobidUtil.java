/*
 * Tobid variant of the init report helper that keeps its state in the shared SdkInitState
 * singleton instead of a local static. It fails with code 9932 on an empty app id. Otherwise it
 * flags the supplier initialized and reports whenever the skip condition does not hold.
 */
package com.wj.mobads.manager.plat.tobid;

import android.text.TextUtils;

import com.wj.mobads.AdInitConfig;
import com.wj.mobads.ApiClient;
import com.wj.mobads.manager.SdkInitState;
import com.wj.mobads.manager.center.BaseSupplierAdapter;
import com.wj.mobads.manager.model.SdkSupplier;
import com.wj.mobads.manager.utils.LogUtil;

/**
 * Checks the Tobid (WindMill) app id of an adapter and reports the platform init once per app id.
 */
public class TobidUtil {

    public static void initAD(BaseSupplierAdapter adapter, InitListener listener) {
        String appId = adapter == null ? null : adapter.getAppID();
        if (TextUtils.isEmpty(appId)) {
            LogUtil.error("[TobidUtil] initAD failed AppID null");
            if (listener != null) {
                listener.fail("9932", "[TobidUtil] initAD failed AppID null");
            }
            return;
        }
        SdkInitState state = SdkInitState.getInstance();
        // Skips only when all three hold: init recorded, same id and canOptInit() true. A new id,
        // or canOptInit() false, reports again.
        if (!(state.sdkInitialized && TextUtils.equals(state.initAppId, appId) && adapter.canOptInit())) {
            // Written before the report, so a later call with this id can skip.
            state.sdkInitialized = true;
            state.initAppId = appId;
            SdkSupplier supplier = adapter.getSdkSupplier();
            if (supplier != null) {
                supplier.platformInitSuccess = true;
                supplier.platformErrorMsg = "";
            }
            ApiClient.reportTrackAsync(AdInitConfig.getAppId(), adapter.getMediaAdId(), null, 4, "", supplier, null);
        }
        if (listener != null) {
            listener.success();
        }
    }

    public interface InitListener {
        void success();

        void fail(String code, String msg);
    }
}
