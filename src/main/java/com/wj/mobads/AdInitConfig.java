/*
 * Holds SDK-wide settings in static volatile fields. Builder.build copies its values into them and
 * the static getters read them, so the last build wins; reads before any build see the defaults
 * (null, false, personal recommendation on). The device ids and uuid are set separately at run
 * time. getRuleSingleData turns one ad config item, together with the ad space's response, into an
 * SdkSupplier for loading.
 */
package com.wj.mobads;

import android.text.TextUtils;

import com.wj.mobads.entity.AdConfigItem;
import com.wj.mobads.entity.AdGroup;
import com.wj.mobads.entity.AdResponse;
import com.wj.mobads.entity.PlatformConfig;
import com.wj.mobads.manager.model.SdkSupplier;
import com.wj.mobads.util.CollectionUtils;

/**
 * Init settings of the SDK (app id, debug, privacy controller); the built config is the current
 * one, read through the static getters. Also keeps the device ids and uuid found at run time.
 */
public final class AdInitConfig {
    private static volatile String appId;
    private static volatile boolean debug;
    /**
     * This defaults to true both here and in the Builder, so it stays on unless turned off.
     */
    private static volatile boolean personalRecommend = true;
    private static volatile RichCustomController controller;
    private static volatile String imei;
    private static volatile String oaid;
    private static volatile String uuid;

    /**
     * The constructor is private, so instances come only from Builder.build; they carry no state
     * because all values are static.
     */
    private AdInitConfig() {
    }

    public static String getAppId() {
        return appId;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isPersonalRecommendEnabled() {
        return personalRecommend;
    }

    public static RichCustomController getController() {
        return controller;
    }

    public static String getImei() {
        return imei;
    }

    public static void setImei(String value) {
        imei = value;
    }

    public static String getOaid() {
        return oaid;
    }

    public static void setOaid(String value) {
        oaid = value;
    }

    public static String getUuid() {
        return uuid;
    }

    public static void setUuid(String value) {
        uuid = value;
    }

    /** The supplier for one config item of ad space posId, with its platform's keys and group type. */
    public static SdkSupplier getRuleSingleData(String posId, AdResponse response, AdConfigItem item) {
        SdkSupplier supplier = new SdkSupplier();
        supplier.id = item.supplierId;
        supplier.tag = item.platformId;
        supplier.mediaAdId = posId;
        supplier.adspotId = item.codeId;
        supplier.bidding = item.bidding;
        supplier.priceFloor = item.priceFloor;
        supplier.timeout = item.timeout;
        supplier.platformNotify = item.platformNotify;
        supplier.divideRatio = item.divideRatio;
        supplier.contextId = item.contextId;
        // rewardTime is the time of creation in ms since the epoch.
        supplier.rewardTime = System.currentTimeMillis();
        if (response != null) {
            if (response.platforms != null) {
                for (PlatformConfig pf : response.platforms) {
                    // The first platform whose id matches supplies the keys: appKey goes to
                    // supplier.appId and appSecret to supplier.appKey. With no match, both stay
                    // null.
                    if (TextUtils.equals(pf.platformId, item.platformId)) {
                        supplier.appId = pf.appKey;
                        supplier.appKey = pf.appSecret;
                        break;
                    }
                }
            }
            // Only the first group sets adType and boxType. A null response leaves only the item's
            // own fields set.
            if (!CollectionUtils.isEmpty(response.groups)) {
                AdGroup group = response.groups.get(0);
                supplier.adType = group.adType;
                supplier.boxType = group.boxType;
            }
        }
        return supplier;
    }

    public static final class Builder {
        private String appId;
        private boolean debug;
        private boolean personalRecommend = true;
        private RichCustomController controller;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setPersonalRecommend(boolean personalRecommend) {
            this.personalRecommend = personalRecommend;
            return this;
        }

        public Builder setCustomController(RichCustomController controller) {
            this.controller = controller;
            return this;
        }

        /**
         * All four statics are overwritten, null included, so a field the builder never set clears
         * an earlier value.
         */
        public AdInitConfig build() {
            AdInitConfig.appId = this.appId;
            AdInitConfig.debug = this.debug;
            AdInitConfig.personalRecommend = this.personalRecommend;
            AdInitConfig.controller = this.controller;
            return new AdInitConfig();
        }
    }
}
