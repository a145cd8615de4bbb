// Stand-in for the Sensors Analytics SDK (com.sensorsdata, not served): builds each tracked
// event with the super and dynamic properties and keeps it in a bounded in-memory queue; with no
// analytics server to reach, nothing is flushed anywhere.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;
import java.util.ArrayDeque;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAPI {
    private static SensorsDataAPI instance;
    private final SAConfigOptions options;
    private final JSONObject superProperties = new JSONObject();
    private final ArrayDeque<JSONObject> queue = new ArrayDeque<>();
    private SensorsDataDynamicSuperProperties dynamicProperties;
    private int flushBulkSize;

    private SensorsDataAPI(SAConfigOptions options) {
        this.options = options;
        this.flushBulkSize = options.flushBulkSize;
    }

    public static synchronized void startWithConfigOptions(Context context, SAConfigOptions options) {
        if (instance == null) instance = new SensorsDataAPI(options);
    }

    public static synchronized SensorsDataAPI sharedInstance() {
        if (instance == null) instance = new SensorsDataAPI(new SAConfigOptions(""));
        return instance;
    }

    public void registerSuperProperties(JSONObject properties) {
        merge(superProperties, properties);
    }

    public void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties properties) {
        dynamicProperties = properties;
    }

    public void setFlushNetworkPolicy(int policy) {}

    public void setFlushBulkSize(int size) {
        flushBulkSize = size;
    }

    public void setMaxCacheSize(long bytes) {}

    public void setFlushInterval(int millis) {}

    public synchronized void track(String event, JSONObject properties) {
        JSONObject all = new JSONObject();
        merge(all, superProperties);
        if (dynamicProperties != null) merge(all, dynamicProperties.getDynamicSuperProperties());
        merge(all, properties);
        JSONObject record = new JSONObject();
        try {
            record.put("event", event);
            record.put("properties", all);
        } catch (JSONException ignored) {
        }
        queue.addLast(record);
        while (queue.size() > Math.max(flushBulkSize, 1)) queue.removeFirst();
        if (options.logEnabled) Log.d("SensorsDataAPI", record.toString());
    }

    private static void merge(JSONObject into, JSONObject from) {
        if (from == null) return;
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                into.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
