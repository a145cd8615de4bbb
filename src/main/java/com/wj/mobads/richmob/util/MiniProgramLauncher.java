/*
 * Opens a mini program in the com.tencent.mm app when that package is installed, building the
 * SDK's launch request entirely by reflection. The API object is created with the given appId. The
 * request then gets userName, an optional path and the release program type before it is sent. Any
 * failure ends the call silently.
 */
package com.wj.mobads.richmob.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class MiniProgramLauncher {

  public static MiniProgramLauncher instance = new MiniProgramLauncher();

  public void launchMiniProgram(Context context, String appId,
                                String userName, String path) {
    try {
      // A missing package throws NameNotFoundException, which also ends the call with nothing
      // sent.
      if (context.getPackageManager()
          .getPackageInfo("com.tencent.mm", 0) == null) return;
    } catch (PackageManager.NameNotFoundException e) {
      return;
    }
    try {
      Object api = WXAPIFactory.class
          .getMethod("createWXAPI",
              Context.class, String.class)
          .invoke(null, context, appId);

      Class<?> reqCls = WXLaunchMiniProgram.Req.class;
      Object req = reqCls.newInstance();
      Field userNameField = reqCls.getDeclaredField("userName");
      userNameField.setAccessible(true);
      userNameField.set(req, userName);
      // A null or empty path leaves the request's path field unset.
      if (!TextUtils.isEmpty(path)) {
        Field pathField = reqCls.getDeclaredField("path");
        pathField.setAccessible(true);
        pathField.set(req, path);
      }
      Field typeField = reqCls.getDeclaredField("miniprogramType");
      typeField.setAccessible(true);
      // The type value is read from the static constant on the request class itself.
      typeField.set(req, reqCls.getDeclaredField("MINIPTOGRAM_TYPE_RELEASE").get(null));

      // getMethod needs the declared parameter type, so the lookup uses the request's superclass
      // rather than the concrete request class.
      Method sendReq = api.getClass().getMethod("sendReq", reqCls.getSuperclass());
      sendReq.invoke(api, req);
    } catch (Exception ignore) {
    }
  }

}
