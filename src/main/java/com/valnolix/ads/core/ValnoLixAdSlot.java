/*
 * Read-only description of one ad request, built through its Builder, whose build copies the
 * collected values into a new slot. AdRequestHelper sends the slot id, ad type and count to the
 * server; the mute override and view size are only carried here.
 */
package com.valnolix.ads.core;

/** One ad request: slot id, ad type (5 splash, 18 reward video, ...), count and view size. */
public final class ValnoLixAdSlot {
    private final String slotId;
    private final int adType;
    private final int maxAdNum;
    /**
     * A Boolean rather than a boolean, so null can mean no override.
     */
    private final Boolean mutedOverride;
    private final int expressViewWidth;
    private final int expressViewHeight;

    private ValnoLixAdSlot(Builder b) {
        this.slotId = b.slotId;
        this.adType = b.adType;
        this.maxAdNum = b.maxAdNum;
        this.mutedOverride = b.mutedOverride;
        this.expressViewWidth = b.expressViewWidth;
        this.expressViewHeight = b.expressViewHeight;
    }

    public String getSlotId() {
        return slotId;
    }

    public int getAdType() {
        return adType;
    }

    public int getMaxAdNum() {
        return maxAdNum;
    }

    /** null keeps the mute setting of the ad response. */
    public Boolean getMutedOverride() {
        return mutedOverride;
    }

    /** In dp; 0 means the screen width. */
    public int getExpressViewWidth() {
        return expressViewWidth;
    }

    /** In dp; 0 means derived from the width. */
    public int getExpressViewHeight() {
        return expressViewHeight;
    }

    public static final class Builder {
        private String slotId;
        /**
         * adType defaults to 0 and slotId to null when not set, and build does no checking.
         */
        private int adType;
        /**
         * Defaults to one ad; setAdNum keeps the count at least 1, so 0 or -3 become 1.
         */
        private int maxAdNum = 1;
        private Boolean mutedOverride;
        private int expressViewWidth;
        private int expressViewHeight;

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setAdType(int adType) {
            this.adType = adType;
            return this;
        }

        public Builder setAdNum(int adNum) {
            this.maxAdNum = Math.max(1, adNum);
            return this;
        }

        public Builder setMuted(Boolean muted) {
            this.mutedOverride = muted;
            return this;
        }

        /**
         * Both values are in dp, and the default of 0 falls back as the getters describe.
         */
        public Builder setExpressViewSize(int widthDp, int heightDp) {
            this.expressViewWidth = widthDp;
            this.expressViewHeight = heightDp;
            return this;
        }

        /**
         * Each call makes a new slot from the builder's current values, so one builder can produce
         * several slots.
         */
        public ValnoLixAdSlot build() {
            return new ValnoLixAdSlot(this);
        }
    }
}
