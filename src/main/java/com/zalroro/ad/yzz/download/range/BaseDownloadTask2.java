/*
 * Abstract base for a download task. The constructor normalizes its inputs into the final url and
 * appContext fields, then calls getDownloadFile. Every other method passes this and its arguments
 * to the imported static dispatcher, using the entry that matches its return type: i for int, l
 * for an object cast to the declared type, v for void and z for boolean. Downloadable's
 * addListener, getContentLength, getPriority and run are not implemented here, so concrete
 * subclasses must supply them.
 */
package com.zalroro.ad.yzz.download.range;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.download.DownloadListener2;

import java.io.File;

import org.jetbrains.annotations.Nullable;

// Method bodies are executed by the protection runtime.
public abstract class BaseDownloadTask2 implements Downloadable {
    public File cacheFile;
    public final String url;
    @Nullable
    public final Context appContext;
    /**
     * Starts at -2 and is volatile, so a write made on the thread running the task is visible to
     * other threads that read it.
     */
    public volatile int status = -2;
    public DownloadListener2 listener;

    public int getStatus() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-14146, this, null);
    }

    public BaseDownloadTask2(@Nullable Context context, @Nullable String str) {
        // Keeps the application context rather than the one passed in; a null context leaves
        // appContext null.
        this.appContext = context != null ? context.getApplicationContext() : null;
        if (str != null) {
            this.url = str;
        } else {
            // A null url becomes the empty string, so url is never null after construction.
            this.url = "";
        }

        // Runs after url and appContext are assigned; the returned File is discarded here.
        getDownloadFile();
    }

    public final File getDownloadFile() {
        return (File) A0e441261900a35f199a5577b926bef834f80ec68.l(-14151, this, null);
    }

    public String getParam(String str, String str2) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14158, this, str, str2);
    }

    public String getFileName() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-14152, this, null);
    }

    @Override
    public void setListener(DownloadListener2 downloadListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14154, this, downloadListener);
    }

    public final void setStatus(int i) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14157, this, i);
    }

    /**
     * Not final, unlike setStatus, so subclasses may override it.
     */
    public void onStatusChanged(int i) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14149, this, i);
    }

    public final void setUrl(String str) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14153, this, str);
    }

    public final void reportError(int i, String str) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14160, this, i, str);
    }

    public final void setErrorCode(int i) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14155, this, i);
    }

    public final void setProgress(long j) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14159, this, j);
    }

    public final void release() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14150, this, null);
    }

    public boolean verifyFile(File cacheFile, String str) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14156, this, cacheFile, str);
    }
}
