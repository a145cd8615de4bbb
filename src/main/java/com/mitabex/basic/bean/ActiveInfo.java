/*
 * Adds id, scene_id, image, status and repeat_count (default -1) to NavInfo.
 */
package com.mitabex.basic.bean;

import com.mitabex.basic.router.NavInfo;

public class ActiveInfo extends NavInfo {
    public String id;
    public String scene_id;
    public String image;
    public int status;
    public int repeat_count = -1;
}
