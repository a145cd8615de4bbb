/*
 * Has no default list, so sticker_list is null when unset.
 */
package com.ss.ugc.effectplatform.model.net;

import com.bytedance.speech.BaseNetResponse;
import com.ss.ugc.effectplatform.model.ProviderEffect;

import java.util.List;

/** GIF stickers of a provider. */
public class GifProviderEffectListResponse extends BaseNetResponse {
    public List<ProviderEffect> sticker_list;
}
