package com.valnolix.ads.core.modle;

/** One "attrs" entry of an ad: code names the field, dataType the kind (1 text, 4 material). */
public final class AttributeEntry {
    public String code;
    public int dataType;
    public String value;
}
