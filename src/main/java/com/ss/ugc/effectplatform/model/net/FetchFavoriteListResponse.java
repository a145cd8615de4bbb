package com.ss.ugc.effectplatform.model.net;

/** The user's favourite effects of a panel. */
public class FetchFavoriteListResponse extends EffectListResponse {
    public String panel;
}
