package com.wj.mobads.manager.plat.baidu;

import com.wj.mobads.manager.utils.LogUtil;

/** Adapter logs built into the given builder: tag then message. */
public final class AdLogHelper {
    public static void log(StringBuilder sb, String tag, String msg) {
        LogUtil.log(sb.append(tag).append(msg).toString());
    }

    public static void logWithTag(StringBuilder sb, String tag, String msg) {
        LogUtil.error(sb.append(tag).append(msg).toString());
    }
}
