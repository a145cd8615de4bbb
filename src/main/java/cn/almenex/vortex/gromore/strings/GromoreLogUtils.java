/*
 * Appends text to a StringBuilder, then logs the builder's entire accumulated content, earlier
 * appends included, under the given tag.
 */
package cn.almenex.vortex.gromore.strings;

import com.media.vortex.basic.private_.MediaPrivateLogger;

/**
 * @Description: 日志工具类
 */
public final class GromoreLogUtils {
    public static void appendAndLog(StringBuilder stringBuilder, String string, MediaPrivateLogger privateLogger,String tag) {
        stringBuilder.append(string);
        privateLogger.info(tag,stringBuilder.toString());
    }
}
