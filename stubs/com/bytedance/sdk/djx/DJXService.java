// Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx, not served): it starts, serves
// no dramas (empty lists) and plays nothing (its widgets are a plain empty view).
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXOthers;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class DJXService implements IDJXService {
    float speed = 1f;

    private static <T> void none(IDJXCallback<List<T>> callback) {
        if (callback != null) callback.onSuccess(new ArrayList<T>(), new DJXOthers());
    }

    @Override public void customizationCapability(Map<String, Object> args, IDJXCallback<JSONObject> callback) {
        if (callback != null) callback.onSuccess(new JSONObject(), new DJXOthers());
    }

    @Override public void requestDramaCategoryList(IDJXCallback<List<String>> callback) { none(callback); }

    @Override public void requestAllDrama(int page, int count, boolean order, IDJXCallback<List<DJXDrama>> callback) { none(callback); }

    @Override public void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<DJXDrama>> callback) { none(callback); }

    @Override public void requestDramaByCategory(String category, int page, int count, int order, IDJXCallback<List<DJXDrama>> callback) { none(callback); }

    @Override public void requestDrama(List<Long> ids, IDJXCallback<List<DJXDrama>> callback) { none(callback); }

    @Override public void searchDrama(String query, boolean fuzzy, int page, int count, IDJXCallback<List<DJXDrama>> callback) { none(callback); }

    @Override public void getDramaHistory(int page, int count, IDJXCallback<List<DJXDrama>> callback) { none(callback); }

    @Override public void getFavorList(int page, int count, IDJXCallback<List<DJXDrama>> callback) { none(callback); }

    @Override public void favorDrama(long id, int index, boolean favor, IDJXCallback<Object> callback) {
        if (callback != null) callback.onSuccess(null, new DJXOthers());
    }

    @Override public void setGlobalSpeedPlay(float speed) { this.speed = speed; }
}
