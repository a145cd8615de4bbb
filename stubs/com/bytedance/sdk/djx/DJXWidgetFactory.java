// Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx, not served): it starts, serves
// no dramas (empty lists) and plays nothing (its widgets are a plain empty view).
package com.bytedance.sdk.djx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.params.DJXWidgetDramaCardParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import java.util.HashMap;
import java.util.Map;

final class DJXWidgetFactory implements IDJXWidgetFactory {

    /** The player's page: a plain empty view. */
    public static final class EmptyFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle state) {
            return new FrameLayout(inflater.getContext());
        }
    }

    private static final class Widget implements IDJXWidget {
        private final Fragment fragment = new EmptyFragment();
        private final IDJXDramaListener listener;
        private final long dramaId;

        Widget(IDJXDramaListener listener, long dramaId) {
            this.listener = listener;
            this.dramaId = dramaId;
        }

        @Override public Fragment getFragment() { return fragment; }

        @Override public void setCurrentDramaIndex(int index) {
            if (listener == null) return;
            Map<String, Object> map = new HashMap<>();
            map.put("drama_id", dramaId);
            map.put("index", index);
            listener.onDJXPageChange(index, map);
        }

        @Override public void openMoreDialog() {}

        @Override public void destroy() {}
    }

    @Override public IDJXWidget createDraw(DJXWidgetDrawParams params) {
        IDJXDramaListener listener = params.detailConfig == null ? null : params.detailConfig.listener;
        return new Widget(listener, 0);
    }

    @Override public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
        return new Widget(params.detailConfig == null ? null : params.detailConfig.listener, params.id);
    }

    @Override public void loadDramaCard(DJXWidgetDramaCardParams params, long dramaId, Callback callback) {
        if (callback != null) callback.onError(new DJXError(-1, "no drama"));
    }
}
