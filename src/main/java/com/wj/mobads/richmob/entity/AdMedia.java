/*
 * Plain media description: URL, width, height, format string and cover.
 */
package com.wj.mobads.richmob.entity;

public final class AdMedia {
    public String url;
    public int width;
    public int height;
    public String format;
    public String cover;
}
