/*
 * Plain holder of a format code, a properties string and a packet string.
 */
package com.valnolix.ads.core.modle;

public final class VideoInfo {
    public String properties;
    public int format;
    public String packet;
}
