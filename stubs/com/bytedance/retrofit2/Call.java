// Stand-in for TTNet's Retrofit fork (not served): one request, run by execute().
package com.bytedance.retrofit2;

import java.io.IOException;

public interface Call<T> {
    SsResponse<T> execute() throws IOException;
}
