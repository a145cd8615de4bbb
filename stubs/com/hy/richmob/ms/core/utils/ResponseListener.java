// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
package com.hy.richmob.ms.core.utils;

import com.hy.richmob.ms.core.domain.HttpResponse;

import java.io.IOException;

/** Told the outcome of a file request. */
public interface ResponseListener {
    void onFailure(IOException e);

    void onResponse(HttpResponse<byte[]> response) throws IOException;
}
