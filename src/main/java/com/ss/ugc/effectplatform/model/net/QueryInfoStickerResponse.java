/*
 * Holds a panel's info stickers and its collection.
 */
package com.ss.ugc.effectplatform.model.net;

import com.bytedance.speech.BaseNetResponse;

import java.util.List;

/** The info stickers of a panel. */
public class QueryInfoStickerResponse extends BaseNetResponse {
    public Data data;

    public static class Data {
        public List<InfoStickerEffect> effects;
        public List<InfoStickerEffect> collection;
    }

    /**
     * True as soon as effects is non-null; collection may still be null, and an empty effects list
     * passes.
     */
    public boolean checkValued() {
        return data != null && data.effects != null;
    }
}
