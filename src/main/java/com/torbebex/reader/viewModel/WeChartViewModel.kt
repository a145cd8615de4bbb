/*
 * startLogin hands an auth request to the shared WechatApi instance. The activity that receives
 * WeChat's callback must pass that intent to handleNewIntent, which routes the response: a success
 * code goes to requestLogin, and every other outcome goes to fail. requestLogin exchanges the code
 * on the server inside viewModelScope. Every failure path sets loginError before posting null, and
 * success clears it before posting the user, so an observer can read getLoginError as soon as
 * loginResult changes.
 */
package com.torbebex.reader.viewModel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torbebex.basic.BasicViewModel
import com.torbebex.basic.bean.User
import com.mitabex.basic.net.api.service.ApiService
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlinx.coroutines.launch
import net.ralterio.kit.utils.user.third.WechatApi

/**
 * 微信登录：sends the auth request to WeChat, takes the code from the callback intent and signs in
 * with it on the server. loginResult gets the user, or null with [getLoginError] telling why.
 */
class WeChartViewModel : BasicViewModel() {

    private val mutableLoginResult = MutableLiveData<User?>()
    val loginResult: LiveData<User?> = mutableLoginResult
    /**
     * Holds the reason for the last null result; it is empty after a successful login.
     */
    private var loginError = ""

    fun isWeChatInstalled(): Boolean = WechatApi.orCreateWxApi.isWXAppInstalled

    fun getLoginError(): String = loginError

    fun startLogin() {
        val request = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "wechat_login"
        }
        // A false return means the request never reached WeChat, so no callback will follow and
        // the failure is reported right away.
        if (!WechatApi.orCreateWxApi.sendReq(request)) {
            fail("微信登录失败～")
        }
    }

    fun handleNewIntent(activity: Activity, intent: Intent) {
        WechatApi.orCreateWxApi.handleIntent(intent, object : IWXAPIEventHandler {
            override fun onReq(req: BaseReq?) {}

            override fun onResp(resp: BaseResp?) {
                // A response that is not an auth response, or a null one, counts as a failed
                // login.
                val auth = resp as? SendAuth.Resp
                when {
                    auth == null -> fail("微信登录失败～")
                    auth.errCode == BaseResp.ErrCode.ERR_OK -> requestLogin(auth.code)
                    auth.errCode == BaseResp.ErrCode.ERR_USER_CANCEL -> fail("已取消微信登录")
                    else -> fail(auth.errStr ?: "")
                }
            }
        })
    }

    private fun requestLogin(code: String?) {
        viewModelScope.launch {
            try {
                // The code from WeChat's callback is exchanged on the server for the user; it is
                // passed on even when null.
                val result = ApiService.requestService.requestWeChartLogin(1, "YOUR_WECHAT_APP_ID", code)
                // A response that reports success but has no user data is still treated as a
                // failure.
                if (result.checkResultAvailable() && result.data != null) {
                    loginError = ""
                    mutableLoginResult.postValue(result.data)
                } else {
                    fail(result.msg ?: "")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // Any thrown error ends with the same network message; the details go only to the
                // stack trace.
                fail("网络异常，请稍后重试～")
            }
        }
    }

    /**
     * postValue delivers later on the main thread, and several posts made before delivery collapse
     * into the last one; loginError is set first so it already matches when the observer runs.
     */
    private fun fail(message: String) {
        loginError = message
        mutableLoginResult.postValue(null)
    }
}
