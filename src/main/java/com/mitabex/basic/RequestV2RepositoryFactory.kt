/*
 * A singleton facade that joins the network repository (login, logout, logoff and the update
 * check) with the local store (book lookup and clearing books, user, bookmarks and history).
 * Methods that return a Flowable hand back the network stream untouched, so the caller subscribes
 * and chooses threads. checkAppUpdate instead subscribes itself, using
 * SchedulerHelper.schedulerIOHelper, and reports through a RequestSubscriber.
 */
package com.mitabex.basic

import android.annotation.SuppressLint
import com.torbebex.basic.bean.Book
import com.torbebex.basic.bean.User
import com.mitabex.basic.bean.ApplicationUpdate
import com.mitabex.basic.bean.user.BasicResultV4
import com.mitabex.basic.bean.user.BasicResultV5
import com.mitabex.basic.db.repository.LocalRequestRepository
import com.mitabex.basic.net.RequestSubscriber
import com.mitabex.basic.net.repository.InternetV2RequestRepository
import com.mitabex.basic.net.rx.SchedulerHelper
import com.orhanobut.logger.Logger
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import org.json.JSONException

@SuppressLint("CheckResult")
class RequestV2RepositoryFactory {
    private val internetRepository: InternetV2RequestRepository = InternetV2RequestRepository.getInstance()
    private val localRepository: LocalRequestRepository = LocalRequestRepository.getRepository()

    fun getBook(bookId: String): Book? {
        return localRepository.findBook(bookId)
    }

    fun clearLocalBooks() {
        localRepository.clearBooks()
    }

    fun clearLocalUser() {
        localRepository.clearUser()
    }

    /**
     * Takes the same arguments as getUserInfo, but goes through loginThirdPartyV2 instead of
     * loginThirdParty.
     */
    fun refreshUserInfo(
        type: Int?,
        openId: String?,
        token: String?
    ): Flowable<BasicResultV4<User>> {
        return internetRepository.loginThirdPartyV2(type, openId, token)
    }

    fun clearLocalBookmarks() {
        localRepository.clearBookmarks()
    }

    fun clearLocalHistory() {
        localRepository.clearHistory()
    }

    fun getUserInfo(
        type: Int?,
        openId: String?,
        token: String?
    ): Flowable<BasicResultV4<User>> {
        return internetRepository.loginThirdParty(type, openId, token)
    }

    fun checkAppUpdate(
        parameters: Map<String, String>,
        subscriber: RequestSubscriber<ApplicationUpdate>
    ) {
        // If checkApplicationUpdate() returns null, the safe calls skip subscribing and the
        // subscriber is never called.
        internetRepository.checkApplicationUpdate()?.compose(SchedulerHelper.schedulerIOHelper())
            ?.subscribe(Consumer { versionResult ->
                if (versionResult != null && versionResult.data != null) {
                    try {
                        // Only a JSONException thrown from onNext becomes onError with a fixed
                        // message. A null result or null data gets the same message below.
                        subscriber.onNext(versionResult.data)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        subscriber.onError(Throwable("获取版本更新异常！"))
                    }
                } else {
                    subscriber.onError(Throwable("获取版本更新异常！"))
                }
            }, Consumer<Throwable> { throwable -> subscriber.onError(throwable) }) {
                // Runs on completion and only logs; this code makes no completion call on the
                // subscriber.
                Logger.v("获取版本更新完成！")
            }
    }

    fun logoff(): Flowable<BasicResultV5<Any>> {
        return internetRepository.logoff()
    }

    fun logout(): Flowable<BasicResultV5<Any>> {
        return internetRepository.logout()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: RequestV2RepositoryFactory? = null

        fun getInstance(): RequestV2RepositoryFactory {
            if (instance == null) {
                synchronized(RequestV2RepositoryFactory::class.java) {
                    if (instance == null) {
                        instance = RequestV2RepositoryFactory()
                    }
                }
            }
            return instance!!
        }
    }
}
