/*
 * Maps a failed request to one of the error codes defined here. The HTTP status decides first,
 * then the exception type, then the exception's direct cause. classifyError keeps no state, so
 * INSTANCE can be shared across threads.
 */
package cn.almenex.vortex.basic.config;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 网络错误分类器：将请求抛出的异常或 HTTP 响应码映射到具体的 errorCode。
 */
public final class ErrorClassifier {

    /**
     * classifyError only ever returns 60001, 60003, 60004, 60006, 60007 and 60008.
     */
    public static final int CODE_60005 = 60005;
    /** 60006 请求 SSL 异常 */
    public static final int CODE_60006 = 60006;
    /** 60007 请求 HTTP 4xx 客户端错误 */
    public static final int CODE_60007 = 60007;
    /** 60008 请求 HTTP 5xx 服务器错误 */
    public static final int CODE_60008 = 60008;
    public static final int CODE_60009 = 60009;
    public static final int CODE_20001 = 20001;
    public static final int CODE_20002 = 20002;
    public static final int CODE_20003 = 20003;
    public static final int CODE_30001 = 30001;
    public static final int CODE_30002 = 30002;
    public static final int CODE_30003 = 30003;
    public static final int CODE_30004 = 30004;
    public static final int CODE_30005 = 30005;
    public static final int CODE_30006 = 30006;
    public static final int CODE_30007 = 30007;
    public static final int CODE_30008 = 30008;
    public static final int CODE_40001 = 40001;
    public static final int CODE_40002 = 40002;
    public static final int CODE_40003 = 40003;
    public static final int CODE_40004 = 40004;
    public static final int CODE_40005 = 40005;
    public static final int CODE_40006 = 40006;
    public static final int CODE_40007 = 40007;
    public static final int CODE_40008 = 40008;
    public static final int CODE_40009 = 40009;
    public static final int CODE_40010 = 40010;
    /** 60001 网络连接失败：无法连接、主机无法解析 */
    public static final int CODE_60001 = 60001;
    public static final int CODE_60002 = 60002;
    /** 60003 未识别的网络错误 */
    public static final int CODE_60003 = 60003;
    /** 60004 网络连接失败：请求超时 */
    public static final int CODE_60004 = 60004;

    @NotNull
    public static final ErrorClassifier INSTANCE = new ErrorClassifier();

    /**
     * 将请求抛出的异常或 HTTP 响应码映射到具体的错误码。
     *
     * @param e    请求失败抛出的异常，响应失败传入 {@code null}
     * @param code HTTP 响应码（缺省为 -1）
     * @return 对应的错误码
     */
    public int classifyError(@Nullable IOException e, int code) {
        // The status is checked before the exception, so a 404 arriving together with a
        // SocketTimeoutException still gives 60007, while -1 or any code outside 400–599 falls
        // through.
        if (code >= 400 && code < 500) return CODE_60007;
        if (code >= 500 && code < 600) return CODE_60008;

        // With no exception and a status such as 200 or 302, nothing further is known, so the
        // result is 60003.
        if (e == null) return CODE_60003;

        if (e instanceof SocketTimeoutException) return CODE_60004;

        if (e instanceof ConnectException || e instanceof UnknownHostException) return CODE_60001;

        if (e instanceof SSLException) return CODE_60006;

        // SocketTimeoutException is itself an InterruptedIOException, so both give 60004. The
        // cause checks catch failures wrapped in a plain IOException: an IOException whose cause
        // is a ConnectException gives 60001.
        if (e instanceof InterruptedIOException || e.getCause() instanceof SocketTimeoutException) {
            return CODE_60004;
        }

        if (e.getCause() instanceof ConnectException) return CODE_60001;

        // Any other IOException ends here, including one whose cause is an SSLException, since SSL
        // is only matched on the exception itself.
        return CODE_60003;
    }
}
