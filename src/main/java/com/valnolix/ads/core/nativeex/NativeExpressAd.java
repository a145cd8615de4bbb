/*
 * Wraps each ad item loaded for a slot as a native ad that the SDK lays out itself. load() fetches
 * the items through AdRequestHelper and returns them as NativeExpressAd objects. The host then
 * calls render(), which builds a template view, wires up click, close and first-attach impression
 * handling, and reports the outcome through ValnoLixNativeExpressADListener. Bid price and win or
 * loss reports are delegated to a ValnoLixMaterialData built from the same item. destroy()
 * detaches the view and makes isValid() return false.
 */
package com.valnolix.ads.core.nativeex;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valnolix.ads.common.utils.AdRequestHelper;
import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.AdErrorCode;
import com.valnolix.ads.core.modle.AdItem;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;
import com.valnolix.ads.core.modle.ValnoLixMaterialData;
import com.valnolix.ads.core.nativeex.template.BigImageTemplate;
import com.valnolix.ads.core.nativeex.template.LeftImageRightTextTemplate;
import com.valnolix.ads.core.nativeex.template.RightImageLeftTextTemplate;
import com.valnolix.ads.core.utils.AdActions;

import java.util.ArrayList;
import java.util.List;

/**
 * A native ad rendered by the SDK from a template chosen by the ad's templateId (2 left image,
 * 3 right image, otherwise big image). Valid for 30 minutes after loading.
 */
public final class NativeExpressAd implements IValnoLixBiddingAdData {
    /**
     * 30 × 60 × 1000 gives 1,800,000 ms, which is 30 minutes.
     */
    private static final long VALID_MILLIS = 30 * 60 * 1000L;

    public final Context context;
    public final ValnoLixAdSlot slot;
    public final AdItem adItem;
    private final ValnoLixMaterialData materialData;
    /**
     * Captured when the object is constructed, that is, when load() wraps the item.
     * elapsedRealtime is monotonic, so wall-clock changes do not affect the expiry.
     */
    private final long loadTime = SystemClock.elapsedRealtime();
    private FrameLayout expressView;
    private boolean destroyed;
    /**
     * Guards the impression so it is reported only on the first attach, even if the view is
     * detached and attached again.
     */
    private boolean presented;

    public interface LoadListener {
        void onAdLoaded(List<NativeExpressAd> ads);

        void onNoAd(AdError error);
    }

    /** Requests the slot's ads (its ad count) and wraps each loaded one. */
    public static void load(final Context context, final ValnoLixAdSlot slot, final LoadListener listener) {
        // One wrapper is created per returned item, in the order the items arrive, and the whole
        // list is delivered in a single onAdLoaded call.
        AdRequestHelper.loadAds(slot, new AdRequestHelper.LoadCallback() {
            @Override
            public void onLoaded(List<AdItem> ads) {
                List<NativeExpressAd> result = new ArrayList<>();
                for (AdItem item : ads) {
                    result.add(new NativeExpressAd(context, slot, item));
                }
                listener.onAdLoaded(result);
            }

            @Override
            public void onNoAd(AdError error) {
                listener.onNoAd(error);
            }
        });
    }

    public NativeExpressAd(Context context, ValnoLixAdSlot slot, AdItem adItem) {
        this.context = context;
        this.slot = slot;
        this.adItem = adItem;
        this.materialData = new ValnoLixMaterialData(adItem);
    }

    /**
     * getEcpm, notifyWin and notifyLoss all forward to the material data built from the same item,
     * so price and bid reporting match what the host saw.
     */
    @Override
    public long getEcpm() {
        return materialData.getEcpm();
    }

    @Override
    public void notifyWin(float price) {
        materialData.notifyWin(price);
    }

    @Override
    public void notifyLoss(float price, LOSS_REASON reason, String winner) {
        materialData.notifyLoss(price, reason, winner);
    }

    public boolean isValid() {
        // Valid only while the ad is not destroyed and under 30 minutes old. For example, an ad
        // loaded 29 minutes ago is valid, while one loaded 31 minutes ago is not.
        return !destroyed && SystemClock.elapsedRealtime() - loadTime < VALID_MILLIS;
    }

    public View getExpressAdView() {
        return expressView;
    }

    public void render(final ValnoLixNativeExpressADListener listener) {
        FrameLayout layout;
        // templateId 2 selects the left-image layout and 3 the right-image one. Any other value,
        // including 0 from unset settings, falls back to the big-image layout.
        int templateId = adItem.settings.templateId;
        if (templateId == 2) {
            layout = new LeftImageRightTextTemplate().buildLeftImageLayout(context, adItem, slot);
        } else if (templateId == 3) {
            layout = new RightImageLeftTextTemplate().buildLeftImageLayout(context, adItem, slot);
        } else {
            layout = BigImageTemplate.buildBigImageLayout(context, adItem, slot);
        }
        // The layout is built before this check, so a render after destroy() still builds the
        // layout but then reports RENDER_FAIL and wires nothing.
        if (layout == null || destroyed) {
            listener.onRenderFail(new AdError.Builder().fromAdErrorCode(AdErrorCode.RENDER_FAIL).build());
            return;
        }
        final FrameLayout view = layout;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole template is clickable; the SDK handles the click action first and then
                // notifies the host.
                AdActions.onClick(v.getContext(), adItem);
                listener.onAdClicked();
            }
        });
        // Only a template that contains a view tagged jt_express_close gets a close handler.
        // Without that tag, the ad cannot be closed from inside the view.
        View close = view.findViewWithTag("jt_express_close");
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdActions.onClose(adItem);
                    // Removes the view from whatever parent the host placed it in before telling
                    // the host, so onAdClosed receives an already-detached view.
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    listener.onAdClosed(view);
                }
            });
        }
        // The impression is tied to the first attach to a window rather than to render(), so an ad
        // rendered but never shown reports no impression.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!presented) {
                    presented = true;
                    AdActions.onImpression(adItem);
                    listener.onAdPresent();
                }
                // A new pre-draw listener is added on every attach, not only the first one.
                v.getViewTreeObserver().addOnPreDrawListener(new ExpressWidthListener(NativeExpressAd.this, view, slot.getExpressViewWidth()));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        // Stored only on success, so getExpressAdView() returns null until a render succeeds and
        // again after destroy().
        expressView = view;
        listener.onRenderSuccess(view);
    }

    /**
     * Marks the ad destroyed, detaches the last rendered view from its parent and drops the
     * reference. Listeners are not notified.
     */
    public void destroy() {
        destroyed = true;
        if (expressView != null && expressView.getParent() instanceof ViewGroup) {
            ((ViewGroup) expressView.getParent()).removeView(expressView);
        }
        expressView = null;
    }
}
