/*
 * Writes a downloaded byte body to a temporary file and renames it onto the target file, reporting
 * true to the ResultCallback only when the rename succeeds. Every failure path removes key from
 * TempFileRegistry.registry and reports false: a transport error, a non-success status, a write
 * error or a failed rename. On the response path the callback runs from the finally block, so it
 * fires once whether or not an exception occurred.
 */
package com.hy.richmob.ms.core.utils;

import com.hy.richmob.ms.core.domain.HttpResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public class TempFileWriteCallback implements ResponseListener {

    public final TempFileRegistry.ResultCallback callback;
    public final File tempFile;
    public final File targetFile;
    public final String key;

    public TempFileWriteCallback(String key, TempFileRegistry.ResultCallback callback, File tempFile, File targetFile) {
        this.key = key;
        this.callback = callback;
        this.tempFile = tempFile;
        this.targetFile = targetFile;
    }

    @Override
    public void onFailure(@NotNull IOException e) {
        try {
            TempFileRegistry.registry.remove(key);
        } catch (Exception ignored) {
        }
        if (callback != null) {
            callback.onResult(false);
        }
    }

    @Override
    public void onResponse(HttpResponse<byte[]> response) throws IOException {
        boolean rs = false;
        FileOutputStream fos = null;
        try {
            if (response.isSuccessful()) {
                byte[] body = response.getResponseBody();
                fos = new FileOutputStream(tempFile);
                fos.write(body);
                // Closed before the rename so the written bytes are flushed and the handle
                // released; the close in finally then repeats on the same stream.
                fos.close();
                // renameTo reports failure by returning false rather than throwing, so that case
                // is logged here and rs stays false.
                if (this.tempFile.renameTo(targetFile)) {
                    rs = true;
                } else {
                    LogUtil.e("RewardTempUtil", "rename error");
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ignored) {
            }

            if (!rs) {
                try {
                    TempFileRegistry.registry.remove(key);
                } catch (Exception ignored) {
                }
            }

            if (callback != null) {
                callback.onResult(rs);
            }
        }
    }
}
