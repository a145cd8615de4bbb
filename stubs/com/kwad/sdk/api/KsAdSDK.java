// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served), with the members com/wj calls (the
// mediation part has its own copy to merge): a plain blank reward video that loads at once and
// fires the callbacks registered on it as it is shown; it carries no price.
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
