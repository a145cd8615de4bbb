/*
 * Reads book text aloud with the imported offline SpeechEngine SDK, keeping all engine, playback,
 * timer and audio-focus state in one singleton. init checks for the voice resource archives and
 * either builds the voice config or starts a download, whose events come back through
 * onDownloadEvent. prepareEngine then creates, configures and initialises the engine, and
 * ensureEngineInitialized takes audio focus and sends the start directives. The engine answers
 * through onEngineEvent, whose start, play-end and error branches update engineStatus, playStatus
 * and playing and chain on to playNextPeriod, chapter seeks or delayed retries. Text comes either
 * from the periods list given to setPeriods, one period per synthesis, or from pendingText, and
 * each change is reported to the single statusCallback.
 */
package com.torbebex.reader.manager.speech

import android.content.Context
import android.media.AudioManager
import android.os.Build
import com.bytedance.speech.speechengine.SpeechEngine
import com.bytedance.speech.speechengine.SpeechEngineGenerator
import com.torbebex.basic.BasicApplication
import com.torbebex.basic.bean.History
import com.torbebex.basic.extensions.postDelayedRunnable
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.basic.extensions.removeCallbacks
import com.torbebex.basic.extensions.runOnThreadPool
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.reader.bean.reader.ListenerPeriod
import com.torbebex.reader.download.DownloadEvent
import com.torbebex.reader.listener.ListenerStatus
import com.torbebex.reader.module.home.HomeActivity
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.service.SpeechDownloadService
import com.torbebex.reader.service.SpeechNotifyService
import com.torbebex.reader.utils.AssetsCommonUtils
import com.calmeno.novel.task.reward.FloatWindowManager
import com.mitabex.basic.db.repository.LocalDataRepository
import com.mitabex.basic.model.DoubleRewardBean
import com.mitabex.basic.util.ReplaceConstants
import com.mitabex.basic.util.toJsonOrEmpty
import com.renrezo.base.utils.DeviceIdProvider
import com.renrezo.base.utils.ToastUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.io.File
import net.ralterio.kit.app.core.SensorsUtils
import org.json.JSONException
import org.json.JSONObject

object SpeechEngineManager {

    private val tag = SpeechEngineManager::class.java.simpleName

    /**
     * Created in initEngine and set to null by releaseEngine and destroy; every call goes through
     * ?., so calls made while it is null do nothing.
     */
    private var engine: SpeechEngine? = null
    /**
     * Becomes statusStarted only in onEngineStarted, statusError on an error event, and
     * statusStopped on a stop event, release or destroy; startEngine and playNextPeriod act only
     * in the started or error state.
     */
    private var engineStatus = statusStopped
    var engineRunning = false
    /**
     * Set when the engine reports it has started and cleared by errors and abandonAudioFocus;
     * shouldRetry retries only while it is true.
     */
    private var engineStarted = false
    /**
     * When true, onEngineStarted goes straight on to startEngine; switchVoice sets it, and so does
     * setPeriods while the engine is stopped.
     */
    private var autoPlay = false
    /**
     * initializing is set in prepareEngine and cleared on an init failure or a start event;
     * initialized turns true only on a start event, so together they stop prepareEngine from
     * initialising twice.
     */
    private var initializing = false
    private var initialized = false
    /**
     * Retries left for shouldRetry; onEngineStarted and onSynthesisEnd refill it to 3.
     */
    private var retryCount = 3

    val isEngineStarted: Boolean
        get() = engineStatus == statusStarted

    /**
     * -2 means no sleep timer and -1 means pause at the end of the current chapter; any other
     * value is the minutes until a pause, see setTimerInterval.
     */
    private var timerInterval = -2
    private var timerRunnable: Runnable? = null
    /**
     * backstageRunnable is the pending auto-pause from scheduleAutoPause; autoPaused marks that it
     * fired, so cancelAutoPause resumes only pauses it caused.
     */
    private var backstageRunnable: Runnable? = null
    private var autoPaused = false

    private var statusCallback: ((Int, HashMap<String, Any>?) -> Unit)? = null
    private var progressCallback: ((Int) -> Unit)? = null

    var playStatus = statusIdle

    var playing = false
    /**
     * Set by stopListening; the next play start consumes it and tells the float window that
     * playback started.
     */
    private var floatWindowPending = false

    private var audioFocusGranted = false
    /**
     * Whether regaining audio focus should resume; a transient loss records whether audio was
     * playing, and a permanent loss clears it.
     */
    private var resumeOnFocus = true
    private var audioManager: AudioManager? = null
    private var audioFocusListener: AudioManager.OnAudioFocusChangeListener? = null

    /**
     * Reset in resetPeriods, so playNextPeriod measures listening time from the last time the
     * period list was replaced.
     */
    var startTime = 0L
    var chapterName = ""
    private var hasError = false

    var initRequested = false
    var downloading = false
    var downloadFailed = false

    var referrer = ""
    var referrerDetail = ""

    /**
     * periodIndex -1 means no period chosen yet; applyTextOptions turns it into 0 before the first
     * synthesis.
     */
    private var periods = ArrayList<ListenerPeriod>()
    private var periodIndex = -1

    /**
     * Used only for pendingText: the id recorded at synthesis start lets the play-end event tell
     * the pending utterance apart from earlier audio.
     */
    private var currentUtteranceId = ""
    private var synthesizing = false

    /** Text synthesized instead of the chapter periods; setting it clears the pending utterance state. */
    var pendingText = ""
        set(value) {
            field = value
            currentUtteranceId = ""
            synthesizing = false
        }

    // playStatus constants for reference:
    // 0x80 = playing, 0x81 = progress, 0x82 = idle, 0x83 = paused,
    // 0x84 = resumed, 0x85 = finished, 0x90 = periodsLoaded,
    // 0x91 = speedChanged, 0x92 = engineReset, 0x93 = rewardReady

