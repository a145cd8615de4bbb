// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime, an AAR not
// served; its Observable interface comes from the served databinding-common jar): plain observable values.
package androidx.databinding;

public class ObservableDouble extends BaseObservable {
    private double value;

    public ObservableDouble() { this(0.0); }

    public ObservableDouble(double value) { this.value = value; }

    public double get() { return value; }

    public void set(double value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
