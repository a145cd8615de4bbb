/*
 * Supplies the TTNet network library with an Android context and fixed host settings. The getters
 * return constants or null, and the callbacks do nothing, so configuration, cookie, monitoring and
 * provider events from the library are dropped.
 */
package com.bytedance.speech;

import android.content.Context;

import com.bytedance.ttnet.ITTNetDepend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TTNetDependImpl implements ITTNetDepend {

    public Context context;

    /**
     * The stored context is what getContext hands back to the library; a null context is accepted
     * and returned as is.
     */
    public TTNetDependImpl(Context context) {
        this.context = context;
    }

    @Override
    public int checkHttpRequestException(Throwable e, String[] url) {
        // Returns 0 for every throwable without reading the url array.
        return 0;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public boolean isPrivateApiAccessEnabled() {
        // Constant true, whatever the runtime state.
        return true;
    }

    @Override
    public ArrayList<String> getCookieFlushPathList() {
        return null;
    }

    @Override
    public String getCdnHostSuffix() {
        return "cdn-host.example";
    }

    @Override
    public String[] getConfigServers() {
        // An empty array rather than null, so callers can iterate it without a null check.
        return new String[0];
    }

    @Override
    public String getHostSuffix() {
        return "main-host.example";
    }

    @Override
    public String getApiIHostPrefix() {
        return "ib";
    }

    @Override
    public int getAppId() {
        // Application id registered with the network service
        return 0;
    }

    @Override
    public Map<String, String> getTTNetServiceDomainMap() {
        // A new map is built on each call, so a caller that changes it does not affect later
        // calls; it holds three entries: httpdns, netlog and boe.
        Map<String, String> servers = new HashMap<>();
        servers.put("httpdns", "xxx.xx.xxx");
        servers.put("netlog", "xxx.xx.xxx");
        servers.put("boe", "xxx.xx.xxx");
        return servers;
    }

    @Override
    public void monitorLogSend(String s, JSONObject jsonObject) {

    }

    @Override
    public boolean isCronetPluginInstalled() {
        return true;
    }

    @Override
    public String executeGet(int i, String s) {
        return null;
    }

    @Override
    public void onShareCookieConfigUpdated(String s) {

    }

    @Override
    public String getShareCookieMainDomain() {
        return null;
    }

    @Override
    public void onColdStartFinish() {

    }

    @Override
    public void onNetConfigUpdate(JSONObject jsonObject, boolean b) {

    }

    @Override
    public void onAppConfigUpdated(Context context, JSONObject jsonObject) {

    }

    @Override
    public Map<String, String> getHostReverseMap() {
        return null;
    }

    @Override
    public int getProviderInt(Context context, String key, int defaultValue) {
        // Returns 0 for any key, even when a different defaultValue is passed.
        return 0;
    }

    @Override
    public void mobOnEvent(Context context, String event, String label, JSONObject extra) {

    }

    @Override
    public void saveMapToProvider(Context context, Map<String, ?> map) {

    }

    @Override
    public String getProviderString(Context context, String key, String defaultValue) {
        // Returns null for any key, not the passed defaultValue, so callers must handle null.
        return null;
    }
}
