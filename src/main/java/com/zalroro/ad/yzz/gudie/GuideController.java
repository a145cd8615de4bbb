/*
 * Coordinates a guide page's ads. It holds slot entries as AdCreative, the AdData2 items that go
 * with them, an initialized flag and maxSlots, which is fixed at 4. init, loadPage, showPage,
 * checkSlot and isSlotReady pass this and their arguments to a static call on
 * A0e441261900a35f199a5577b926bef834f80ec68. The static getters and setInitialized instead pass
 * null as the receiver and take the controller as an explicit argument. init also takes the
 * GuideListener that GuideLoadCallback later holds.
 */
package com.zalroro.ad.yzz.gudie;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.adapter.nativead.AdData2;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;
import com.zalroro.ad.yzz.network.model.AdCreative;
import com.zalroro.ad.yzz.network.model.AdResponse;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class GuideController {
    public final int maxSlots;
    public List<AdCreative> slots;
    public List<AdData2> adItems;
    public boolean initialized;

    /**
     * Both lists start empty and non-null, and raw ArrayLists are assigned to the typed fields
     * without a check. initialized keeps its default false until it is set.
     */
    public GuideController() {
        this.slots = new ArrayList();
        this.adItems = new ArrayList();
        this.maxSlots = 4;
    }

    /**
     * It returns a raw List, so callers cast elements themselves, and a null result is passed
     * through as null.
     */
    public static final List getAdSlots(GuideController controller) {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-12915, null, controller);
    }

    public static final List getAdItems(GuideController controller) {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-12877, null, controller);
    }

    public static final void setInitialized(GuideController controller, boolean value) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12878, null, controller, value);
    }

    public final void init(Context context, PageConfig pageConfig, GuideListener listener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12880, this, context, pageConfig, listener);
    }

    public final void loadPage(PageConfig config) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12873, this, config);
    }

    public final void showPage(PageConfig config) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12879, this, config);
    }

    /**
     * checkSlot and isSlotReady take the same AdResponse and return a boolean under different
     * keys, so they are separate checks.
     */
    public final boolean checkSlot(AdResponse response) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12874, this, response);
    }

    public final boolean isSlotReady(AdResponse response) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12876, this, response);
    }

    public interface GuideListener {
        void onSuccess(@NotNull AdData2 adData);
        void onError(int errorCode, @NotNull String errorMessage);
    }
}
