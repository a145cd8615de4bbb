package com.calmeno.webview;

public interface CompletionHandler<T> {

    /**
     * Complete the handler with the specified result.
     *
     * @param result result
     */
    void complete(T result);

    /**
     * Declared beside complete(T), so every implementation must supply both methods.
     */
    void onResult(T result);

    /**
     * Complete the handler, ignores result.
     */
    void complete();
}