    const val statusStarted = 96
    const val statusStopped = 97
    const val statusError = 100
    const val statusSynthesisStart = 112
    const val statusSynthesisEnd = 113
    const val statusPlaying = 128
    const val statusProgress = 129
    const val statusIdle = 130
    const val statusPaused = 131
    const val statusResumed = 132
    const val statusFinished = 133
    const val statusPeriodsLoaded = 144
    const val statusSpeedChanged = 145
    const val statusEngineReset = 146
    const val statusRewardReady = 147

    // ======================== 配置 ========================

    @Synchronized
    fun init(context: Context, callback: ((String) -> Unit)? = null) {
        // While a download is running the call returns at once and the callback is not invoked.
        if (downloading) return
        initRequested = true

        // A mkdirs failure is only printed; the existence checks below then fail and a download is
        // started.
        val dir = File(ReplaceConstants.getInstance().filePath.toString())
        if (!dir.exists()) {
            try {
                dir.mkdirs()
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }

        // Both archives must exist. Otherwise only the missing ones are requested, e.g. only the
        // streaming one missing gives startService(context, false, true).
        val commonExists = File(dir.absolutePath, "aispeech_tts_zh-cn.zip").exists()
        val customExists = File(dir.absolutePath, "aispeech_tts_BV102_24k_streaming.zip").exists()

        if (commonExists && customExists) {
            downloading = false
            buildVoiceConfig()
            callback?.invoke("Completed")
        } else {
            // Stays true until onDownloadEvent reports success or failure; meanwhile init returns
            // early and prepareEngine only re-registers the listener.
            downloading = true
            registerDownloadListener()
            Logger.t(tag).w(
                "离线语音合成引擎资源不存在，需要下载: LanguageExist=$commonExists, StreamingExist=$customExists"
            )
            SpeechDownloadService.startService(context, !commonExists, !customExists)
            callback?.invoke("Downloading")
        }
    }

    /**
     * Adds every voice whose file is ready to SpeechConstants.voiceTypes and writes a JSON string
     * of the form {"base": filePath/aispeech_tts_zh-cn, "voice": [{key: filePath/fileName}, ...]}
     * to SpeechConstants.voiceName, which configureEngine passes as the offline resource path.
     */
    private fun buildVoiceConfig() {
        val voices = JsonArray()
        for ((key, fileName) in SpeechConstants.voiceResourceMap) {
            if (SpeechDownloadService.isSpeechFileReady(fileName)) {
                SpeechConstants.voiceTypes.add(key)
                val voiceObj = JsonObject()
                voiceObj.addProperty(key, ReplaceConstants.getInstance().filePath + "/" + fileName)
                voices.add(voiceObj)
            }
        }

        // If the chosen voice's file is not ready, the language falls back to BV102_24k_streaming,
        // the voice whose archive init requires.
        if (!SpeechConstants.voiceTypes.contains(SpeechConstants.language)) {
            SpeechConstants.language = "BV102_24k_streaming"
        }

        val config = JsonObject()
        config.addProperty("base", ReplaceConstants.getInstance().filePath + "/aispeech_tts_zh-cn")
        config.add("voice", voices)
        SpeechConstants.voiceName = config.toJsonOrEmpty()
    }

    /**
     * Must run before engine.initEngine; it reads SpeechConstants.voiceName and language, so
     * buildVoiceConfig has to have filled them first.
     */
    private fun configureEngine() {
        engine?.setOptionString("engine_name", "tts")
        engine?.setOptionInt("tts_work_mode", 2048)
        engine?.setOptionString("log_level", "DEBUG")
        engine?.setOptionString("uid", DeviceIdProvider.deviceUid)
        engine?.setOptionString("device_id", DeviceIdProvider.deviceUid)
        engine?.setOptionBoolean("tts_enable_dump", SpeechConstants.initialized)
        engine?.setOptionString("tts_audio_path", ReplaceConstants.getInstance().filePath)
        engine?.setOptionBoolean("player_disable_reuse", false)
        engine?.setOptionInt("audio_stream_type", 3)
        engine?.setOptionInt("tts_rate", 24000)
        engine?.setOptionInt("audio_fadeout_duration", 100)
        engine?.setOptionString("tts_voice_offline", SpeechConstants.language)
        engine?.setOptionString("tts_voice_type_offline", SpeechConstants.language)

        Logger.t(tag).i(
            "离线语音合成引擎路径为: Path=${SpeechConstants.voiceName}"
        )
        engine?.setOptionString("tts_off_resource_path", SpeechConstants.voiceName)
        engine?.setOptionString("license_directory", ReplaceConstants.getInstance().filePath)
        engine?.setOptionString("authenticate_type", "pre_bind")
        engine?.setOptionString("license_name", "speech_license.licbag")
        engine?.setOptionString("license_busi_id", "501091")
    }

    /**
     * Applied in ensureEngineInitialized between the stop and start directives, so the novel
     * scenario takes effect on that start.
     */
    private fun configureNovelScenario() {
        engine?.setOptionString("tts_scenario", "novel")
        engine?.setOptionBoolean("tts_enable_player", true)
        engine?.setOptionInt("tts_data_callback_mode", 2)
    }

    // ======================== 初始化引擎 ========================

    fun prepareEnvironment() {
        SpeechEngineGenerator.PrepareEnvironment(
            BasicApplication.getApplication().applicationContext,
            BasicApplication.getApplication()
        )
        runOnThreadPool { AssetsCommonUtils.copySpeechLicense(BasicApplication.getApplication()) }
    }

    /**
     * Does nothing beyond buildVoiceConfig until init has set initRequested, and only waits for
     * the download if one is running.
     */
    fun prepareEngine() {
        if (!initRequested) {
            buildVoiceConfig()
            return
        }
        if (downloading) {
            Logger.t(tag).w("离线语音合成引擎正在下载资源，请等待资源下载完成～")
            registerDownloadListener()
            return
        }
        if (!initializing && !initialized) {
            initializing = true
            // Both must exist before initEngine, because a successful initEngine ends in
            // ensureEngineInitialized, which requests focus through them; a null manager counts as
            // a failed request.
            audioFocusListener = AudioManager.OnAudioFocusChangeListener { change -> onAudioFocusChange(change) }
            audioManager = BasicApplication.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            initEngine()
            return
        }
        Logger.t(tag).w(
            "离线语音合成引擎正在初始化或已成功初始化，无需再次初始化: InitialingStatus=$initializing, InitializedSuccess=$initialized"
        )
    }

    /**
     * Changes the voice by releasing the engine and building a new one; autoPlay makes the new
     * engine start synthesising as soon as it reports it has started.
     */
    fun switchVoice(streamingName: String) {
        // Runs before the language is assigned, so the fallback inside buildVoiceConfig cannot
        // override the requested voice.
        buildVoiceConfig()
        SpeechConstants.language = streamingName
        releaseEngine()
        autoPlay = true
        prepareEngine()
    }

    /**
     * Creates the engine only if none exists, sets options, initialises it, and only on success
     * registers the listener and goes on to start it.
     */
    private fun initEngine() {
        if (engine == null) {
            Logger.t(tag).d("创建离线语音合成引擎~")
            engine = SpeechEngineGenerator.getInstance()
            engine?.createEngine()
        }

        Logger.t(tag).d("离线语音合成引擎SDK版本号: ${engine?.version}")
        Logger.t(tag).d("配置离线语音合成引擎初始化参数~")
        configureEngine()

        val startTime = System.currentTimeMillis()
        Logger.t(tag).d("离线语音合成引擎初始化~")
        val result = engine?.initEngine() ?: 0

        // On failure both flags are cleared so a later prepareEngine call can try again; no
        // listener is registered.
        if (result != 0) {
            Logger.t(tag).i("离线语音合成引擎初始化失败: Code=$result")
            initializing = false
            initialized = false
            return
        }

        Logger.t(tag).i("设置离线语音合成引擎消息监听")
        // Every SDK callback from here on enters onEngineEvent.
        engine?.setListener { type, data, len -> onEngineEvent(type, data, len) }

        Logger.t(tag).d("离线语音合成引擎初始化耗时${System.currentTimeMillis() - startTime}毫秒")
        ensureEngineInitialized()
    }

    /**
     * If there is no engine and none is being built, the SDK path is run first; that path ends
     * back here with an engine.
     */
    fun ensureEngineInitialized() {
        Logger.t(tag).i("启动离线语音合成引擎: EngineStarted=$engineStarted")
        // Nothing else creates the engine: the first start prepares the SDK and the engine, which
        // comes back here once it is initialised.
        if (engine == null && !initializing) {
            prepareEnvironment()
            prepareEngine()
            return
        }
        // engineStatus turns started only later, on the start event, so calls made before that
        // event repeat the directive sequence.
        if (engineStatus != statusStarted) {
            requestAudioFocus()
            // Without focus no directive is sent; a later call will request focus again.
            if (!audioFocusGranted) {
                Logger.t(tag).i("获取音频焦点失败，暂时无法播放音频～")
                return
            }
            hasError = false
            Logger.t(tag).i("关闭（同步）离线语音合成引擎")
            // engineSuspended marks that a successful 2001 has been sent and a 1000 is still owed;
            // each restart point below checks it before sending 1000.
            val stopRet = engine?.sendDirective(2001, "")
            if (stopRet == 0) {
                engineSuspended = true
                configureNovelScenario()
                Logger.t(tag).i("启动引擎离线语音合成引擎")
                val startRet = engine?.sendDirective(1000, "")
                if (startRet == 0) {
                    engineSuspended = false
                } else {
                    Logger.t(tag).i("启动引擎离线语音合成引擎失败: Result=$startRet")
                }
            } else {
                Logger.t(tag).i("关闭（同步）离线语音合成引擎失败: Result=$stopRet")
            }
        }
    }

    /**
     * State flags are reset before the SDK calls, and runCatching swallows any SDK exception, so
     * the flags are cleared even if destroyEngine throws.
     */
    private fun releaseEngine() {
        runCatching {
            engineRunning = false
            initialized = false
            engineStatus = statusStopped
            engine?.sendDirective(1001, "")
            engine?.destroyEngine()
            engine = null
        }
    }

    /**
     * Same teardown as releaseEngine, and also tells the float window, SpeechTimeManager and
     * HomeActivity that listening ended.
     */
    fun destroy() {
        runCatching {
            engineRunning = false
            initialized = false
            engineStatus = statusStopped
            engine?.sendDirective(1001, "")
            FloatWindowManager.onSpeechStatusChanged("Destroy")
            Logger.t(tag).d("销毁离线语音合成引擎")
            SpeechTimeManager.setListening(false)
            engine?.destroyEngine()
            engine = null
            HomeActivity.onSpeechDestroyed()
        }
    }

    /**
     * Event codes are SDK message types, separate from the directive numbers passed to
     * sendDirective.
     */
    private fun onEngineEvent(messageType: Int, data: ByteArray?, dataLen: Int) {
        // The payload is used as log text, as JSON in handleEngineError and as the utterance id
        // matched in the synthesis and play-end branches.
        val record = String(data!!, Charsets.US_ASCII)
        when (messageType) {
            1003 -> {
                Logger.t(tag).i("离线语音合成引擎错误回调: Data=$record")
                engineStatus = statusError
                engineRunning = false
                engineStarted = false
                statusCallback?.invoke(statusError, null)
                // The error status is reported before handleEngineError decides whether to retry.
                handleEngineError(record)
            }
            1001 -> {
                Logger.t(tag).d("离线语音合成引擎启动成功回调: Data=$record")
                onEngineStarted()
            }
            1002 -> {
                Logger.t(tag).d("离线语音合成引擎关闭回调: Data=$record")
                onEngineStopped()
            }
            1403 -> {
                Logger.t(tag).d("离线语音合成引擎合成开始回调: Data=$record")
                // The id is captured only while a pendingText synthesis is in flight.
                if (synthesizing) currentUtteranceId = record
                statusCallback?.invoke(statusSynthesisStart, null)
            }
            1404 -> {
                Logger.t(tag).d("离线语音合成引擎合成结束回调: Data=$record")
                if (synthesizing && currentUtteranceId == record) synthesizing = false
                onSynthesisEnd()
            }
            1401 -> {
                Logger.t(tag).d("离线语音合成引擎播放开始回调: Data=$record")
                if (!engineRunning) engineRunning = true
                onPlayStart()
            }
            1402 -> {
                Logger.t(tag).d("离线语音合成引擎播放结束回调: Data=$record")
                playStatus = statusFinished
                // Progress is reported before the next period is chosen, so it reflects the period
                // that just ended.
                statusCallback?.invoke(statusProgress, hashMapOf<String, Any>("progress" to progress))
                // With pendingText set, only the play end whose id matches the recorded utterance
                // ends it; ends of earlier audio are ignored.
                if (pendingText.length > 0) {
                    if (currentUtteranceId == record) {
                        pendingText = ""
                        // Clearing pendingText through its setter also resets the utterance state;
                        // togglePlayback then pauses if playing is still set from onPlayStart.
                        togglePlayback()
                    }
                } else {
                    playNextPeriod()
                }
            }
            1407 -> {
                Logger.t(tag).d("离线语音合成引擎播放进度回调: Data=$record")
                playStatus = statusProgress
            }
        }
    }

    /**
     * Decides from err_code whether the error is ignored, retried or reported; reporting sends
     * directive 1001.
     */
    private fun handleEngineError(data: String) {
        Logger.w(tag, "离线语音合成引擎异常: Data=$data")
        var shouldReportFailure = true
        try {
            val obj = JSONObject(data)
            // If either key is missing the method returns before any directive is sent; text that
            // is not JSON is caught below and does lead to directive 1001.
            if (!obj.has("err_code") || !obj.has("err_msg")) return
            val errCode = obj.getInt("err_code")
            // The first group is ignored without touching hasError; the 4000 group is retried
            // while retries remain; every other code sets hasError and is reported.
            when (errCode) {
                3010, 3011, 3099,
                3003, 3004, 3005,
                3030, 3031, 3032 -> shouldReportFailure = false
                4000, 4001, 4003 -> {
                    shouldReportFailure = !shouldRetry()
                    if (shouldReportFailure) hasError = true
                }
                else -> hasError = true
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (shouldReportFailure) engine?.sendDirective(1001, "")
    }

    /**
     * Schedules startEngine after one second and uses up one retry. From 3, three failures leave 0
     * and the fourth returns false.
     */
    private fun shouldRetry(): Boolean {
        if (engineStarted && retryCount > 0) {
            postDelayedRunnable(1000L) { startEngine() }
            retryCount--
            return true
        }
        return false
    }

    // ======================== 播放控制 ========================

    private fun onPlayStart() {
        // Reports chapter name and progress with the playing status, then saves reading progress
        // off the calling thread.
        playStatus = statusPlaying
        playing = true
        SpeechTimeManager.setListening(true)
        val map = hashMapOf<String, Any>("chapterName" to currentChapterName, "progress" to progress)
        statusCallback?.invoke(statusPlaying, map)
        // Cleared before posting, so only the first play start after stopListening notifies the
        // float window.
        if (floatWindowPending) {
            floatWindowPending = false
            postToMainThread { notifyFloatStart() }
        }
        saveProgressAsync()
    }

    private fun notifyFloatStart() {
        FloatWindowManager.onSpeechStatusChanged("Start")
    }

    /**
     * Refills retries and marks the engine started and initialised, which ends the initialising
     * phase begun in prepareEngine.
     */
    private fun onEngineStarted() {
        statusCallback?.invoke(statusStarted, null)
        retryCount = 3
        engineStatus = statusStarted
        engineRunning = true
        engineStarted = true
        initializing = false
        initialized = true
        if (autoPlay) startEngine()
    }

    /**
     * Giving up audio focus also clears engineStarted, which disables shouldRetry until the next
     * start.
     */
    private fun onEngineStopped() {
        engineStatus = statusStopped
        engineRunning = false
        playStatus = statusIdle
        playing = false
        abandonAudioFocus()
        statusCallback?.invoke(statusStopped, null)
    }

    /**
     * Set after a successful directive 2001 and cleared after a successful 1000; every path that
     * starts playback sends 1000 first when it is set.
     */
    private var engineSuspended = false

    /**
     * Pauses when playing and resumes otherwise, then refreshes the notification on API 26 and
     * above.
     */
    fun togglePlayback() {
        if (playing) pausePlayback() else resumePlayback()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) SpeechNotifyService.refreshNotifyContent(BasicApplication.getApplication())
    }

    /**
     * When already playing it only restarts synthesis for a pendingText, and only once the engine
     * has started.
     */
    fun resumeOrContinue() {
        if (!playing) {
            resumePlayback()
        } else if (pendingText.length > 0 && engineStatus == statusStarted) {
            startEngine()
        }
    }

    /**
     * Calls made before the engine is started or in error are dropped; autoPlay covers the case
     * where playback should begin once it starts.
     */
    private fun startEngine() {
        Logger.t(tag).i(
            "启动引擎离线语音合成: EngineStatus=$engineStatus, EnginePlayStatus=$playStatus"
        )
        if (engineStatus == statusStarted || engineStatus == statusError) {
            // A paused player is resumed before the new synthesis is triggered.
            if (playStatus == statusPaused) resumePlayback()
            if (engineSuspended) {
                Logger.t(tag).i("启动引擎离线语音合成引擎")
                val ret = engine?.sendDirective(1000, "")
                if (ret == 0) {
                    engineSuspended = false
                } else {
                    Logger.t(tag).i("启动引擎离线语音合成引擎失败: Result=$ret")
                }
            }
            triggerSynthesis()
        }
    }

    /**
     * Sets text options and sends directive 1400; only result codes -901 and -902 lead to a retry.
     */
    private fun triggerSynthesis() {
        // This check applies to pendingText too, so a pending text is not spoken while the period
        // list is empty.
        if (periods.isEmpty()) {
            ToastUtil.showToastOnMain("章节内容数据异常，请稍后再试～")
            return
        }
        applyTextOptions()
        Logger.t(tag).i("离线语音合成引擎触发合成")
        val result: Int? = engine?.sendDirective(1400, "")
        if (result == null || result != 0) {
            Logger.t(tag).i(
                "离线语音合成引擎合成失败: Result=$result, EngineStatus=$engineStatus"
            )
            // retrySynthesis goes through shouldRetry, which waits another second, so startEngine
            // runs about 2.2 s later if retries remain.
            if (result == -901 || result == -902) postDelayedRunnable(1200L) { retrySynthesis() }
        } else {
            Logger.t(tag).i("离线语音合成引擎合成成功～")
        }
    }

    private fun retrySynthesis() {
        Logger.t(tag).i("延迟重试离线语音合成引擎触发合成")
        shouldRetry()
    }

    /**
     * pendingText takes precedence over periods; otherwise the current period is chosen and the
     * shared listening position is moved to it.
     */
    private fun applyTextOptions() {
        engine?.setOptionString("tts_text_type", "plain")
        if (periodIndex == -1) periodIndex = 0
        if (pendingText.length > 0) {
            Logger.t(tag).d("离线语音合成引擎触发合成文本: Text=$pendingText")
            synthesizing = true
            currentUtteranceId = ""
            engine?.setOptionString("tts_text", pendingText)
        } else {
            // An out-of-range index returns before the speed, volume and pitch options are set;
            // triggerSynthesis still sends its directive.
            if (periodIndex < 0 || periodIndex >= periods.size) {
                Logger.t(tag).i(
                    "离线语音合成引擎内容索引越界: Index=$periodIndex, Size=${periods.size}"
                )
                return
            }
            val period = periods[periodIndex]
            Logger.t(tag).d("离线语音合成引擎触发合成文本: Text=${period.content}")
            engine?.setOptionString("tts_text", period.content)
            // This position is what saveHistory later stores as the book's sequence and offset.
            ListenerStatus.position.index = period.position
            ListenerStatus.position.group = period.sequence
            ListenerStatus.position.setExtra(period.offset)
            ListenerStatus.position.groupChildCount = periods.size
            Logger.t(tag).d(
                "重置离线语音合成引擎阅读进度: Group=${ListenerStatus.position.group}, Index=${ListenerStatus.position.index}, Offset=${ListenerStatus.position.getExtra()}, GroupCount=${ListenerStatus.position.groupChildCount}"
            )
            chapterName = period.chapterName ?: ""
        }
        engine?.setOptionDouble("tts_speed_ratio", SpeechConstants.speed)
        engine?.setOptionDouble("tts_volume_ratio", 1.0)
        engine?.setOptionDouble("tts_pitch_ratio", 1.0)
        engine?.setOptionInt("tts_silence_duration", 1000)
        engine?.setOptionInt("tts_with_frontend", 1)
        engine?.setOptionBoolean("tts_limit_cpu_usage", false)
    }

    /**
     * A finished synthesis refills the retry budget.
     */
    private fun onSynthesisEnd() {
        if (retryCount < 3) retryCount = 3
        statusCallback?.invoke(statusSynthesisEnd, null)
    }

    // ======================== 音频焦点 ========================

    private fun requestAudioFocus() {
        // A null manager is treated as a failed request.
        val result = audioManager?.requestAudioFocus(
            audioFocusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        ) ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED
        // Any other result, such as a delayed grant, leaves audioFocusGranted as it was.
        when (result) {
            AudioManager.AUDIOFOCUS_REQUEST_FAILED -> audioFocusGranted = false
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> audioFocusGranted = true
        }
    }

    /**
     * Clears engineStarted whether or not focus was held.
     */
    private fun abandonAudioFocus() {
        engineStarted = false
        if (audioFocusGranted) {
            audioManager?.abandonAudioFocus(audioFocusListener)
            audioFocusGranted = false
        }
    }

    /**
     * The values match AudioManager's AUDIOFOCUS_LOSS_TRANSIENT, AUDIOFOCUS_LOSS and
     * AUDIOFOCUS_GAIN; other changes, such as a duck request, are ignored.
     */
    private fun onAudioFocusChange(change: Int) {
        when (change) {
            -2 -> {
                Logger.t(tag).i("暂时失去音频焦点，暂停播放")
                resumeOnFocus = playing
                pausePlayback()
            }
            -1 -> {
                Logger.t(tag).i("永久失去音频焦点，停止播放")
                resumeOnFocus = false
                pausePlayback()
                // After a permanent loss, ensureEngineInitialized must request focus again before
                // the next start.
                audioFocusGranted = false
            }
            1 -> {
                Logger.t(tag).i("恢复音频焦点，重新播放或恢复音量: $resumeOnFocus")
                if (resumeOnFocus) {
                    resumeOnFocus = false
                    resumePlayback()
                }
            }
        }
    }

    // ======================== 暂停 / 恢复 ========================

    private fun pausePlayback() {
        Logger.t(tag).d("暂停离线语音合成引擎播放")
        // With no engine the result defaults to 0, so state is still marked paused.
        val result: Int = engine?.sendDirective(1500, "") ?: 0
        if (result == 0) {
            Logger.t(tag).d("暂停离线语音合成引擎播放成功")
            playStatus = statusPaused
            playing = false
            statusCallback?.invoke(statusPaused, null)
            // Float window updates are posted to the main thread.
            postToMainThread { notifyFloatStop() }
        }
    }

    private fun notifyFloatStop() {
        FloatWindowManager.onSpeechStatusChanged("Stop")
    }

    private fun resumePlayback() {
        Logger.t(tag).d("恢复离线语音合成引擎播放")
        val result: Int = engine?.sendDirective(1501, "") ?: 0
        if (result == 0) {
            Logger.t(tag).d("恢复离线语音合成引擎播放成功")
            playStatus = statusResumed
            playing = true
            // A pendingText utterance is re-synthesised after resuming, but only once the engine
            // has started.
            if (pendingText.length > 0) {
                if (engineStatus == statusStarted) startEngine()
            }
            val hash = hashMapOf<String, Any>("chapterName" to currentChapterName, "progress" to progress)
            statusCallback?.invoke(statusResumed, hash)
            postToMainThread { notifyFloatResume() }
        }
    }

    private fun notifyFloatResume() {
        FloatWindowManager.onSpeechStatusChanged("Start")
    }

    /**
     * Does nothing when the configured duration is 0 or less; otherwise it replaces any earlier
     * runnable with one that pauses after that many seconds, e.g. 30 gives 30000 ms.
     */
    fun scheduleAutoPause() {
        if (ModuleMediaConfigHelper.getListenerBackstageDuration() <= 0) return
        if (playStatus != statusIdle && playStatus != statusPaused && playStatus != statusFinished) {
            backstageRunnable?.let { removeCallbacks(it) }
            val runnable = Runnable {
                // Status is checked again when the runnable fires, so playback paused or finished
                // in the meantime is left alone.
                if (playStatus == statusPlaying || playStatus == statusResumed || playStatus == statusProgress) {
                    Logger.t(tag).d("触发离线语音合成引擎自动暂停～")
                    autoPaused = true
                    pausePlayback()
                }
            }
            backstageRunnable = runnable
            postDelayedRunnable(ModuleMediaConfigHelper.getListenerBackstageDuration() * 1000L, runnable)
            Logger.t(tag).d(
                "插入离线语音合成引擎自动暂停Runnable: BackstageDuration=${ModuleMediaConfigHelper.getListenerBackstageDuration()}"
            )
        }
    }

    fun cancelAutoPause() {
        Logger.t(tag).d("移除离线语音合成引擎自动暂停Runnable")
        backstageRunnable?.let { removeCallbacks(it) }
        // Only a pause made by the auto-pause runnable is undone; a user pause stays.
        if (autoPaused && playStatus == statusPaused) {
            Logger.t(tag).d("恢复离线语音合成引擎自动暂停～")
            autoPaused = false
            resumePlayback()
        }
    }

    /**
     * The stop directive is sent only while something is playing or paused; the period list is
     * emptied and its start time reset in every case.
     */
    fun stopListening() {
        if (playStatus != statusFinished && playStatus != statusIdle) {
            val ret = engine?.sendDirective(2001, "")
            if (ret == 0) {
                engineSuspended = true
            } else {
                Logger.t(tag).i("关闭（同步）离线语音合成引擎失败: Result=$ret")
            }
        }
        floatWindowPending = true
        resetPeriods()
        SpeechTimeManager.setListening(false)
    }

    // ======================== 章节 / 播放切换 ========================

    private fun loadChapter(sequence: Int, cache: Boolean = false) {
        Logger.t(tag).d(
            "请求离线语音合成引擎章节内容: " +
                    "Sequence=$sequence, " +
                    "Available=${sequence >= 0 && sequence <= ListenerStatus.chapterCount - 1}"
        )
        if (sequence < 0) {
            ToastUtil.showToastOnMain("当前已是第一章～")
            if (engineSuspended) {
                Logger.t(tag).i("启动引擎离线语音合成引擎")
                val ret = engine?.sendDirective(1000, "")
                if (ret == 0) {
                    engineSuspended = false
                } else {
                    Logger.t(tag).i("启动引擎离线语音合成引擎失败: Result=$ret")
                }
            }
            startEngine()
        } else if (sequence > ListenerStatus.chapterCount - 1) {
            ToastUtil.showToastOnMain("当前已是最后一章～")
            if (engineSuspended) {
                Logger.t(tag).i("启动引擎离线语音合成引擎")
                val ret = engine?.sendDirective(1000, "")
                if (ret == 0) {
                    engineSuspended = false
                } else {
                    Logger.t(tag).i("启动引擎离线语音合成引擎失败: Result=$ret")
                }
            }
            startEngine()
        } else {
            // cache is passed through unchanged; seekChapter asks for it when moving backwards
            // from the first period.
            SpeechDataManager.requestChapterContent(sequence, cache) { success -> onChapterLoaded(success) }
        }
    }

    /**
     * Stops playback if active, then loads the given chapter, without cache.
     */
    fun seekToSequence(sequence: Int) {
        Logger.t(tag).d("重置离线语音合成引擎内容索引: Sequence=$sequence")
        if (playStatus != statusFinished && playStatus != statusIdle) {
            val ret = engine?.sendDirective(2001, "")
            if (ret == 0) {
                engineSuspended = true
            } else {
                Logger.t(tag).i("关闭（同步）离线语音合成引擎失败: Result=$ret")
            }
        }
        loadChapter(sequence, false)
    }

    fun seekChapter(forward: Boolean, cache: Boolean = false) {
        Logger.t(tag).d("重置离线语音合成引擎内容索引: Increase=$forward")
        if (playStatus != statusFinished && playStatus != statusIdle) {
            val ret = engine?.sendDirective(2001, "")
            if (ret == 0) {
                engineSuspended = true
            } else {
                Logger.t(tag).i("关闭（同步）离线语音合成引擎失败: Result=$ret")
            }
        }
        // Targets the chapter next to the current position, e.g. group 4 moves to 5 forward or 3
        // backward.
        loadChapter(if (forward) ListenerStatus.position.group + 1 else ListenerStatus.position.group - 1, cache)
    }

    /**
     * Sends the stop directive whatever the play status, then moves one period or, at either end
     * of the list, one chapter.
     */
    fun seekPeriod(forward: Boolean) {
        val ret = engine?.sendDirective(2001, "")
        if (ret == 0) {
            engineSuspended = true
        } else {
            Logger.t(tag).i("关闭（同步）离线语音合成引擎失败: Result=$ret")
        }
        // At a chapter boundary the end-of-chapter timer (-1) ends playback instead of moving to
        // another chapter.
        if (forward && periodIndex + 1 >= periods.size) {
            if (timerInterval == -1) {
                ToastUtil.showToastOnMain("当前章节播放完成～")
                togglePlayback()
            } else {
                seekChapter(true, false)
            }
        } else if (!forward && periodIndex - 1 < 0) {
            if (timerInterval == -1) {
                ToastUtil.showToastOnMain("当前章节播放完成～")
                togglePlayback()
            } else {
                seekChapter(false, true)
            }
        } else {
            periodIndex = if (forward) periodIndex + 1 else periodIndex - 1
            Logger.t(tag).i("重置离线语音合成引擎内容索引: Index=$periodIndex")
            if (engineSuspended) {
                Logger.t(tag).i("启动引擎离线语音合成引擎")
                val startRet = engine?.sendDirective(1000, "")
                if (startRet == 0) {
                    engineSuspended = false
                } else {
                    Logger.t(tag).i("启动引擎离线语音合成引擎失败: Result=$startRet")
                }
            }
            // startEngine waits 200 ms after the restart directive.
            postDelayedRunnable(200L) { startEngine() }
        }
    }

    fun seekToProgress(fraction: Float) {
        if (periods.isEmpty()) return
        val ret = engine?.sendDirective(2001, "")
        if (ret == 0) {
            engineSuspended = true
        } else {
            Logger.t(tag).i("关闭（同步）离线语音合成引擎失败: Result=$ret")
        }
        // e.g. 0.5 of 10 periods gives index 5; 1.0 gives 10, clamped to 9.
        periodIndex = (fraction * periods.size).toInt().coerceIn(0, periods.size - 1)
        Logger.t(tag).i("重置离线语音合成引擎内容索引: Index=$periodIndex")
        if (engineSuspended) {
            Logger.t(tag).i("启动引擎离线语音合成引擎")
            val startRet = engine?.sendDirective(1000, "")
            if (startRet == 0) {
                engineSuspended = false
            } else {
                Logger.t(tag).i("启动引擎离线语音合成引擎失败: Result=$startRet")
            }
        }
        postDelayedRunnable(200L) { startEngine() }
    }

    /**
     * Runs on each play end without pendingText; in any engine state other than started or error
     * it does nothing.
     */
    private fun playNextPeriod() {
        if (engineStatus == statusStarted || engineStatus == statusError) {
            if (periodIndex + 1 >= periods.size) {
                // Seconds since resetPeriods, e.g. 95,000 ms gives "95"; the chapter is reported
                // as group + 1.
                val seconds = (System.currentTimeMillis() - startTime) / 1000
                val reqId = ListenerStatus.book.reqId
                SensorsUtils.trackBookChapterComplete(
                    ListenerStatus.book.bookId, "listen", "listener_page",
                    (ListenerStatus.position.group + 1).toString(),
                    seconds.toString(),
                    reqId ?: "", referrer, referrerDetail
                )
                // The end-of-chapter timer is consumed here: it resets to -2 and playback pauses
                // instead of moving on.
                if (timerInterval == -1) {
                    ToastUtil.showToastOnMain("当前章节播放完成～")
                    timerInterval = -2
                    pausePlayback()
                    return
                }
                // Otherwise playback continues with the next chapter.
                seekChapter(true)
            } else {
                periodIndex++
                startEngine()
            }
        }
    }

    fun getTimerInterval(): Int = timerInterval

    /**
     * Any earlier timer is cancelled first; -1 and -2 schedule nothing, other values are minutes,
     * e.g. 30 gives 1,800,000 ms before the pause.
     */
    fun setTimerInterval(interval: Int) {
        timerInterval = interval
        timerRunnable?.let { removeCallbacks(it) }
        if (interval != -2 && interval != -1) {
            val runnable = Runnable {
                // The timer resets itself to "none" before pausing.
                timerInterval = -2
                pausePlayback()
            }
            timerRunnable = runnable
            postDelayedRunnable(timerInterval * 60 * 1000L, runnable)
        }
        Logger.t(tag).d("重置离线语音合成引擎定时播放时间间隔: Interval=$timerInterval")
    }

    /**
     * Applies the speed to the running engine and stores it, so applyTextOptions uses it for later
     * periods; the callback gets a percentage, e.g. 1.25 becomes 125.
     */
    fun changeSpeedRatio(ratio: Double) {
        SpeechConstants.speed = ratio
        Logger.t(tag).d("重置离线语音合成引擎播放速度: SpeedRatio=${SpeechConstants.speed}")
        engine?.setOptionDouble("tts_speed_ratio", SpeechConstants.speed)
        statusCallback?.invoke(
            statusSpeedChanged,
            hashMapOf<String, Any>("speedRatio" to (SpeechConstants.speed * 100).toInt())
        )
    }

    // ======================== 数据加载回调 ========================

    private fun onChapterLoaded(success: Boolean) {
        if (!success) {
            ToastUtil.showToastOnMain("章节内容请求失败～")
        }
    }

    /**
     * Empty or null lists are ignored. Index 0 leaves periodIndex at -1, which applyTextOptions
     * turns into 0; other values are clamped, e.g. 7 with 5 periods gives 4.
     */
    fun setPeriods(list: ArrayList<ListenerPeriod>?, index: Int = 0) {
        if (!list.isNullOrEmpty()) {
            resetPeriods()
            periods.addAll(list)
            if (index != 0) {
                periodIndex = index.coerceIn(0, list.size - 1)
            }
            statusCallback?.invoke(statusPeriodsLoaded, null)
            // With the engine stopped, playback starts through the engine start event via
            // autoPlay, and the notification is refreshed one second later.
            if (engineStatus == statusStopped) {
                ensureEngineInitialized()
                autoPlay = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    postDelayedRunnable(1000L) { SpeechNotifyService.refreshNotifyContent(BasicApplication.getApplication()) }
                }
                return
            }
            // With the engine running, a suspended engine is restarted and synthesis begins at
            // once.
            if (engineSuspended) {
                Logger.t(tag).i("启动引擎离线语音合成引擎")
                val ret = engine?.sendDirective(1000, "")
                if (ret == 0) {
                    engineSuspended = false
                } else {
                    Logger.t(tag).i("启动引擎离线语音合成引擎失败: Result=$ret")
                }
            }
            startEngine()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                SpeechNotifyService.refreshNotifyContent(BasicApplication.getApplication())
            }
        }
    }

