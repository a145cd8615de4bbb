/*
 * Runnable that wraps one NestedCallback and, when run, passes itself to the runtime, from which
 * the callback can be reached through the nested field.
 */
package com.zalroro.ad.title;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class NestedTask implements Runnable {
    public final NestedCallback nested;

    public NestedTask(NestedCallback nested) {
        this.nested = nested;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8872, this, null);
    }
}
