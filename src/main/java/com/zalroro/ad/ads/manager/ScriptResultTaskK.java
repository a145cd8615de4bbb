/*
 * Runnable pairing a ScriptResultCallbackK with a script string, both final; run passes only the
 * task itself and null, so both values ride along as fields.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ScriptResultTaskK implements Runnable {
    public final ScriptResultCallbackK callback;
    public final String script;

    public ScriptResultTaskK(ScriptResultCallbackK callback, String script) {
        this.callback = callback;
        this.script = script;
    }

    @Override
    public final void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11437, this, null);
    }
}
