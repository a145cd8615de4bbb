// Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx, not served): it starts, serves
// the dramas of its data file (stubs/server/data/dramas.json) and plays nothing (its widgets are a plain view).
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaDetailParams {
    public enum DJXDramaEnterFrom { DEFAULT, DRAMA_CARD, DRAMA_HOME, SEARCH, HISTORY }

    public final long id;
    public final int index;
    public final DJXDramaDetailConfig detailConfig;
    public int currentDuration;
    public String gid;
    public DJXDramaEnterFrom from = DJXDramaEnterFrom.DEFAULT;

    private DJXWidgetDramaDetailParams(long id, int index, DJXDramaDetailConfig config) {
        this.id = id;
        this.index = index;
        this.detailConfig = config;
    }

    public static DJXWidgetDramaDetailParams obtain(long id, int index, DJXDramaDetailConfig config) {
        return new DJXWidgetDramaDetailParams(id, index, config);
    }

    public DJXWidgetDramaDetailParams currentDuration(int duration) { currentDuration = duration; return this; }

    public DJXWidgetDramaDetailParams fromGid(String gid) { this.gid = gid; return this; }

    public DJXWidgetDramaDetailParams from(DJXDramaEnterFrom from) { this.from = from; return this; }
}
