/*
 * Exposes a WblTextureMediaPlayerImp through its one method, getPlayer.
 */
package com.zalroro.ad.yzz.wigdet.video;

import com.zalroro.ad.yzz.wigdet.wblplayer.WblTextureMediaPlayerImp;

public interface PlayerHost {
    WblTextureMediaPlayerImp getPlayer();
}
