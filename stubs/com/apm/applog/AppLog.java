// Stand-in for the AppLog analytics SDK (com.apm.applog, not served): one instance per app id,
// keeping the event names whose verification is switched on.
package com.apm.applog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AppLog {
    private static final Map<String, AppLog> INSTANCES = new HashMap<>();
    private final Set<String> verifyEnabled = new HashSet<>();

    public static synchronized AppLog getInstance(String appId) {
        AppLog appLog = INSTANCES.get(appId);
        if (appLog == null) {
            appLog = new AppLog();
            INSTANCES.put(appId, appLog);
        }
        return appLog;
    }

    public synchronized void setRangersEventVerifyEnable(boolean enable, String eventName) {
        if (enable) {
            verifyEnabled.add(eventName);
        } else {
            verifyEnabled.remove(eventName);
        }
    }

    public synchronized boolean isRangersEventVerifyEnable(String eventName) {
        return verifyEnabled.contains(eventName);
    }
}
