package com.valnolix.ads.core.modle;

/** One image of an ad's material, with its size in pixels. */
public final class JTImageInfo {
    public final String url;
    public final int width;
    public final int height;

    public JTImageInfo(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
