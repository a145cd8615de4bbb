/*
 * Checks one named event against the host once per second through EventVerifier, counting
 * consecutive misses, and on the fourth straight miss turns that event's verification off in the
 * AppLog instance for the host's app id.
 */
package ca.da.ca.da;

import com.apm.applog.AppLog;

import ca.da.ca.ba.EventVerifier;

public class EventVerifyTask extends VerifyTaskBase {

    public final String eventName;
    public final VerifyHost host;
    public final AppLog appLog;
    /**
     * Any match resets this to zero, so only four misses in a row (4 > 3) trigger the switch-off.
     */
    public int failCount = 0;

    public EventVerifyTask(VerifyHost host, String eventName) {
        super(host);
        this.eventName = eventName;
        this.host = host;
        appLog = AppLog.getInstance(host.config.getAppId());
    }

    @Override
    public String getName() {
        return "RangersEventVerify";
    }

    @Override
    public boolean shouldRun() {
        return true;
    }

    @Override
    public long getIntervalMillis() {
        return 1000;
    }

    @Override
    public long[] getRetryIntervals() {
        return new long[]{1000};
    }

    @Override
    public boolean verifyOnce() {
        boolean match = EventVerifier.verify(host, null, eventName);
        if (match) {
            failCount = 0;
        } else {
            failCount++;
        }
        // Turn event verification off after more than three failures in a row
        if (failCount > 3) {
            appLog.setRangersEventVerifyEnable(false, eventName);
        }
        // Returns true whatever the outcome.
        return true;
    }
}
