package com.ss.ugc.effectplatform.model;

import java.util.ArrayList;
import java.util.List;

/** A resource's uri and the urls it can be fetched from. */
public class UrlModel {
    public String uri;
    public List<String> url_list = new ArrayList<>();
}
