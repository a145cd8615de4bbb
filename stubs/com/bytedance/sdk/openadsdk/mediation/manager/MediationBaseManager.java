// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Mediation state of a loaded ad: ready until shown or destroyed; the eCPM is the one the ad
 * was loaded with.
 */
public class MediationBaseManager {
    private final MediationAdEcpmInfo ecpmInfo;
    private final boolean express;
    private boolean ready = true;

    public MediationBaseManager(MediationAdEcpmInfo ecpmInfo, boolean express) {
        this.ecpmInfo = ecpmInfo;
        this.express = express;
    }

    public boolean isReady() { return ready; }
    public boolean isExpress() { return express; }
    public MediationAdEcpmInfo getShowEcpm() { return ecpmInfo; }
    public MediationAdEcpmInfo getBestEcpm() { return ecpmInfo; }

    public void setReady(boolean ready) { this.ready = ready; }
}
