// Stand-in for ByteDance's TTNet network library (not served): what TTNet asks of the app.
package com.bytedance.ttnet;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * Declares what the app supplies to TTNet: hosts, config servers, app id, provider storage, cookie
 * settings and event logging.
 */
public interface ITTNetDepend {
    int checkHttpRequestException(Throwable e, String[] url);

    Context getContext();

    boolean isPrivateApiAccessEnabled();

    ArrayList<String> getCookieFlushPathList();

    String getCdnHostSuffix();

    String[] getConfigServers();

    String getHostSuffix();

    String getApiIHostPrefix();

    int getAppId();

    Map<String, String> getTTNetServiceDomainMap();

    void monitorLogSend(String logType, JSONObject log);

    boolean isCronetPluginInstalled();

    String executeGet(int maxLength, String url);

    void onShareCookieConfigUpdated(String config);

    String getShareCookieMainDomain();

    void onColdStartFinish();

    void onNetConfigUpdate(JSONObject config, boolean local);

    void onAppConfigUpdated(Context context, JSONObject config);

    Map<String, String> getHostReverseMap();

    int getProviderInt(Context context, String key, int defaultValue);

    void mobOnEvent(Context context, String event, String label, JSONObject extra);

    void saveMapToProvider(Context context, Map<String, ?> map);

    String getProviderString(Context context, String key, String defaultValue);
}
