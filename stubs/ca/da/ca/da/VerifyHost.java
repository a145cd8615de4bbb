// Stand-in for the AppLog SDK's verify host (not served): queues the events to send and keeps the
// events sent so far, the config, the handler and the last verify parameters.
package ca.da.ca.da;

import android.os.Handler;

import ca.da.ca.ia.EventItem;
import ca.da.ca.ia.PendingEvent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class VerifyHost {
    public final VerifyConfig config;
    public final Handler handler;
    public volatile String verifyParams;
    public final LinkedList<EventItem> pending = new LinkedList<>();
    public final List<PendingEvent> sent = new ArrayList<>();
    private final EventSender eventSender = new EventSender() {
        @Override
        public void sendEvents(List<PendingEvent> events) {
            synchronized (sent) {
                sent.addAll(events);
            }
        }
    };

    public VerifyHost(VerifyConfig config, Handler handler) {
        this.config = config;
        this.handler = handler;
    }

    public static EventItem takeEventItem(VerifyHost host) {
        synchronized (host.pending) {
            return host.pending.poll();
        }
    }

    public EventSender getEventSender() {
        return eventSender;
    }

    public void startVerify(String params) {
        this.verifyParams = params;
    }
}
