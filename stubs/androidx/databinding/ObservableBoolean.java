// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime, an AAR not
// served; its Observable interface comes from the served databinding-common jar): plain observable values.
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {
    private boolean value;

    public ObservableBoolean() { this(false); }

    public ObservableBoolean(boolean value) { this.value = value; }

    public boolean get() { return value; }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
