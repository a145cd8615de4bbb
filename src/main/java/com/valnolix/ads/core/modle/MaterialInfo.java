/*
 * Plain holder of one material's URL, cover URL, format code and properties.
 */
package com.valnolix.ads.core.modle;

public final class MaterialInfo {
    public String url;
    public String properties;
    public int format;
    public String coverUrl;
}
