// Stand-in for ByteDance's TTNet Cronet glue (not served): the app settings Cronet asks for.
package com.bytedance.ttnet.cronet;

public abstract class AbsCronetDependAdapter {
    public abstract String getStoreIdc();

    public abstract String getAppName();

    public abstract String getAppId();

    public abstract String getDeviceId();

    public abstract String getGetDomainDefaultJSON();

    public abstract void sendAppMonitorEvent(String logType, String message);

    public abstract boolean loggerDebug();
}
