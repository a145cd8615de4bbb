// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served), with the members com/wj calls:
// a plain blank reward video that loads at once and
// fires the callbacks registered on it as it is shown; it carries no price.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;
    public int adnType;
    public String adnName;
}
