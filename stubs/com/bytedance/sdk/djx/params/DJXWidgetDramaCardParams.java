// Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx, not served): it starts, serves
// the dramas of its data file (stubs/server/data/dramas.json) and plays nothing (its widgets are a plain view).
package com.bytedance.sdk.djx.params;

import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;

public class DJXWidgetDramaCardParams {
    public View.OnClickListener clickListener;
    public IDJXDramaListener listener;

    public static DJXWidgetDramaCardParams obtain() { return new DJXWidgetDramaCardParams(); }

    public DJXWidgetDramaCardParams width(int width) { return this; }

    public DJXWidgetDramaCardParams hideSoundButton(boolean hide) { return this; }

    public DJXWidgetDramaCardParams hideReplayButton(boolean hide) { return this; }

    public DJXWidgetDramaCardParams muteDefault(boolean mute) { return this; }

    public DJXWidgetDramaCardParams looping(boolean looping) { return this; }

    public DJXWidgetDramaCardParams clickListener(View.OnClickListener listener) { clickListener = listener; return this; }

    public DJXWidgetDramaCardParams listener(IDJXDramaListener listener) { this.listener = listener; return this; }
}
