/*
 * Supplies fixed app and device identity, plus a default network configuration, to the Cronet
 * network stack. One shared instance is registered with both the dependency manager and the
 * app-provider manager. The managers see this adapter only after register has run. Every getter
 * then returns the same constant on each call.
 */
package com.bytedance.speech;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

import org.chromium.CronetAppProviderManager;
import org.chromium.CronetDependManager;

public class CronetConfigAdapter extends AbsCronetDependAdapter {

    /**
     * A single shared instance is handed to both managers, so both of them see the same adapter.
     */
    public static CronetConfigAdapter sAdapter = new CronetConfigAdapter();

    public static void register() {
        try {
            // Any Throwable is caught and printed, so register never throws. If this first call
            // fails, neither manager is set; if the next call fails, only the dependency manager
            // is set.
            CronetDependManager.inst().setAdapter(sAdapter);
            CronetAppProviderManager.inst().setAdapter(sAdapter);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public String getStoreIdc() {
        // Returns a fixed value rather than real device data, as do the app name, app id and
        // device id getters.
        return "TestIDC";
    }

    @Override
    public String getAppName() {
        return "SpeechDemo";
    }

    @Override
    public String getAppId() {
        return "1234";
    }

    @Override
    public String getDeviceId() {
        return "09876";
    }

    @Override
    public String getGetDomainDefaultJSON() {
        // Returns a fixed JSON document: a data object of network tuning settings, such as DNS,
        // QUIC, socket-pool and host-cache options, plus a message field.
        return "{    \"data\": {         \"chromium_open\": 1,         \"ttnet_http_dns_enabled\": 0,         \"ttnet_quic_enabled\": 0,         \"ttnet_local_dns_time_out\":2,       \"ttnet_nqe_watching_groups\": [           \"api.sample-one.example\",           \"*\",           \"www.baidu.com\"       ],       \"tc\": {           \"drop\": [               {                   \"pattern\": \"dm.\",                   \"value\": 100               }           ]       },       \"ttnet_min_dns_ttl\" : {           \"dns.google.com\": 600,           \"api.sample-two.example\": 6000       },       \"ttnet_quic_hint\" : {           \"ic.sample-three.example\": 443,           \"www.google.com\": 443       },       \"ttnet_socket_pool_param\": {           \"max_sockets_per_group\": 20       },       \"ttnet_quic_internal_param\": {           \"congestion_control_type\": 4,           \"icwnd_size\": 50       },       \"ttnet_persistent_host_cache_param\": {           \"enable_persistent_host_cache\": 1,           \"first_saving_interval\": 10,           \"repeat_saving_interval\": 30       }    },    \"message\":\"success\"}";
    }

    @Override
    public void sendAppMonitorEvent(String t, String message) {

    }

    @Override
    public boolean loggerDebug() {
        // Debug logging stays off.
        return false;
    }
}
