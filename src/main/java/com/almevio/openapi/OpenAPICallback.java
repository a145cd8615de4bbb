/*
 * Receives the outcome of an asynchronous SDK request, either a result or an error.
 */
package com.almevio.openapi;

import com.almevio.openapi.model.OpenAPIError;

public interface OpenAPICallback<T> {

    void onResult(T results);

    void onError(OpenAPIError error);
}
