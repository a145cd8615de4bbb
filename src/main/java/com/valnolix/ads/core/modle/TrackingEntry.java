/*
 * Tracking event type paired with a raw, untyped list of URLs.
 */
package com.valnolix.ads.core.modle;

import java.util.List;

public final class TrackingEntry {
    public String type;
    public List urls;
}
