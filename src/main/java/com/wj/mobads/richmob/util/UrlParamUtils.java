/*
 * Appends an ss parameter to a link. The parameter holds the URL-encoded AES encryption of the app
 * package name. The link comes back unchanged when there is no context or encryption fails.
 */
package com.wj.mobads.richmob.util;

import android.content.Context;

import com.wj.mobads.util.CryptoUtils;

import java.net.URLEncoder;

/**
 * 链接参数处理：在链接后添加aes加密签名参数。
 */
public final class UrlParamUtils {
  private static String appendSignature(Context context, String sourceUrl) {
    try {
      String signature = URLEncoder.encode(
          CryptoUtils.aesEncrypt("YOUR_SIGN_KEY", context.getPackageName()),
          "UTF-8"
      );
      // Joins with & directly, so sourceUrl is expected to already carry a query string.
      return sourceUrl + "&ss=" + signature;
    } catch (Exception ignored) {
    }
    return sourceUrl;
  }

  public static String addTaoBaoParam(Context context, String sourceUrl) {
    if (context != null) {
      return appendSignature(context, sourceUrl);
    }
    return sourceUrl;
  }
}
