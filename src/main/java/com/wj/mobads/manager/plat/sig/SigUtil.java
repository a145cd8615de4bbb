/*
 * Initializes the Sigmob WindAds SDK for a supplier adapter and reports the result to an optional
 * InitListener. initSig reads the shared SdkInitState singleton and skips setup when an earlier
 * start succeeded with the same app ID and the adapter allows it. Otherwise it builds
 * WindAdOptions with a data-collection controller, calls init and then start, and writes the
 * success flag and app ID only inside the start callbacks. Both start outcomes also send an
 * asynchronous track report carrying the adapter's SdkSupplier, which getSdkSupplier stamps with
 * the SDK version and the init result.
 */
package com.wj.mobads.manager.plat.sig;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.text.TextUtils;

import com.sigmob.windad.OnInitializationListener;
import com.sigmob.windad.OnStartListener;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindCustomController;
import com.wj.mobads.AdInitConfig;
import com.wj.mobads.ApiClient;
import com.wj.mobads.LogMessageBuilder;
import com.wj.mobads.RichCustomController;
import com.wj.mobads.manager.SdkInitState;
import com.wj.mobads.manager.center.BaseSupplierAdapter;
import com.wj.mobads.manager.model.SdkSupplier;
import com.wj.mobads.manager.utils.LogUtil;

import java.util.List;

public class SigUtil {

    /**
     * The synchronous checks and any Throwable caught during setup report code "9966" through
     * listener.fail. The listener may be null, in which case those paths only log.
     */
    public static void initSig(BaseSupplierAdapter adapter, InitListener listener) {
        try {
            if (adapter == null) {
                if (listener != null) {
                    listener.fail("9966", "[SigUtil] initAD failed BaseSupplierAdapter null");
                }
                LogUtil.error("[SigUtil] initAD failed BaseSupplierAdapter null");
                return;
            }

            // receiverRegistered is set to true only by onStartSuccess below and to false by
            // onStartFail, so here it holds the last start result. sigAppId holds the app ID that
            // start last succeeded with.
            boolean initSuccess = SdkInitState.getInstance().receiverRegistered;
            String lastAppId = SdkInitState.getInstance().sigAppId;
            final String resultAppID = adapter.getAppID();
            String appKey = adapter.getAppKey();

            if (TextUtils.isEmpty(resultAppID)) {
                if (listener != null) {
                    listener.fail("9966", "[SigUtil] initAD failed AppID null");
                }
                LogUtil.error("[SigUtil] initAD failed AppID null");
                return;
            }

            LogUtil.info("[SigUtil.initSIGAccount] Sig appID：" + resultAppID);

            // Fast path example: a previous start succeeded with app ID A, and this adapter also
            // asks for A with canOptInit() true. The supplier is then stamped as successful with
            // an empty error, and success is reported at once, with no track report. A different
            // ID, a failed earlier start or canOptInit() false runs the full init.
            boolean sameAppId = TextUtils.equals(lastAppId, resultAppID);
            if (initSuccess && adapter.canOptInit() && sameAppId) {
                getSdkSupplier(adapter, true, "");
                if (listener != null) {
                    listener.success();
                }
                return;
            }

            LogUtil.debug("");

            // The activity is used only to reach the application context. If getActivity() returns
            // null, the dereference below throws and the catch block reports the failure.
            Context context = adapter.getActivity();
            WindAds ads = WindAds.sharedAds();
            WindAdOptions options = new WindAdOptions(resultAppID, appKey);

            // 自定义数据收集控制器
            WindCustomController customController = buildCustomController();
            options.setCustomController(customController);

            // SDK 初始化
            ads.init(context.getApplicationContext(), options, new OnInitializationListener() {
                @Override
                public void onInitializationSuccess() {
                }

                @Override

                public void onInitializationFail(String error) {
                }

            });

            // start is called right after init without waiting for an init callback. Because the
            // shared state changes only inside these callbacks, a second call made before start
            // reports back still sees the old state and runs init again.
            ads.start(new OnStartListener() {
                @Override
                public void onStartSuccess() {
                    SdkInitState.getInstance().receiverRegistered = true;
                    SdkInitState.getInstance().sigAppId = resultAppID;

                    if (listener != null) {
                        listener.success();
                    }
                    ApiClient.reportTrackAsync(AdInitConfig.getAppId()
                            , adapter.getMediaAdId()
                            , null
                            , 4
                            , ""
                            , getSdkSupplier(adapter, true, "")
                            , null);
                }

                @Override
                public void onStartFail(String error) {
                    // Only the flag is cleared and sigAppId keeps its old value. The fast path
                    // also needs the flag, so a stale ID on its own cannot skip init.
                    SdkInitState.getInstance().receiverRegistered = false;

                    if (listener != null) {
                        listener.fail("9966", error);
                    }
                    ApiClient.reportTrackAsync(AdInitConfig.getAppId()
                            , adapter.getMediaAdId()
                            , null
                            , 4
                            , ""
                            , getSdkSupplier(adapter, false, error)
                            , null);
                }
            });
        } catch (Throwable t) {
            // Catching Throwable turns errors as well as exceptions from the setup calls into a
            // failure callback instead of letting them reach the adapter.
            String error = LogMessageBuilder.newBuilder("").append(t.getMessage()).toString();
            LogUtil.error(error);
            if (listener != null) {
                listener.fail("9966", error);
            }
        }
    }

