/*
 * Uncaught-exception handler that turns the throwable and its cause chain into text and reports it
 * through ApiClient with the package name and device info. It then waits two seconds and kills the
 * process. A null throwable goes to defaultHandler instead when one is set. context must be
 * assigned before a crash arrives.
 */
package com.wj.mobads.util;

import android.content.Context;
import android.text.TextUtils;

import com.wj.mobads.ApiClient;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
  public static CrashHandler instance;
  public Thread.UncaughtExceptionHandler defaultHandler;
  public Context context;
  public String errorMessage;

  public CrashHandler() {
    new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
  }

  @Override
  public void uncaughtException(Thread thread, Throwable ex) {
    if (ex != null) {
      StringBuffer errorMsg = new StringBuffer();
      final Writer info = new StringWriter();
      final PrintWriter printWriter = new PrintWriter(info);
      Throwable e = ex;
      // Walks the cause chain, printing a full trace for each link into the same writer.
      do {
        e.printStackTrace(printWriter);
        e = e.getCause();
      } while (e != null);
      printWriter.close();
      errorMessage = errorMsg.append(info.toString()).toString();

      JSONObject jsonObject = new JSONObject();
      try {
        // A null context throws here; the catch only prints, and the object is still sent with
        // whatever fields were put before the failure.
        jsonObject.put("packageName", context.getPackageName());
        jsonObject.put("errorMessage", errorMessage);
        jsonObject.put("errorCode", -1);
        ApiClient.putDeviceInfo(jsonObject, false);
      } catch (Exception jsonError) {
        jsonError.printStackTrace();

      }
      String jsonString = jsonObject.toString();
      if (!TextUtils.isEmpty(jsonString)) {
        ApiClient.reportError(jsonString);
      }
    } else if (null != defaultHandler) {
      defaultHandler.uncaughtException(thread, ex);
      return;
    }

    try {
      // The pause gives the report time to go out before the process ends; an interrupt only
      // shortens it.
      Thread.sleep(2000L);
    } catch (InterruptedException ignored) {
    }

    // Reached for every non-null throwable, and for a null one when no defaultHandler is set.
    android.os.Process.killProcess(android.os.Process.myPid());
    System.exit(1);
  }
}
