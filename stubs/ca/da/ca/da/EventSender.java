// Stand-in for the AppLog SDK's event sender (not served).
package ca.da.ca.da;

import ca.da.ca.ia.PendingEvent;

import java.util.List;

public interface EventSender {
    void sendEvents(List<PendingEvent> events);
}