    /**
     * 创建自定义控制器
     */
    private static WindCustomController buildCustomController() {
        // When AdInitConfig supplies a RichCustomController, its permission flags and its Android
        // ID, OAID and IMEI values are forwarded to the SDK, while the installed package list
        // comes from super. Without a controller, an empty subclass keeps every SDK default.
        WindCustomController customController;
        RichCustomController controller = AdInitConfig.getController();
        if (controller != null) {
            customController = new WindCustomController() {
                @Override
                public List<PackageInfo> getInstallPackageInfoList() {
                    return super.getInstallPackageInfoList();
                }

                @Override
                public Location getLocation() {
                    if (controller.getLocation() != null)
                        return super.getLocation();
                    return super.getLocation();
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
                public boolean isCanUseAndroidId() {
                    return controller.isCanUseAndroidId();
                }

                @Override
                public String getAndroidId() {
                    return controller.getAndroidId();
                }

                @Override
                public boolean isCanUseOaid() {
                    return controller.isCanUseOaid();
                }

                @Override
                public String getDevOaid() {
                    return controller.getDevOaid();
                }

                @Override
                public boolean isCanUseAppList() {
                    return controller.isCanUseAppList();
                }

                @Override
                public String getDevImei() {
                    return controller.getDevImei();
                }

            };
        } else {
            customController = new WindCustomController() {
            };
        }
        return customController;
    }

    /**
     * Writes the SDK version, the init flag and the error text onto the adapter's supplier and
     * returns it. It returns null when the adapter has no supplier or its getter throws. If
     * getVersion() fails, platformVersion keeps its previous value and the other two fields are
     * still set.
     */
    private static SdkSupplier getSdkSupplier(BaseSupplierAdapter adapter, boolean platformInitSuccess, String platformErrorMsg) {
        try {
            SdkSupplier sdkSupplier = adapter.getSdkSupplier();
            if (sdkSupplier != null) {
                try {
                    sdkSupplier.platformVersion = WindAds.getVersion();
                } catch (Throwable e) {
                }
                sdkSupplier.platformInitSuccess = platformInitSuccess;
                sdkSupplier.platformErrorMsg = platformErrorMsg;
                return sdkSupplier;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public interface InitListener {
        void success();

        void fail(String code, String msg);
    }

    public void zoomOut(Activity activity) {
        LogUtil.error("[SigUtil] not support zoomOut");
    }
}
