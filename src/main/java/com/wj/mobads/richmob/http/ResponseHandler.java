/*
 * Base for request callbacks. A worker thread calls deliverResult for accepted statuses or
 * handleResponse otherwise, and parseResponse converts the stream on that worker thread. onSuccess
 * or onError then runs on the main thread through the shared mainHandler. FileDownloadHandler
 * appends a download to a file while posting progress and honoring pause; BitmapHandler decodes an
 * image; StringHandler reads text.
 */
package com.wj.mobads.richmob.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.wj.mobads.richmob.util.DownloadTask2;
import com.wj.mobads.richmob.util.DownloadTask2.DownloadControl;
import com.wj.mobads.richmob.util.PrefsStore;
import com.wj.mobads.richmob.util.RichMobSdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class ResponseHandler<T> {
    /**
     * Created at class load with the main looper, so every posted callback runs on the UI thread,
     * whichever worker posted it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Reads the stream as UTF-8 line by line and adds \n after each line, so "a\r\nb" becomes
     * "a\nb\n". A null stream or any read error yields null.
     */
    public static String readStream(InputStream inputStream) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                // The limit counts characters, not bytes. Once the next line would pass 10,485,760
                // characters, the method returns this message text in place of the content.
                if (sb.length() + line.length() > 10 * 1024 * 1024) { // 限制最大10MB
                    return "Response too large (exceeded 10MB limit)";
                }
                sb.append(line + "\n");
            }
            inputStream.close();
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Receives whole percentages from ProgressUpdateTask on the main thread; subclasses override
     * it to show download progress.
     */
    public void onProgress(final int percent) {
        // 默认空实现
    }

    public final void handleResponse(final HttpResponse2 response) {
        InputStream is = response.inputStream;
        if (is == null) {
            is = response.errorStream;
        }
        // Prefers the body stream, then the error stream, then the exception message, and falls
        // back to an empty string.
        final String body = is != null ? readStream(is) : (response.exception != null ? response.exception.getMessage() : "");
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                onError(body);
            }
        });
    }

    public abstract void onError(String str);

    public abstract void onSuccess(Object t);

    public abstract static class FileDownloadHandler extends ResponseHandler<File> {
        public final String directory;
        public final String fileName;

        public FileDownloadHandler(String directory, String fileName) {
            this.directory = directory;
            this.fileName = fileName;
        }

        @Override
        public final File parseResponse(HttpResponse2 response) {
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                inputStream = response.inputStream;
                // For a range response, the server's length covers only the remaining bytes, so
                // adding the offset gives the full size: 3000 remaining after 1000 saved gives
                // 4000.
                long contentLength = response.contentLength + DownloadTask2.downloadOffset;
                File dir = new File(directory);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                // Opened in append mode, so new bytes follow the ones saved by an earlier run and
                // match the Range offset.
                outputStream = new FileOutputStream(file, true);

                byte[] buffer = new byte[8192];
                long loaded = DownloadTask2.downloadOffset;

                int length = 0;
                while ((length = inputStream.read(buffer)) != -1) { // 中断处理
                    // The handler must be a DownloadControl. The cast is checked on every chunk,
                    // and a failed cast ends in the catch below with a null result.
                    if (((DownloadControl) this).owner.paused) {
                        if (RichMobSdk.application != null) {
                            // The saved offset lets a later run resume. The method then returns
                            // null, so onSuccess receives null for a paused download.
                            PrefsStore.getInstance(RichMobSdk.application).putLong(fileName, DownloadTask2.downloadOffset);
                        }
                        response.connection.disconnect();
                        file = null;
                        break;
                    }

                    outputStream.write(buffer, 0, length);
                    loaded += length;

                    // The shared offset advances with each chunk, so a pause or a later Range
                    // request starts after the last byte written. With 1000 saved and 4000 in
                    // total, another 1000 bytes bring loaded to 2000, and progress shows 50.
                    DownloadTask2.downloadOffset = loaded;
                    // Posted once per chunk of up to 8192 bytes; that task posts again to deliver
                    // the percentage.
                    mainHandler.post(new DownloadProgressTask(this, loaded, contentLength));
                }
                outputStream.flush();

                return file;
            } catch (Exception e) {
                // Any failure, including a missing response stream, returns null, and onSuccess
                // still runs with that null.
                return null;
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Parsing runs on the calling worker thread, so slow reads and file writes stay off the main
     * thread; only the result is handed over.
     */
    public final void deliverResult(final HttpResponse2 response) {
        final T result = parseResponse(response);
        mainHandler.post(new Runnable(){
            @Override
            public final void run() {
                onSuccess(result);
            }
        });
    }
    public abstract T parseResponse(HttpResponse2 response);

    public abstract static class BitmapHandler extends ResponseHandler<Bitmap> {
        @Override
        public final Bitmap parseResponse(HttpResponse2 response) {
            // Returns null if the stream cannot be decoded as an image; onSuccess then receives
            // null.
            return BitmapFactory.decodeStream(response.inputStream);
        }
    }

    public abstract static class StringHandler extends ResponseHandler<String> {
        @Override
        public final String parseResponse(HttpResponse2 response) {
            try {
                // readStream catches its own failures and returns null, so a failed read reaches
                // onSuccess as null.
                return readStream(response.inputStream);
            } catch (Exception e){
                throw new RuntimeException("failure");
            }
        }
    }

}
