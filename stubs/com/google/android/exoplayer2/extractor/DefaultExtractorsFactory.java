// Stand-in for ExoPlayer 2 (not served): the members the mediation video player uses, playing through android.media.MediaPlayer.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
