/*
 * Defines numeric error codes and an immutable code and message pair. parseErrorCode turns an
 * error name string into one of these codes.
 */
package com.almevio.openapi.model;

import android.text.TextUtils;

public class OpenAPIError {
    /**
     * 无错误
     */
    public static final int NO_ERROR = 0;
    /**
     * 未知错误
     */
    public static final int ERR_UNKNOWN = 10000;
    /**
     * 登录失败
     */
    public static final int ERR_LOGIN = 10001;
    /**
     * 章节获取失败
     */
    public static final int ERR_CHAPTER = 10002;
    /**
     * cp章节Id不存在
     */
    public static final int ERR_CPCHAPTERID_NOT_EXIST = 10003;
    /**
     * cp章节不存在
     */
    public static final int ERR_CPCHAPTER_NOT_EXIST = 10004;
    /**
     * 图书不存在
     */
    public static final int ERR_BOOK_NOT_EXIST = 10005;
    /**
     * 不支持该图书
     */
    public static final int ERR_NOT_SUPPORT_YWFF_BOOK = 10006;
    /**
     * 章节内容获取失败
     */
    public static final int ERR_GET_CHAPTERCONTENT = 10007;
    /**
     * 章节内容为空
     */
    public static final int ERR_CHAPTERCONTENT_EMPTY = 10008;
    /**
     * token失效
     */
    public static final int ERR_TOKEN_INVALID = 10009;
    /**
     * sign校验失败
     */
    public static final int ERR_SIGN = 10010;
    /**
     * http请求失败
     */
    public static final int ERR_HTTP = 10011;
    /**
     * json解析错误
     */
    public static final int ERR_JSON_PARSE = 10012;

    /**
     * Both fields are final and set only by the constructor, so an instance never changes after
     * creation.
     */
    private final int code;
    private final String message;

    public OpenAPIError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Compares codeName against eight fixed names with TextUtils.equals, so a null name simply
     * matches none. Any unmatched value, such as FOO or null, yields ERR_UNKNOWN (10000).
     * NO_ERROR, ERR_LOGIN, ERR_CHAPTER, ERR_HTTP and ERR_JSON_PARSE are never returned here.
     */
    public static int parseErrorCode(String codeName) {
        //10003
        if (TextUtils.equals("CPCHAPTERID_NOT_EXIST", codeName)) {
            return ERR_CPCHAPTERID_NOT_EXIST;
        }

        //10004
        if (TextUtils.equals("CPCHAPTER_NOT_EXIST", codeName)) {
            return ERR_CPCHAPTER_NOT_EXIST;
        }

        //10005
        if (TextUtils.equals("BOOK_NOT_EXIST", codeName)) {
            return ERR_BOOK_NOT_EXIST;
        }

        //10006
        if (TextUtils.equals("NOT_SUPPORT_YWFF_BOOK", codeName)) {
            return ERR_NOT_SUPPORT_YWFF_BOOK;
        }

        //10007
        if (TextUtils.equals("GET_CHAPTERCONTENT_ERROR", codeName)) {
            return ERR_GET_CHAPTERCONTENT;
        }

        //10008
        if (TextUtils.equals("CHAPTERCONTENT_EMPTY", codeName)) {
            return ERR_CHAPTERCONTENT_EMPTY;
        }

        //10009
        if (TextUtils.equals("TOKEN_INVALID", codeName)) {
            return ERR_TOKEN_INVALID;
        }

        //10010
        if (TextUtils.equals("SIGN_ERROR", codeName)) {
            return ERR_SIGN;
        }
        // Also reached for names that differ only in letter case, since the comparison is exact.
        return ERR_UNKNOWN;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // For example, code 10009 with message expired gives {code=10009,message=expired}; a null
        // message prints as null.
        return "{code=" + code + ",message=" + message + "}";
    }
}
