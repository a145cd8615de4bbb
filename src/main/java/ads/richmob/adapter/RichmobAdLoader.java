/*
 * Adapts the o0.a_2 callback shape. It captures eight values at construction and forwards them,
 * together with the boolean received, to f.a each time a is called.
 */
package ads.richmob.adapter;

import android.content.Context;

import com.meishu.sdk.core.ad.AdSlot;
import com.meishu.sdk.core.utils.f;
import com.meishu.sdk.core.utils.o0;
import com.meishu.sdk.platform.ad_adapter.c;

import java.util.List;

public final class RichmobAdLoader implements o0.a_2 {
    public final List adList;
    public final o0.a_2 callback;
    public final boolean preload;
    public final boolean cached;
    public final boolean autoPlay;
    public final c adapter;
    public final Context context;
    public final AdSlot adSlot;

    public RichmobAdLoader(List adList, o0.a_2 callback, boolean preload, boolean cached, boolean autoPlay, c adapter, Context context, AdSlot adSlot) {

        this.adList = adList;
        this.callback = callback;
        this.preload = preload;
        this.cached = cached;
        this.autoPlay = autoPlay;
        this.adapter = adapter;
        this.context = context;
        this.adSlot = adSlot;
    }

    @Override
    public final void a(boolean valid) {
        // Passes the stored fields and the incoming flag to f.a in constructor order, with valid
        // last. The fields are final, so every call forwards the same captured values.
        f.a(this.adList, this.callback, this.preload, this.cached, this.autoPlay, this.adapter, this.context, this.adSlot, valid);
    }
}
