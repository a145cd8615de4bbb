// Stand-in for ExoPlayer 2 (not served): the members the mediation video player uses, playing through android.media.MediaPlayer.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class ProgressiveMediaSource {
    public final MediaItem mediaItem;
    public final DefaultDataSourceFactory dataSourceFactory;

    ProgressiveMediaSource(MediaItem mediaItem, DefaultDataSourceFactory dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    public static final class Factory {
        private final DefaultDataSourceFactory dataSourceFactory;

        /**
         * The extractors factory argument is ignored in this stub, whereas ExoPlayer's factory
         * uses it to read the media container format.
         */
        public Factory(DefaultDataSourceFactory dataSourceFactory, DefaultExtractorsFactory extractorsFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
            return new ProgressiveMediaSource(mediaItem, dataSourceFactory);
        }
    }
}
