// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
package com.hy.richmob.ms.core;

/** The app's settings for the SDK: app id, switches and the privacy controller. */
public final class HyAdConfig {
    public final String appId;
    public final boolean debug;
    public final boolean notify;
    public final boolean oaid;
    public final int downloadConfirm;
    public final CustomController customController;

    private HyAdConfig(Builder b) {
        appId = b.appId;
        debug = b.debug;
        notify = b.notify;
        oaid = b.oaid;
        downloadConfirm = b.downloadConfirm;
        customController = b.customController;
    }

    /** What the app lets the SDK read about the device. */
    public abstract static class CustomController {
        public boolean isCanUseWifiState() {
            return true;
        }

        public boolean canUseMacAddress() {
            return true;
        }

        public String getMacAddress() {
            return null;
        }

        public String getDevImei() {
            return null;
        }

        public String getAndroidId() {
            return null;
        }

        public String getOaid() {
            return null;
        }

        public boolean canReadInstalledPackages() {
            return true;
        }

        public boolean isCanUsePhoneState() {
            return true;
        }

        public boolean isCsjUsePhoneState() {
            return true;
        }

        public boolean isCanUseLocation() {
            return true;
        }

        public boolean isCanUseAndroidId() {
            return true;
        }

        public boolean isCanUseImsi() {
            return true;
        }
    }

    public static final class Builder {
        private String appId;
        private boolean debug;
        private boolean notify;
        private boolean oaid;
        private int downloadConfirm;
        private CustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder enableDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder enableNotify(boolean notify) {
            this.notify = notify;
            return this;
        }

        public Builder enableOaid(boolean oaid) {
            this.oaid = oaid;
            return this;
        }

        public Builder downloadConfirm(int downloadConfirm) {
            this.downloadConfirm = downloadConfirm;
            return this;
        }

        public Builder customController(CustomController customController) {
            this.customController = customController;
            return this;
        }

        public HyAdConfig build() {
            return new HyAdConfig(this);
        }
    }
}
