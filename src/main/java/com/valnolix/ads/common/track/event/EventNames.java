package com.valnolix.ads.common.track.event;

/**
 * Event codes and the tracking "type" names the ad response uses for them.
 */
public final class EventNames {
    private static final String[] NAMES = {
            "", "request", "response", "impression", "fill", "click", "deeplink", "video_start",
            "video_complete", "video_pause", "video_resume", "video_skip", "video_close", "close",
            "reward", "shake_exception", "download_start", "download_finish"
    };

    public static String getEventName(int code) {
        return code >= 0 && code < NAMES.length ? NAMES[code] : String.valueOf(code);
    }
}
