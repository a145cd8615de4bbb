/*
 * Initializes the ValnoLix ad SDK for a supplier adapter and reports the outcome through an
 * InitListener and an asynchronous tracking call. initAD checks the adapter and app id, and skips
 * a repeat init when the shared SdkInitState already records the same app id and the adapter
 * allows optional init. Otherwise it builds a config whose privacy controller forwards to the host
 * app's RichCustomController, then records the app id in SdkInitState so later calls can skip.
 * getSdkSupplier stamps the adapter's SdkSupplier with the SDK version, a success flag and an
 * error message before it is reported.
 */
package com.wj.mobads.manager.plat.jt;

import android.app.Activity;
import android.text.TextUtils;

import com.valnolix.ads.core.ValnoLixAdSdk;
import com.valnolix.ads.core.ValnoLixInitConfig;
import com.valnolix.ads.core.ValnoLixLocation;
import com.valnolix.ads.core.ValnoLixPrivacyController;
import com.wj.mobads.AdInitConfig;
import com.wj.mobads.ApiClient;
import com.wj.mobads.LogMessageBuilder;
import com.wj.mobads.RichCustomController;
import com.wj.mobads.RichLocationProvider;
import com.wj.mobads.manager.SdkInitState;
import com.wj.mobads.manager.center.BaseSupplierAdapter;
import com.wj.mobads.manager.model.SdkSupplier;
import com.wj.mobads.manager.utils.LogUtil;

import java.util.List;

/**
 * 初始化/缩放
 */
public class JTUtil {

    /**
     * Prefix for this class's log lines.
     */
    private static String TAG = "[JTUtil] ";

    /**
     * 不支持缩小，仅记录日志
     */
    public void zoomOut(Activity act) {
        // Only logs; unlike the other methods this one is an instance method.
        LogUtil.log(TAG + "not support zoomOut");
    }


    /**
     * 初始化
     */
    public static void initAD(BaseSupplierAdapter baseSupplierAdapter, InitListener listener) {
        try {
            if (baseSupplierAdapter == null) {
                if (listener != null) {
                    listener.fail("9932", "[initJT] initAD failed BaseSupplierAdapter null");
                }
                LogUtil.log("[initJT] initAD failed BaseSupplierAdapter null");
                return;
            }
            // Both values come from the shared singleton; in this class they are written only
            // after a successful init.
            boolean hasInit = SdkInitState.getInstance().initialized;
            String initId = SdkInitState.getInstance().appId;
            String appId = baseSupplierAdapter.getAppID();
            String token = baseSupplierAdapter.getAppKey();
            if (TextUtils.isEmpty(appId)) {
                if (listener != null) {
                    listener.fail("9932", "[initJT] initAD failed AppID null");
                }
                LogUtil.log("[initJT] initAD failed AppID null");
                return;
            }
            // appId is non-empty here, so a null initId (nothing initialized yet) compares as
            // false.
            boolean sameInitId = TextUtils.equals(initId, appId);
            // Example: the first call with app id "A" does a full init; a second call with "A" and
            // canOptInit true takes this branch; a later call with "B" initializes again.
            if (hasInit && baseSupplierAdapter.canOptInit() && sameInitId) {
                // The return value is discarded; the call marks the adapter's supplier as
                // initialized in place. No tracking report is sent on this path.
                getSdkSupplier(baseSupplierAdapter, true, "");
                if (listener != null) {
                    listener.success();
                }
                return;
            }
            LogUtil.debug("");

            // The personal recommendation flag and privacy controller are read from AdInitConfig
            // on every full init, so changes made before a re-init take effect.
            ValnoLixInitConfig config = new ValnoLixInitConfig.Builder().setEnable(false).setAppId(appId).setToken(token)
                    .setNeedPersonalRecommend(AdInitConfig.isPersonalRecommendEnabled()).setPrivateController(buildCustomController()).build();

            // The Application is taken from the adapter's Activity; any exception thrown here goes
            // to the catch block and is reported to the listener as a failure.
            ValnoLixAdSdk.getInstance().init(baseSupplierAdapter.getActivity().getApplication(), config);

            // The listener is told of success before the state is recorded; if the listener
            // throws, the catch block runs, fail is also called, and the state below is not set.
            if (listener != null) {
                listener.success();
            }

            SdkInitState.getInstance().initialized = true;
            SdkInitState.getInstance().appId = appId;
            // Reports the init with the supplier marked successful and an empty error message.
            ApiClient.reportTrackAsync(AdInitConfig.getAppId(), baseSupplierAdapter.getMediaAdId(), null
                    , 4, "", getSdkSupplier(baseSupplierAdapter, true, ""), null);

        } catch (Throwable e) {
            // The message comes from the exception and may be null.
            StringBuilder errorMsg = LogMessageBuilder.newBuilder("").append(e.getMessage());
            LogUtil.log(errorMsg.toString());
            if (listener != null) {
                listener.fail("9932", errorMsg.toString());
                // The failure report is sent only when a listener was supplied.
                ApiClient.reportTrackAsync(AdInitConfig.getAppId(), baseSupplierAdapter.getMediaAdId(), null
                        , 4, "", getSdkSupplier(baseSupplierAdapter, false, e.getMessage()), null);
            }
        }
    }

