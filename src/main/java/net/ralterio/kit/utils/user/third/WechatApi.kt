/*
 * Creates a single IWXAPI on first access, registers the app id and logs the result, then returns
 * that same instance on every later access. Constructing WechatApi only triggers this creation.
 */
package net.ralterio.kit.utils.user.third

import com.torbebex.basic.BasicApplication
import com.mitabex.basic.ext.logError
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WechatApi {
    companion object {
        private var wxApi: IWXAPI? = null

        val orCreateWxApi: IWXAPI
            get() {
                var wx = wxApi
                if (wx == null) {
                    wx = WXAPIFactory.createWXAPI(BasicApplication.getApplication(), "YOUR_WECHAT_APP_ID", true)
                    logError(wx, "hasRegister: ${wx.registerApp("YOUR_WECHAT_APP_ID")}")
                    wxApi = wx
                }

                return wxApi!!
            }
    }

    init {
        orCreateWxApi
    }
}
