// Stand-in for the Sensors Analytics SDK (com.sensorsdata, not served): properties computed for
// each tracked event.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataDynamicSuperProperties {
    JSONObject getDynamicSuperProperties();
}
