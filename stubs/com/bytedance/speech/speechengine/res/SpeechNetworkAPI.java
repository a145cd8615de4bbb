// Stand-in for the speech engine SDK's network service (not served): TTNet's generic GET and POST.
package com.bytedance.speech.speechengine.res;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.mime.TypedInput;

import java.util.Map;

public interface SpeechNetworkAPI {
    Call<TypedInput> doGet(boolean addCommonParams, int maxLength, String path, Map<String, String> query);

    Call<TypedInput> doPost(boolean addCommonParams, int maxLength, String path, String body);
}
