// Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx, not served): it starts, serves
// the dramas of its data file (stubs/server/data/dramas.json) and plays nothing (its widgets are a plain view).
// history, favourites and unlocked episodes, and plays nothing (its widgets are a plain empty view).
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class DJXService implements IDJXService {
    float speed = 1f;
    private final Gson gson = new Gson();
    private final List<String> categories = new ArrayList<>();
    private final Map<Long, JsonObject> dramas = new LinkedHashMap<>();
    /** The draw feed's ad: its Pangle code id and the dramas between two ads (none without a code id). */
    private String drawAdCodeId = "";
    private int drawAdInterval;
    /** drama id -> episode index last watched / favoured (newest last). */
    final Map<Long, Integer> history = new LinkedHashMap<>();
    private final Map<Long, Integer> favors = new LinkedHashMap<>();
    /** drama id -> last episode unlocked beyond the free ones. */
    final Map<Long, Integer> unlocked = new LinkedHashMap<>();

    /** The data file: in -Dstubs.server.data, else stubs/server/data under user.dir or one of its parents. */
    private synchronized void load() {
        if (!dramas.isEmpty()) return;
        String p = System.getProperty("stubs.server.data");
        File file = p != null && !p.isEmpty() ? new File(p, "dramas.json") : null;
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); file == null && d != null; d = d.getParentFile()) {
            if (new File(d, "stubs/server/data/dramas.json").isFile()) file = new File(d, "stubs/server/data/dramas.json");
        }
        try {
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : data.getAsJsonArray("categories")) categories.add(e.getAsString());
            for (JsonElement e : data.getAsJsonArray("dramas")) dramas.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
            if (data.has("draw_ad")) {
                drawAdCodeId = data.getAsJsonObject("draw_ad").get("code_id").getAsString();
                drawAdInterval = data.getAsJsonObject("draw_ad").get("interval").getAsInt();
            }
        } catch (Exception e) {
            // A missing or unreadable data file throws from whichever call loads first, where the
            // SDK reports a failed request through the callback's onError.
            throw new IllegalStateException("cannot read the drama data file " + file, e);
        }
    }

    /** A fresh copy of the drama, at the episode last watched (else the first). */
    DJXDrama drama(long id) {
        load();
        JsonObject o = dramas.get(id);
        if (o == null) return null;
        DJXDrama d = gson.fromJson(o, DJXDrama.class);
        d.index = history.containsKey(id) ? history.get(id) : 1;
        return d;
    }

    private List<DJXDrama> select(Iterable<Long> ids, Predicate<DJXDrama> keep) {
        List<DJXDrama> list = new ArrayList<>();
        for (Long id : ids) {
            DJXDrama d = drama(id);
            if (d != null && keep.test(d)) list.add(d);
        }
        return list;
    }

    /** One 1-based page of the list, hasMore telling whether pages follow. */
    private static void answer(List<DJXDrama> all, int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        if (callback == null) return;
        int from = Math.max(page - 1, 0) * Math.max(count, 1);
        DJXOthers others = new DJXOthers();
        others.hasMore = from + count < all.size();
        callback.onSuccess(from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + count))), others);
    }

    private List<Long> ids() { load(); return new ArrayList<>(dramas.keySet()); }

    List<DJXDrama> allDramas() { return select(ids(), d -> true); }

    String drawAdCodeId() { load(); return drawAdCodeId; }

    int drawAdInterval() { load(); return drawAdInterval; }

    private static List<Long> newestFirst(Map<Long, Integer> map) {
        List<Long> ids = new ArrayList<>(map.keySet());
        java.util.Collections.reverse(ids);
        return ids;
    }

    @Override public void customizationCapability(Map<String, Object> args, IDJXCallback<JSONObject> callback) {
        if (callback != null) callback.onSuccess(new JSONObject(), new DJXOthers());
    }

    @Override public void requestDramaCategoryList(IDJXCallback<List<String>> callback) {
        load();
        if (callback != null) callback.onSuccess(new ArrayList<>(categories), new DJXOthers());
    }

    /**
     * The order flag is ignored here, so dramas always come in the data file's order, whereas the
     * SDK uses it to choose how its answer is sorted.
     */
    @Override public void requestAllDrama(int page, int count, boolean order, IDJXCallback<List<DJXDrama>> callback) {
        answer(select(ids(), d -> true), page, count, callback);
    }

    /**
     * The recommended feed here is the same full list as requestAllDrama, in file order.
     */
    @Override public void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        answer(select(ids(), d -> true), page, count, callback);
    }

    /**
     * The order code is ignored here as well, unlike the SDK, which sorts by it.
     */
    @Override public void requestDramaByCategory(String category, int page, int count, int order, IDJXCallback<List<DJXDrama>> callback) {
        answer(select(ids(), d -> d.type.equals(category)), page, count, callback);
    }

    @Override public void requestDrama(List<Long> ids, IDJXCallback<List<DJXDrama>> callback) {
        answer(select(ids, d -> true), 1, Math.max(ids.size(), 1), callback);
    }

    @Override public void searchDrama(String query, boolean fuzzy, int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        answer(select(ids(), d -> fuzzy ? d.title.contains(query) : d.title.equals(query)), page, count, callback);
    }

    @Override public void getDramaHistory(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        answer(select(newestFirst(history), d -> true), page, count, callback);
    }

    @Override public void getFavorList(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        answer(select(newestFirst(favors), d -> true), page, count, callback);
    }

    @Override public void favorDrama(long id, int index, boolean favor, IDJXCallback<Object> callback) {
        if (drama(id) == null) {
            if (callback != null) callback.onError(new DJXError(-1, "no such drama"));
            return;
        }
        favors.remove(id);
        if (favor) favors.put(id, index);
        if (callback != null) callback.onSuccess(null, new DJXOthers());
    }

    /**
     * The speed is only stored, since nothing plays here; the SDK applies it to its players.
     */
    @Override public void setGlobalSpeedPlay(float speed) { this.speed = speed; }
}
