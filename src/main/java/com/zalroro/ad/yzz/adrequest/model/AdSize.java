package com.zalroro.ad.yzz.adrequest.model;

/** Size of a requested ad: width and height in dp and the image size in pixels. */
public class AdSize {
    public final float width;
    public final float height;
    public final int imageWidth;
    public final int imageHeight;

    public AdSize(float width, float height, int imageWidth, int imageHeight) {
        this.width = width;
        this.height = height;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }
}
