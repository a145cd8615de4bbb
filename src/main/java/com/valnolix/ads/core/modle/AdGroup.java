/*
 * Mutable holder for one group's display settings, its ads list and its task info, filled field by
 * field by AdBody.parse.
 */
package com.valnolix.ads.core.modle;

import java.util.List;

public final class AdGroup {
    public double fcx;
    public double fcy;
    /**
     * Integer.MAX_VALUE as a double; AdBody.parse uses the same value as its fallback.
     */
    public double shakeSensitivity = 2.147483647E9d;
    public int autoPlay = 1;
    public List ads;
    public TaskInfo taskInfo;
    public int width;
    public int height;
    public int openWay;
    public int maxTime;
    public int fct;
    public int fcty;
    public boolean useSkip;
    public int skipNum;
    public int clickScale;
    public int closeNum;
    public int templateId;
    public int enableShake = 0;
    public int enableSkipPenetrate = 0;
    public int enableClosePenetrate = 0;
    public int enableClickLimit = 1;
    public int enableCcb = 1;
    public boolean mute = true;
}
