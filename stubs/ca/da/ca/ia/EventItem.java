// Stand-in for the AppLog SDK's internal event item (not served).
package ca.da.ca.ia;

public class EventItem extends PendingEvent {
    public EventItem(String name) {
        super(name);
    }
}
