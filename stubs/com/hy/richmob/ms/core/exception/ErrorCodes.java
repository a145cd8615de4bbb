// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
package com.hy.richmob.ms.core.exception;

public final class ErrorCodes {
    public static final int REQUEST_FAILED = -1;
    public static final int FILE_ERROR = -2;

    private ErrorCodes() {
    }
}
