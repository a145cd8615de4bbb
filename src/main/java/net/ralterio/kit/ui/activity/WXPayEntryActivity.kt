/*
 * startPay stores the order's appId in a companion field and sends the PayReq through a fresh
 * IWXAPI. WeChat later opens this activity, which builds its own IWXAPI from that stored appId and
 * hands it the intent. On any response it shows a toast for pay results and finishes. The appId
 * lives in memory only, so it is null in a process that has not called startPay.
 */
package net.ralterio.kit.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.renrezo.base.utils.ToastUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat Pay: startPay hands the order to WeChat; WeChat answers here, and only errCode 0 counts
 * as paid (the server then confirms the order). Without WeChat the request is not sent.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, appId)
        // An intent the SDK cannot handle ends the screen at once.
        if (api?.handleIntent(intent, this) != true) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            ToastUtil.showCharSequence(if (resp.errCode == BaseResp.ErrCode.ERR_OK) "支付成功" else "支付未完成")
        }
        finish()
    }

    companion object {
        private var appId: String? = null

        @JvmStatic
        fun startPay(activity: Activity, payReq: PayReq, from: String) {
            appId = payReq.appId
            val api = WXAPIFactory.createWXAPI(activity, payReq.appId)
            // Short-circuits: when WeChat is missing, sendReq is never called, and a false send
            // shows the same toast.
            if (!api.isWXAppInstalled || !api.sendReq(payReq)) {
                ToastUtil.showCharSequence("请先安装微信")
            }
        }
    }
}
