// Stand-in for the ByteDance offline speech engine SDK (not served): hands out engine stand-ins.
package com.bytedance.speech.speechengine;

import android.app.Application;
import android.content.Context;

public final class SpeechEngineGenerator {
    private SpeechEngineGenerator() {}

    public static SpeechEngine getInstance() { return new SpeechEngine(); }

    public static boolean PrepareEnvironment(Context context, Application application) { return true; }
}