    fun setStatusCallback(callback: ((Int, HashMap<String, Any>?) -> Unit)? = null) {
        statusCallback = callback
    }

    fun setProgressCallback(callback: ((Int) -> Unit)? = null) {
        progressCallback = callback
    }

    /**
     * Reported only when both scores are positive and the high score exceeds the base score.
     */
    fun onDoubleReward(bean: DoubleRewardBean?) {
        if (bean == null) return
        if (bean.baseScore > 0 && bean.highScore > 0 && bean.highScore > bean.baseScore) {
            statusCallback?.invoke(statusRewardReady, hashMapOf<String, Any>("rewardBean" to bean))
        }
    }

    // ======================== 资源下载 ========================

    fun registerDownloadListener() {
        // Assignment replaces any listener registered before.
        SpeechDownloadService.integralListener = { event -> onDownloadEvent(event) }
    }

    private fun onDownloadEvent(downloadEvent: DownloadEvent) {
        when (downloadEvent.status) {
            96 -> {
                // A missing or non-Int progress counts as 0; only values below 100 are forwarded,
                // and 100 is sent on completion.
                val percent = downloadEvent.extraParams?.get("progress") as? Int ?: 0
                if (percent < 100) {
                    progressCallback?.invoke(percent)
                }
            }
            // Success rebuilds the voice config from the downloaded files.
            97 -> {
                downloading = false
                downloadFailed = false
                buildVoiceConfig()
                progressCallback?.invoke(100)
            }
            98 -> {
                downloading = false
                downloadFailed = true
                ToastUtil.showToastOnMain("引擎资源下载失败，请您检查网络设置～")
                // -1 tells the progress callback that the download failed; downloadFailed stays
                // set until the next success.
                progressCallback?.invoke(-1)
            }
        }
    }

