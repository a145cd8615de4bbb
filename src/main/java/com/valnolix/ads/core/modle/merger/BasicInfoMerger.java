package com.valnolix.ads.core.modle.merger;

/** Marker of the basic info step; BasicInfoHandler does the copying. */
public final class BasicInfoMerger {
}
