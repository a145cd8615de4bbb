// Stand-in for the ByteDance speech SDK's model resource manager (not served): it keeps the
// settings, keeps its resources in a folder of the app's files, and cannot download any model, so
// a fetch reports failure and there is never an update.
package com.bytedance.speech.speechengine;

import android.content.Context;
import java.io.File;

/**
 * Keeps the settings given to it. checkResourceDownload is true only when an entry named after
 * each voice type exists in the folder set by initResourceManager, so it is false before that call
 * or when there are no voice types.
 */
public class SpeechResourceManager {
    public interface FetchResourceListener {
        void onSuccess();

        void onFailed(String message);
    }

    public interface CheckResouceUpdateListener {
        void onCheckResult(boolean canUpdate);
    }

    private String appId = "";
    private String deviceId = "";
    private String appVersion = "";
    private String engineName = "";
    private boolean useOnlineModel;
    private String[] ttsLanguage = new String[0];
    private String[] ttsVoiceType = new String[0];
    private File root;

    public void setAppId(String appId) { this.appId = appId; }

    public String getDeviceId() { return deviceId; }

    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }

    public void setUseOnlineModel(boolean useOnlineModel) { this.useOnlineModel = useOnlineModel; }

    public void setEngineName(String engineName) { this.engineName = engineName; }

    public void initResourceManager(Context context, String appName) {
        root = new File(context.getFilesDir(), "speech_resource/" + appName);
    }

    public String getResourcePath() { return root == null ? "" : root.getAbsolutePath(); }

    public String[] getTtsLanguage() { return ttsLanguage; }

    public void setTtsLanguage(String[] languages) { ttsLanguage = languages; }

    public void setTtsVoiceType(String[] voiceTypes) { ttsVoiceType = voiceTypes; }

    public boolean checkResourceDownload() {
        if (root == null || ttsVoiceType.length == 0) return false;
        for (String voice : ttsVoiceType) {
            if (!new File(root, voice).exists()) return false;
        }
        return true;
    }

    public void checkResourceUpdate(CheckResouceUpdateListener listener) {
        listener.onCheckResult(false);
    }

    public void fetchResource(FetchResourceListener listener) {
        listener.onFailed("no model download in this build");
    }
}
