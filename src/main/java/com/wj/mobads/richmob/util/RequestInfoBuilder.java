/*
 * Builds an ad request payload: a random request id, SDK and app identifiers, the slot's size and
 * opacity, device and network info, an optional location and optional extras. When the config
 * allows location use, an Activity context with GPS or network enabled starts a request on a
 * shared LocationHelper, and the payload takes whatever AdActionHelper.currentAd holds at that
 * moment. Otherwise a configured point is copied in and cached. A package list is attached only
 * when a stored flag allows it. Failures in the location and package steps are swallowed, so the
 * rest of the payload is still returned.
 */
package com.wj.mobads.richmob.util;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.wj.mobads.richmob.entity.AdPayload;
import com.wj.mobads.util.CollectionUtils;

import java.util.List;
import java.util.UUID;

/**
 * 请求信息构建器
 */
public final class RequestInfoBuilder
{
    public LocationHelper locationHelper;
    public AdPayload.LocationInfo lastLocation;


    public final AdPayload buildInfo(Context ctx, String adSlotId, int width, int height, int opacity)
    {
        AdPayload reqInfo = new AdPayload();
        // A new random id on every call, so no two payloads share one.
        reqInfo.requestId = UUID.randomUUID().toString();
        reqInfo.placement = "1.0.0";
        reqInfo.token = RichMobSdk.getSdkVersion();
        AdPayload.AppInfo appInfo = new AdPayload.AppInfo();
        appInfo.installUrl = RichUtils.getVersionName();
        appInfo.packageName = RichUtils.getAppName();
        appInfo.versionName = "" + ctx.getApplicationContext().getPackageName();
        reqInfo.app = appInfo;
        AdPayload.DisplayConfig displayConfig = new AdPayload.DisplayConfig();
        displayConfig.name = adSlotId;
        // The slot's width and height go into left and top; the width and height fields carry the
        // fixed values 2 and 1.
        displayConfig.left = width;
        displayConfig.top = height;
        displayConfig.width = 2;
        displayConfig.height = 1;
        displayConfig.opacity = opacity;
        reqInfo.display = displayConfig;
        reqInfo.target = DeviceInfoCollector.collectDeviceInfo(ctx);
        reqInfo.media = DeviceInfoCollector.collectNetworkInfo(ctx);
        DeviceInfoProvider config = ConfigHolder.getInstance().getConfig();

        boolean enabled;
        try
        {
            // A null config throws here, and the catch below leaves the payload without a
            // location.
            if (config.isCanUseLocation())
            {
                // Only an Activity context starts a fresh location request; other contexts still
                // read the cached location below.
                if (ctx instanceof Activity)
                {
                    LocationManager locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
                    enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    boolean byNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                    if (enabled || byNetwork)
                    {
                        Context appCtx = ctx.getApplicationContext();

                        // Double-checked under LocationHelper.lock, so at most one helper is
                        // created, built on the application context.
                        if (LocationHelper.instance == null)
                        {
                            Object obj = LocationHelper.lock;
                            synchronized (obj)
                            {
                                if (LocationHelper.instance == null)
                                {
                                    LocationHelper.instance = new LocationHelper(appCtx);

                                }
                            }
                        }

                        locationHelper = LocationHelper.instance;
                        // EmptyCallback declares no members of its own, and the code below reads
                        // AdActionHelper.currentAd, not any result of this call.
                        locationHelper.requestLocation(new EmptyCallback());
                    }
                }

                // Whatever location is cached right now is used, whether it came from an earlier
                // call or from the configured branch.
                AdPayload.LocationInfo location = AdActionHelper.currentAd;

                if (location != null)
                {
                    reqInfo.location = location;
                }
            }
            else
            {
                // 使用配置中提供的位置
                GeoPoint geoPoint = config.getLocation();

                if (geoPoint != null)
                {
                    // The configured point is stored with the current time, accuracy 1 and
                    // provider CN, then cached in currentAd and passed to RichUtils.
                    double lat = geoPoint.getLatitude();
                    double lon = geoPoint.getLongitude();
                    lastLocation = new AdPayload.LocationInfo();
                    lastLocation.latitude = lat;
                    lastLocation.longitude = lon;
                    lastLocation.time = System.currentTimeMillis();
                    lastLocation.accuracy = 1;
                    lastLocation.provider = "CN";
                    AdActionHelper.currentAd = lastLocation;
                    reqInfo.location = lastLocation;
                    RichUtils.setLat(lastLocation.latitude);
                    RichUtils.setLon(lastLocation.longitude);
                }
            }
        }
        catch (Throwable localThrowable)
        {
        }

        AdPayload.AdExtras extras = new AdPayload.AdExtras();
        extras.name = RichUtils.getUuid();

        // Extras get a package list only when UP_LOAD_PACKAGES is true in the stored preferences.
        if (PrefsStore.getInstance(ctx).prefs.getBoolean("UP_LOAD_PACKAGES", false))
        {
            try
            {
                if (config.isCanUseAppList())
                {
                    long lastUploadTime = PrefsStore.getInstance(ctx).prefs.getLong("UP_LOAD_PACKAGES_TIME", 0L);
                    long now = System.currentTimeMillis();

                    // 已安装应用列表最多每30天上报一次
                    if (now - lastUploadTime > 2592000000L)
                    {
                        // 2592000000 ms is 30 × 86,400,000 ms. With no saved time the stored value
                        // is 0, so the first build always uploads; the new time is saved right
                        // after.
                        extras.values = RichUtils.getInstalledPackages(ctx);
                        // The timestamp is written through RichMobSdk.application, not through the
                        // context passed in.
                        PrefsStore.getInstance(RichMobSdk.application).putLong("UP_LOAD_PACKAGES_TIME", now);
                    }
                }
                else
                {
                    // When the full list is not allowed, a non-empty custom list from the config
                    // is sent instead; this path has no 30-day limit.
                    List<String> appList = config.getCustomAppList();

                    if (!CollectionUtils.isEmpty(appList))
                    {
                        extras.values = appList;
                    }
                }
            }
            catch (Exception localException)
            {
            }
        }

        reqInfo.extras = extras;
        return reqInfo;
    }

    /**
     * A location callback whose only member refers to the enclosing builder; as an inner class,
     * each instance keeps that builder reachable.
     */
    public final class EmptyCallback
            implements LocationCallback
    {
        public final RequestInfoBuilder tracker = RequestInfoBuilder.this;

    }
}
