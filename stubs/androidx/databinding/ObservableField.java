// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime, an AAR not
// served; its Observable interface comes from the served databinding-common jar): plain observable values.
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField() {}

    public ObservableField(T value) { this.value = value; }

    public T get() { return value; }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
