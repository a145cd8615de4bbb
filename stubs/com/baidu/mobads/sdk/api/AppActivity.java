// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk, not served): the landing page a clicked ad opens, the plain page of the Pangle stand-in; leaving it tells the ad that opened it how long it was shown.
package com.baidu.mobads.sdk.api;

import android.os.Bundle;
import android.os.SystemClock;

import com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity;

import java.util.function.LongConsumer;

public class AppActivity extends TTLandingPageActivity {
    /** The ad that opened the page, told the milliseconds it was shown once it is left. */
    static LongConsumer onLeave;
    private long shownAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shownAt = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LongConsumer leave = onLeave;
        onLeave = null;
        if (leave != null) leave.accept(SystemClock.elapsedRealtime() - shownAt);
    }
}
