package com.ss.ugc.effectplatform.model.net;

import com.ss.ugc.effectplatform.model.Effect;
import com.ss.ugc.effectplatform.model.ProviderEffect;

/** An info sticker: source 1 is a packaged effect (loki_effect), source 2 a provider sticker. */
public class InfoStickerEffect {
    public int source;
    public Effect loki_effect;
    public ProviderEffect sticker;
}
