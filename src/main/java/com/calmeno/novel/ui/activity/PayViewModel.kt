/*
 * Loads the VIP center config and places WeChat or Alipay recharge orders through
 * InternetV2RequestRepository, registering each subscription with addDisposable. For WeChat
 * orders, the orderInfo JSON is parsed into a WXPayRequest, which launchWxPay copies into a PayReq
 * for WXPayEntryActivity. Alipay orders are flat-mapped into createAliPayFlowable, which runs the
 * SDK call and wraps its outcome in a BasicResult. Outcomes reach callers through the passed
 * lambdas, a toast, or a tracking event.
 */
package com.calmeno.novel.ui.activity

import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.mitabex.basic.bean.BasicResult
import com.mitabex.basic.ext.logError
import com.mitabex.basic.model.AliPayPlaceOrder
import com.mitabex.basic.model.DisposableAndroidViewModel
import com.mitabex.basic.model.VipCenterConfig
import com.mitabex.basic.model.WXPayPlaceOrder
import com.mitabex.basic.model.WXPayRequest
import com.mitabex.basic.net.repository.InternetV2RequestRepository
import com.mitabex.basic.net.rx.SchedulerHelper
import com.mitabex.basic.util.YouthJsonUtils
import com.renrezo.base.utils.ResUtils
import com.renrilio.ninenine.R
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import net.ralterio.kit.app.core.SensorsUtils
import net.ralterio.kit.bean.AliPayResult
import net.ralterio.kit.ui.activity.WXPayEntryActivity

class PayViewModel : DisposableAndroidViewModel() {

	/**
	 * Set only by a successful loadVipCenterConfig, so it stays null until such a load has
	 * finished.
	 */
	var vipCenterConfig: VipCenterConfig? = null


	//加載會員充值配置
	fun loadVipCenterConfig(onComplete: (VipCenterConfig) -> Unit, onError: (Throwable) -> Unit) {
		addDisposable(
			InternetV2RequestRepository.getInstance()
				.getVipCenterConfig()
				.compose(SchedulerHelper.schedulerHelper())
				.subscribeBy(
					onError = onError,
					onNext = {
						if (it.checkResultAvailable().and(it.data != null)) {
							// Cached before the callback runs, so onComplete can already read
							// vipCenterConfig.
							vipCenterConfig = it.data
							onComplete.invoke(it.data!!)
						} else {
							onError.invoke(Throwable(it.msg ?: ResUtils.getString(R.string.bt)))
						}
					}
				)
		)
	}

	//微信支付
	fun purchaseWithWxPay(activity: FragmentActivity, goodsId: String, quantity: Int, onComplete: () -> Unit, onError: (Throwable) -> Unit) {
		addDisposable(
			InternetV2RequestRepository.getInstance()
				.rechargeWXPayOrder(goodsId, quantity)
				.map { it.apply { (data as? WXPayPlaceOrder)?.request = YouthJsonUtils.parseObjectEx((data as? WXPayPlaceOrder)?.orderInfo, WXPayRequest::class.java) } }
				.compose(SchedulerHelper.schedulerHelper())
				.subscribeBy(
					onError = onError,
					onComplete = onComplete,
					onNext = {
						if (it.checkResultAvailable().and(it.data != null)) {
							// If the parsed request is null, launchWxPay returns without starting
							// payment or calling either callback.
							launchWxPay(activity, it.data as WXPayPlaceOrder)
						} else {
							onError.invoke(Throwable(it.message ?: ResUtils.getString(R.string.bt)))
						}
					}
				)
		)
	}

	//支付寶支付
	fun purchaseWithAliPay(activity: FragmentActivity, goodsId: String, quantity: Int, onComplete: () -> Unit, onError: (Throwable) -> Unit) {
		addDisposable(
			InternetV2RequestRepository.getInstance()
				.rechargeAliPayOrder(goodsId, quantity)
				.flatMap {
					val aliPayPlaceOrder = it.data as? AliPayPlaceOrder
					// A missing or non-AliPayPlaceOrder payload gives a null orderInfo. That
					// produces a code -1 result instead of an error.
					createAliPayFlowable(activity, aliPayPlaceOrder?.orderInfo)
				}
				.compose(SchedulerHelper.schedulerHelper())
				.subscribeBy(
					onError = onError,
					onComplete = onComplete,
					onNext = {
						if (it.code == 200 && it.data != null) {
							it.data?.let { aliPayResult ->
								logError("支付结果: ${aliPayResult.resultStatus}, ${aliPayResult.result}")
								// Only this exact status string triggers the tracking event; any
								// other status is only logged.
								if (aliPayResult.resultStatus == "9000") {
									SensorsUtils.trackEvent("", "subscribe_monthly")
								}
							}
						} else {
							ToastUtils.showShort(it.msg ?: "支付失败")
						}
					}
				)
		)
	}


	//啟動微信支付
	private fun launchWxPay(activity: FragmentActivity, wxPayPlaceOrder: WXPayPlaceOrder) {
		val payReq = PayReq()
		val wxPayRequest = wxPayPlaceOrder.request
		if (wxPayRequest != null) {
			payReq.appId = wxPayRequest.appId
			payReq.partnerId = wxPayRequest.partnerId
			payReq.prepayId = wxPayRequest.prepayId
			payReq.packageValue = wxPayRequest.packageValue
			payReq.nonceStr = wxPayRequest.nonceStr
			payReq.timeStamp = wxPayRequest.timeStamp
			payReq.sign = wxPayRequest.sign
			WXPayEntryActivity.startPay(activity, payReq, "recharge_we_chat_pay")
		}
	}

	/**
	 * Emits exactly one BasicResult and then completes. payV2 blocks, so the work is subscribed on
	 * the io scheduler and delivered on the main thread. Code 200 only means the SDK call
	 * returned; the caller checks the payment status itself.
	 */
	private fun createAliPayFlowable(activity: FragmentActivity, orderInfo: String?): Flowable<BasicResult<AliPayResult>> {
		return Flowable.create<BasicResult<AliPayResult>>({ emitter ->
			val result = BasicResult<AliPayResult>()
			if (orderInfo.isNullOrBlank()) {
				result.code = -1
				result.msg = "支付信息为空"
			} else {
				try {
					val aliPay = PayTask(activity)
					val payResult = aliPay.payV2(orderInfo, true)
					result.code = 200
					result.data = AliPayResult(payResult)
				} catch (e: Exception) {
					result.code = -1
					result.msg = "支付异常: ${e.message}"
				}
			}
			emitter.onNext(result)
			emitter.onComplete()
		}, BackpressureStrategy.BUFFER)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

}
