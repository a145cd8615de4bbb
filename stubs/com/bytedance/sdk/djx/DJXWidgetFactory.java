// Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx, not served): it plays nothing
// (its widgets are a plain empty view; a playable episode reports its start); the drama detail widget moves between episodes and runs the
// unlock flow for an episode past the free ones through the listeners the app registers; the draw feed is DJXDrawWidget.
package com.bytedance.sdk.djx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.params.DJXWidgetDramaCardParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import java.util.HashMap;
import java.util.Map;

final class DJXWidgetFactory implements IDJXWidgetFactory {

    /** The player's page: a plain empty view; once shown, its widget goes to its first episode. */
    public static final class EmptyFragment extends Fragment {
        Widget widget;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle state) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onViewCreated(View view, android.os.Bundle state) {
            if (widget != null) widget.setCurrentDramaIndex(widget.index);
        }
    }

    private static final class Widget implements IDJXWidget {
        private final EmptyFragment fragment = new EmptyFragment();
        private final DJXDramaDetailConfig config;
        private final IDJXDramaListener listener;
        private final long dramaId;
        int index;

        Widget(DJXDramaDetailConfig config, long dramaId, int index) {
            this.config = config;
            this.listener = config == null ? null : config.listener;
            this.dramaId = dramaId;
            this.index = Math.max(index, 1);
            if (dramaId > 0) fragment.widget = this;
        }

        private Map<String, Object> map() {
            Map<String, Object> map = new HashMap<>();
            map.put("drama_id", dramaId);
            map.put("index", index);
            return map;
        }

        @Override public Fragment getFragment() { return fragment; }

        @Override public void setCurrentDramaIndex(int index) {
            this.index = index;
            DJXService service = (DJXService) DJXSdk.service();
            DJXDrama drama = service.drama(dramaId);
            if (drama != null) service.history.put(dramaId, index);
            if (listener != null) listener.onDJXPageChange(index, map());
            Integer unlocked = service.unlocked.get(dramaId);
            if (drama == null || config == null || config.unlockListener == null || index <= config.freeSet
                    || (unlocked != null && index <= unlocked)) { if (drama != null && listener != null) listener.onDJXVideoPlay(map()); return; }
            IDJXDramaUnlockListener unlock = config.unlockListener;
            unlock.unlockFlowStart(drama, info -> {
                if (info.cancelUnlock) {
                    unlock.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.USER_CANCELLED, map());
                } else if (info.method != DJXDramaUnlockMethod.METHOD_AD) {
                    // No payment can be made here: a paid unlock fails.
                    unlock.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.UNLOCK_ERROR, map());
                } else if (config.mode == DJXDramaUnlockAdMode.MODE_SPECIFIC) {
                    // The app shows its own reward ad and reports whether the reward was earned.
                    unlock.showCustomAd(drama, new IDJXDramaUnlockListener.CustomAdCallback() {
                        @Override public void onShow(String adId) {}

                        @Override public void onRewardVerify(DJXRewardAdResult result) {
                            if (result != null && result.isVerified()) {
                                service.unlocked.put(dramaId, index + info.lockSet - 1);
                                unlock.unlockFlowEnd(drama, null, map());
                            } else {
                                unlock.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.AD_ERROR, map());
                            }
                        }
                    });
                } else {
                    // The SDK's own ads are not served here.
                    unlock.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.AD_ERROR, map());
                }
            }, map());
        }

        @Override public void openMoreDialog() {}

        @Override public void destroy() {}
    }

    @Override public IDJXWidget createDraw(DJXWidgetDrawParams params) {
        return new DJXDrawWidget(params);
    }

    @Override public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
        return new Widget(params.detailConfig, params.id, params.index);
    }

    @Override public void loadDramaCard(DJXWidgetDramaCardParams params, long dramaId, Callback callback) {
        DJXDrama drama = ((DJXService) DJXSdk.service()).drama(dramaId);
        if (callback == null) return;
        if (drama == null) {
            callback.onError(new DJXError(-1, "no drama"));
            return;
        }
        // The card plays nothing: it shows no view of its own.
        callback.onSuccess(new IDJXElement() {
            @Override public DJXDrama getDrama() { return drama; }

            @Override public View getView() { return null; }

            @Override public void reportShow(long duration) {}

            @Override public void destroy() {}
        });
    }
}
