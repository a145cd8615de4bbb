package com.mitabex.basic.util.appRating;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.mitabex.basic.ext.LogextKt;

public class MarketUtils {
    private static final String TAG = "MarketUtils";

    /**
     * Constants for known app market packages
     */
    private static final String HUAWEI_MARKET_PACKAGE = "com.huawei.appmarket";
    private static final String HONOR_MARKET_PACKAGE = "com.hihonor.appmarket";
    private static final String XIAOMI_MARKET_PACKAGE = "com.xiaomi.market";
    private static final String OPPO_MARKET_PACKAGE = "com.oppo.market";
    private static final String BBK_APPSTORE_PACKAGE = "com.bbk.appstore";
    private static final String MEIZU_MARKET_PACKAGE = "com.meizu.mstore";
    private static final String SAMSUNG_APPS_PACKAGE = "com.sec.android.app.samsungapps";
    private static final String GOOGLE_PLAY_PACKAGE = "com.android.vending";

    /**
     * Constants for manufacturer identifiers
     */
    private static final String BRAND_HUAWEI = "huawei";
    /**
     * Brand names are matched as substrings of the lowercased Build.BRAND, so a brand value of
     * "Redmi" becomes "redmi" and takes the Xiaomi branch.
     */
    private static final String BRAND_HONOR = "honor";
    private static final String BRAND_XIAOMI = "xiaomi";
    private static final String BRAND_REDMI = "redmi";
    private static final String BRAND_OPPO = "oppo";
    private static final String BRAND_VIVO = "vivo";
    private static final String BRAND_MEIZU = "meizu";
    private static final String BRAND_SAMSUNG = "samsung";

    /**
     * 检查Intent是否可以被设备处理
     * Checks whether an Intent can be handled by the device
     */
    private static boolean canResolveIntent(Context context, Intent intent) {
        // PackageManager returns null when no activity matches the intent, including any
        // setPackage restriction. Callers check this first so startActivity is not called for a
        // target that would throw ActivityNotFoundException.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * 在应用商店打开应用评论页面
     * Opens the app's comment section in the appropriate app store based on device brand
     */
    public static boolean openMarketComments(Context context, String packageName) {
        // A null context or a null or empty package name returns false before any intent is built,
        // so no store is opened.
        if (context == null || TextUtils.isEmpty(packageName)) {
            Log.e(TAG, "openAppMarketComments: context or packageName is null");
            return false;
        }

        // The value is lowercased so it can be compared case-insensitively against the lowercase
        // brand constants.
        final String brand = Build.BRAND.toLowerCase();
        Log.d(TAG, "Device brand: " + brand);

        // 根据设备品牌尝试打开对应的应用商店
        // Try to open app market based on device brand
        if (brand.contains(BRAND_HONOR)) {
            // Branches are tested in order and the first match wins. For a recognized brand the
            // opener's result is returned as is, so the generic page below is reached only when an
            // unrecognized brand's Google Play attempt returns false.
            return openHonorMarketComments(context, packageName);
        } else if (brand.contains(BRAND_HUAWEI)) {
            return openHuaweiMarketComments(context, packageName);
        } else if (brand.contains(BRAND_XIAOMI) || brand.contains(BRAND_REDMI)) {
            return openXiaomiMarketComments(context, packageName);
        } else if (brand.contains(BRAND_OPPO)) {
            return openOppoMarketComments(context, packageName);
        } else if (brand.contains(BRAND_VIVO)) {
            return openVivoMarketComments(context, packageName);
        } else if (brand.contains(BRAND_MEIZU)) {
            return openMeizuMarketComments(context, packageName);
        } else if (brand.contains(BRAND_SAMSUNG)) {
            return openSamsungMarketComments(context, packageName);
        } else {
            if (openGooglePlayComments(context, packageName)) {
                return true;
            }
        }
        // 默认使用通用市场页面打开
        // If device is not recognized, use generic market page
        return openDefaultMarketComments(context, packageName);
    }

    /**
     * 使用通用方法打开应用商店评论页面
     * Generic method to open the app's comment section in whichever market handles market:// links
     */
    private static boolean openDefaultMarketComments(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));

