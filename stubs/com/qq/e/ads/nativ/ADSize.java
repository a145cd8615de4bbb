// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.qq.e.ads.nativ;

public class ADSize {
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
