package com.ss.ugc.effectplatform.model.net;

import com.bytedance.speech.BaseNetResponse;
import com.ss.ugc.effectplatform.model.Effect;

import java.util.ArrayList;
import java.util.List;

/** A list of effects; their file and icon uris go under url_prefix. */
public class EffectListResponse extends BaseNetResponse {
    public List<Effect> effect_list = new ArrayList<>();
    public List<Effect> collection_list = new ArrayList<>();
    public List<String> url_prefix;
}
