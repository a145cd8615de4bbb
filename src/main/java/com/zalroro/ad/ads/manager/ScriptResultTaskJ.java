/*
 * Runnable that bundles a ScriptResultCallbackJ with a script string so the pair can be queued as
 * one Runnable; run forwards only itself, leaving both values in its fields.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ScriptResultTaskJ implements Runnable {
    public final ScriptResultCallbackJ callback;
    public final String script;

    public ScriptResultTaskJ(ScriptResultCallbackJ callback, String script) {
        this.callback = callback;
        this.script = script;
    }

    @Override
    public final void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11345, this, null);
    }
}
