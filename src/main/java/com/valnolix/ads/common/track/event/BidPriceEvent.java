/*
 * Carries the outcome values of a bid and substitutes them into the macros of tracking URLs.
 */
package com.valnolix.ads.common.track.event;

/** Values put into bid win/loss tracking URLs (macros __PRICE__, __REASON__, __EVENT__, __REQ_ID__). */
public final class BidPriceEvent {
    public final int price;
    public final int reason;
    public final String event;
    public final String requestId;

    public BidPriceEvent(int price, int reason, String event, String requestId) {
        this.price = price;
        this.reason = reason;
        this.event = event;
        this.requestId = requestId;
    }

    public String apply(String url) {
        // Replaces every occurrence of each macro: price 150 and reason 2 turn
        // "p=__PRICE__&r=__REASON__" into "p=150&r=2", while a null event or request id becomes
        // empty. No URL encoding is applied.
        return url.replace("__PRICE__", String.valueOf(price))
                .replace("__REASON__", String.valueOf(reason))
                .replace("__EVENT__", event == null ? "" : event)
                .replace("__REQ_ID__", requestId == null ? "" : requestId);
    }
}
