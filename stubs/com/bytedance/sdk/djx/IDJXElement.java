// Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx, not served): it starts, serves
// the dramas of its data file (stubs/server/data/dramas.json) and plays nothing (its widgets are a plain view).
package com.bytedance.sdk.djx;

import android.view.View;

import com.bytedance.sdk.djx.model.DJXDrama;

public interface IDJXElement {
    DJXDrama getDrama();

    View getView();

    void reportShow(long duration);

    void destroy();
}
