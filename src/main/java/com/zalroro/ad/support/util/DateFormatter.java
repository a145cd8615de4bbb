package com.zalroro.ad.support.util;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.util.Date;

public final class DateFormatter {

    /**
     * The caller supplies the pattern; format below takes only the date.
     */
    public static final String formatWithPattern(final Date date, final String pattern) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-7251, null, date, pattern);
    }

    public static final String format(final Date date) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-7252, null, date);
    }
}
