// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

/** Bid floor kept from the request, which is the blank ad's price; notices are accepted at once. */
final class BdBidding {
    static String price(int bidFloor) {
        return bidFloor > 0 ? String.valueOf(bidFloor) : "";
    }

    static void answer(Map<String, Object> params, BiddingListener listener) {
        if (listener != null) {
            listener.onBiddingResult(true, "", new HashMap<String, Object>(params));
        }
    }
}
