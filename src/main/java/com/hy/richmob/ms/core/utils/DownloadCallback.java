/*
 * Streams a successful OkHttp response body into a file and reports the outcome to a
 * ResponseListener as an HttpResponse. Transport errors go straight to listener.onFailure. Every
 * delivered response ends in one listener.onResponse call, made after the response is closed. A
 * failed write deletes the partial file and reports ErrorCodes.FILE_ERROR, while non-2xx statuses
 * carry the HTTP code and message.
 */
package com.hy.richmob.ms.core.utils;

import com.hy.richmob.ms.core.domain.HttpResponse;
import com.hy.richmob.ms.core.exception.ErrorCodes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public class DownloadCallback implements Callback {
    public final ResponseListener listener;
    public final File file;

    public DownloadCallback(ResponseListener listener, File file){
        this.listener = listener;
        this.file = file;
    }

    /**
     * Exceptions thrown by the listener are printed and swallowed, so they do not propagate back
     * into OkHttp.
     */
    @Override
    public void onFailure(@NotNull Call call, IOException error) {
        try {
            listener.onFailure(error);
        } catch (Throwable ignored){
            ignored.printStackTrace();
        }
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
        // Only the success flag, error code and description are set here; the written file is the
        // real payload.
        HttpResponse res = new HttpResponse<>();

        try {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                // A 2xx response without a body is reported as a failure using the HTTP status
                // code, not FILE_ERROR.
                if(body==null){
                    res.setSuccessful(false);
                    res.setErrorCode(response.code());
                    res.setErrorDescription("bad file");

                }else {
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    try {
                        inputStream = body.byteStream();
                        outputStream = new FileOutputStream(file);
                        int len = 0;
                        // Copies in 8 KB chunks, so a 20,000-byte body takes reads of 8192, 8192
                        // and 3616 bytes before read returns -1.
                        byte [] buffer = new byte[8192];
                        while ((len=inputStream.read(buffer))!=-1){
                            outputStream.write(buffer,0,len);
                        }
                        outputStream.flush();
                        res.setSuccessful(true);
                    } catch (Throwable e){
                        try {
                            // Deletes the partially written file so a later existence check does
                            // not treat it as a complete download.
                            if(file.exists()){
                                file.delete();
                            }
                        } catch (Exception fileException){
                            e.printStackTrace();
                        }
                        res.setSuccessful(false);
                        res.setErrorCode(ErrorCodes.FILE_ERROR);
                        res.setErrorDescription("write file error");
                    } finally {
                        // Each stream is closed in its own try, so a failure closing the input
                        // still lets the output close.
                        try {
                            if(inputStream!=null){
                                inputStream.close();
                            }
                        } catch (Throwable ignored){}
                        try {
                            if(outputStream!=null){
                                outputStream.close();
                            }
                        } catch (Throwable ignored){}
                    }
                }
            } else {
                res.setSuccessful(false);
                res.setErrorCode(response.code());
                res.setErrorDescription(response.message());
            }
        } catch (Throwable throwable){
            throwable.printStackTrace();
            res.setSuccessful(false);
            res.setErrorCode(ErrorCodes.FILE_ERROR);
            res.setErrorDescription("bad file");
        }

        // The response is closed before the listener runs, so the connection is released even if
        // the listener throws.
        try {
            response.close();
        } catch (Exception closeException){
            closeException.printStackTrace();
        }

        try {
            listener.onResponse(res);
        } catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }
}
