/*
 * Runs a NetworkRequest2 through a Retrofit service built for the request's host and turns the
 * outcome into a NetworkResponse. The URL is split into host and path while its query parameters
 * fill a map; GET sends that map, and POST sends the request body. A successful HTTP reply becomes
 * status 200 with the body stream and its length, and an unsuccessful reply or any exception
 * becomes status 400 with an empty body and a message.
 */
package com.bytedance.speech;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.speech.speechengine.res.SpeechNetworkAPI;
import com.bytedance.ttnet.utils.RetrofitUtils;

import java.io.IOException;
import java.util.LinkedHashMap;

public class SsNetworkExecutor implements RequestHandler {
    @NonNull
    @Override
    public NetworkResponse intercept(@NonNull NetworkRequest2 request) {
        LinkedHashMap<String, String> parameters = new LinkedHashMap<>();
        NetworkResponse networkResponse;
        try {
            // parseUrl returns the host and path, and writes the query pairs into parameters,
            // which the GET branch needs.
            Pair<String, String> urlPathPair = UrlUtils.parseUrl(request.getUrl(), parameters);
            String host = urlPathPair.first;
            String url = urlPathPair.second;
            boolean enableCache = request.getUseCache();
            // A service is created on each call, for whichever host this request names.
            SpeechNetworkAPI service = RetrofitUtils.createSsService(host, SpeechNetworkAPI.class);

            SsResponse<TypedInput> ssResponse;
            if (request.getHttpMethod() == HttpMethod.POST) {
                // POST sends request.getBody() as the body, so query parameters parsed above are not
                // sent separately.
                ssResponse = service.doPost(enableCache, Integer.MAX_VALUE, url, request.getBody()).execute();
            } else {
                ssResponse = service.doGet(enableCache, Integer.MAX_VALUE, url, parameters).execute();
            }
            if (ssResponse.isSuccessful()) {
                networkResponse = new NetworkResponse(200, new InputStreamSource(ssResponse.body().in()), ssResponse.body().length(), null);
            } else {
                // The actual HTTP status is not kept: every non-success reply is reported as 400.
                networkResponse = new NetworkResponse(400, new EmptyInput(), 0L, "status code error");
            }
        } catch (IOException e) {
            networkResponse = new NetworkResponse(400, new EmptyInput(), 0L, e.getMessage());
        } catch (Exception e) {
            networkResponse = new NetworkResponse(400, new EmptyInput(), 0L, e.getMessage());
        }
        return networkResponse;
    }


}
