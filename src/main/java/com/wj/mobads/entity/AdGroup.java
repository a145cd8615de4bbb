package com.wj.mobads.entity;

import java.util.ArrayList;

/** Ad config of one ad space: waterfall stages and the stage added to every step. */
public final class AdGroup {
    public String adType;
    public int boxType = 1;
    /** Reward ads per day after which loadType ("INTERSTITIAL_AD"/"FULL_VIDEO_AD") ad loadTypeId is shown too. */
    public int countPoint;
    public String loadType;
    public String loadTypeId;
    public ArrayList<AdStage> stages;
    public AdStage fallbackStage;
}
