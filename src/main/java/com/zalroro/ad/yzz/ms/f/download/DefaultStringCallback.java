package com.zalroro.ad.yzz.ms.f.download;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.ms.core.net.ApiResponse;

import java.io.IOException;

/**
 * onSuccess may throw IOException, but onError may not, because StringCallback declares no
 * exception there.
 */
public class DefaultStringCallback implements StringCallback {

    public DefaultStringCallback() {
    }

    @Override
    public void onSuccess(ApiResponse<String> response) throws IOException {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11153, this, response);
    }

    @Override
    public void onError(IOException e) {

        A0e441261900a35f199a5577b926bef834f80ec68.v(-11156, this, e);
    }
}