            // Starting an activity from a non-Activity Context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK; without it startActivity would throw.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // When no store resolves the intent, nothing is started and the method falls through
            // to return false.
            if (canResolveIntent(context, intent)) {
                context.startActivity(intent);
                LogextKt.logDebug(TAG, "Successfully opened default market comments");
                return true;
            }
        } catch (Exception e) {
            // Any exception from resolving or starting is logged and swallowed, and the method
            // returns false.
            LogextKt.logError(TAG, "Error opening default market comments");
        }
        return false;
    }

    /**
     * 在Google Play中打开应用评论页面
     * Opens the app's comment section in Google Play
     */
    private static boolean openGooglePlayComments(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            intent.setPackage(GOOGLE_PLAY_PACKAGE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (canResolveIntent(context, intent)) {
                context.startActivity(intent);
                LogextKt.logDebug(TAG, "Successfully opened Google Play comments");
                return true;
            }
        } catch (Exception e) {
            LogextKt.logError(TAG, "Error opening Google Play comments");
            // On an exception the generic page is tried here. Its result is ignored and this
            // method still returns false.
            openDefaultMarketComments(context, packageName);

        }
        return false;
    }

    /**
     * 在荣耀应用市场中打开应用评论页面
     * Opens comments page in Honor App Market
     */
    private static boolean openHonorMarketComments(Context context, String packageName) {
        try {
            Intent intent = new Intent();
            intent.setPackage(HONOR_MARKET_PACKAGE);
            // Uses the Honor store's own detail action with the package under the "appid" extra
            // and "tab" set to "comment". The setPackage call confines resolution to the Honor
            // store.
            intent.setAction("com.hihonor.appmarket.action.app.detail");
            intent.putExtra("appid", packageName);
            intent.putExtra("tab", "comment");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // If the Honor store is absent or does not handle this action, the method returns
            // false. The generic fallback runs only from the catch block.
            if (canResolveIntent(context, intent)) {
                context.startActivity(intent);
                LogextKt.logDebug(TAG, "Successfully opened Honor market comments");
                return true;
            }
        } catch (Exception e) {
            LogextKt.logError(TAG, "Error opening Honor market comments");
            openDefaultMarketComments(context, packageName);
        }
        return false;
    }

    /**
     * 在华为应用市场中打开应用评论页面
     * Opens comments page in Huawei App Market
     */
    private static boolean openHuaweiMarketComments(Context context, String packageName) {
        try {
            Intent intent = new Intent();
            intent.setPackage(HUAWEI_MARKET_PACKAGE);
            intent.setAction("com.huawei.appmarket.intent.action.AppDetail");
            // The Huawei store receives the target package through the "APP_PACKAGENAME" extra
            // rather than a data URI.
            intent.putExtra("APP_PACKAGENAME", packageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // There is no resolvability check here: a missing Huawei store surfaces as
            // ActivityNotFoundException, which the catch below turns into the generic attempt.
            // Both paths end in false.
            context.startActivity(intent);
            LogextKt.logDebug(TAG, "Successfully opened Huawei market comments");
        } catch (Exception e) {
            LogextKt.logError(TAG, "Error opening Huawei market comments");
            openDefaultMarketComments(context, packageName);
        }
        return false;
    }

    /**
     * 在魅族应用商店中打开应用评论页面
     * Opens comments page in Meizu app store
     */
    private static boolean openMeizuMarketComments(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            intent.setPackage(MEIZU_MARKET_PACKAGE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (canResolveIntent(context, intent)) {
                context.startActivity(intent);
                LogextKt.logDebug(TAG, "Successfully opened Meizu market comments");
                return true;
            }
        } catch (Exception e) {
            LogextKt.logError(TAG, "Error opening Meizu market comments");
            openDefaultMarketComments(context, packageName);
        }
        return false;
    }

    /**
     * 在OPPO应用商店中打开应用评论页面
     * Opens comments page in OPPO app store using deep linking
     */
    @SuppressLint("UnsafeImplicitIntentLaunch")
    private static boolean openOppoMarketComments(Context context, String packageName) {
        try {
            Uri uri = Uri.parse("oppomarket://details?packagename=" +
                    packageName + "&back=true&tab=reviews");
            // No package is set, so this is an implicit intent that any app registered for the
            // oppomarket scheme can take; the SuppressLint annotation silences the lint warning
            // about that.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.putExtra("source", "app");
            intent.putExtra("tab", "reviews");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (canResolveIntent(context, intent)) {
                context.startActivity(intent);
                LogextKt.logDebug(TAG, "Successfully opened OPPO market comments");
                return true;
            }
        } catch (Exception e) {
            LogextKt.logError(TAG, "Error opening OPPO market comments");
            openDefaultMarketComments(context, packageName);
        }
        return false;
    }

    /**
     * 在三星应用商店中打开应用评论页面
     * Opens comments page in Samsung Galaxy Store
     */
    private static boolean openSamsungMarketComments(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("samsungapps://ProductDetail/" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (canResolveIntent(context, intent)) {
                context.startActivity(intent);
                LogextKt.logDebug(TAG, "Successfully opened Samsung market comments");
                return true;
            }
        } catch (Exception e) {
            LogextKt.logError(TAG, "Error opening Samsung market comments");
            openDefaultMarketComments(context, packageName);
        }
        return false;
    }

    /**
     * 在VIVO应用商店中打开应用评论页面
     * Opens comments page in VIVO app store using deep linking
     */
    @SuppressLint("UnsafeImplicitIntentLaunch")
    private static boolean openVivoMarketComments(Context context, String packageName) {
        try {
            // This uses the vivomarket scheme with the same id, back and tab query layout as the
            // other deep links.
            Uri uri = Uri.parse("vivomarket://details?id=" + packageName + "&back=true&tab=reviews");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // setFlags replaces all flags rather than adding to them; on this freshly built intent
            // the result is the same as addFlags.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("tab", "reviews");
            // This starts without a resolvability check. A missing handler throws
            // ActivityNotFoundException, which the catch routes to the generic page, and the
            // method returns false either way.
            context.startActivity(intent);
            LogextKt.logDebug(TAG, "Successfully opened VIVO market comments");

        } catch (Exception e) {
            LogextKt.logError(TAG, "Error opening VIVO market comments");
            openDefaultMarketComments(context, packageName);
        }
        return false;
    }

    /**
     * 在小米应用市场中打开应用评论页面
     * Opens comments page in Xiaomi app market with fallback to web version
     */
    @SuppressLint("UnsafeImplicitIntentLaunch")
    private static boolean openXiaomiMarketComments(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // unflattenFromString reads the "package/class" form, so this names an explicit
            // activity instead of letting the system pick one.
            intent.setComponent(ComponentName.unflattenFromString(
                    "com.miui.securitycenter/com.miui.appmarket.AppDetailActivity"));
            intent.setData(Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://app.mi.com/details?id=" + packageName));
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If this web launch also fails, its exception escapes to the outer catch and the
                // generic market page is tried.
                context.startActivity(webIntent);
            }
            // This line is reached after either the app launch or the web launch succeeds, so the
            // message does not say which one opened.
            LogextKt.logDebug(TAG, "Successfully opened Xiaomi market comments");
        } catch (Exception e) {
            LogextKt.logError(TAG, "Error opening Xiaomi market comments");
            // This also catches failures other than a missing activity, such as a
            // SecurityException from the explicit component. The method returns false on every
            // path.
            openDefaultMarketComments(context, packageName);
        }
        return false;
    }
}
