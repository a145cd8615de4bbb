// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
// No config server is reached: packageBean stays null until something sets it.
package com.hy.richmob.ms.core.utils;

public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public volatile PackageBean packageBean;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }
}
