// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot {
    private boolean muted;
    private boolean bidNotify;
    private float volume = 1f;
    private final Map<String, Object> extraObject = new HashMap<>();

    public boolean isMuted() { return muted; }
    public boolean isBidNotify() { return bidNotify; }
    public float getVolume() { return volume; }
    public Map<String, Object> getExtraObject() { return extraObject; }

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setMuted(boolean muted) { slot.muted = muted; return this; }
        public Builder setVolume(float volume) { slot.volume = volume; return this; }
        public Builder setBidNotify(boolean bidNotify) { slot.bidNotify = bidNotify; return this; }
        /**
         * These three setters ignore their argument in this stub, while the GroMore builder keeps
         * each option on the slot it builds.
         */
        public Builder setUseSurfaceView(boolean use) { return this; }
        public Builder setSplashShakeButton(boolean shake) { return this; }
        public Builder setIsAutoPlay(boolean autoPlay) { return this; }
        public Builder setExtraObject(String key, Object value) { slot.extraObject.put(key, value); return this; }
        public MediationAdSlot build() { return slot; }
    }
}
