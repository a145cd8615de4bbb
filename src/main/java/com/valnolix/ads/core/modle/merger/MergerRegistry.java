/*
 * Maps each event name returned by EventNames.getEventName for numbers 3 to 17 to a ListSetter. A
 * caller can then look up, by name, which TrackingSet field gets a list. The setters for 9, 10, 11
 * and 12 ignore the list.
 */
package com.valnolix.ads.core.modle.merger;

import com.valnolix.ads.common.track.event.EventNames;

import java.util.HashMap;

/**
 * 按事件名登记对应的 ListSetter。
 */
public final class MergerRegistry {
    /**
     * Keys are event name strings and values are ListSetter instances. Because this is a HashMap,
     * two numbers that give the same name keep only the setter put last.
     */
    public final HashMap handlersByType = new HashMap();

    public MergerRegistry() {
        // The setters are created once per registry and shared by all lookups; none of them hold
        // any state.
        this.handlersByType.put(EventNames.getEventName(4), new AssetsListSetter());
        this.handlersByType.put(EventNames.getEventName(3), new BannerListSetter());
        this.handlersByType.put(EventNames.getEventName(5), new IconListSetter());
        this.handlersByType.put(EventNames.getEventName(7), new VideoListSetter());
        this.handlersByType.put(EventNames.getEventName(8), new ExtraListSetter());
        this.handlersByType.put(EventNames.getEventName(6), new ImageListSetter());
        this.handlersByType.put(EventNames.getEventName(9), new IgnoredListSetter());
        this.handlersByType.put(EventNames.getEventName(10), new SkippedListSetter());
        this.handlersByType.put(EventNames.getEventName(11), new DiscardedListSetter());
        this.handlersByType.put(EventNames.getEventName(12), new NoopListSetter());
        this.handlersByType.put(EventNames.getEventName(13), new ItemsListSetter());
        this.handlersByType.put(EventNames.getEventName(14), new TagsListSetter());
        this.handlersByType.put(EventNames.getEventName(15), new ButtonsListSetter());
        this.handlersByType.put(EventNames.getEventName(16), new LinksListSetter());
        this.handlersByType.put(EventNames.getEventName(17), new MediaListSetter());
    }
}
