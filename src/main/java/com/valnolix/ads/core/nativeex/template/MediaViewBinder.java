package com.valnolix.ads.core.nativeex.template;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valnolix.ads.common.utils.ImageLoader2;
import com.valnolix.ads.common.video.ValnoLixVideoPlayer;
import com.valnolix.ads.common.video.PlayerConfig;
import com.valnolix.ads.common.video.PlayerFactory;
import com.valnolix.ads.core.modle.AdItem;
import com.valnolix.ads.core.modle.CreativeInfo;
import com.valnolix.ads.core.ui.gif.GifImageView;
import com.valnolix.ads.core.utils.PlayerEventListener;

public abstract class MediaViewBinder {

    /**
     * 将广告素材（图片或视频）绑定到容器中。
     *
     * <p>视频类型（{@code adMaterialType == 2} 且有视频地址）创建播放器并加载封面；
     * 其余按图片加载（支持 GIF）。</p>
     */
    public static void bindMedia(FrameLayout container, AdItem ad) {
        if (ad == null || ad.creativeInfo == null) return;
        CreativeInfo ci = ad.creativeInfo;
        // Video is used only when the material type is 2 and videoUrl is non-empty. That field
        // is passed as the player's data source. Any other case falls through to an image.
        if (ci.adMaterialType == 2 && !TextUtils.isEmpty(ci.videoUrl)) {
            ValnoLixVideoPlayer player = PlayerFactory.createPlayer(container.getContext(), ad.id);
            player.setBackgroundColor(Color.BLACK);
            player.setScaleType(1);
            // The cover is videoCoverUrl when it is non-empty, and imageUrl otherwise.
            player.setCoverImage(TextUtils.isEmpty(ci.videoCoverUrl) ? ci.imageUrl : ci.videoCoverUrl, ImageView.ScaleType.FIT_CENTER);
            PlayerConfig config = player.getConfig();
            // With no settings the video autoplays muted. Both flags default to true when settings
            // is null.
            config.autoPlay = ad.settings == null || ad.settings.isAutoPlay();
            config.muted = ad.settings == null || ad.settings.mute;
            player.applyConfig(config);
            player.setPlayerListener(new PlayerEventListener(ad));
            player.setDataSource(ci.videoUrl);
            container.addView(player, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            // 图片：FIT_CENTER 完整显示
            String url = ci.imageUrl;
            // Without an image URL the container stays empty and keeps only its grey background.
            if (TextUtils.isEmpty(url)) return;
            GifImageView imageView = new GifImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ImageLoader2.getInstance().load(url, imageView, new GifLoadCallback(imageView, url));
        }
    }
}
