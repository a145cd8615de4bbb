package com.zalroro.ad.support.util;

import android.app.Activity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequester {

    public Activity activity;
    /**
     * Starts as an empty list for each requester.
     */
    public List<String> permissions;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
        this.permissions = new ArrayList<>();
    }

    public boolean requestPermissions(String... permissionNames) {
        // The varargs array is wrapped so it reaches the dispatcher as one argument.
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7517, this, new Object[]{permissionNames});
    }
}