    // ======================== 进度持久化 ========================

    private fun saveProgressAsync() {
        runOnThreadPool { saveHistory() }
    }

    /**
     * Runs on the thread pool; skipped when no book is loaded or the book id is empty.
     */
    private fun saveHistory() {
        if (!ListenerStatus.isBookLoaded || ListenerStatus.book.bookId.length <= 0) return

        // The stored book row is updated only if one exists; a history row is inserted in every
        // case.
        val book = LocalDataRepository.getBook(ListenerStatus.book.bookId)
        if (book != null) {
            book.offset = ListenerStatus.position.getExtra()
            book.sequence = ListenerStatus.position.group
            book.readTime = System.currentTimeMillis()
            // A stored count of 0 or less is replaced by the reader's chapter count.
            if (book.chapterCount <= 0) book.chapterCount = ReaderStatus.getChapterCount()
            LocalDataRepository.updateBook(book)
        }

        val history = History().apply {
            bookId = ListenerStatus.book.bookId
            catalogId = ListenerStatus.book.catalogId
            name = ListenerStatus.book.name
            cover = ListenerStatus.book.cover
            description = ListenerStatus.book.description
            author = ListenerStatus.book.author
            avatar = ListenerStatus.book.author
            wordNumber = ListenerStatus.book.wordNumber
            serial = ListenerStatus.book.serial
            score = ListenerStatus.book.score
            scoreNumber = ListenerStatus.book.scoreNumber
            readNumber = ListenerStatus.book.readNumber
            majorCategory = ListenerStatus.book.majorCategory
            minorCategory = ListenerStatus.book.minorCategory
            chapterCount = ListenerStatus.book.chapterCount
            categories = ListenerStatus.book.categories
            followNumber = ListenerStatus.book.followNumber
            sequence = ListenerStatus.position.group
            offset = ListenerStatus.position.getExtra()
            bookType = ListenerStatus.book.bookType
            browseTime = System.currentTimeMillis()
            browseType = "listen"
            reqId = ListenerStatus.book.reqId
        }
        LocalDataRepository.insertHistory(history)
    }

