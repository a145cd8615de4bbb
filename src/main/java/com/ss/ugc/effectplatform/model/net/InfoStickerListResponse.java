/*
 * One page of info-sticker search results.
 */
package com.ss.ugc.effectplatform.model.net;

import com.bytedance.speech.BaseNetResponse;

import java.util.List;

/** Info stickers found by a search. */
public class InfoStickerListResponse extends BaseNetResponse {
    public Data data;

    public static class Data {
        public List<InfoStickerEffect> sticker_list;
        /**
         * has_more and cursor drive paging: when has_more is true, cursor marks the next page.
         */
        public boolean has_more;
        public int cursor;
    }
}
