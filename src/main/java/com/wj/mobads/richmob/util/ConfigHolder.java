/*
 * Lazily creates one shared holder, and a DefaultDeviceConfig when nothing has been assigned to
 * config. The device readers consult this for permission switches and substitute values.
 */
package com.wj.mobads.richmob.util;

public final class ConfigHolder {
    public DeviceInfoProvider config;
    public static ConfigHolder instance;

    public synchronized static ConfigHolder getInstance() {
        if(instance == null) {
            instance = new ConfigHolder();
        }
        return instance;
    }

    public final DeviceInfoProvider getConfig() {
        if(config == null) {
            config = new DefaultDeviceConfig();
        }
        return config;
    }
}
