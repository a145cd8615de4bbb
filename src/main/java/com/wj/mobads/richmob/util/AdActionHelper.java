/*
 * Fills ad tracking URLs and carries out what a click on an ad should do. Tracking lists carry
 * macros such as __DOWN_X__, and these are replaced with touch coordinates, dp values, timestamps,
 * density, auction id and price before each URL is sent with HttpUtils.get. handleClick rewrites
 * an ad's track lists in place and then acts by interaction type: it opens a browser or the in-app
 * web view, reuses or starts an APK download, asks a click URL for a target, or passes control to
 * openDeepLink. clickAd joins trackUrls, sendImpressionTracks and handleClick for one AdItem.
 * requestAd posts the encrypted bid request to mRmRequestUrl, which loadConfig may replace. Static
 * fields hold state shared across calls: the install receiver flags, the pending APK path and the
 * active dialog.
 */
package com.wj.mobads.richmob.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import com.wj.mobads.richmob.common.FileUriResolver;
import com.wj.mobads.richmob.download.PackageInstallReceiver;
import com.wj.mobads.richmob.entity.AdMaterial;
import com.wj.mobads.richmob.entity.AdPayload;
import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.entity.AdResult;
import com.wj.mobads.richmob.helper.RichAdActivity;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.helper.listener.LoadCallback;
import com.wj.mobads.richmob.http.HttpUtils;
import com.wj.mobads.richmob.http.ResponseHandler;
import com.wj.mobads.util.CollectionUtils;
import com.wj.mobads.util.CryptoUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so all callers share one set of state: the receiver flags,
 * pendingApkPath, activeDialog and the request URL. Two clicks that run close together therefore
 * overwrite each other's values.
 */
public final class AdActionHelper {
    public static boolean isDebug;
    public static String downloadUrl = "";
    public static String clickTrackUrl;
    public static String fallbackUrl;
    public static AdPayload.LocationInfo currentAd;
    /**
     * Set once the shared PackageInstallReceiver is registered with the application. Later
     * download clicks then only swap its listener and do not register it a second time.
     */
    public static boolean receiverRegistered;
    /**
     * Reset to false on each download click and set to true once the install tracks have been
     * sent. This way a burst of package broadcasts reports the install only once per click.
     */
    public static boolean installHandled;
    /**
     * Path of a downloaded APK whose package name equals the clicked ad's package. It is set just
     * before the install dialog (status 3) is shown.
     */
    public static String pendingApkPath;
    /**
     * Endpoint that requestAd posts to. loadConfig overwrites it with the config file's baseUrl
     * when that value is non-empty.
     */
    public static String mRmRequestUrl = "https://ad.adserver.example/sdk/rtb/v3";
    /**
     * Most recent dialog opened by showActionDialog. Each call replaces it.
     */
    public static DownloadCheckDialog activeDialog;

