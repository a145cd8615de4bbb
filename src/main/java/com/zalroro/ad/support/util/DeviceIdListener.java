package com.zalroro.ad.support.util;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class DeviceIdListener implements IIdentifierListener {
    public final Context context;

    public DeviceIdListener(Context context) {
        this.context = context;
    }

    @Override
    public void OnSupport(boolean isSupported, IdSupplier ids) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7520, this, isSupported, ids);
    }
}
