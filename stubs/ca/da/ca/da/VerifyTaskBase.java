// Stand-in for the AppLog SDK's periodic task base (not served): run() checks once when due.
package ca.da.ca.da;

public abstract class VerifyTaskBase implements Runnable {
    public final VerifyHost host;

    public VerifyTaskBase(VerifyHost host) {
        this.host = host;
    }

    public abstract String getName();

    public abstract boolean shouldRun();

    public abstract long getIntervalMillis();

    public abstract long[] getRetryIntervals();

    public abstract boolean verifyOnce();

    @Override
    public void run() {
        if (shouldRun() && verifyOnce() && host.handler != null) {
            host.handler.postDelayed(this, getIntervalMillis());
        }
    }
}
