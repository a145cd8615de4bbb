package com.valnolix.ads.core.modle.merger;

/** Marker of the video step; VideoInfoHandler does the copying. */
public final class VideoMerger {
}
