// Stand-in for the Android support library that SmartRefreshLayout 2.0.x is compiled against (a
// Gradle build rewrites it to AndroidX with Jetifier; this Maven build has none): maps to AndroidX.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
