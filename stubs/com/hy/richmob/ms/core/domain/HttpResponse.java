// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
package com.hy.richmob.ms.core.domain;

/** Outcome of one HTTP request: success, error code and text, and the body. */
public class HttpResponse<T> {
    private boolean successful;
    private int errorCode;
    private String errorDescription;
    private T responseBody;

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public T getResponseBody() {
        return responseBody;
    }
}
