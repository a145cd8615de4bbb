/*
 * Wraps account network calls (wallet, withdrawal, withdraw config, user info, a paged income list
 * and identity submission) in a view model that delivers results to callbacks supplied by the
 * caller. Each request goes through the shared scheduler helper, and its subscription is
 * registered with the view model's disposables. Most responses that fail their result check reach
 * onError as a Throwable carrying a localized error message. The companion holds the last fetched
 * account for the whole process, and requestUserInfo overwrites it. A page counter drives income
 * paging: refreshIncome resets it and loadNextIncomePage advances it.
 */
package net.ralterio.kit.model

import com.mitabex.basic.AppCons
import com.mitabex.basic.bean.HttpDialogRewardInfo
import com.mitabex.basic.ext.logDebug
import com.mitabex.basic.model.DisposableAndroidViewModel
import com.mitabex.basic.model.IncomeDetail
import com.mitabex.basic.model.UserAccount
import com.mitabex.basic.model.WalleResponse
import com.mitabex.basic.model.WithdrawConfig
import com.mitabex.basic.model.WithdrawResponse
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.net.repository.InternetV2RequestRepository
import com.mitabex.basic.net.rx.SchedulerHelper
import com.renrezo.base.utils.ResUtils
import com.renrilio.ninenine.R
import io.reactivex.rxkotlin.subscribeBy

class AccountViewModel : DisposableAndroidViewModel() {

    companion object {
        /**
         * Lives in the companion, so every instance shares it; it stays null until setAccount or a
         * successful requestUserInfo stores a value.
         */
        private var currentAccount: UserAccount? = null

        fun getAccount() = currentAccount

        /**
         * Reports false when no account is stored.
         */
        fun isVip() = getAccount()?.isVip ?: false

        fun setAccount(account: UserAccount?) {
            currentAccount = account
        }
    }

    /**
     * Income page that requestIncomeDetail reads at call time; refreshIncome and
     * loadNextIncomePage are its only writers.
     */
    private var page: Int = 1

    /**
     * The page parameter here shadows the income page field and does not change it.
     */
    fun requestWallet(page: Int = 1, onSuccess: ((WalleResponse) -> Unit), onError: ((Throwable) -> Unit)? = null) {
        ApiService.requestService
                .requestWallet(page)
                .compose(SchedulerHelper.schedulerHelper()).let {
                    compositeDisposable.addAll(it.subscribeBy(
                            onNext = { v ->
                                if (v.checkResultAvailable()) {
                                    // Relies on data being present once checkResultAvailable
                                    // passes.
                                    onSuccess.invoke(v.data!!)
                                } else {
                                    onError?.invoke(Throwable(ResUtils.getString(R.string.request_error_message)))
                                }
                            },
                            onError = { onError?.invoke(it) })
                    )
                }
    }

    /**
     * Only this call and requestWithdrawConfig forward onComplete to the caller.
     */
    fun requestWithdraw(account: String?, onSuccess: ((WithdrawResponse) -> Unit), onComplete: (() -> Unit)? = null, onError: ((Throwable) -> Unit)? = null) {
        InternetV2RequestRepository
                .getInstance().withdraw("", account)
                .compose(SchedulerHelper.schedulerHelper()).let {
                    compositeDisposable.addAll(it.subscribeBy(
                            onNext = { v ->
                                if (v.checkResultAvailable()) {
                                    onSuccess.invoke(v.data!!)
                                } else {
                                    onError?.invoke(Throwable(ResUtils.getString(R.string.request_error_message)))
                                }
                            },
                            onError = { onError?.invoke(it) },
                            onComplete = { onComplete?.invoke() }
                    ))
                }

    }

    fun loadNextIncomePage(size: Int, onSuccess: (IncomeDetail) -> Unit, onError: ((Throwable) -> Unit)? = null) {
        // The page is advanced before the request and is rolled back if the request fails, so
        // a failed load asks for the same page on the next call.
        page++
        val requestedPage = page
        // The rollback applies only if page still holds the value this call set. Example: page is
        // 3, this call raises it to 4, and refreshIncome then resets it to 1 before the failure
        // arrives; page is 1, not 4, so it is left alone rather than dropped to 0.
        requestIncomeDetail(size, onSuccess, onError = { e ->
            if (page == requestedPage) page--
            onError?.invoke(e)
        })
    }

