package com.ss.ugc.effectplatform.model.net;

/** The effects the server suggests to download ahead of use. */
public class EffectListPreloadResponse extends EffectListResponse {
}
