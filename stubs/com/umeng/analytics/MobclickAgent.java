// Stand-in for the Umeng analytics SDK (com.umeng.analytics, not served): keeps its session
// setting; there is no Umeng service to report to.
package com.umeng.analytics;

public final class MobclickAgent {
    private static long sessionContinueMillis = 30_000L;

    private MobclickAgent() {}

    public static void setSessionContinueMillis(long millis) {
        sessionContinueMillis = millis;
    }
}
