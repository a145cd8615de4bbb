package com.wj.mobads.manager.plat.baidu;

import com.wj.mobads.manager.utils.LogUtil;

public final class TagLogger {
    public static void log(StringBuilder sb, String tag, String msg) {
        LogUtil.log(sb.append(tag).append(msg).toString());
    }
}
