/*
 * Process-wide singleton of volatile flags and app ids that records which platform SDKs have been
 * initialized and whether a receiver was registered.
 */
package com.wj.mobads.manager;

/** Which platform SDKs were initialized, and with which app ids. */
public final class SdkInitState {
    /**
     * Created eagerly with the class, so getInstance returns this one object every time.
     */
    private static final SdkInitState INSTANCE = new SdkInitState();
    public volatile boolean initialized;
    public volatile String appId;
    public volatile String initAppId;
    public volatile boolean sdkInitialized;
    public volatile String sigAppId;
    public volatile boolean isMobiusInit;
    public volatile String mobiusAppId;
    public volatile boolean receiverRegistered;

    public static SdkInitState getInstance() {
        return INSTANCE;
    }
}
