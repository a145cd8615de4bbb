/*
 * Receives TextureView surface events for the player view held in owner. Each of the four
 * callbacks passes itself and the event's arguments, with its own fixed id, to v or, for the
 * destroyed event, z.
 */
package com.zalroro.ad.yzz.wigdet.wblplayer;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class SurfaceTextureHandler implements TextureView.SurfaceTextureListener {
    public final WblTextureMediaPlayerImp owner;

    public SurfaceTextureHandler(WblTextureMediaPlayerImp imp) {
        this.owner = imp;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7090, this, surface, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7092, this, surface, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Following the TextureView contract, returning true lets the view release the
        // SurfaceTexture after this call; false leaves releasing it to the caller.
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7089, this, surface);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7091, this, surface);
    }
}
