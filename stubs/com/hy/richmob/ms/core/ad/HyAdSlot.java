// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
package com.hy.richmob.ms.core.ad;

/** One ad request: the placement id and how the ad is to look. */
public final class HyAdSlot {
    public final String pid;
    public final int fetchCount;
    public final int width;
    public final int height;
    public final boolean hideSkipBtn;
    public final boolean videoMute;

    private HyAdSlot(Builder b) {
        pid = b.pid;
        fetchCount = b.fetchCount;
        width = b.width;
        height = b.height;
        hideSkipBtn = b.hideSkipBtn;
        videoMute = b.videoMute;
    }

    public static final class Builder {
        private String pid;
        private int fetchCount = 1;
        private int width;
        private int height;
        private boolean hideSkipBtn;
        private boolean videoMute;

        public Builder setPid(String pid) {
            this.pid = pid;
            return this;
        }

        public Builder setFetchCount(int fetchCount) {
            this.fetchCount = fetchCount;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setIsHideSkipBtn(boolean hideSkipBtn) {
            this.hideSkipBtn = hideSkipBtn;
            return this;
        }

        public Builder setVideoMute(boolean videoMute) {
            this.videoMute = videoMute;
            return this;
        }

        public HyAdSlot build() {
            return new HyAdSlot(this);
        }
    }
}
