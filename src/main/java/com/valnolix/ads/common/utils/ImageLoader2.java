/*
 * Loads ad images on the SDK pool. It reads them from a disk cache keyed by the URL's hash, or
 * downloads and stores them, then passes GIFs on raw and decodes anything else into a bitmap.
 * Exactly one callback method then runs on the main thread. Downloads schedule a CacheTrimTask,
 * and cache hits refresh the file's modification time.
 */
package com.valnolix.ads.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.valnolix.ads.common.cryptor.UrlHasher;
import com.valnolix.ads.common.log.Logger2;
import com.valnolix.ads.common.net.HttpRequest;
import com.valnolix.ads.common.net.HttpResponse;
import com.valnolix.ads.core.ValnoLixAdSdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Loads ad images from a file cache or the network on the SDK pool; answers on the main thread.
 * GIF data goes to onBytesLoaded, other images to onBitmapLoaded.
 */
public final class ImageLoader2 {
    private static final ImageLoader2 INSTANCE = new ImageLoader2();

    public static ImageLoader2 getInstance() {
        return INSTANCE;
    }

    /**
     * The directory is resolved again on each call, so it is recreated if it was removed while the
     * app runs; this needs init to have set the app context.
     */
    public File getCacheDir() {
        File dir = new File(FileUtil.getCacheDirSafe(ValnoLixAdSdk.getAppContext()), "valnolix_img");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public void load(String url, View view, ImageCallback callback) {
        if (view != null) {
            // Only the tag is set here; the load itself never reads it.
            view.setTag(url);
        }
        load(url, callback);
    }

    public void load(final String url, final ImageCallback callback) {
        ExecutorHolder.taskExecutor.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final byte[] data = fetch(url);
                    // Data of at least four bytes that starts with "GIF" counts as a GIF and is
                    // passed on undecoded.
                    final boolean gif = data.length > 3 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F';
                    final Bitmap bitmap = gif ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                    // Data that BitmapFactory cannot decode is reported through onLoadFailed
                    // instead of as a null bitmap.
                    if (!gif && bitmap == null) {
                        throw new IllegalStateException("not an image");
                    }
                    MainThread2.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (gif) {
                                callback.onBytesLoaded(data);
                            } else {
                                callback.onBitmapLoaded(bitmap);
                            }
                        }
                    });
                } catch (final Exception e) {
                    Logger2.error("ImageLoader", "load " + url, e);
                    MainThread2.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoadFailed(e);
                        }
                    });
                }
            }
        });
    }

    private byte[] fetch(String url) throws Exception {
        // The file name is the URL's hash, so every load of the same URL maps to the same cache
        // file.
        File file = new File(getCacheDir(), UrlHasher.hash(url));
        if (file.isFile() && file.length() > 0) {
            byte[] data = new byte[(int) file.length()];
            try (FileInputStream in = new FileInputStream(file)) {
                int off = 0;
                // Reads in a loop, because one read call may return fewer bytes than asked for.
                while (off < data.length) {
                    int n = in.read(data, off, data.length - off);
                    if (n < 0) break;
                    off += n;
                }
            }
            // Touching the file makes FileModifiedComparator rank it as newer.
            file.setLastModified(System.currentTimeMillis());
            return data;
        }
        HttpRequest request = new HttpRequest(url);
        HttpResponse response = request.execute(request.prepare(false));
        // Only a 200 response with a body is cached; anything else fails the load with an
        // IOException.
        if (response == null || response.code != 200 || response.body == null) {
            throw new java.io.IOException("download failed");
        }
        // Writing to a temp file in the same directory and renaming it means the cache file
        // appears only once it is fully written.
        File tmp = File.createTempFile("img", ".tmp", file.getParentFile());
        try {
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(response.body);
            }
            tmp.renameTo(file);
        } finally {
            tmp.delete();
        }
        // Scheduled only after a download, since only downloads add files to the cache.
        ExecutorHolder.taskExecutor.executor.execute(new CacheTrimTask(this));
        return response.body;
    }
}
