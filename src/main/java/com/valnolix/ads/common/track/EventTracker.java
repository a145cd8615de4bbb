/*
 * Sends a GET to each tracking URL on the SDK pool, one task per URL, first filling the bid macros
 * when an event is given. Results are ignored except that failures are logged.
 */
package com.valnolix.ads.common.track;

import com.valnolix.ads.common.log.Logger2;
import com.valnolix.ads.common.net.HttpRequest;
import com.valnolix.ads.common.track.event.BidPriceEvent;
import com.valnolix.ads.common.utils.ExecutorHolder;

import java.util.List;

/** Fires tracking URLs (GET) in the background. */
public final class EventTracker {
    public static void track(List urls, BidPriceEvent event) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        for (Object o : urls) {
            // Null and empty entries are skipped; other elements are used through toString, so the
            // raw List may hold any type.
            if (o == null || o.toString().isEmpty()) {
                continue;
            }
            final String url = event == null ? o.toString() : event.apply(o.toString());
            ExecutorHolder.taskExecutor.executor.execute(new Runnable() {
                @Override
                public void run() {
                    HttpRequest request = new HttpRequest(url);
                    if (request.execute(request.prepare(false)) == null) {
                        Logger2.error("track failed " + url);
                    }
                }
            });
        }
    }
}
