// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime, an AAR not
// served; its Observable interface comes from the served databinding-common jar): plain observable values.
package androidx.databinding;

public class ObservableInt extends BaseObservable {
    private int value;

    public ObservableInt() { this(0); }

    public ObservableInt(int value) { this.value = value; }

    public int get() { return value; }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
