// Stand-in for the Android support library that SmartRefreshLayout 2.0.x is compiled against (a
// Gradle build rewrites it to AndroidX with Jetifier; this Maven build has none): maps to AndroidX.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
