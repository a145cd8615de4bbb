// Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx, not served): it starts, serves
// the dramas of its data file (stubs/server/data/dramas.json) and plays nothing (its widgets are a plain view).
package com.bytedance.sdk.djx.params;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDrawParams {
    public interface EnterDelegate {
        void onEnter(Context context, DJXDrama drama, int index);
    }

    public DJXDramaDetailConfig detailConfig;
    public IDJXDrawListener listener;
    public IDJXAdListener adListener;
    public EnterDelegate enterDelegate;

    public static DJXWidgetDrawParams obtain() { return new DJXWidgetDrawParams(); }

    /**
     * In this stub adOffset through hideDramaEnter ignore their argument and only return this,
     * whereas the SDK's params keep these settings to shape the draw feed.
     */
    public DJXWidgetDrawParams adOffset(int offset) { return this; }

    public DJXWidgetDrawParams enableRefresh(boolean enable) { return this; }

    public DJXWidgetDrawParams bottomOffset(int offset) { return this; }

    public DJXWidgetDrawParams drawContentType(int type) { return this; }

    public DJXWidgetDrawParams drawChannelType(int type) { return this; }

    public DJXWidgetDrawParams hideClose(boolean hide, View.OnClickListener onClose) { return this; }

    public DJXWidgetDrawParams hideChannelName(boolean hide) { return this; }

    public DJXWidgetDrawParams hideDramaInfo(boolean hide) { return this; }

    public DJXWidgetDrawParams hideLikeButton(boolean hide) { return this; }

    public DJXWidgetDrawParams hideFavorButton(boolean hide) { return this; }

    public DJXWidgetDrawParams hideDramaEnter(boolean hide) { return this; }

    public DJXWidgetDrawParams detailConfig(DJXDramaDetailConfig config) { detailConfig = config; return this; }

    public DJXWidgetDrawParams setEnterDelegate(EnterDelegate delegate) { enterDelegate = delegate; return this; }

    public DJXWidgetDrawParams listener(IDJXDrawListener listener) { this.listener = listener; return this; }

    public DJXWidgetDrawParams adListener(IDJXAdListener listener) { adListener = listener; return this; }
}
