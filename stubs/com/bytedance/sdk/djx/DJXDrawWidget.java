// Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx, not served): its draw (feed)
// widget, which plays nothing and shows the SDK's draw ads through the Pangle SDK.
package com.bytedance.sdk.djx;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The draw feed: one page per drama of the data file, swiped vertically, each a plain dark player
 * under the app's own overlay (its listener's custom view); after every "interval" dramas of the
 * data file's "draw_ad" comes a page with a draw ad that the SDK loads from the Pangle SDK for
 * that entry's code id. The ad's request, load, failure, show and click go to the app's ad listener.
 */
final class DJXDrawWidget implements IDJXWidget {
    private final DrawFragment fragment = new DrawFragment();
    private final IDJXDrawListener listener;
    private final IDJXAdListener adListener;
    /** Drama pages as their drama; ad pages as null. */
    private final List<DJXDrama> pages = new ArrayList<>();
    private final String adCodeId;

    DJXDrawWidget(DJXWidgetDrawParams params) {
        listener = params.listener;
        adListener = params.adListener;
        DJXService service = (DJXService) DJXSdk.service();
        adCodeId = service.drawAdCodeId();
        int interval = service.drawAdInterval();
        for (DJXDrama drama : service.allDramas()) {
            pages.add(drama);
            if (!adCodeId.isEmpty() && interval > 0 && pages.size() % (interval + 1) == interval) pages.add(null);
        }
        fragment.widget = this;
    }

    private static Map<String, Object> map(DJXDrama drama) {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", drama.id);
        map.put("index", drama.index);
        map.put("title", drama.title);
        map.put("desc", drama.desc);
        map.put("status", drama.status);
        map.put("total", drama.total);
        return map;
    }

    private void bind(FrameLayout page, int position) {
        page.removeAllViews();
        DJXDrama drama = pages.get(position);
        if (drama == null) {
            loadAd(page, position);
            return;
        }
        page.setBackgroundColor(Color.rgb(0x20, 0x20, 0x24));
        View overlay = listener == null ? null : listener.createCustomView(page, map(drama));
        if (overlay != null) page.addView(overlay);
    }

    private void loadAd(FrameLayout page, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("ad_code_id", adCodeId);
        map.put("position", position);
        if (adListener != null) adListener.onDJXAdRequest(map);
        float density = page.getResources().getDisplayMetrics().density;
        AdSlot slot = new AdSlot.Builder().setCodeId(adCodeId).setAdCount(1)
                .setExpressViewAcceptedSize(page.getResources().getDisplayMetrics().widthPixels / density,
                        page.getResources().getDisplayMetrics().heightPixels / density).build();
        TTAdSdk.getAdManager().createAdNative(page.getContext()).loadDrawFeedAd(slot, new TTAdNative.DrawFeedAdListener() {
            @Override public void onError(int code, String message) {
                if (adListener != null) adListener.onDJXAdRequestFail(code, message, map);
            }

            @Override public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                if (adListener != null) adListener.onDJXAdRequestSuccess(map);
                TTDrawFeedAd ad = ads.get(0);
                ad.setExpressRenderListener(new MediationExpressRenderListener() {
                    @Override public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                        page.removeAllViews();
                        page.addView(view);
                    }

                    @Override public void onRenderFail(View view, String message, int code) {
                        if (adListener != null) adListener.onDJXAdRequestFail(code, message, map);
                    }

                    @Override public void onAdClick() {
                        if (adListener != null) adListener.onDJXAdClicked(map);
                    }

                    @Override public void onAdShow() {
                        if (adListener != null) adListener.onDJXAdShow(map);
                    }
                });
                ad.render();
            }
        });
    }

    private void onPageSelected(int position) {
        DJXDrama drama = pages.get(position);
        if (listener == null || drama == null) return;
        listener.onDJXPageChange(position, map(drama));
        // Reports play as soon as a drama page is selected, since no video plays here; the real
        // SDK reports it when playback starts.
        listener.onDJXVideoPlay(map(drama));
    }

    @Override public Fragment getFragment() { return fragment; }

    /**
     * Does nothing here; in the real SDK this moves the feed to the drama at that index.
     */
    @Override public void setCurrentDramaIndex(int index) {}

    /**
     * Does nothing here, whereas the real widget opens its more-options panel.
     */
    @Override public void openMoreDialog() {}

    /**
     * Releases nothing here; the real widget frees its players and ads on destroy.
     */
    @Override public void destroy() {}

    /** The feed's page: a vertical pager over the widget's pages. */
    public static final class DrawFragment extends Fragment {
        DJXDrawWidget widget;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle state) {
            ViewPager2 pager = new ViewPager2(inflater.getContext());
            if (widget == null) return pager;
            pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
                    FrameLayout page = new FrameLayout(parent.getContext());
                    page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    return new RecyclerView.ViewHolder(page) {};
                }

                @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    widget.bind((FrameLayout) holder.itemView, position);
                }

                @Override public int getItemCount() { return widget.pages.size(); }
            });
            pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override public void onPageSelected(int position) { widget.onPageSelected(position); }
            });
            return pager;
        }
    }
}
