/*
 * Sets up each app process: it registers device identifier getters for API requests, keeps WebView
 * data apart in secondary processes, and in the main process sets the debug flag and logger. Also
 * in the main process, it installs two crash filters. One runs the main looper inside a loop that
 * logs and drops known WebView and MediaPlayer failures. The other wraps the finalizer watchdog
 * thread's handler so SoundPool timeouts are logged instead of passed on.
 */
package net.ralterio.kit.app.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.blankj.utilcode.util.Utils
import com.torbebex.basic.BasicApplication
import com.mitabex.basic.config.BaseParamConfig
import com.mitabex.basic.config.YouthApiExtraParams
import com.mitabex.basic.ext.debugEnabled
import com.mitabex.basic.net.Config
import com.renrezo.base.utils.DeviceIdProvider
import com.renrezo.base.utils.YouthAppLifecycleUtils
import com.talrovan.reader.app.LauncherHelper
import com.ishumei.smantifraud.SmAntiFraud
import com.orhanobut.logger.Logger
import java.io.PrintWriter
import java.io.StringWriter
import net.ralterio.kit.utils.AppUtils

abstract class ReadApplication : BasicApplication() {

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        // Runs before the process check, so every process gets the extra request parameters.
        initYouthApiExtraParams()
        YouthAppLifecycleUtils.register(this)
        if (!AppUtils.isMainProcess(context)) {
            // On API 28 and later WebView rejects a data directory used by more than one process,
            // so each secondary process gets its own suffix, falling back to "sub" when the
            // process name is null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = AppUtils.getProcessName(context)
                WebView.setDataDirectorySuffix(processName ?: "sub")
            }
        }
        if (AppUtils.isMainProcess(context)) {
            // The flag is set before Config.Develop is copied from it and before the logger
            // starts.
            debugEnabled = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            Config.Develop = debugEnabled
            Config.initializeLogger()
            Utils.init(this)
            installLooperGuard()
            hookFinalizerWatchdog()
        }
    }

    private fun initYouthApiExtraParams() {
        // Every property is a getter, so each read fetches the current identifier instead of a
        // value captured at startup.
        BaseParamConfig.extraParams = object : YouthApiExtraParams() {
            override val oaid: String get() = DeviceIdProvider.oaid
            override val appDeviceId: String get() = DeviceIdProvider.tfDeviceId
            override val androidId: String get() = DeviceIdProvider.androidId
            override val innerVersion: String get() = ""
            override val uid: String get() = DeviceIdProvider.deviceUid
            // Stays empty until LauncherHelper reports the anti-fraud SDK as initialised; a null
            // device id from the SDK also becomes an empty string.
            override val smDeviceId: String get() = if (LauncherHelper.initialedSM) {
                SmAntiFraud.getDeviceId() ?: ""
            } else {
                ""
            }

            override val imei: String get() = DeviceIdProvider.imei
            override val deviceId: String get() = DeviceIdProvider.deviceId
        }
    }

    @SuppressLint("DiscouragedPrivateApi")
    private fun hookFinalizerWatchdog() {
        // Reaches the watchdog thread's singleton through reflection; if the class or field cannot
        // be found, the stack trace is printed and the handler stays unchanged.
        try {
            val daemonClass = Class.forName("java.lang.Daemons\$FinalizerWatchdogDaemon")
            val field = daemonClass.getDeclaredField("INSTANCE")
            field.isAccessible = true
            val instance = field.get(null)
            if (instance is Thread) {
                // The previous handler is kept so every failure other than the SoundPool one still
                // reaches it.
                val original = instance.uncaughtExceptionHandler
                instance.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { t, e ->
                    handleFinalizerException(original, t, e)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Swallows finalizer timeouts caused by SoundPool, passes everything else on
    private fun handleFinalizerException(
        original: Thread.UncaughtExceptionHandler?,
        thread: Thread,
        throwable: Throwable
    ) {
        val sw = StringWriter()
        // Rendering the full trace, causes included, lets the SoundPool match hit a frame at any
        // depth.
        throwable.printStackTrace(PrintWriter(sw))
        val stack = sw.toString()
        if (stack.contains("SoundPool")) {
            Logger.e(throwable, "SoundPool finalizer timeout swallowed")
            return
        }
        original?.uncaughtException(thread, throwable)
    }

    private fun installLooperGuard() {
        // Posting makes loopWithGuard run inside a main-thread message, from where it takes over
        // message dispatch by calling Looper.loop itself.
        Handler(Looper.getMainLooper()).post {
            loopWithGuard()
        }
    }

    // Keeps the main looper running after known harmless exceptions, rethrows the rest
    private fun loopWithGuard() {
        while (true) {
            try {
                while (true) {
                    // An exception thrown while handling any message leaves this nested loop and
                    // reaches the catch, and the outer while then starts dispatching again.
                    Looper.loop()
                }
            } catch (e: Throwable) {
                Logger.e(e, "catchGlobalException")
                e.printStackTrace()
                val sw = StringWriter()
                e.printStackTrace(PrintWriter(sw))
                val stack = sw.toString()
                if (stack.contains("android.media.MediaPlayer.")) {
                    e.printStackTrace()
                } else if (stack.contains("Resources\$NotFoundException") && stack.contains("org.chromium")) {
                    Logger.e(e, "WebView Resources.NotFoundException caught")
                } else if (stack.contains("AwDataDirLock")
                    || e.message?.contains("Using WebView from more than one process") == true
                ) {
                    Logger.e(e, "WebView DataDirLock conflict caught")
                } else {
                    // Rethrown failures leave the posted message and propagate into the outer
                    // main-thread loop.
                    throw e
                }
            }
        }
    }
}
