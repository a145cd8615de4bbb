package com.valnolix.ads.core.modle.merger;

import java.util.ArrayList;
import java.util.List;

/** The element mergers tried in order for each attribute entry. */
public final class AttributeMerger {
    public final List mergers = new ArrayList();

    public AttributeMerger() {
        mergers.add(new TextMerger());
        mergers.add(new ImageMerger());
    }
}
