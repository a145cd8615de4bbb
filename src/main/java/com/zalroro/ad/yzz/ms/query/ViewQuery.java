/*
 * Binds AbstractViewQuery's type parameter to ViewQuery itself and passes an Activity, View or
 * Context to the matching superclass constructor.
 */
package com.zalroro.ad.yzz.ms.query;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ViewQuery extends AbstractViewQuery<ViewQuery> {
    public ViewQuery(Activity activity) {
        super(activity);
    }

    public ViewQuery(View view) {
        super(view);
    }

    public ViewQuery(Context context) {
        super(context);
    }
}
