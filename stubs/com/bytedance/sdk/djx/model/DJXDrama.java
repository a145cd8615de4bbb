// Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx, not served): it starts, serves
// the dramas of its data file (stubs/server/data/dramas.json) and plays nothing (its widgets are a plain view).
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    public java.util.List<DJXCoverImage> coverImages2 = new java.util.ArrayList<>();
    public String desc;
    public String type;
    public String icpNumber;
    public int status;
    public int total;
    public int index;
    public int styleType;
}
