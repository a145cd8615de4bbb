// Stand-in for TTNet's Retrofit fork (not served): a response body.
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.InputStream;

public interface TypedInput {
    long length();

    InputStream in() throws IOException;
}
