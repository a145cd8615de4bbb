package com.ss.ugc.effectplatform.model.net;

import com.bytedance.speech.BaseNetResponse;

import java.util.List;

/** Search words the server recommends. */
public class RecommendSearchWordsResponse extends BaseNetResponse {
    public List<String> words;
}
