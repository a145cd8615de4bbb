/*
 * Names one section of app config by a key derived from an optional section string. It reads
 * integer values through the dispatcher given a Context. It also carries a volatile state,
 * starting at -1, and a private-use lock object for callers that coordinate access.
 */
package com.zalroro.ad.yzz.innerconfig.model;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class AppSection {
    public final String key;
    /**
     * Volatile so that writes from one thread are visible to readers on another. The initial -1
     * differs from any value the constructor sets.
     */
    public volatile int state = -1;
    public final Object lock = new Object();
    public final String section;

    public AppSection(String str) {
        // Null is normalized to the empty string, so section is never null after construction.
        if (str == null) {
            this.section = "";
        } else {
            this.section = str;
        }
        // With an empty section the key is the bare prefix. For section "abc" the key is
        // "key_app_sectionabc", with no separator.
        if (TextUtils.isEmpty(this.section)) {
            this.key = "key_app_section";
        } else {
            this.key = "key_app_section" + this.section;
        }
    }

    /**
     * Each reader needs a Context and returns an int from the dispatcher. None of them touches
     * state or lock in the code shown.
     */
    public int readState(Context context) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-11965, this, context);
    }

    public int readCount(Context context) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-11968, this, context);
    }

    public final int readFlag(Context context) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-11967, this, context);
    }

    public final int readTime(Context context) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-11962, this, context);
    }
}
