package com.ss.ugc.effectplatform.model;

/** A sticker from a third-party provider (e.g. GIFs); path is its local file. */
public class ProviderEffect {
    public String id;
    public String path;
    public StickerInfo sticker_info;

    public static class StickerInfo {
        public String url;
    }
}
