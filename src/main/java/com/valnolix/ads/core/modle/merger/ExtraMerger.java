/*
 * Copies every display-related field from a group onto one item's existing settings object. This
 * gives the item the group's skip, shake, click, size, close, playback, template and task options.
 * The copy overwrites whatever values the item's settings held before.
 */
package com.valnolix.ads.core.modle.merger;

import com.valnolix.ads.core.modle.AdGroup;
import com.valnolix.ads.core.modle.AdItem;
import com.valnolix.ads.core.modle.AdSettings2;

/** Copies a group's display settings into an item's settings. */
public final class ExtraMerger {
    public void merge(AdItem ad, AdGroup group) {
        AdSettings2 s = ad.settings;
        // Does nothing when the item has no settings or there is no group. Settings are never
        // created here, so they must exist before the call.
        if (s == null || group == null) {
            return;
        }
        s.shakeSensitivity = group.shakeSensitivity;
        s.openWay = group.openWay;
        s.clickScale = group.clickScale;
        s.useSkip = group.useSkip;
        s.width = group.width;
        s.height = group.height;
        s.closeNum = group.closeNum;
        s.maxTime = group.maxTime;
        s.templateId = group.templateId;
        s.enableShake = group.enableShake;
        s.enableSkipPenetrate = group.enableSkipPenetrate;
        s.enableClosePenetrate = group.enableClosePenetrate;
        s.enableClickLimit = group.enableClickLimit;
        s.fct = group.fct;
        s.fcty = group.fcty;
        s.fcx = group.fcx;
        s.fcy = group.fcy;
        s.mute = group.mute;
        s.autoPlay = group.autoPlay;
        // taskInfo is assigned by reference, so the item and the group share one TaskInfo object
        // afterwards.
        s.taskInfo = group.taskInfo;
    }
}
