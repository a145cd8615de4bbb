// Stand-in for the ByteDance speech SDK's resource manager factory (not served).
package com.bytedance.speech.speechengine;

public final class SpeechResourceManagerGenerator {
    private static SpeechResourceManager instance;

    private SpeechResourceManagerGenerator() {}

    public static synchronized SpeechResourceManager getInstance() {
        if (instance == null) instance = new SpeechResourceManager();
        return instance;
    }
}
