package ca.da.ca.da;

import android.text.TextUtils;

import ca.da.ca.ia.EventItem;
import ca.da.ca.ia.PendingEvent;

import java.util.ArrayList;

/**
 * Takes the next event from the host, sends it and, when the host's config returns a value,
 * starts verification again on the host's handler.
 */
public class SendVerifyTask implements Runnable {

    public final VerifyHost host;

    public SendVerifyTask(VerifyHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        // The event is taken before the try block, so it is removed from the host even if sending
        // later throws.
        EventItem eventItem = VerifyHost.takeEventItem(host);
        try {
            if (eventItem != null) {
                ArrayList<PendingEvent> list = new ArrayList<>();
                list.add(eventItem);
                host.getEventSender().sendEvents(list);

                String didFromServer = host.config.getDid();
                // Verification restarts only when a handler exists and the config reports a
                // non-empty did; otherwise the event is sent once and nothing is rescheduled.
                if (host.handler != null && !TextUtils.isEmpty(didFromServer)) {
                    host.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            host.startVerify(host.verifyParams);
                        }
                    });
                }
            }
        } catch (Throwable t) {
            // Any failure, including from sending, is printed and swallowed so the runnable never
            // throws to its caller.
            t.printStackTrace();
        }
    }
}
