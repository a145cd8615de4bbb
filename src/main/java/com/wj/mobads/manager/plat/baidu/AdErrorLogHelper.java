/*
 * Error-level adapter log built as tag, label and message in the caller's builder, which is not
 * cleared first, so pass a fresh one.
 */
package com.wj.mobads.manager.plat.baidu;

import com.wj.mobads.manager.utils.LogUtil;

public final class AdErrorLogHelper {
    public static void log(StringBuilder sb, String tag, String label, String msg) {
        LogUtil.error(sb.append(tag).append(label).append(msg).toString());
    }
}