    // ======================== 引擎重置 ========================

    private fun resetPeriods() {
        periodIndex = -1
        periods.clear()
        startTime = System.currentTimeMillis()
    }

    fun notifyEngineReset() {
        // 0x92 equals statusEngineReset.
        statusCallback?.invoke(0x92, null)
    }

    /**
     * Empty string when the list is empty or the index is out of range, including the initial -1.
     */
    val currentChapterName: String
        get() = runCatching {
            if (periods.isNotEmpty() && periodIndex >= 0 && periodIndex < periods.size) {
                periods[periodIndex].chapterName ?: ""
            } else {
                ""
            }
        }.getOrNull() ?: ""

    /**
     * Fraction of periods before the current one, e.g. index 3 of 12 gives 0.25; 0 for an empty
     * list.
     */
    val progress: Float
        get() {
            if (periods.isEmpty()) return 0f
            return periodIndex * 1f / periods.size
        }

    fun getPeriods(): ArrayList<ListenerPeriod> = periods

    fun getPeriodIndex(): Int = periodIndex

    val speedRatio: Double
        get() = SpeechConstants.speed

    /**
     * Display label for the current voice id; any id not listed gets the last label.
     */
    val voiceName: String
        get() = when (SpeechConstants.language) {
            "BV107_24k_streaming" -> "清亮青叔音"
            "BV113_24k_streaming" -> "甜宠少御音"
            "BV100_24k_streaming" -> "儒雅青年音"
            "BV119_24k_streaming" -> "通用赘婿音"
            "BV115_24k_streaming" -> "温柔淑女音"
            "BV102_24k_streaming" -> "古风少御音"
            else -> "甜美少女音"
        }

}
