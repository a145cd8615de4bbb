package com.valnolix.ads.core.modle;

import java.util.List;

/**
 * Tracking URL lists of one ad, one per event type (see EventNames): banners are the impression
 * trackings (3), icons the click trackings (5).
 */
public final class TrackingSet {
    public List banners;
    public List assets;
    public List icons;
    public List images;
    public List videos;
    public List extras;
    public List items;
    public List tags;
    public List buttons;
    public List links;
    public List media;
}
