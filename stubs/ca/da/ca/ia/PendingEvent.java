// Stand-in for the AppLog SDK's internal event type (not served).
package ca.da.ca.ia;

public class PendingEvent {
    public final String name;

    public PendingEvent(String name) {
        this.name = name;
    }
}
