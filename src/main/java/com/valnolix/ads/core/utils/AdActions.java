/*
 * Static handlers for an ad's impression, close and click. Each one sends a numbered event through
 * AdRequestHelper with the ad's params, and impression and click also fire the ad's tracking URLs
 * through EventTracker. Opening a click target goes through startView, which returns false instead
 * of throwing when no activity takes the URL.
 */
package com.valnolix.ads.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valnolix.ads.common.log.Logger2;
import com.valnolix.ads.common.track.EventTracker;
import com.valnolix.ads.common.utils.AdRequestHelper;
import com.valnolix.ads.core.modle.AdItem;
import com.valnolix.ads.core.modle.ConfigHolder;
import com.valnolix.ads.core.modle.CreativeInfo;
import com.valnolix.ads.core.ui.ValnoLixWebActivity;

import java.util.Map;

/** Impression, click and close handling shared by the ad kinds. */
public final class AdActions {
    public static void onImpression(AdItem ad) {
        EventTracker.track(ad.getImpressionTrackings(), null);
        // Event codes used in this class: 3 impression, 13 close, 5 click, and 6 after a deep link
        // opened.
        AdRequestHelper.sendEventAsync(3, ad.id, AdRequestHelper.buildAdParams(ad));
    }

    public static void onClose(AdItem ad) {
        AdRequestHelper.sendEventAsync(13, ad.id, AdRequestHelper.buildAdParams(ad));
    }

    /** Reports the click and opens the ad: deep link first, then landing page, then download. */
    public static void onClick(Context context, AdItem ad) {
        EventTracker.track(ad.getClickTrackings(), null);
        AdRequestHelper.sendEventAsync(5, ad.id, AdRequestHelper.buildAdParams(ad));
        CreativeInfo ci = ad.creativeInfo;
        String deepLink = ci.deepLinkUrl;
        // Short-circuit order: an empty deep link, a blocked scheme or a failed open falls through
        // to the landing page. Only a successful open sends event 6 and returns.
        if (!TextUtils.isEmpty(deepLink) && !isBlocked(deepLink) && startView(context, deepLink)) {
            AdRequestHelper.sendEventAsync(6, ad.id, AdRequestHelper.buildAdParams(ad));
            return;
        }
        if (!TextUtils.isEmpty(ci.link)) {
            ValnoLixWebActivity.start(context, ci.link);
        } else if (!TextUtils.isEmpty(ci.downloadUrl)) {
            // The result of opening the download URL is not checked.
            startView(context, ci.downloadUrl);
        }
    }

    private static boolean isBlocked(String url) {
        Map blackScheme = ConfigHolder.getInstance().blackScheme;
        String scheme = Uri.parse(url).getScheme();
        return blackScheme != null && scheme != null && blackScheme.containsKey(scheme);
    }

    private static boolean startView(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger2.error("AdActions", "open " + url, e);
            return false;
        }
    }
}
