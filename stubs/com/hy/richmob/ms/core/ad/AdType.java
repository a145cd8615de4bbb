// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
package com.hy.richmob.ms.core.ad;

public enum AdType {
    SPLASH, BANNER, REWARD, FEED_MIX, INTERSTITIAL, DRAW, FULL_SCREEN_VIDEO, PASTER
}
