// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime, an AAR not
// served; its Observable interface comes from the served databinding-common jar): plain observable values.
package androidx.databinding;

public class ObservableLong extends BaseObservable {
    private long value;

    public ObservableLong() { this(0L); }

    public ObservableLong(long value) { this.value = value; }

    public long get() { return value; }

    public void set(long value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
