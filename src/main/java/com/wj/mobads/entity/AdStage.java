package com.wj.mobads.entity;

import java.util.ArrayList;

/** One step of the waterfall: its ads are loaded together within timeout ms. */
public final class AdStage {
    public long timeout;
    public ArrayList<AdConfigItem> items;
}
