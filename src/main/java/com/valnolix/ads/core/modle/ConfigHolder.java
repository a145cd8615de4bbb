package com.valnolix.ads.core.modle;

import java.util.Map;

/** Remote switches of the SDK (security deep links, blocked schemes). */
public final class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();
    public volatile boolean useSecurityDL = true;
    public volatile Map blackScheme;

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }
}
