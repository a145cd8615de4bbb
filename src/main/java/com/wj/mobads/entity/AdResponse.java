package com.wj.mobads.entity;

import java.util.ArrayList;

/** The ad config of an ad space: platform keys and ad groups. */
public final class AdResponse {
    public ArrayList<PlatformConfig> platforms;
    public ArrayList<AdGroup> groups;
}
