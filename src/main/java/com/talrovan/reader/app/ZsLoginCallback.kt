package com.talrovan.reader.app

import com.almevio.openapi.OpenAPICallback
import com.almevio.openapi.model.OpenAPIError
import com.almevio.openapi.model.LoginResult
import com.mitabex.basic.util.sp.SPUtils
import com.orhanobut.logger.Logger

/**
 * Result of the chapter SDK (智搜) login: remembers whether the SDK is logged in.
 */
class ZsLoginCallback : OpenAPICallback<LoginResult> {

    override fun onResult(results: LoginResult?) {
        Logger.t(LauncherHelper.classTarget).i("ZS login success")
        SPUtils.zhuShuChapterSdkLogin.value = true
    }

    override fun onError(error: OpenAPIError?) {
        Logger.t(LauncherHelper.classTarget).i("ZS login failed: $error")
        SPUtils.zhuShuChapterSdkLogin.value = false
    }
}