    /**
     * 建造信息隐私控制器
     */
    private static ValnoLixPrivacyController buildCustomController() {
        // When the host app supplies no controller, an SDK controller with only default behaviour
        // is used.
        final RichCustomController controller = AdInitConfig.getController();
        if (controller != null) {
            ValnoLixPrivacyController privacyController = new ValnoLixPrivacyController() {

                @Override
                public String getAndroidId() {
                    return controller.getAndroidId();
                }

                @Override
                public List<String> getAppList() {
                    return controller.getCustomAppList();
                }

                @Override
                public String getDevImei() {
                    return controller.getDevImei();
                }

                @Override
                public String getDevImsi() {
                    return controller.getImsi();
                }

                @Override
                public ValnoLixLocation getLocation() {
                    // The location is fetched each time the SDK asks, and the coordinates are
                    // turned to text on each read via String.valueOf.
                    final RichLocationProvider location = controller.getLocation();
                    if (location != null) {
                        return new ValnoLixLocation() {
                            @Override
                            public String getLatitude() {
                                return String.valueOf(location.getLatitude());
                            }

                            @Override
                            public String getLongitude() {
                                return String.valueOf(location.getLongitude());
                            }
                        };
                    }
                    // Without a host location the SDK's default answer is used.
                    return super.getLocation();
                }

                @Override
                public String getMacAddress() {
                    return controller.getMacAddress();
                }

                @Override
                public String getOaid() {
                    return controller.getDevOaid();
                }

                @Override
                public boolean isCanGetAppList() {
                    return controller.isCanUseAppList();
                }

                @Override
                public boolean isCanGetMacAddress() {
                    // MAC address access is tied to the wifi-state permission, the same flag used
                    // by isCanUseWifiState.
                    return controller.isCanUseWifiState();
                }

                @Override
                public boolean isCanGetOaid() {
                    return controller.isCanUseOaid();
                }

                @Override
                public boolean isCanUseAndroidId() {
                    return controller.isCanUseAndroidId();
                }

                @Override
                public boolean isCanUseLocation() {
                    return controller.isCanUseLocation();
                }

                @Override
                public boolean isCanUsePhoneState() {
                    return controller.isCanUsePhoneState();
                }

                @Override
                public boolean isCanUseWifiState() {
                    return controller.isCanUseWifiState();
                }

                @Override
                public boolean isCanUseWriteExternal() {
                    // External write permission is left at the SDK's default rather than taken
                    // from the host controller.
                    return super.isCanUseWriteExternal();
                }
            };
            return privacyController;
        } else {
            // Empty subclass: every privacy query keeps the SDK default.
            return new ValnoLixPrivacyController() {

            };
        }
    }

    /**
     * 获取当前初始化的信息
     */
    private static SdkSupplier getSdkSupplier(BaseSupplierAdapter adapter, boolean b, String errorMsg) {
        try {
            // The adapter's own object is changed in place and returned; null comes back when the
            // adapter has none or an Exception is thrown.
            SdkSupplier sdkSupplier = adapter.getSdkSupplier();
            if (sdkSupplier != null) {
                try {
                    // A failed version lookup is ignored, so platformVersion keeps whatever value
                    // it had before.
                    sdkSupplier.platformVersion = ValnoLixAdSdk.getVersionName();
                } catch (Throwable e) {
                }
                sdkSupplier.platformInitSuccess = b;
                sdkSupplier.platformErrorMsg = errorMsg;
                return sdkSupplier;
            }
        } catch (Exception ignored) {
        }
        return null;
    }


    /**
     * 初始化回调
     */
    public interface InitListener {
        void success();

        /**
         * initAD always passes the code "9932", whatever the cause.
         */
        void fail(String errorCode, String errorMsg);
    }
}
