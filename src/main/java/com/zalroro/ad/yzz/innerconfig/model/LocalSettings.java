package com.zalroro.ad.yzz.innerconfig.model;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * Keeps locally stored settings, each under a fixed string key field, with paired set, read and
 * clear operations. Every accessor forwards to the dispatcher with a fixed selector.
 * Context-taking methods act on stored values, while getMode, getCount and setMode act without a
 * Context. mode starts at -1 and count at 0, so the two defaults can be told apart from values
 * that were set.
 */
public final class LocalSettings {
    /**
     * The key names are final instance fields fixed at compile time. Each is a constant expression
     * and so is the same for every instance.
     */
    public final String myeKey = "WBL_LOCAL_Mye_KEY";
    public int count;
    /**
     * Starts at -1, unlike count, which defaults to 0.
     */
    public int mode = -1;
    public final String rpKey = "WBL_LOCAL_RP_KEY";
    public final String supplementEcpmKey = "SUPPLEMENT_ECPM_KEY";
    public final String taskIdKey = "TASK_ID_KEY";
    public final String userTypeKey = "wbl_user_type";

    /**
     * Goes through the dispatcher rather than returning the field directly.
     */
    public final int getMode() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-11961, this, null);
    }

    public final int getCount() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-11960, this, null);
    }

    /**
     * The clear methods take only a Context. Unlike their setters, they take no value.
     */
    public final void clearUserType(Context context) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11953, this, context);
    }

    public final void clearRpValue(Context context) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11955, this, context);
    }

    /**
     * No Context is passed, unlike the Context-taking readMode and the other setters. The int is
     * boxed for the dispatcher.
     */
    public final void setMode(int i) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11964, this, Integer.valueOf(i));
    }

    public final void clearCount(Context context) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11959, this, context);
    }

    /**
     * Context-taking setters box the int with Integer.valueOf before dispatch.
     */
    public final void setUserType(Context context, int i) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11956, this, context, Integer.valueOf(i));
    }

    public final void setRpValue(Context context, int i) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11918, this, context, Integer.valueOf(i));
    }

    public final void clearEcpm(Context context) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11963, this, context);
    }

    public final void setCount(Context context, int i) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11954, this, context, Integer.valueOf(i));
    }

    public final void setEcpm(Context context, int i) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11958, this, context, Integer.valueOf(i));
    }

    /**
     * The only setter here that takes a String. readTaskId is its matching reader.
     */
    public final void setTaskId(Context context, String str) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11957, this, context, str);
    }

    public final int readUserType(Context context) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-11917, this, context);
    }

    public final int readMode(Context context) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-11920, this, context);
    }

    public final int readRpValue(Context context) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-11919, this, context);
    }

    /**
     * Returns the dispatcher's result cast to String. This is the only non-int reader.
     */
    public final String readTaskId(Context context) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11914, this, context);
    }

    public final int readEcpm(Context context) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-11913, this, context);
    }

    public final void clearTaskId(Context context) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11916, this, context);
    }

    /**
     * Takes only a Context, like the clear methods. The code shown does not say which keys it
     * affects.
     */
    public final void reset(Context context) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11915, this, context);
    }
}
