/*
 * Loads and keeps native ads for a guide page. adList and spareAdList hold AdData2 items, loading
 * and loadTime describe the current load, and dataStore holds a PageDataStore. Instance methods
 * pass this and their arguments to a static call on A0e441261900a35f199a5577b926bef834f80ec68. The
 * static setLoadTime, startLoad and setLoading pass null as the receiver and take the loader as an
 * explicit first argument.
 */
package com.zalroro.ad.yzz.gudie;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.adapter.nativead.AdData2;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;
import com.zalroro.ad.yzz.network.api.PageDataStore;
import com.zalroro.ad.yzz.network.model.AdCreative;

import java.util.ArrayList;
import java.util.List;

public final class GuideAdLoader {
    public boolean loading;
    public long loadTime;
    public PageDataStore dataStore;

    /**
     * 30 × 60 × 1000 = 1,800,000 ms; the trailing L makes the last multiplication, and so the
     * constant, a long.
     */
    public final long cacheDuration = 30 * 60 * 1000L; // 30分钟

    /**
     * Both lists start empty and non-null, but they are public and not final, so other code may
     * replace them.
     */
    public List<AdData2> adList = new ArrayList<>();
    public List<AdData2> spareAdList = new ArrayList<>();

    /**
     * The cast is unchecked: only List-ness is verified at runtime, so a wrong element type
     * surfaces later, when an element is read as AdData2. A null result is returned as null.
     */
    public final List<AdData2> getAds(int i) {
        return (List<AdData2>) A0e441261900a35f199a5577b926bef834f80ec68.l(-13366, this, i);
    }

    /**
     * Here list holds AdCreative and list2 holds AdData2, while loadAds takes two AdCreative
     * lists. All arguments are forwarded in declaration order.
     */
    public final void collectAds(Context context, List<AdCreative> list,
                                  PageConfig pageConfig,
                                  List<AdData2> list2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13368, this, context, list, pageConfig, list2);
    }

    public final void loadAds(Context context, PageConfig pageConfig,
                                  List<AdCreative> list,
                                  List<AdCreative> list2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13365, this, context, pageConfig, list, list2);
    }

    public static final void setLoadTime(GuideAdLoader guideAdLoader, long j) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13369, null, guideAdLoader, j);
    }

    /**
     * It takes raw Lists, unlike loadAds, so element types are not checked at the call site.
     */
    public static final void startLoad(GuideAdLoader guideAdLoader, Context context,
                          PageConfig pageConfig,
                          List list,
                          List list2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13372, null, guideAdLoader, context, pageConfig, list, list2);
    }

    public static final void setLoading(GuideAdLoader guideAdLoader, boolean z) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13371, null, guideAdLoader, z);
    }

    public final void refresh(PageConfig pageConfig) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13367, this, pageConfig);
    }

    /**
     * The boolean flag is forwarded unchanged alongside the config.
     */
    public final void preload(PageConfig pageConfig, boolean z) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13362, this, pageConfig, z);
    }
}
