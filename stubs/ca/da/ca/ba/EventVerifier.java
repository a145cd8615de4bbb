// Stand-in for the AppLog SDK's event verifier (not served): an event matches when it was sent.
package ca.da.ca.ba;

import ca.da.ca.da.VerifyHost;
import ca.da.ca.ia.PendingEvent;

public class EventVerifier {
    public static boolean verify(VerifyHost host, Object params, String eventName) {
        synchronized (host.sent) {
            for (PendingEvent event : host.sent) {
                if (event.name.equals(eventName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
