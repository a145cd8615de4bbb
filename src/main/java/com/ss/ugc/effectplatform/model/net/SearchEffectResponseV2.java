package com.ss.ugc.effectplatform.model.net;

/** One page of effect search results, tied to a search session. */
public class SearchEffectResponseV2 extends SearchEffectResponse {
    public String search_id;
}
