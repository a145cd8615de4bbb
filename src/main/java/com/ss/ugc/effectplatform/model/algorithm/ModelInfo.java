package com.ss.ugc.effectplatform.model.algorithm;

import com.ss.ugc.effectplatform.model.UrlModel;

/** An algorithm model an effect needs, as the server lists it. */
public class ModelInfo {
    public String name;
    public String version;
    public UrlModel file_url;
}
