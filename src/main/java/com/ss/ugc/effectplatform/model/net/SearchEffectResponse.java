package com.ss.ugc.effectplatform.model.net;

/** One page of effect search results. */
public class SearchEffectResponse extends EffectListResponse {
    public boolean has_more;
    public int cursor;
}
