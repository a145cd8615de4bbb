// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

/** Answer to a bidding win/loss notice. */
public interface BiddingListener {
    void onBiddingResult(boolean result, String message, HashMap<String, Object> extra);
}
