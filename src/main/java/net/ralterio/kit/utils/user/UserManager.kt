/*
 * Holds the signed-in user for the process and keeps the login flag, the stored uid and the device
 * id in step. setCurrentUser and handleLoginUser mark the user as logged in and push the uid into
 * SPUtils.deviceUid, DeviceIdProvider and MediaVortex. restoreUser does the same at startup from
 * the locally stored user. Both logout methods reset the flag and user, clear the local user, post
 * a zeroed UserCheckInfo on EventBus and can also call the remote repository.
 */
package net.ralterio.kit.utils.user

import com.torbebex.basic.bean.User
import com.mitabex.basic.RequestV2RepositoryFactory
import com.mitabex.basic.bean.user.UserCheckInfo
import com.mitabex.basic.db.repository.LocalDataRepository
import com.mitabex.basic.ext.logDebug
import com.mitabex.basic.util.sp.SPUtils
import com.renrezo.base.utils.DeviceIdProvider
import com.media.vortex.hub.MediaVortex
import com.almevio.openapi.OpenAPICallback
import com.almevio.openapi.OpenAPIGenerator
import com.almevio.openapi.model.LoginResult
import com.almevio.openapi.model.OpenAPIError
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus

object UserManager {

    /**
     * The factory is fetched lazily through the getter below, so
     * RequestV2RepositoryFactory.getInstance() runs only when a logout first needs it.
     */
    private val repositoryFactoryLazy = lazy { createRepositoryFactory() }
    private val repositoryFactory: RequestV2RepositoryFactory
        get() = repositoryFactoryLazy.value

    private var loggedOutFlag: Boolean = false

    fun logout(alsoDeleteRemotePreferences: Boolean = false, successCallback: (() -> Unit)? = null) {
        // When no user is logged in this does nothing, and the callback is not run either.
        if (loggedIn.get()) {
            // The flag is cleared before the event is posted, so subscribers reading isLoggedIn
            // already see false.
            loggedIn.set(false)
            currentUser = null
            repositoryFactory.clearLocalUser()

            // Subscribers receive a UserCheckInfo built from zeros and false once the local user
            // is gone.
            EventBus.getDefault().post(UserCheckInfo(0, 0, false, 0, 0))
            repositoryFactory.clearLocalBooks()
            repositoryFactory.clearLocalBookmarks()
            repositoryFactory.clearLocalHistory()
            SPUtils.clearAll()

            if (alsoDeleteRemotePreferences) {
                // Errors from logoff are only logged. successCallback runs only when this call
                // completes, so it never fires if alsoDeleteRemotePreferences is false.
                repositoryFactory.logoff().subscribeBy(

                        onError = {
                            logDebug(this, "fetchSettings onError msg = ${it.message}")
                        },

                        onComplete = {

                            successCallback?.invoke()
                        }

                )
            }
        }
    }

    /**
     * Unlike logout, this keeps the local books, bookmarks and history and only clears the local
     * user; the callback fires on both error and completion.
     */
    fun logoutWithErrorCallback(alsoDeleteRemotePreferences: Boolean = false, successCallback: (() -> Unit)? = null) {
        if (loggedIn.get()) {
            loggedIn.set(false)
            currentUser = null
            repositoryFactory.clearLocalUser()

            EventBus.getDefault().post(UserCheckInfo(0, 0, false, 0, 0))
            if (alsoDeleteRemotePreferences) {
                // This calls the repository's logout, not the logoff used above.
                repositoryFactory.logout().subscribeBy(

                        onError = {
                            successCallback?.invoke()
                        },
                        onComplete = {

                            successCallback?.invoke()
                        }

                )
            }
        }
    }

    private fun createRepositoryFactory(): RequestV2RepositoryFactory {
        return RequestV2RepositoryFactory.getInstance()
    }

    private var loggedIn = AtomicBoolean(false)

    /**
     * Only setCurrentUser, restoreUser and the two logout methods change this value.
     */
    var currentUser: User? = null
        private set


    fun setLoginStateListener(listener: ((hasLogin: Boolean) -> Unit)? = null) {
    }

    val isLoggedIn: Boolean
        get() = loggedIn.get()

    /**
     * setCurrentUser runs first, so local state is ready before the asynchronous OpenAPI login.
     */
    fun handleLoginUser(user: User) {
        setCurrentUser(user)
        OpenAPIGenerator.getInstance().login(user.uid, object : OpenAPICallback<LoginResult> {
            override fun onResult(result: LoginResult?) {
                logDebug(this, "zhuShuChapterSdkLogin  isSuccess ${result?.isSuccess}")
                // A null result counts as false, so the flag is true only for a non-null result
                // whose isSuccess is true.
                SPUtils.zhuShuChapterSdkLogin.value = result?.isSuccess ?: false
            }

            override fun onError(error: OpenAPIError?) {
                logDebug(this, "zhuShuChapterSdkLogin onError msg = ${error?.message} , code = ${error?.code}")
                SPUtils.zhuShuChapterSdkLogin.value = false
            }
        })

    }

    fun restoreUser() {
       // If no user is stored, the method stops here and the login flag keeps its current value.
       currentUser = LocalDataRepository.getUser()
        currentUser?.let {
            loggedIn.set(true)
            // Saves the uid, or an empty string if the uid is missing or empty.
            SPUtils.deviceUid.value = currentUser?.uid?.takeIf { uid -> uid.isNotEmpty() } ?: ""
            DeviceIdProvider.run {
                // The device uid is taken from the user id just saved, so the order of these two
                // steps matters.
                deviceUid = SPUtils.deviceUid.value
                MediaVortex.insertUserId(deviceUid)
            }
        }
    }

    fun setCurrentUser(user: User) {
        loggedIn.set(true)
        currentUser = user
        // An empty uid leaves the previously stored deviceUid unchanged.
        if (user.uid.isNotEmpty()){
            SPUtils.deviceUid.value = user.uid.takeIf { it.isNotEmpty() } ?: ""
        }
        DeviceIdProvider.run {
            // Unlike restoreUser, this reloads the provider through loadFromSp instead of
            // assigning deviceUid directly, and only then passes it to MediaVortex.
            this.loadFromSp()
            MediaVortex.insertUserId(this.deviceUid)
        }
    }
}
