// Stand-in for the Kuaishou KS ad SDK (not served): only the members com/zalroro calls; a plain blank ad.
package com.kwad.sdk.api;

public interface KsNativeAd {
}