    fun refreshIncome(size: Int, onSuccess: (IncomeDetail) -> Unit, onError: ((Throwable) -> Unit)? = null) {
        // The reset comes before the request, so the first page is loaded and a later
        // loadNextIncomePage asks for page 2.
        page = 1
        requestIncomeDetail(size, onSuccess, onError = onError)
    }

    /**
     * Calls onSuccess only when the check passes. A failed check is silently dropped, and a stream
     * error is only logged, so callers get no error signal.
     */
    fun requestUserInfo(onSuccess: () -> Unit) {
        InternetV2RequestRepository.getInstance()
                .getUserInfo()
                .compose(SchedulerHelper.schedulerHelper()).let {
                    compositeDisposable.addAll(it.subscribeBy(
                            onNext = { v ->
                                if (v.checkResultAvailable()) {
                                    // Replaces the shared account, which may set it to null if the
                                    // response carries no data.
                                    currentAccount = v.data
                                    // Enables the feature when there is no account or the account
                                    // is not VIP, which makes it the inverse of isVip().
                                    AppCons.setFeatureEnabled(currentAccount == null || currentAccount!!.isVip == false)
                                    onSuccess()
                                }
                            },
                            onError = { it ->
                                logDebug(it.message ?: "requestUserInfo error")
                            }
                    ))
                }
    }

    // Loads the income list for the current page
    private fun requestIncomeDetail(size: Int, onSuccess: (IncomeDetail) -> Unit, onError: ((Throwable) -> Unit)?) {
        // Sends whatever page holds at this moment, so callers must set page before calling.
        InternetV2RequestRepository.getInstance()
                .getCoinList(page, size)
                .compose(SchedulerHelper.schedulerHelper()).let {
                    addDisposable(it.subscribeBy(
                            onNext = { v ->
                                if (v.checkResultAvailable()) {
                                    onSuccess.invoke(v.data!!)
                                } else {
                                    onError?.invoke(Throwable(ResUtils.getString(R.string.request_error_message)))
                                }
                            },
                            onError = { onError?.invoke(it) }
                    ))
                }
    }

    fun requestWithdrawConfig(onSuccess: ((WithdrawConfig) -> Unit), onComplete: (() -> Unit)? = null, onError: ((Throwable) -> Unit)? = null) {
        InternetV2RequestRepository.getInstance().getWithdrawConfig().compose(SchedulerHelper.schedulerHelper()).also {
            compositeDisposable.addAll(it.subscribeBy(
                    onNext = { v ->
                        if (v.checkResultAvailable()) {
                            onSuccess.invoke(v.data!!)
                        } else {
                            onError?.invoke(Throwable(ResUtils.getString(R.string.request_error_message)))
                        }
                    },
                    onError = { onError?.invoke(it) },
                    onComplete = { onComplete?.invoke() }
            ))
        }
    }

    /**
     * Success is judged by checkRequestSuccess, unlike the other requests here, which use
     * checkResultAvailable.
     */
    fun submitIdName(name: String = "", mobile: String = "", idNum: String = "", onSuccess: (HttpDialogRewardInfo) -> Unit, onError: ((Throwable) -> Unit)? = null) {
        ApiService.requestService.submitIdName(name, mobile, idNum)
                .compose(SchedulerHelper.schedulerHelper()).let {
                    compositeDisposable.addAll(it.subscribeBy(
                            onNext = { it ->
                                if (it.checkRequestSuccess()) {
                                    onSuccess.invoke(it.data!!)
                                } else {
                                    onError?.invoke(Throwable(ResUtils.getString(R.string.request_error_message)))
                                }
                            }, onError = { onError?.invoke(it) })
                    )
                }
    }


}
