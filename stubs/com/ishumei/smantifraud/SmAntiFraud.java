// Stand-in for the Shumei anti-fraud SDK (not served): keeps the options given to create(); no
// device id is issued, as that comes from Shumei's service.
package com.ishumei.smantifraud;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class SmAntiFraud {
    private static SmOption option;

    private SmAntiFraud() {
    }

    public static synchronized boolean create(Context context, SmOption smOption) {
        if (context == null || smOption == null) return false;
        option = smOption;
        return true;
    }

    /** The id Shumei's service issues for this device; null while none was issued. */
    public static String getDeviceId() {
        return null;
    }

    public static final class SmOption {
        public String channel;
        public String organization;
        public String appId;
        public String publicKey;
        private final Set<String> notCollect = new HashSet<>();

        public void setNotCollect(Set<String> fields) {
            notCollect.clear();
            if (fields != null) notCollect.addAll(fields);
        }
    }
}
