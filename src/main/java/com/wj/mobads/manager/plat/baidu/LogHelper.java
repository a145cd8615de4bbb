package com.wj.mobads.manager.plat.baidu;

import com.wj.mobads.manager.utils.LogUtil;

public final class LogHelper {
    public static void log(StringBuilder sb, String tag, String label, String msg) {
        LogUtil.log(sb.append(tag).append(label).append(msg).toString());
    }

    public static void logWithTag(StringBuilder sb, String tag, String msg) {
        LogUtil.log(sb.append(tag).append(msg).toString());
    }
}
