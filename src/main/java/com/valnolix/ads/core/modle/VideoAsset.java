/*
 * Plain holder of a format code and a properties string.
 */
package com.valnolix.ads.core.modle;

public final class VideoAsset {
    public int format;
    public String properties;
}