    /**
     * Converts pixels to dp by dividing by the screen density and rounding half up. If the density
     * can't be read, for example while RichMobSdk.application is still null, the catch below
     * returns 0. The DP macros then get "0" instead of a real value.
     */
    public static int toDp(float pxValue) {
        float scale;
        try {
            scale = RichMobSdk.application.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return 0;
        }
        // Worked example: 300 px at density 2.75 gives 109.09, plus 0.5 is 109.59, which the cast
        // truncates to 109. The cast truncates toward zero, so a negative input such as -3 px at
        // density 1 gives -2.5 and then -2.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 上报点击监测
     * filterType 为 1 时，值为 0 的宏保持原样不替换
     */
    public static void sendClickMonitors(
            int filterType,
            final List<String> new_Click_Tracks,
            float down_x,
            float down_y,
            float up_x,
            float up_y,
            float down_abs_x,
            float down_abs_y,
            float up_abs_x,
            float up_abs_y,
            float width,
            float height,
            long down_timestamp,
            long up_timestamp,
            boolean is_s,
            int price,
            String auctionId) {
        // Sends every click tracking URL once, after replacing each supported macro. Float values
        // are cast to int, so 12.9 becomes "12". The _SE timestamps are milliseconds divided by
        // 1000, so 12345678 ms becomes "12345". Any exception, including one from a null list
        // element, lands in the empty catch and also stops the URLs after it.
        try {
            // A null or empty list sends nothing and does no formatting work.
            if (!CollectionUtils.isEmpty(new_Click_Tracks)) {
                // With filterType 1, a value that formats to "0" leaves its macro in the URL
                // rather than writing 0. For example, down_x 0.7 casts to 0, so __DOWN_X__ stays
                // untouched. With any other filterType the 0 is written.
                String click2xString = String.valueOf((int) down_x);
                String click2yString = String.valueOf((int) down_y);
                String clickxString = String.valueOf((int) up_x);
                String clickyString = String.valueOf((int) up_y);

                // Absolute screen coordinates feed both the ABS macros and, through toDp, the DP
                // macros. The relative down/up values are used only for the plain __DOWN_X__ style
                // macros.
                String click2xString_abs = String.valueOf((int) down_abs_x);
                String click2yString_abs = String.valueOf((int) down_abs_y);
                String clickxString_abs = String.valueOf((int) up_abs_x);
                String clickyString_abs = String.valueOf((int) up_abs_y);

                /*dp*/
                String click2xString_dp = String.valueOf(toDp(down_abs_x));
                String click2yString_dp = String.valueOf(toDp(down_abs_y));
                String clickxString_dp = String.valueOf(toDp(up_abs_x));
                String clickyString_dp = String.valueOf(toDp(up_abs_y));

                String widthString = String.valueOf((int) width);
                String heightString = String.valueOf((int) height);

                String down_timestampStr = String.valueOf(down_timestamp);
                String up_timestampStr = String.valueOf(up_timestamp);

                String down_timestampStr_se = String.valueOf(down_timestamp / 1000);
                String up_timestampStr_se = String.valueOf(up_timestamp / 1000);

                /*dp*/
                String widthString_dp = String.valueOf(toDp(width));
                // Width and height in dp also go through toDp, so 720 px at density 2 becomes
                // "360". The plain __WIDTH__ and __HEIGHT__ macros keep the pixel value.
                String heightString_dp = String.valueOf(toDp(height));

                //需要一个临时的字符串 因为不可能真改了 new_Click_Tracks 的原内容
                String normal = "";

                // normal is emptied after each send, so the check below always loads element i
                // fresh. Substitutions from one URL never carry into the next, and the caller's
                // list is left unmodified.
                for (int i = 0; i < new_Click_Tracks.size(); i++) {
                    if (TextUtils.isEmpty(normal)) {
                        normal = new_Click_Tracks.get(i);
                    }

                    /*处理普通上报*/
                    normal = normal.replaceAll("__DOWN_X__", (filterType == 1 && TextUtils.equals("0", click2xString)) ? "__DOWN_X__" : click2xString)
                            .replaceAll("__DOWN_Y__", (filterType == 1 && TextUtils.equals("0", click2yString)) ? "__DOWN_Y__" : click2yString)
                            .replaceAll("__UP_X__", (filterType == 1 && TextUtils.equals("0", clickxString)) ? "__UP_X__" : clickxString)
                            .replaceAll("__UP_Y__", (filterType == 1 && TextUtils.equals("0", clickyString)) ? "__UP_Y__" : clickyString)

                            .replaceAll("__ABS_DOWN_X__", (filterType == 1 && TextUtils.equals("0", click2xString_abs)) ? "__ABS_DOWN_X__" : click2xString_abs)
                            .replaceAll("__ABS_DOWN_Y__", (filterType == 1 && TextUtils.equals("0", click2yString_abs)) ? "__ABS_DOWN_Y__" : click2yString_abs)
                            .replaceAll("__ABS_UP_X__", (filterType == 1 && TextUtils.equals("0", clickxString_abs)) ? "__ABS_UP_X__" : clickxString_abs)
                            .replaceAll("__ABS_UP_Y__", (filterType == 1 && TextUtils.equals("0", clickyString_abs)) ? "__ABS_UP_Y__" : clickyString_abs)

                            .replaceAll("__TS_END__", (filterType == 1 && TextUtils.equals("0", up_timestampStr)) ? "__TS_END__" : up_timestampStr)
                            .replaceAll("__TS_START__", (filterType == 1 && TextUtils.equals("0", down_timestampStr)) ? "__TS_START__" : down_timestampStr)

                            .replaceAll("__TS_START_SE__", (filterType == 1 && TextUtils.equals("0", down_timestampStr)) ? "__TS_START_SE__" : down_timestampStr_se)
                            .replaceAll("__TIME_END_SE__", (filterType == 1 && TextUtils.equals("0", down_timestampStr)) ? "__TIME_END_SE__" : up_timestampStr_se)

                            .replaceAll("__WIDTH__", (filterType == 1 && TextUtils.equals("0", widthString)) ? "__WIDTH__" : widthString)
                            .replaceAll("__HEIGHT__", (filterType == 1 && TextUtils.equals("0", heightString)) ? "__HEIGHT__" : heightString)

                            /*dp*/
                            .replaceAll("__DP_DOWN_X__", (filterType == 1 && TextUtils.equals("0", click2xString_dp)) ? "__DP_DOWN_X__" : click2xString_dp)
                            .replaceAll("__DP_DOWN_Y__", (filterType == 1 && TextUtils.equals("0", click2yString_dp)) ? "__DP_DOWN_Y__" : click2yString_dp)
                            .replaceAll("__DP_UP_X__", (filterType == 1 && TextUtils.equals("0", clickxString_dp)) ? "__DP_UP_X__" : clickxString_dp)
                            .replaceAll("__DP_UP_Y__", (filterType == 1 && TextUtils.equals("0", clickyString_dp)) ? "__DP_UP_Y__" : clickyString_dp)
                            .replaceAll("__DP_WIDTH__", (filterType == 1 && TextUtils.equals("0", widthString_dp)) ? "__DP_WIDTH__" : widthString_dp)
                            .replaceAll("__DP_HEIGHT__", (filterType == 1 && TextUtils.equals("0", heightString_dp)) ? "__DP_HEIGHT__" : heightString_dp)

                            .replaceAll("__HW_DENSITY__", RichUtils.getDensity())

                            .replaceAll("__SLD__", is_s ? "0" : "2")

                            .replaceAll("__AUCTION_ID__", auctionId == null ? "" : auctionId)
                            .replaceAll("__PRICE__", String.valueOf(price));


                    // The macro names hold only letters and underscores, so replaceAll matches
                    // them literally. No macro name contains another; for example, __ABS_DOWN_X__
                    // has a single underscore before DOWN, so replacing __DOWN_X__ cannot eat part
                    // of it. __SLD__ becomes 0 when is_s is true and 2 otherwise. __HW_DENSITY__
                    // takes whatever RichUtils.getDensity returns.
                    String finalUrl = normal;
                    // Each request is fire-and-forget: both callbacks ignore the outcome. A failed
                    // report is neither retried nor logged.
                    HttpUtils.get(finalUrl, new ResponseHandler.StringHandler() {

                        @Override
                        public void onSuccess(Object bodyString) {

                        }

                        @Override
                        public void onError(String errorString) {

                        }
                    });

                    normal = "";

                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 处理点击：替换监测宏后按交互类型打开链接、下载或唤起深链
     *
     * @param viewaction      应用包名
     * @param deepLink        深链地址
     * @param clickUrl        点击地址
     * @param interactionType 1浏览器 2站内 3下载 4先请求点击地址
     */
    public static void handleClick(String viewaction, String deepLink, String clickUrl, Context context, int interactionType, float down_x, float down_y,
                                   float up_x, float up_y,
                                   float down_abs_x, float down_abs_y,
                                   float up_abs_x, float up_abs_y,
                                   float width, float height,
                                   long down_timestamp, long up_timestamp,
                                   List<String> normalClickTracks,
                                   List<String> pv_tracks,
                                   List<String> cs_tracks,
                                   List<String> downLoad_tracks,
                                   List<String> deepLinkClickTracks,
                                   List<String> deepLinkFailTrack,
                                   List<String> deepLinkSuccessTrack,
                                   List<String> launch_window_tracks,
                                   List<String> appcation_track,
                                   List<String> cp_tracks,
                                   boolean is_s, int filterType, boolean hw, String auctionId, AdResponse.AdItem adItem) throws Exception {
        // Fills the macros of six track lists and of the click URL, then branches on
        // interactionType. normalClickTracks, pv_tracks, cs_tracks, downLoad_tracks, cp_tracks and
        // deepLinkSuccessTrack are rewritten in place, so they must be mutable lists. The
        // deep-link click, fail, launch-window and application lists pass through unchanged. Every
        // exception, including one from a null clickUrl or a read-only list, ends the method
        // silently.
        try {
            // Unlike sendClickMonitors there is no filterType check here, so a coordinate of 0 is
            // always written as "0".
            String click2xString = String.valueOf((int) down_x);
            String click2yString = String.valueOf((int) down_y);
            String clickxString = String.valueOf((int) up_x);
            String clickyString = String.valueOf((int) up_y);

            String click2xString_abs = String.valueOf((int) down_abs_x);
            String click2yString_abs = String.valueOf((int) down_abs_y);
            String clickxString_abs = String.valueOf((int) up_abs_x);
            String clickyString_abs = String.valueOf((int) up_abs_y);

            /*dp*/
            String click2xString_dp = String.valueOf(toDp(down_abs_x));
            String click2yString_dp = String.valueOf(toDp(down_abs_y));
            String clickxString_dp = String.valueOf(toDp(up_abs_x));
            String clickyString_dp = String.valueOf(toDp(up_abs_y));

            String widthString = String.valueOf((int) width);
            String heightString = String.valueOf((int) height);

            String down_timestampStr = String.valueOf(down_timestamp);
            String up_timestampStr = String.valueOf(up_timestamp);

            // Seconds variants truncate: a down time of 5400 ms becomes "5".
            String down_timestampStr_se = String.valueOf(down_timestamp / 1000);
            String up_timestampStr_se = String.valueOf(up_timestamp / 1000);

            /*dp*/
            String widthString_dp = String.valueOf(toDp(width));
            String heightString_dp = String.valueOf(toDp(height));
            String normal;
            // In every list below and in the click URL, __PRICE__ is filled from filterType;
            // clickAd passes ad.weight into that slot.
            if (!CollectionUtils.isEmpty(normalClickTracks)) {
                // Results are collected in a new list first. Clearing normalClickTracks before the
                // loop would leave nothing to read.
                List<String> newTracks = new ArrayList<>();
                for (int i = 0; i < normalClickTracks.size(); i++) {
                    normal = normalClickTracks.get(i);
                    /*处理普通上报*/
                    normal = normal.replaceAll("__DOWN_X__", click2xString)
                            .replaceAll("__DOWN_Y__", click2yString)
                            .replaceAll("__UP_X__", clickxString)
                            .replaceAll("__UP_Y__", clickyString)

                            .replaceAll("__ABS_DOWN_X__", click2xString_abs)
                            .replaceAll("__ABS_DOWN_Y__", click2yString_abs)
                            .replaceAll("__ABS_UP_X__", clickxString_abs)
                            .replaceAll("__ABS_UP_Y__", clickyString_abs)

                            .replaceAll("__TS_END__", up_timestampStr)
                            .replaceAll("__TS_START__", down_timestampStr)

                            .replaceAll("__TS_START_SE__", down_timestampStr_se)
                            .replaceAll("__TIME_END_SE__", up_timestampStr_se)

                            .replaceAll("__WIDTH__", widthString)
                            .replaceAll("__HEIGHT__", heightString)

                            /*dp*/
                            .replaceAll("__DP_DOWN_X__", click2xString_dp)
                            .replaceAll("__DP_DOWN_Y__", click2yString_dp)
                            .replaceAll("__DP_UP_X__", clickxString_dp)
                            .replaceAll("__DP_UP_Y__", clickyString_dp)
                            .replaceAll("__DP_WIDTH__", widthString_dp)
                            .replaceAll("__DP_HEIGHT__", heightString_dp)

                            .replaceAll("__HW_DENSITY__", RichUtils.getDensity())

                            .replaceAll("__SLD__", is_s ? "0" : "2")

                            .replaceAll("__AUCTION_ID__", auctionId == null ? "" : auctionId)
                            .replaceAll("__PRICE__", String.valueOf(filterType));
                    newTracks.add(normal);
                }
                // The contents are replaced rather than the reference, so every holder of this
                // list sees the filled URLs, including the AdItem tracker it came from in clickAd.
                // Once filled, a later click on the same ad finds no macros left in it.
                normalClickTracks.clear();
                normalClickTracks.addAll(newTracks);
            }

            // pv_tracks and cs_tracks are filled here and later passed to startDownload together
            // with the click tracks.
            if (!CollectionUtils.isEmpty(pv_tracks)) {
                List<String> newTracks = new ArrayList<>();
                for (int i = 0; i < pv_tracks.size(); i++) {
                    normal = pv_tracks.get(i);

                    /*处理普通上报*/
                    normal = normal.replaceAll("__DOWN_X__", click2xString)
                            .replaceAll("__DOWN_Y__", click2yString)
                            .replaceAll("__UP_X__", clickxString)
                            .replaceAll("__UP_Y__", clickyString)

                            .replaceAll("__ABS_DOWN_X__", click2xString_abs)
                            .replaceAll("__ABS_DOWN_Y__", click2yString_abs)
                            .replaceAll("__ABS_UP_X__", clickxString_abs)
                            .replaceAll("__ABS_UP_Y__", clickyString_abs)

                            .replaceAll("__TS_END__", up_timestampStr)
                            .replaceAll("__TS_START__", down_timestampStr)

                            .replaceAll("__TS_START_SE__", down_timestampStr_se)
                            .replaceAll("__TIME_END_SE__", up_timestampStr_se)

                            .replaceAll("__WIDTH__", widthString)
                            .replaceAll("__HEIGHT__", heightString)

                            /*dp*/
                            .replaceAll("__DP_DOWN_X__", click2xString_dp)
                            .replaceAll("__DP_DOWN_Y__", click2yString_dp)
                            .replaceAll("__DP_UP_X__", clickxString_dp)
                            .replaceAll("__DP_UP_Y__", clickyString_dp)
                            .replaceAll("__DP_WIDTH__", widthString_dp)
                            .replaceAll("__DP_HEIGHT__", heightString_dp)

                            .replaceAll("__HW_DENSITY__", RichUtils.getDensity())

                            .replaceAll("__SLD__", is_s ? "0" : "2")

                            .replaceAll("__AUCTION_ID__", auctionId == null ? "" : auctionId)
                            .replaceAll("__PRICE__", String.valueOf(filterType));
                    newTracks.add(normal);
                }
                pv_tracks.clear();
                pv_tracks.addAll(newTracks);
            }


            if (!CollectionUtils.isEmpty(cs_tracks)) {
                List<String> newTracks = new ArrayList<>();
                for (int i = 0; i < cs_tracks.size(); i++) {
                    normal = cs_tracks.get(i);
                    /*处理普通上报*/
                    normal = normal.replaceAll("__DOWN_X__", click2xString)
                            .replaceAll("__DOWN_Y__", click2yString)
                            .replaceAll("__UP_X__", clickxString)
                            .replaceAll("__UP_Y__", clickyString)

                            .replaceAll("__ABS_DOWN_X__", click2xString_abs)
                            .replaceAll("__ABS_DOWN_Y__", click2yString_abs)
                            .replaceAll("__ABS_UP_X__", clickxString_abs)
                            .replaceAll("__ABS_UP_Y__", clickyString_abs)

                            .replaceAll("__TS_END__", up_timestampStr)
                            .replaceAll("__TS_START__", down_timestampStr)

                            .replaceAll("__TS_START_SE__", down_timestampStr_se)
                            .replaceAll("__TIME_END_SE__", up_timestampStr_se)

                            .replaceAll("__WIDTH__", widthString)
                            .replaceAll("__HEIGHT__", heightString)

                            /*dp*/
                            .replaceAll("__DP_DOWN_X__", click2xString_dp)
                            .replaceAll("__DP_DOWN_Y__", click2yString_dp)
                            .replaceAll("__DP_UP_X__", clickxString_dp)
                            .replaceAll("__DP_UP_Y__", clickyString_dp)
                            .replaceAll("__DP_WIDTH__", widthString_dp)
                            .replaceAll("__DP_HEIGHT__", heightString_dp)

                            .replaceAll("__HW_DENSITY__", RichUtils.getDensity())

                            .replaceAll("__SLD__", is_s ? "0" : "2")

                            .replaceAll("__AUCTION_ID__", auctionId == null ? "" : auctionId)
                            .replaceAll("__PRICE__", String.valueOf(filterType));
                    newTracks.add(normal);
                }
                cs_tracks.clear();
                cs_tracks.addAll(newTracks);
            }

            //点击下载监测处理
            if (!CollectionUtils.isEmpty(downLoad_tracks)) {
                List<String> newTracks = new ArrayList<>();
                for (int i = 0; i < downLoad_tracks.size(); i++) {
                    normal = downLoad_tracks.get(i);
                    /*处理普通上报*/
                    normal = normal.replaceAll("__DOWN_X__", click2xString)
                            .replaceAll("__DOWN_Y__", click2yString)
                            .replaceAll("__UP_X__", clickxString)
                            .replaceAll("__UP_Y__", clickyString)

                            .replaceAll("__ABS_DOWN_X__", click2xString_abs)
                            .replaceAll("__ABS_DOWN_Y__", click2yString_abs)
                            .replaceAll("__ABS_UP_X__", clickxString_abs)
                            .replaceAll("__ABS_UP_Y__", clickyString_abs)

                            .replaceAll("__TS_END__", up_timestampStr)
                            .replaceAll("__TS_START__", down_timestampStr)

                            .replaceAll("__TS_START_SE__", down_timestampStr_se)
                            .replaceAll("__TIME_END_SE__", up_timestampStr_se)

                            .replaceAll("__WIDTH__", widthString)
                            .replaceAll("__HEIGHT__", heightString)

                            /*dp*/
                            .replaceAll("__DP_DOWN_X__", click2xString_dp)
                            .replaceAll("__DP_DOWN_Y__", click2yString_dp)
                            .replaceAll("__DP_UP_X__", clickxString_dp)
                            .replaceAll("__DP_UP_Y__", clickyString_dp)
                            .replaceAll("__DP_WIDTH__", widthString_dp)
                            .replaceAll("__DP_HEIGHT__", heightString_dp)

                            .replaceAll("__HW_DENSITY__", RichUtils.getDensity())

                            .replaceAll("__SLD__", is_s ? "0" : "2")

                            .replaceAll("__AUCTION_ID__", auctionId == null ? "" : auctionId)
                            .replaceAll("__PRICE__", String.valueOf(filterType));

                    newTracks.add(normal);
                }
                downLoad_tracks.clear();
                downLoad_tracks.addAll(newTracks);
            }

            // cp_tracks is sent together with downLoad_tracks when a matching install broadcast
            // arrives.
            if (!CollectionUtils.isEmpty(cp_tracks)) {
                List<String> newTracks = new ArrayList<>();
                for (int i = 0; i < cp_tracks.size(); i++) {
                    normal = cp_tracks.get(i);
                    /*处理普通上报*/
                    normal = normal.replaceAll("__DOWN_X__", click2xString)
                            .replaceAll("__DOWN_Y__", click2yString)
                            .replaceAll("__UP_X__", clickxString)
                            .replaceAll("__UP_Y__", clickyString)

                            .replaceAll("__ABS_DOWN_X__", click2xString_abs)
                            .replaceAll("__ABS_DOWN_Y__", click2yString_abs)
                            .replaceAll("__ABS_UP_X__", clickxString_abs)
                            .replaceAll("__ABS_UP_Y__", clickyString_abs)

                            .replaceAll("__TS_END__", up_timestampStr)
                            .replaceAll("__TS_START__", down_timestampStr)

                            .replaceAll("__TS_START_SE__", down_timestampStr_se)
                            .replaceAll("__TIME_END_SE__", up_timestampStr_se)

                            .replaceAll("__WIDTH__", widthString)
                            .replaceAll("__HEIGHT__", heightString)

                            /*dp*/
                            .replaceAll("__DP_DOWN_X__", click2xString_dp)
                            .replaceAll("__DP_DOWN_Y__", click2yString_dp)
                            .replaceAll("__DP_UP_X__", clickxString_dp)
                            .replaceAll("__DP_UP_Y__", clickyString_dp)
                            .replaceAll("__DP_WIDTH__", widthString_dp)
                            .replaceAll("__DP_HEIGHT__", heightString_dp)

                            .replaceAll("__HW_DENSITY__", RichUtils.getDensity())

                            .replaceAll("__SLD__", is_s ? "0" : "2")

                            .replaceAll("__AUCTION_ID__", auctionId == null ? "" : auctionId)
                            .replaceAll("__PRICE__", String.valueOf(filterType));
                    newTracks.add(normal);
                }
                cp_tracks.clear();
                cp_tracks.addAll(newTracks);
            }

            // deepLinkSuccessTrack is the only deep-link list filled here. openDeepLink sends it
            // after a resolvable link has been launched.
            if (!CollectionUtils.isEmpty(deepLinkSuccessTrack)) {
                List<String> newTracks = new ArrayList<>();
                for (int i = 0; i < deepLinkSuccessTrack.size(); i++) {
                    normal = deepLinkSuccessTrack.get(i);
                    /*处理普通上报*/
                    normal = normal.replaceAll("__DOWN_X__", click2xString)
                            .replaceAll("__DOWN_Y__", click2yString)
                            .replaceAll("__UP_X__", clickxString)
                            .replaceAll("__UP_Y__", clickyString)

                            .replaceAll("__ABS_DOWN_X__", click2xString_abs)
                            .replaceAll("__ABS_DOWN_Y__", click2yString_abs)
                            .replaceAll("__ABS_UP_X__", clickxString_abs)
                            .replaceAll("__ABS_UP_Y__", clickyString_abs)

                            .replaceAll("__TS_END__", up_timestampStr)
                            .replaceAll("__TS_START__", down_timestampStr)

                            .replaceAll("__TS_START_SE__", down_timestampStr_se)
                            .replaceAll("__TIME_END_SE__", up_timestampStr_se)

                            .replaceAll("__WIDTH__", widthString)
                            .replaceAll("__HEIGHT__", heightString)

                            /*dp*/
                            .replaceAll("__DP_DOWN_X__", click2xString_dp)
                            .replaceAll("__DP_DOWN_Y__", click2yString_dp)
                            .replaceAll("__DP_UP_X__", clickxString_dp)
                            .replaceAll("__DP_UP_Y__", clickyString_dp)
                            .replaceAll("__DP_WIDTH__", widthString_dp)
                            .replaceAll("__DP_HEIGHT__", heightString_dp)

                            .replaceAll("__HW_DENSITY__", RichUtils.getDensity())

                            .replaceAll("__SLD__", is_s ? "0" : "2")

                            .replaceAll("__AUCTION_ID__", auctionId == null ? "" : auctionId)
                            .replaceAll("__PRICE__", String.valueOf(filterType));
                    newTracks.add(normal);
                }
                deepLinkSuccessTrack.clear();
                deepLinkSuccessTrack.addAll(newTracks);
            }


            // The click URL gets the same macros. The resulting final_url is what every branch
            // below opens, downloads, requests or hands to openDeepLink as its fallback.
            String final_url = clickUrl.replaceAll("__DOWN_X__", click2xString)
                    .replaceAll("__DOWN_Y__", click2yString)
                    .replaceAll("__UP_X__", clickxString)
                    .replaceAll("__UP_Y__", clickyString)

                    .replaceAll("__ABS_DOWN_X__", click2xString_abs)
                    .replaceAll("__ABS_DOWN_Y__", click2yString_abs)
                    .replaceAll("__ABS_UP_X__", clickxString_abs)
                    .replaceAll("__ABS_UP_Y__", clickyString_abs)
                    .replaceAll("__TS_END__", up_timestampStr)
                    .replaceAll("__TS_START__", down_timestampStr)

                    .replaceAll("__TS_START_SE__", down_timestampStr_se)
                    .replaceAll("__TIME_END_SE__", up_timestampStr_se)

                    .replaceAll("__WIDTH__", widthString)
                    .replaceAll("__HEIGHT__", heightString)

                            /*dp*/.replaceAll("__DP_DOWN_X__", click2xString_dp)
                    .replaceAll("__DP_DOWN_Y__", click2yString_dp)
                    .replaceAll("__DP_UP_X__", clickxString_dp)
                    .replaceAll("__DP_UP_Y__", clickyString_dp)
                    .replaceAll("__DP_WIDTH__", widthString_dp)
                    .replaceAll("__DP_HEIGHT__", heightString_dp)

                    .replaceAll("__HW_DENSITY__", RichUtils.getDensity())

                    .replaceAll("__SLD__", is_s ? "0" : "2")

                    .replaceAll("__AUCTION_ID__", auctionId == null ? "" : auctionId)
                    .replaceAll("__PRICE__", String.valueOf(filterType));


            // Types 1 and 2 open a landing page. When a deep link is present they skip this
            // block's returns and reach openDeepLink after the if-chain.
            if (interactionType == 1 || interactionType == 2) {

                RichLog.debugWithTag("clickEvent", "interactionTypeA--" + deepLink);
                // When the ad carries both openUrl and installUrl, a mini-program launch takes
                // priority over both the deep link and the landing page.
                if (adItem != null && !TextUtils.isEmpty(adItem.openUrl) && !TextUtils.isEmpty(adItem.installUrl)) {
                    MiniProgramLauncher.instance.launchMiniProgram(context, adItem.installUrl, adItem.openUrl, adItem.packageName);
                    return;
                }

                // Type 1 opens an external browser; type 2 opens the SDK's RichAdActivity web
                // view.
                if (TextUtils.isEmpty(deepLink)) {
                    if (interactionType == 1) {
                        openBrowser(context, final_url);
                    } else {
                        openInAppWebView(context, final_url);
                    }
                    return;
                }

            } else if (interactionType == 3) {
                //下载
                RichLog.debugWithTag("clickEvent", "下載--" + viewaction);
                // The download path runs only when there is no deep link. With a deep link,
                // control falls through to openDeepLink.
                if (TextUtils.isEmpty(deepLink)) {

                    // Reset for this click so that the next matching package broadcast is reported
                    // again.
                    installHandled = false;
                    try {
                        // One receiver instance serves all clicks. Its listener is replaced on
                        // every download click, so only the most recent click's package name and
                        // track lists are matched.
                        if (PackageInstallReceiver.instance == null)
                            PackageInstallReceiver.instance = new PackageInstallReceiver();
                        PackageInstallReceiver receiver = PackageInstallReceiver.instance;
                        receiver.listener = new PackageInstallReceiver.PackageAddedListener() {
                            @Override
                            public void onPackageChanged(String packageName) {
                                // Runs for ADDED and REMOVED broadcasts alike, and matching is
                                // loose. An empty or null viewaction matches any package;
                                // otherwise either name containing the other counts. For example,
                                // viewaction com.a.b matches packages com.a.b, com.a and
                                // com.a.b.lite. Nothing is sent when downLoad_tracks is empty.
                                if (!installHandled && !CollectionUtils.isEmpty(downLoad_tracks)) {
                                    // 简单判断包名是否匹配
                                    if (TextUtils.isEmpty(viewaction) ||
                                            (!TextUtils.isEmpty(viewaction) && viewaction.contains(packageName))
                                            || packageName.contains(viewaction)) {
                                        // The install tracks and cp_tracks are sent together, and
                                        // then the flag blocks repeats until the next download
                                        // click.
                                        pingUrls(downLoad_tracks);
                                        pingUrls(cp_tracks);
                                        installHandled = true;
                                    }
                                }
                            }
                        };
                        // Registered on the application rather than the passed context, so it
                        // outlives the ad's screen. The package data scheme is needed for package
                        // broadcasts to match the filter.
                        if (!receiverRegistered) {
                            IntentFilter filter = new IntentFilter();
                            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
                            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                            filter.addDataScheme("package");
                            RichMobSdk.application.registerReceiver(receiver, filter);
                            receiverRegistered = true;
                        }
                    } catch (Throwable e) {
                        RichLog.debugWithTag("clickEvent", "downLoadUtils--e" + e.toString());
                    }

                    // With a package name, an already installed app is launched instead of
                    // downloading, and an APK already on disk with that package is offered for
                    // install. Without a package name the download starts directly.
                    if (!TextUtils.isEmpty(viewaction)) {
                        //已安装
                        boolean installApp = RichUtils.isInstallApp(context, viewaction);
                        if (installApp) {
                            // If the installed package has no launcher entry nothing opens, yet
                            // the method still returns without downloading.
                            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(viewaction);
                            if (launchIntentForPackage != null) {
                                RichLog.debugWithTag("clickEvent", "已下載，喚起");
                                launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(launchIntentForPackage);
                            }
                            return;
                        }
                        // Scans the SDK's download directory and reads each file's package name to
                        // find one equal to viewaction.
                        DownloadDirs holder = DownloadDirs.getInstance();
                        holder.init(context);
                        String savePath = holder.getFileDir().getAbsolutePath();

                        RichLog.debugWithTag("clickEvent", "未下載--" + savePath);
                        List<String> localApks = RichUtils.getFilesAllName(savePath);
                        if (!CollectionUtils.isEmpty(localApks)) {
                            boolean canOpen = false;
                            int currIndex = 0;
                            for (int j = 0; j < localApks.size(); j++) {
                                String appPackageName = RichUtils.GetApkInfoPackageName(context, localApks.get(j));
                                if (!TextUtils.isEmpty(appPackageName) && appPackageName.equals(viewaction)) {
                                    RichLog.debugWithTag("clickEvent", "已下載，未安装，打开安装 " + localApks.get(j));

                                    // Stored in the static field before the dialog opens; this
                                    // dialog receives no download task.
                                    pendingApkPath = localApks.get(j);

                                    showActionDialog(context, adItem, null, 3);
                                    canOpen = true;
                                    break;
                                }
                                // currIndex records the last index checked without a match. With
                                // three files and none matching, it ends at 2, which equals 3 - 1,
                                // so a fresh download starts. A match at index 1 breaks out with
                                // canOpen true and the method returns.
                                currIndex = j;
                            }

                            // 本地安装包都不匹配时才重新下载
                            boolean isDownOver = currIndex == (localApks.size() - 1);
                            if (!isDownOver || canOpen) {
                                return;
                            }
                            RichLog.debugWithTag("clickEvent", "下載1--");
                        } else {
                            RichLog.debugWithTag("clickEvent", "下載2--");
                        }
                    } else {
                        RichLog.debugWithTag("clickEvent", "下載3--");
                    }
                    // Reached when there is no package name, no local files, or no matching APK.
                    // startDownload may first show a confirm dialog, which happens when
                    // adItem.version is 1.
                    startDownload(context, final_url, normalClickTracks, pv_tracks, cs_tracks, adItem);
                    return;
                }

            } else if (interactionType == 4) {
                // Type 4 requests the filled click URL and reads a target from the response. The
                // call is asynchronous, so this method returns before the response arrives.
                if (TextUtils.isEmpty(deepLink)) {
                    HttpUtils.get(final_url, new ResponseHandler.StringHandler() {
                        @Override
                        public void onSuccess(Object bodyString) {
                            String body = (String) bodyString;
                            AdMaterial adMaterial = null;
                            try {
                                adMaterial = AdJsonHelper.parseClickResponse(body);
                            } catch (Throwable e) {
                            }
                            // Only a parsed response of kind 0 that has a link with a non-empty
                            // url goes further. Anything else, including a parse failure, is
                            // dropped without a report.
                            if (adMaterial == null || adMaterial.kind != 0) return;
                            if (adMaterial.link == null) return;


                            String target = adMaterial.link.url;
                            if (TextUtils.isEmpty(target)) {
                                return;
                            }
                            // The log line replaces __CLICKID__ in any letter case with the link's
                            // fallbackUrl.
                            RichLog.debugWithTag("clickEvent", "dstlink_url   " + target.replaceAll("(?i)__CLICKID__", adMaterial.link.fallbackUrl));
                            ClickTrackListener clickCallback = new ClickTrackListener(new AdTrackingData(normalClickTracks, pv_tracks), adMaterial);
                            new WeakReference<>(clickCallback);
                            DownloadDirs holder = DownloadDirs.getInstance();
                            holder.init(context);
                            holder.getFileDir().getAbsolutePath();
                        }

                        @Override
                        public void onError(String errorString) {

                        }
                    });
                    return;
                }
            } else {
                // Any other interaction type stops here, after the lists have been filled.
                return;
            }
            // Reached for types 1 to 3 when a deep link is present. adItem.clickable selects how
            // openDeepLink launches the link, and hw becomes its silent flag, which suppresses
            // every deep-link ping.
            openDeepLink(deepLink, adItem.clickable, context, interactionType, deepLinkClickTracks, deepLinkFailTrack, deepLinkSuccessTrack, launch_window_tracks, appcation_track, hw, final_url);
        } catch (Throwable e) {

        }

    }

    /**
     * Sends a GET for each non-empty URL and ignores the responses; null or empty input sends
     * nothing. URLs go out exactly as stored, with no macro replacement.
     */
    public static void pingUrls(List<String> urls) {
        try {
            if (urls == null || urls.isEmpty()) return;
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i);
                if (TextUtils.isEmpty(url)) continue;
                HttpUtils.get(urls.get(i), new ResponseHandler.StringHandler() {
                    @Override
                    public void onSuccess(Object bodyString) {
                    }

                    @Override
                    public void onError(String errorString) {
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 处理展示监测
     *
     * @param show_Tracks 展示监测
     */
    public static void sendImpressionTracks(List<String> show_Tracks, float down_x, float down_y, float up_x, float up_y,
                                            float down_abs_x,
                                            float down_abs_y,
                                            float up_abs_x,
                                            float up_abs_y,
                                            float width,
                                            float height,
                                            long down_timestamp,
                                            long up_timestamp,
                                            boolean is_s,
                                            int filterType,
                                            int xMaxAcc, int yMaxAcc, int zMaxAcc,
                                            int lux, int luy, int rdx, int rdy, int btnlux, int btnluy, int btnrdx, int btnrdy, int hw, String auctionId, AdResponse.AdItem adItem) {
        // Sends each URL in show_Tracks after filling the touch, time, size, display box, button
        // box, sensor and price macros; clickAd also sends click tracks (type 2) through here.
        // adItem must be non-null, because __CALLBACK_CLICK__ reads adItem.maxCount. With a null
        // adItem the first URL throws into the empty catch and no track is sent.
        try {
            if (CollectionUtils.isEmpty(show_Tracks)) {
                return;
            }
            // hwStr is true only when is_s is false and hw is 1. In that case the coordinate and
            // time macros are swapped for __HW_ macros instead of values, and the dp and seconds
            // macros become empty strings. Width and height are always written as numbers.
            boolean hwStr = !is_s && hw == 1;

            //原始坐标
            String click2xString = hwStr ? "__HW_DOWN_X__" : String.valueOf((int) down_x);
            String click2yString = hwStr ? "__HW_DOWN_Y__" : String.valueOf((int) down_y);
            String clickxString = hwStr ? "__HW_UP_X__" : String.valueOf((int) up_x);
            String clickyString = hwStr ? "__HW_UP_Y__" : String.valueOf((int) up_y);

            String click2xString_abs = hwStr ? "__HW_DOWN_X__" : String.valueOf((int) down_abs_x);
            String click2yString_abs = hwStr ? "__HW_DOWN_Y__" : String.valueOf((int) down_abs_y);
            String clickxString_abs = hwStr ? "__HW_UP_X__" : String.valueOf((int) up_abs_x);
            String clickyString_abs = hwStr ? "__HW_UP_Y__" : String.valueOf((int) up_abs_y);

            /*dp*/
            String click2xString_dp = hwStr ? "" : String.valueOf(toDp(down_abs_x));
            String click2yString_dp = hwStr ? "" : String.valueOf(toDp(down_abs_y));
            String clickxString_dp = hwStr ? "" : String.valueOf(toDp(up_abs_x));
            String clickyString_dp = hwStr ? "" : String.valueOf(toDp(up_abs_y));

            String widthString = String.valueOf((int) width);
            String heightString = String.valueOf((int) height);

            // When is_s is false, a missing (0) down or up time is replaced by the current time,
            // so the time macros never carry 0. When is_s is true, a 0 is written as is.
            if(!is_s)
            {
                if(down_timestamp==0) {
                    down_timestamp = System.currentTimeMillis();
                }
                if(up_timestamp==0) {
                    up_timestamp = System.currentTimeMillis();
                }
            }

            //时间
            String down_timestampStr = hwStr ? String.valueOf("__HW_DOWN_TIME__") : String.valueOf(down_timestamp);
            String up_timestampStr = hwStr ? String.valueOf("__HW_UP_TIME__") : String.valueOf(up_timestamp);

            // Seconds variants truncate, so 2500 ms gives "2". Under hwStr they are empty instead.
            String down_timestampStr_se = hwStr ? "" : String.valueOf(down_timestamp / 1000);
            String up_timestampStr_se = hwStr ? "" : String.valueOf(up_timestamp / 1000);

            /*dp*/
            String widthString_dp = String.valueOf(toDp(width));
            String heightString_dp = String.valueOf(toDp(height));


            //需要一个临时的字符串 因为不可能真改了 show_Tracks 的原内容
            String normal = "";

            // Uses the same fresh-load pattern as sendClickMonitors: normal is emptied after each
            // send, so each pass starts from the list's own element.
            for (int i = 0; i < show_Tracks.size(); i++) {
                if (TextUtils.isEmpty(normal)) {
                    normal = show_Tracks.get(i);
                }

                /*处理普通上报*/
                normal = normal.replaceAll("__DOWN_X__", click2xString)
                        .replaceAll("__DOWN_Y__", click2yString)
                        .replaceAll("__UP_X__", clickxString)
                        .replaceAll("__UP_Y__", clickyString)

                        .replaceAll("__ABS_DOWN_X__", click2xString_abs)
                        .replaceAll("__ABS_DOWN_Y__", click2yString_abs)
                        .replaceAll("__ABS_UP_X__", clickxString_abs)
                        .replaceAll("__ABS_UP_Y__", clickyString_abs)

                        .replaceAll("__TS_END__", up_timestampStr)
                        .replaceAll("__TS_START__", down_timestampStr)

                        .replaceAll("__TS_START_SE__", down_timestampStr_se)
                        .replaceAll("__TIME_END_SE__", up_timestampStr_se)

                        .replaceAll("__WIDTH__", widthString)
                        .replaceAll("__HEIGHT__", heightString)

                            /*dp*/
                        .replaceAll("__DP_DOWN_X__", click2xString_dp)
                        .replaceAll("__DP_DOWN_Y__", click2yString_dp)
                        .replaceAll("__DP_UP_X__", clickxString_dp)
                        .replaceAll("__DP_UP_Y__", clickyString_dp)
                        .replaceAll("__DP_WIDTH__", widthString_dp)
                        .replaceAll("__DP_HEIGHT__", heightString_dp)

                        .replaceAll("__DISPLAY_LUX__", lux == 0 ? "__DISPLAY_LUX__" : String.valueOf(lux))
                        .replaceAll("__DISPLAY_LUY__", luy == 0 ? "__DISPLAY_LUY__" : String.valueOf(luy))
                        .replaceAll("__DISPLAY_RDX__", rdx == 0 ? "__DISPLAY_RDX__" : String.valueOf(rdx))
                        .replaceAll("__DISPLAY_RDY__", rdy == 0 ? "__DISPLAY_RDY__" : String.valueOf(rdy))
                        .replaceAll("__BUTTON_LUX__", btnlux == 0 ? "__BUTTON_LUX__" : String.valueOf(btnlux))
                        .replaceAll("__BUTTON_LUY__", btnluy == 0 ? "__BUTTON_LUY__" : String.valueOf(btnluy))
                        .replaceAll("__BUTTON_RDX__", btnrdx == 0 ? "__BUTTON_RDX__" : String.valueOf(btnrdx))
                        .replaceAll("__BUTTON_RDY__", btnrdy == 0 ? "__BUTTON_RDY__" : String.valueOf(btnrdy))

                        .replaceAll("__HW_DENSITY__", RichUtils.getDensity())

                        .replaceAll("__SLD__", is_s ? "0" : "2")

                        .replaceAll("__AUCTION_ID__", auctionId == null ? "" : auctionId)
                        .replaceAll("__X_MAX_ACC__", is_s ? (hw == 1 ? "__HW_X_MAX_ACC__" : "__X_MAX_ACC__") : String.valueOf(xMaxAcc))
                        .replaceAll("__Y_MAX_ACC__", is_s ? (hw == 1 ? "__HW_Y_MAX_ACC__" : "__Y_MAX_ACC__") : String.valueOf(yMaxAcc))
                        .replaceAll("__Z_MAX_ACC__", is_s ? (hw == 1 ? "__HW_Z_MAX_ACC__" : "__Z_MAX_ACC__") : String.valueOf(zMaxAcc))

                        .replaceAll("__TURN_X__", hw == 1 ? "__HW_TURN_X__" : "__TURN_X__")
                        .replaceAll("__TURN_Y__", hw == 1 ? "__HW_TURN_Y__" : "__TURN_Y__")
                        .replaceAll("__TURN_Z__", hw == 1 ? "__HW_TURN_Z__" : "__TURN_Z__")
                        .replaceAll("__TURN_TIME__", hw == 1 ? "__HW_TURN_TIME__" : "__TURN_TIME__")

                        .replaceAll("__PRICE__", String.valueOf(filterType))
                        .replaceAll("__CALLBACK_CLICK__",String.valueOf(adItem.maxCount));


                // Display and button box macros stay in place when their value is 0. The three
                // acceleration macros keep a placeholder when is_s is true (the __HW_ variant if
                // hw is 1) and get the passed values otherwise. The turn macros never get values;
                // they are only renamed to __HW_ variants when hw is 1.
                String finalUrl = normal;
                // Responses are ignored, and a failed request is not retried.
                HttpUtils.get(finalUrl, new ResponseHandler.StringHandler() {

                    @Override
                    public void onSuccess(Object bodyString) {
                    }

                    @Override
                    public void onError(String errorString) {
                    }
                });

                normal = "";
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Opens the system installer for the APK at savePath through a content URI. The provider class
     * is loaded by name, and the URI is built under the authority formed from the host package
     * name plus .richmob.fileprovider.
     */
    public static void openApkInstaller(Context context, String savePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Class<?> cls = Class.forName("com.wj.mobads.richmob.helper.RichMobFileProvider");
            FileUriResolver resolver = (FileUriResolver) cls.newInstance();
            Uri uri = resolver.getUriFile(context, context.getPackageName() + ".richmob.fileprovider", new File(savePath));
            // Grants the installer read access to the content URI it receives.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } catch (Throwable e) {
        }
        // This runs even if building the URI failed, in which case the intent carries no data. Any
        // exception from starting it is swallowed.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /*
    * 准备下载
    * */
    public static void startDownload(Context mContext,
                                     String mDownLoadUrl,
                                     List<String> click_tracks,
                                     List<String> pv_tracks,
                                     List<String> cs_tracks,
                                     AdResponse.AdItem adItem) {

        // Builds a DownloadTask2 whose DownloadListener holds the click, pv and cs tracks for the
        // download's lifetime. With adItem.version 1, the user first sees the confirm dialog
        // (status 0) holding the task; otherwise the download starts at once. A null adItem throws
        // into the catch and nothing starts.
        try {
            DownloadTask2 task = new DownloadTask2(mContext, mDownLoadUrl, new DownloadListener(click_tracks, adItem, pv_tracks, cs_tracks));
            if (adItem.version == 1)
                showActionDialog(mContext, adItem, task, 0);
            else
                task.startDownload();
        } catch (Throwable e) {
        }
    }

    /**
     * Overrides the bid endpoint from config.txt in ConfigFileReader.configDir. A missing file
     * returns at once; if the existence check itself throws, reading is still attempted. A
     * non-empty baseUrl replaces mRmRequestUrl, so this must run before requestAd for the new
     * endpoint to be used.
     */
    public static void loadConfig() {
        try {
            try {
                File file = new File(ConfigFileReader.configDir + File.separator + "config.txt");
                if (!file.exists()) return;
            } catch (Exception e) {
            }
            String json = ConfigFileReader.readConfig();
            final AdResult result = parseToConfigResult(json);
            if (null == result || TextUtils.isEmpty(result.errorMsg)) {
                return;
            }
            mRmRequestUrl = result.errorMsg;
        } catch (Throwable e) {
        }
    }

    /**
     * Maps the config JSON to an AdResult, with baseUrl going into errorMsg and logType into
     * success. Empty input gives null. A malformed string still returns a new AdResult with
     * neither field set here.
     */
    private static AdResult parseToConfigResult(String json) {
        if (TextUtils.isEmpty(json))
            return null;

        AdResult result = new AdResult();
        try {
            JSONObject jsonObj = new JSONObject(json);
            result.errorMsg = jsonObj.optString("baseUrl");
            result.success = jsonObj.optBoolean("logType");
        } catch (JSONException ignored) {
        }

        return result;
    }

    /**
     * 唤起深链，失败时按交互类型打开落地页或下载安装包
     */
    public static void openDeepLink(final String deepLink, int openType, final Context context, final int interactionType, final List<String> deepLinkClickTracks, final List<String> deepLinkFailTrack, final List<String> deepLinkSuccessTrack, final List<String> launchWindowTracks, final List<String> appcation_track, final boolean silent, final String url) {
        // Reports a deep link and opens it, falling back to url when no app can handle it. silent
        // suppresses every ping in this method. The deep-link click tracks go out first, before it
        // is known whether the link opens. deepLink must be non-null, because startsWith below
        // runs outside any try.
        if (!silent && !CollectionUtils.isEmpty(deepLinkClickTracks)) {
            pingUrls(deepLinkClickTracks);
        }
        //如果跳转的deeplink是以hwpps://landingpage开头的
        if (deepLink.startsWith("hwpps://landingpage")) {
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse(deepLink));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
                if (!silent && !CollectionUtils.isEmpty(deepLinkSuccessTrack)) {
                    pingUrls(deepLinkSuccessTrack);
                }
            } catch (Exception e) {
                if (!silent && !CollectionUtils.isEmpty(deepLinkFailTrack)) {
                    pingUrls(deepLinkFailTrack);
                }
            }
            return;
        }
        boolean canResolve = false;
        // resolveActivity decides whether any activity can handle the link. A null context, an
        // empty link or any exception counts as not resolvable.
        try {
            if (null != context && !TextUtils.isEmpty(deepLink)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                canResolve = context.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null;
            }
        } catch (Exception e) {
            canResolve = false;
        }
        try {
            if (canResolve) {
                // The application track is sent before the launch is attempted.
                if (!silent && !CollectionUtils.isEmpty(appcation_track)) {
                    pingUrls(appcation_track);
                }
                // 唤起失败不影响成功监测的上报
                if (openType == 0) {
                    // openType 0 launches through the application context with CLEAR_TOP, NEW_TASK
                    // and SINGLE_TOP.
                    try {
                        if (null != context && !TextUtils.isEmpty(deepLink)) {
                            Intent intents = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                            intents.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            context.getApplicationContext().startActivity(intents);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        // openType 1 shows a system chooser with an empty title. Other openType
                        // values launch nothing, yet still send the success track below.
                        if (openType == 1) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                            browserIntent.setData(Uri.parse(deepLink));
                            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent chooserIntent = Intent.createChooser(browserIntent, "");
                            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            context.startActivity(chooserIntent);
                        }
                    } catch (Exception e) {
                    }
                }

                if (!silent && !CollectionUtils.isEmpty(deepLinkSuccessTrack)) {
                    pingUrls(deepLinkSuccessTrack);
                }
                return;
            }
            // No handler was found: the launch-window and fail tracks are reported, then the
            // method falls back according to interactionType.
            if (!silent && !CollectionUtils.isEmpty(launchWindowTracks)) {
                pingUrls(launchWindowTracks);
            }
            if (!silent && !CollectionUtils.isEmpty(deepLinkFailTrack)) {
                pingUrls(deepLinkFailTrack);
            }
            int length = url.length();
            // Type 1 falls back to the external browser and type 2 to the in-app web view, both
            // with the filled url.
            if (interactionType == 1) {
                openBrowser(context, url);
                return;
            }
            if (interactionType == 2) {
                openInAppWebView(context, url);
                return;
            }
            // For other types, a url not ending in .apk opens in the browser. For example,
            // page.html goes to openBrowser, while app.apk continues to the block below.
            if (!".apk".equals(url.substring(length - 4, length))) {
                RichLog.debugWithTag("clickEvent", "deeplink唤醒地址不存在，newUrl唤起");
                openBrowser(context, url);
                return;
            }
        } catch (Exception e) {
            // An exception anywhere in the resolve-and-fallback block sends the fail track, unless
            // silent is set, and ends the method.
            if (!silent && !CollectionUtils.isEmpty(deepLinkFailTrack)) {
                pingUrls(deepLinkFailTrack);
            }
            return;
        }
        try {
            RichLog.debugWithTag("clickEvent", "interactionType--LdDownLoadUtil--" + url);
            LoadCallback loadCallback = new LoadCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onError(String message) {
                }

                @Override
                public void onComplete() {

                }
            };
            new WeakReference<>(loadCallback);
            DownloadDirs holder = DownloadDirs.getInstance();
            holder.init(context);
            holder.getFileDir().getAbsolutePath();
        } catch (Exception e) {
        }
    }

    /**
     * Shows a DownloadCheckDialog for adItem in the given status. startDownload uses status 0
     * before a download; handleClick uses status 3 for a local APK and passes a null task. The
     * dialog's action holds the task, and the dialog becomes activeDialog, replacing any earlier
     * one.
     */
    public static void showActionDialog(Context context, AdResponse.AdItem adItem, DownloadTask2 task, int status) {
        DownloadCheckDialog dialog = new DownloadCheckDialog(context, adItem, status);
        activeDialog = dialog;
        dialog.listener = new DownloadCheckDialog.DownloadCheckAction(task, adItem);
        dialog.show();
        activeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                try {
                    // On dismiss, a running task is marked paused. For the local-APK dialog task
                    // is null, so nothing changes.
                    if (task != null) task.paused = true;
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 使用普通篮类浏览器打开第三方链接
     *
     * @param context 上下文
     * @param url     链接地址
     */
    public static void openBrowser(Context context, String url) {
        // Opens url with ACTION_VIEW in the BROWSABLE category, so only activities that declare
        // that category match. NEW_TASK allows a non-Activity context. A null url or a missing
        // handler is swallowed.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Throwable e) {
        }
    }

    /**
     * 启动WebView活动，用于打开第三方链接。
     *
     * @param context 上下文
     * @param url     要加载的目标链接。
     */
    public static void openInAppWebView(Context context, String url) {
        // Starts RichAdActivity with the url in the LOAD_URL extra; a failure to start is
        // swallowed.
        try {
            Intent intent = new Intent();
            //内置浏览器传值
            intent.putExtra("LOAD_URL", url);
            int flag = RichAdActivity.DEFAULT_FLAG;
            intent.setClass(context, RichAdActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  // 从非Activity上下文启动时必须添加
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }


    /**
     * 取广告某一类型的监测地址(1 展示, 2 点击, 3-20 交互事件)
     */
    public static List<String> trackUrls(AdResponse.AdItem ad, int type) {
        // Returns the urls of the first tracker whose type matches, or null when ad, its trackers
        // or a match is missing. The list returned is the tracker's own field, so handleClick's
        // in-place rewrite changes the ad itself.
        if (ad == null || ad.trackers == null) return null;
        for (AdResponse.TrackInfo tracker : ad.trackers) {
            if (tracker.type == type) return tracker.urls;
        }
        return null;
    }

    /**
     * 广告点击：上报点击监测，再按交互类型跳转(与激励视频的点击同一组监测)
     */
    public static void clickAd(Context context, AdResponse.AdItem ad, String slotId, float x, float y, float rawX, float rawY, int width, int height, long downTime, long upTime) {
        // Handles one tap on an ad. Click tracks (type 2) go through sendImpressionTracks with the
        // tap position as both the down and up point, is_s false, ad.weight in the price slot and
        // slotId as the auction id. The display box arguments are 0, 0, width, height, so LUX and
        // LUY stay as macros while RDX and RDY carry the size.
        if (ad == null) return;
        // ad.expireTime serves as the hw flag. A value of 1 turns the coordinate and time macros
        // into __HW_ placeholders and makes handleClick's deep-link handling silent.
        int hw = ad.expireTime;
        sendImpressionTracks(trackUrls(ad, 2), x, y, x, y, rawX, rawY, rawX, rawY, width, height, downTime, upTime, false, ad.weight,
                0, 0, 0, 0, 0, width, height, 0, 0, 0, 0, hw, slotId, ad);
        // With interval 3 and a deep link present, the deep link is the target; otherwise videoUrl
        // is. When there is no target nothing else happens, though the click tracks have already
        // been sent.
        String target = ad.interval == 3 && !TextUtils.isEmpty(ad.deeplink) ? ad.deeplink : ad.videoUrl;
        if (TextUtils.isEmpty(target)) return;
        try {
            // Arguments map as follows: ctaText as the package name, clickUrl as the deep link,
            // target as the click URL and interval as the interaction type. Tracker types 3, 4, 5,
            // 6 and 7 feed the click, pv, cs, download and cp lists, type 20 the deep-link click
            // list, and types 16 to 19 the fail, success, launch-window and application lists.
            handleClick(ad.ctaText, ad.clickUrl, target, context, ad.interval, x, y, x, y, rawX, rawY, rawX, rawY, width, height, downTime, upTime,
                    trackUrls(ad, 3), trackUrls(ad, 4), trackUrls(ad, 5), trackUrls(ad, 6), trackUrls(ad, 20), trackUrls(ad, 16), trackUrls(ad, 17), trackUrls(ad, 18), trackUrls(ad, 19), trackUrls(ad, 7),
                    false, ad.weight, hw == 1, slotId, ad);
        } catch (Exception ignored) {
        }
    }

    /**
     * 组装并发送广告请求(请求体加密)，type 为广告类型
     */
    public static void requestAd(Context context, String codeId, int type, int width, int height, String key, ResponseHandler handler) throws Exception {
        // Builds the request payload for the slot, size and ad type, serialises it with
        // AdJsonHelper, AES-encrypts it with key and posts it to mRmRequestUrl with the default
        // headers. The handler receives the result asynchronously, and build or encryption errors
        // propagate to the caller.
        AdPayload request = new RequestInfoBuilder().buildInfo(context, codeId, width, height, type);
        String body = CryptoUtils.aesEncrypt(key, AdJsonHelper.buildBidRequestJson(request));
        HttpUtils.post(mRmRequestUrl, body, HttpUtils.defaultHeaders(), handler);
    }

    /**
     * 点击地址返回后，下载过程中要上报的点击与展示监测
     */
    public static final class AdTrackingData {
        /**
         * Holds the passed list references directly, without copying them. In handleClick these
         * are normalClickTracks and pv_tracks after macro filling.
         */
        public final List<String> clickTrackUrls;
        public final List<String> showTrackUrls;

        public AdTrackingData(List<String> clickTrackUrls, List<String> showTrackUrls) {
            this.clickTrackUrls = clickTrackUrls;
            this.showTrackUrls = showTrackUrls;
        }
    }

}
