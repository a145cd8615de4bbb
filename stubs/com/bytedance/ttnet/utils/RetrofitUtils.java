// Stand-in for TTNet's Retrofit fork (not served): builds services whose methods take TTNet's
// generic form, doGet(addCommonParams, maxLength, path, query) and doPost(addCommonParams,
// maxLength, path, body), and runs them over OkHttp against the given host.
package com.bytedance.ttnet.utils;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.mime.TypedInput;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A proxy turns each doGet or doPost call into an OkHttp request to the host, with the path from
 * the third argument and the query map or JSON body from the fourth. The first two arguments go
 * unread, and the returned Call buffers the whole body.
 */
public final class RetrofitUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private RetrofitUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <S> S createSsService(String host, Class<S> service) {
        return (S) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(host, args);
            HttpUrl.Builder url = HttpUrl.get(host).newBuilder().encodedPath((String) args[2]);
            Request.Builder request = new Request.Builder();
            if ("doGet".equals(method.getName())) {
                Map<String, String> query = (Map<String, String>) args[3];
                if (query != null) {
                    for (Map.Entry<String, String> e : query.entrySet()) url.addQueryParameter(e.getKey(), e.getValue());
                }
                request.get();
            } else if ("doPost".equals(method.getName())) {
                String body = args[3] == null ? "" : String.valueOf(args[3]);
                request.post(RequestBody.create(body, MediaType.get("application/json; charset=utf-8")));
            } else {
                throw new UnsupportedOperationException(method.getName());
            }
            Request built = request.url(url.build()).build();
            return (Call<TypedInput>) () -> {
                try (Response response = CLIENT.newCall(built).execute()) {
                    byte[] bytes = response.body() == null ? new byte[0] : response.body().bytes();
                    return new SsResponse<TypedInput>(response.code(), new TypedInput() {
                        @Override
                        public long length() {
                            return bytes.length;
                        }

                        @Override
                        public InputStream in() {
                            return new ByteArrayInputStream(bytes);
                        }
                    });
                }
            };
        });
    }
}
