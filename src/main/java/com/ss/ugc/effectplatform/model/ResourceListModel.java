package com.ss.ugc.effectplatform.model;

import com.bytedance.speech.BaseNetResponse;

import java.util.List;

/** Resources listed by the server, with the url prefixes their uris go under. */
public class ResourceListModel extends BaseNetResponse {
    public Data data;

    public static class Data {
        public List<UrlModel> resource_list;
        public List<String> url_prefix;
    }
}
