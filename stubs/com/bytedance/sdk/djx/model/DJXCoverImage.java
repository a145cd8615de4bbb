// Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx, not served): it starts, serves
// the dramas of its data file (stubs/server/data/dramas.json) and plays nothing (its widgets are a plain view).
package com.bytedance.sdk.djx.model;

/** One cover picture of a drama at one definition ("540", "720" ...). */
public class DJXCoverImage {
    public String definition;
    public String url;
}
