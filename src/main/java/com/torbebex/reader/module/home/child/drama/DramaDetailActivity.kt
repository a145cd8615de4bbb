/*
 * Hosts a short-drama player from the DJX SDK. The screen shows the drama title and current
 * episode, and runs the flow for unlocking locked episodes. Callers fill the companion fields
 * `outerDrama`, `isPlayNext` and `enterFrom` before launch. `onCreate` copies them in, and `init`
 * builds the widget and commits its fragment, but only once the SDK has started. SDK listener
 * callbacks update the shared state: `playDrawIndex`, `ksVideoPlaying`, the unlock blocker view
 * and the stored unlock `callback`. The unlock path runs `unlockFlowStart`, then
 * `showUnlockDialog` (server pre-reward), then `showCustomAd`/`showMixMob`, then
 * `requestUnlockReward`. Open dialogs pause playback through `userVisibleHint`, and a pending
 * `dismissDialogRunnable` resumes it once every dialog is gone.
 */
package com.torbebex.reader.module.home.child.drama

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.torbebex.basic.BasicResource
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.basic.utils.CommonMethodUtil
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.common.loader.ReaderMediaLoaderHelper
import com.torbebex.reader.extensions.observeBoolean
import com.torbebex.reader.module.BaseMiddleActivity
import com.torbebex.reader.module.home.child.drama.dialog.DramaPlayMoreListDialog
import com.torbebex.reader.module.home.child.drama.dialog.OnDialogBtnClickListener
import com.torbebex.reader.module.home.child.drama.dialog.UnlockDialog
import com.torbebex.reader.module.home.child.drama.dialog.UnlockRewardDialog
import com.calmeno.novel.task.reward.FloatWindowManager
import com.mitabex.basic.config.AppConfigHelper
import com.mitabex.basic.db.repository.LocalDataRepository
import com.mitabex.basic.ext.isNotEmpty
import com.mitabex.basic.ext.observeLifecycleEvents
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.net.subscribeResultV5
import com.mitabex.basic.util.CtHelper
import com.mitabex.basic.util.sp.SPUtils
import com.mitabex.basic.util.toJsonOrEmpty
import com.renrezo.base.utils.ResUtils
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.utils.YouthLogger
import com.renrezo.base.widget.dialog.DialogManager
import com.gyf.immersionbar.ImmersionBar
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.DramaActivityDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.ralterio.kit.mob.common.bean.YouthMediaExtra

/**
 * Player screen for one drama; most per-playback state lives in instance fields, while launch
 * arguments pass through the companion statics.
 */
@Keep
class DramaDetailActivity : BaseMiddleActivity() {

    /**
     * Static launch state, shared by every instance and read during onCreate and initWidget, so it
     * must be set before the activity starts.
     */
    companion object {
        private const val TAG = "DramaActivity"

        const val KEY_FROM_GID = "from_gid"
        const val KEY_CUSTOM_REPORT_PAGE = "key_custom_report_page"
        const val KEY_DRAMA_INSERT_DRAW_AD_CONFIG = "key_drama_insert_draw_ad_config"
        const val KEY_DRAMA_HIDE_BACK = "key_drama_hide_back"
        const val KEY_DRAMA_HIDE_MORE = "key_drama_hide_more"
        const val KEY_DRAMA_PLAY_DURATION = "key_drama_play_duration"

        /**
         * When true, the widget opens at drama.index + 1 instead of drama.index; initWidget resets
         * it to false, so it affects a single launch.
         */
        var isPlayNext: Boolean = false

        /**
         * Passed unchanged to the widget params through from().
         */
        var enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT

        /**
         * Copied into drama in onCreate; if it is null, no widget is created and init commits no
         * fragment.
         */
        var outerDrama: DJXDrama? = null

    }

    private val binding by lazy { DramaActivityDetailBinding.inflate(layoutInflater) }
    /**
     * Makes init run at most once per instance.
     */
    private var isInited = false
    var dpWidget: IDJXWidget? = null
    var dramaPlayMoreListDialog: DramaPlayMoreListDialog? = null
    var drama: DJXDrama? = null
    /**
     * Free-episode count handed to DJXDramaDetailConfig.obtain with MODE_SPECIFIC.
     */
    private val freeSet by lazy { AppConfigHelper.appConfig.freeDramaSize }
    private var rewardAction: String? = null

    /**
     * Episode count passed in every DJXDramaUnlockInfo this screen builds.
     */
    val lockSet by lazy { AppConfigHelper.appConfig.onceUnlockSize }
    var unlockDialog: UnlockDialog? = null
    /**
     * Stored by unlockFlowStart and used by showUnlockDialog; while null, confirming an unlock
     * dialog reaches nothing.
     */
    var callback: IDJXDramaUnlockListener.UnlockCallback? = null
    /**
     * The extra is in seconds and is converted to milliseconds for currentDuration, e.g. 15
     * becomes 15000; a missing extra gives 0.
     */
    private val playDuration by lazy { intent.getIntExtra(KEY_DRAMA_PLAY_DURATION, 0) * 1000 }
    private val enableInfiniteScroll = true
    private val enableCustomReport by lazy { intent.getBooleanExtra(KEY_CUSTOM_REPORT_PAGE, false) }
    /**
     * Defaults to -1, which reaches the SDK as the string "-1".
     */
    private val fromGid by lazy { intent.getLongExtra(KEY_FROM_GID, -1) }
    private var insertDrawAd = false
    /**
     * Starts at 1 so the title has an episode before any callback; afterwards page-change, play
     * and completion events overwrite it with the event's "index".
     */
    internal var playDrawIndex = 1
    /**
     * Incremented once per distinct "index" key seen in onDJXVideoPlay.
     */
    internal var playVideoCount = 0
    /**
     * Observed in onCreate to start or stop the floating-window drama timer; every play/continue
     * callback sets it true, and every pause/over/completion/close sets it false.
     */
    internal val ksVideoPlaying = ObservableBoolean(false)
    /**
     * Maps an episode index string to 1 once it has been counted in playVideoCount.
     */
    internal val recordPlayedVideoMap = mutableMapOf<String, Int>()
    private var mobMixedMediaLoadHelper: ReaderMediaLoaderHelper? = null
    /**
     * Pending resume action, set while a dialog covers the player and run when the dialog count
     * drops to zero with the activity resumed.
     */
    var dismissDialogRunnable: Runnable? = null
    /**
     * Main SDK listener, wrapped in DefaultDramaListener inside initWidget; it keeps the index,
     * the playing flag and the title in sync.
     */
    private val dramaDetailListener by lazy {
        object : IDJXDramaListener() {
            override fun createCustomView(parent: ViewGroup?, map: MutableMap<String, Any>?): View? {

                return super.createCustomView(parent, map)
            }

            override fun onDJXClose() {
                super.onDJXClose()
                ksVideoPlaying.set(false)
            }

            override fun onDJXPageChange(pos: Int, map: MutableMap<String, Any>?) {
                super.onDJXPageChange(pos, map)
                YouthLogger.debug("drama", "onDJXPageChange: $pos, $map")
                playDrawIndex = CommonMethodUtil.instance.toInt(map?.get("index"))
                // Refreshes the title with the new playDrawIndex.
                initDramaInfo()
            }

            override fun onDJXVideoCompletion(map: MutableMap<String, Any>?) {
                super.onDJXVideoCompletion(map)
                ksVideoPlaying.set(false)
                playDrawIndex = CommonMethodUtil.instance.toInt(map?.get("index"))
            }

            override fun onDJXVideoContinue(map: MutableMap<String, Any>?) {
                super.onDJXVideoContinue(map)
                ksVideoPlaying.set(true)
            }

            override fun onDJXVideoOver(map: MutableMap<String, Any>?) {
                super.onDJXVideoOver(map)
                ksVideoPlaying.set(false)
            }

            override fun onDJXVideoPause(map: MutableMap<String, Any>?) {
                super.onDJXVideoPause(map)
                ksVideoPlaying.set(false)
            }


            /**
             * A play event means the episode is playable, so the unlock blocker is hidden here as
             * well as in unlockFlowEnd.
             */
            override fun onDJXVideoPlay(map: MutableMap<String, Any>?) {
                super.onDJXVideoPlay(map)
                ksVideoPlaying.set(true)
                binding.blockView.visibility = View.GONE
                playDrawIndex = CommonMethodUtil.instance.toInt(map?.get("index"))
                // A map with no "index" yields the key "", so all such plays share one entry.
                val playKey = (map?.get("index") ?: "").toString()

                val playStatus = recordPlayedVideoMap[playKey]
                // Counts each index only once, e.g. playing episodes 3, 4, then 3 again leaves
                // playVideoCount at 2.
                if (playStatus == null || playStatus != 1) {
                    playVideoCount++
                    recordPlayedVideoMap[playKey] = 1
                }
            }

            override fun onDramaSwitch(map: MutableMap<String, Any>?) {
                super.onDramaSwitch(map)
                // If "drama_id" is missing or not a Long, the safe cast gives null and the switch
                // is ignored.
                val dramaId = map?.get("drama_id") as? Long

                dramaId?.let {
                    DJXSdk.service()
                        .requestDrama(mutableListOf(it), object : IDJXService.IDJXCallback<List<DJXDrama>> {
                            override fun onSuccess(drama: List<DJXDrama>?, others: DJXOthers?) {
                                // On a non-empty result, the first drama replaces the current one,
                                // then history and title are updated; request errors are silently
                                // ignored.
                                if (drama.isNotEmpty()) {
                                    this@DramaDetailActivity.drama = drama?.get(0)
                                    insertDramaHistory(this@DramaDetailActivity.drama)
                                    initDramaInfo()
                                }
                            }

                            override fun onError(error: DJXError) {

                            }
                        })
                }

            }
        }
    }
    /**
     * Completion flags keyed by DJXHolder.currentDramaKey; onVideoStart reads them only for
     * logging.
     */
    private val playCompleted = mutableMapOf<String, Boolean>()
    private val insertDrawAdConfigStr by lazy { intent.getStringExtra(KEY_DRAMA_INSERT_DRAW_AD_CONFIG) }

    /**
     * Must run after DJXSdk has started, because it calls DJXSdk.service() and creates the widget.
     */
    private fun init() {
        if (isInited) {
            return
        }
        // initWidget must come first, because it creates dpWidget, which the fragment transaction
        // below needs.
        initWidget()
        dpWidget?.let { widget ->
            supportFragmentManager.beginTransaction().replace(R.id.cdp, widget.fragment).commit()
        }
        isInited = true

        // 恢复全局播放倍速
        val playSpeed = SPUtils.dramaSpeed.value
        // Reapplies the persisted speed globally, so a new session starts at the speed the user
        // last chose.
        DJXSdk.service().setGlobalSpeedPlay(playSpeed)
        binding.speedText.text = formatSpeedText(playSpeed)
    }

    /**
     * Drops the decimal for whole speeds, e.g. 1.0 becomes "1x" while 1.5 stays "1.5x".
     */
    private fun formatSpeedText(playSpeed: Float): String {
        return if (playSpeed == playSpeed.toLong().toFloat()) {
            playSpeed.toInt().toString() + "x"
        } else {
            "${playSpeed}x"
        }
    }

    /**
     * Builds the header from the drama title and playDrawIndex, falling back to an empty title
     * when drama is null.
     */
    internal fun initDramaInfo() {
        binding.titleText.text = "《${drama?.title ?: ""}》· 第${playDrawIndex}集"
        if ((drama?.title?.length ?: 0) > 8) drama?.title?.substring(0, 7)
    }

    /**
     * Keeps playback paused while any DialogManager dialog is open, and resumes it when the last
     * one closes.
     */
    private fun initListener() {
        DialogManager.observeDialogShown(lifecycle) {
            // Pauses by marking the widget fragment invisible, and queues a runnable that makes it
            // visible again.
            if (DialogManager.getDialogCount() != 0) {
                YouthLogger.info(TAG, "检测到有弹窗出现,需暂停")
                dpWidget?.fragment?.userVisibleHint = false

                dismissDialogRunnable = Runnable {
                    dpWidget?.fragment?.userVisibleHint = true
                    YouthLogger.info(TAG, "dismissDialogRunnable ${DialogManager.getDialogCount()}")
                }
            }
        }

        DialogManager.observeDialogClosed(lifecycle) {
            // Resumes only when no dialog remains and the activity is RESUMED; otherwise the
            // onResume observer below performs the resume later.
            if (DialogManager.getDialogCount() == 0 && dismissDialogRunnable != null) {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    YouthLogger.info(TAG, "弹窗清空:检测到弹窗为空,需继续播放")
                    dismissDialogRunnable?.run()
                    dismissDialogRunnable = null
                }
            }
        }

        // 跳转其它页面再返回
        lifecycle.observeLifecycleEvents(onResume = {
            if (DialogManager.getDialogCount() == 0 && dismissDialogRunnable != null) {
                // Covers returning from another screen after the dialogs were closed while this
                // activity was not resumed.
                YouthLogger.info(TAG, "获取焦点:检测到弹窗为空,需继续播放")
                dismissDialogRunnable?.run()
                dismissDialogRunnable = null
            }
        })
    }

    /**
     * Wires the speed and block views, builds the unlock config and widget params, registers the
     * playback listeners, then installs the dialog listeners.
     */
    private fun initWidget() {
        binding.speedButton.setOnClickListener {
            // A chosen speed is applied globally, shown on the label and persisted, so init
            // restores it next time.
            DramaSpeedPopupWindow(this, SPUtils.dramaSpeed.value) { value ->
                DJXSdk.service().setGlobalSpeedPlay(value)
                binding.speedText.text = formatSpeedText(value)
                SPUtils.dramaSpeed.value = value
            }.showAt(it)
        }

        binding.blockView.visibility = View.GONE
        // Tapping the blocker reopens the unlock dialog for the current drama.
        binding.blockView.setOnClickListener {
            drama?.let { drama ->
                showUnlockDialog(drama)
            }
        }

        // With MODE_SPECIFIC and freeSet free episodes, the SDK calls unlockFlowStart on a locked
        // episode and showCustomAd when an ad is required.
        val dramaConfig = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_SPECIFIC, freeSet,
            object : IDJXDramaUnlockListener {
                override fun showCustomAd(drama: DJXDrama, callback: IDJXDramaUnlockListener.CustomAdCallback) {
                    showMixMob(drama, callback)
                }

                override fun unlockFlowEnd(drama: DJXDrama, errStatus: IDJXDramaUnlockListener.UnlockErrorStatus?, map: Map<String, Any>?) {
                    YouthLogger.debug(TAG, "unlockFlowEnd: $drama, code: $errStatus, map: $map")
                    // A null error status marks a successful unlock, so the blocker is removed.
                    if (errStatus == null) {
                        binding.blockView.visibility = View.GONE
                    }
                }

                override fun unlockFlowStart(drama: DJXDrama, callback: IDJXDramaUnlockListener.UnlockCallback, map: Map<String, Any>?) {
                    YouthLogger.debug(TAG, "unlockFlowStart: $drama, map: $map")
                    // The blocker covers the player, and the SDK callback is kept so the dialog
                    // can confirm or cancel later.
                    binding.blockView.visibility = View.VISIBLE
                    this@DramaDetailActivity.callback = callback
                    showUnlockDialog(drama)
                }
            }
        ).apply {
            infiniteScrollEnabled(enableInfiniteScroll)
            listener(DefaultDramaListener(dramaDetailListener))
            adListener(DefaultAdListener())
            // Outside pure mode the SDK's own reward dialog is hidden, since UnlockDialog takes
            // its place.
            hideRewardDialog(!BasicVariable.isPureMode)
            hideBottomInfo(true)
            hideFavorButton(false)
            hideLikeButton(false)
            hideTopInfo(true)
            hideCellularToast(false)
            hideBack(true, null)
            hideMore(intent.getBooleanExtra(KEY_DRAMA_HIDE_MORE, false))
            setBottomOffset(0)
        }

        // The widget is created only when a drama was supplied.
        drama?.let { drama ->
            val params = DJXWidgetDramaDetailParams.obtain(
                drama.id, if (DramaDetailActivity.isPlayNext) drama.index + 1 else drama.index,
                dramaConfig
            ).apply {
                currentDuration(playDuration)
                fromGid(fromGid.toString())
                from(DramaDetailActivity.enterFrom)
            }
            dpWidget = DJXSdk.factory().createDramaDetail(params)

            // A second listener, bound to the lifecycle, feeds completion and pause/start tracking
            // keyed by DJXHolder.currentDramaKey.
            DramaVideoEventListener.addListener(
                lifecycle,
                object : IDJXDramaListener() {
                    override fun onDJXVideoCompletion(map: MutableMap<String, Any>?) {
                        super.onDJXVideoCompletion(map)
                        updateCompleted("onVideoPlayCompleted", DJXHolder.currentDramaKey)
                        onVideoPause("onVideoPlayCompleted", DJXHolder.currentDramaKey)
                    }

                    override fun onDJXVideoContinue(map: MutableMap<String, Any>?) {
                        super.onDJXVideoContinue(map)
                        onVideoStart("onVideoPlayResume", DJXHolder.currentDramaKey)
                    }

                    override fun onDJXVideoPause(map: MutableMap<String, Any>?) {
                        super.onDJXVideoPause(map)
                        onVideoPause("onVideoPlayPaused", DJXHolder.currentDramaKey)
                    }

                    override fun onDJXVideoPlay(map: MutableMap<String, Any>?) {
                        super.onDJXVideoPlay(map)
                        onVideoStart("onVideoPlayStart", DJXHolder.currentDramaKey)
                    }
                }
            )
        }

        // Reset after the params are built, so the next launch starts at drama.index unless a
        // caller sets it again.
        DramaDetailActivity.isPlayNext = false
        binding.playMoreButton.setOnClickListener {
            if (dpWidget != null && drama != null) {
                // The dialog is built once with the drama of that moment; later clicks only
                // refresh its index.
                if (dramaPlayMoreListDialog == null) {
                    dramaPlayMoreListDialog = DramaPlayMoreListDialog(
                        this, drama!!, playDrawIndex,
                        object : DramaPlayMoreListDialog.PlayClickItemDramaListener {
                            override fun onItemClick(index: Int) {
                                // Picking an item jumps the widget straight to that episode.
                                dpWidget!!.setCurrentDramaIndex(index)
                            }
                        }
                    )
                }
                dramaPlayMoreListDialog?.updateIndex(playDrawIndex)
            }
        }

        initListener()
    }

    /**
     * An index of 0 or less falls back to drama.index; the history write runs on the IO
     * dispatcher.
     */
    private fun insertDramaHistory(drama: DJXDrama?, index: Int = -1) {
        drama ?: return
        val trueIndex = if (index <= 0) drama.index else index
        lifecycleScope.launch(Dispatchers.IO) {
            LocalDataRepository.addHistory(drama.toHistory(trueIndex))
        }
    }

    /**
     * 监听暂停视频/恢复视频
     */

    private fun onVideoPause(from: String, key: String) {
        YouthLogger.debug(TAG, "PauseVideo  $from  $key")
    }

    /**
     * If a dialog is open when playback starts, it pauses and queues a runnable that restores
     * visibility and reruns this check, so playback pauses again if a dialog is still present.
     */
    private fun onVideoStart(from: String, key: String) {
        YouthLogger.debug(TAG, "StartVideo  $from: $key ${playCompleted[key] ?: false}")
        if (DialogManager.getDialogCount() != 0) {
            YouthLogger.info(TAG, "检测到有弹窗出现,需暂停")
            dpWidget?.fragment?.userVisibleHint = false
            onVideoPause("currentStateNotResumed", key)
            dismissDialogRunnable = Runnable {
                dpWidget?.fragment?.userVisibleHint = true
                onVideoStart(from, key)
                YouthLogger.info(TAG, "dismissDialogRunnable ${DialogManager.getDialogCount()}")
            }
        }

    }

    /**
     * Marks the key as completed; the logged count is the previous value, null the first time.
     */
    private fun updateCompleted(from: String, key: String) {
        val count = playCompleted[key]
        playCompleted[key] = true
        YouthLogger.debug(TAG, "UpdateCount $from  $key  $count  true")
    }

    /**
     * In pure mode, confirms the unlock at once with METHOD_AD and lockSet; otherwise it asks the
     * server for a pre-reward offer and shows UnlockDialog.
     */
    private fun showUnlockDialog(drama: DJXDrama) {
        if (BasicVariable.isPureMode) {
            val unlockInfo = DJXDramaUnlockInfo(
                drama.id, lockSet, DJXDramaUnlockMethod.METHOD_AD,
                false, null, false, null
            )
            callback?.onConfirm(unlockInfo)
        } else {
            ApiService.requestService.unlockDramaPreReward().subscribeResultV5(null, {
                if (it.data != null) {
                    // Kept for requestUnlockReward, which sends an empty action when this is null.
                    rewardAction = it.data?.rewardAction
                    // Shows "0" when the server returns no score.
                    unlockDialog = UnlockDialog(this, drama, it.data?.score ?: "0").apply {

                        setBtnClickListener(object : OnDialogBtnClickListener {
                            // Confirm and cancel both report back through the SDK callback,
                            // differing only in the sixth DJXDramaUnlockInfo argument (false on
                            // confirm, true on cancel).
                            override fun onConfirm() {
                                binding.blockView.visibility = View.GONE
                                val unlockInfo = DJXDramaUnlockInfo(
                                    drama.id, lockSet, DJXDramaUnlockMethod.METHOD_AD,
                                    false, null, false, null
                                )
                                callback?.onConfirm(unlockInfo)
                            }

                            override fun cancel() {
                                val unlockInfo = DJXDramaUnlockInfo(
                                    drama.id, lockSet, DJXDramaUnlockMethod.METHOD_AD,
                                    false, null, true, null
                                )
                                callback?.onConfirm(unlockInfo)
                            }
                        })
                    }
                    unlockDialog?.show()
                } else {
                    // Shows the server message, or a fixed fallback text when it has none.
                    ToastUtil.showToast(it.msg ?: "请求失败")
                }
            })
        }
    }

    /**
     * Marks any earlier loader as done before replacing it, so only the newest ad load drives the
     * SDK callback.
     */
    private fun showMixMob(drama: DJXDrama, callback: IDJXDramaUnlockListener.CustomAdCallback) {
        mobMixedMediaLoadHelper?.markDone()

        // Uses a fixed position id when the config helper returns null.
        val positionId = ModuleMediaConfigHelper.getDramaUnlockMixPositionId() ?: "671"
        mobMixedMediaLoadHelper = ReaderMediaLoaderHelper(false)
        mobMixedMediaLoadHelper?.showOrLoadMedia(
            this, "",
            positionId,
            true,
            {
                callback.onShow("")
            }, { code, message ->
                callback.onRewardVerify(DJXRewardAdResult(false))
                YouthLogger.error(TAG, "中青看点混合类型广告请求失败: PositionId=$positionId, Code=$code, Message=$message")
                ToastUtils.showShort(R.string.b3)
            }, { success, mediaExtra ->
                if (success) {
                    unlockDialog?.dismiss()

                    requestUnlockReward(drama, mediaExtra, callback)
                } else {
                    binding.blockView.visibility = View.VISIBLE
                    callback.onRewardVerify(DJXRewardAdResult(false))
                }
            })
    }

    /**
     * Sends the drama id and the current playDrawIndex with the stored rewardAction; every
     * outcome, including a request error, ends in onRewardVerify(true).
     */
    private fun requestUnlockReward(
        drama: DJXDrama,
        mediaExtra: YouthMediaExtra?,
        callback: IDJXDramaUnlockListener.CustomAdCallback
    ) {
        val dataMap = LinkedHashMap<String, String>()
        dataMap["drama_id"] = drama.id.toString()
        dataMap["index"] = playDrawIndex.toString()

        ApiService.requestService.commonReward(rewardAction ?: "", mediaExtra.toJsonOrEmpty(), dataMap.toJsonOrEmpty())
            .subscribeResultV5(null, {
                // The score is parsed with CtHelper.toFloat, e.g. "10" gives 10f, which shows the
                // reward dialog and verifies on dismiss; otherwise it verifies immediately.
                if (it.data != null && CtHelper.toFloat(it.data?.score) > 0f) {
                    // 奖励发放成功
                    val dialog = UnlockRewardDialog(this, it.data!!).apply {
                        setOnDismissListener {
                            callback.onRewardVerify(DJXRewardAdResult(true))
                        }
                    }
                    dialog.show()
                } else {
                    callback.onRewardVerify(DJXRewardAdResult(true))
                }
            }, {
                callback.onRewardVerify(DJXRewardAdResult(true))
            })
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarColor(R.color.dt)
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .init()

        binding.contentLayout.apply {
            val mlp = layoutParams as ViewGroup.MarginLayoutParams
            // Places the content below the status bar, plus 4dp of spacing.
            mlp.topMargin = ResUtils.statusBarHeight + with(BasicResource) { (4).dpToPx() }
            layoutParams = mlp
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Must precede insertDramaHistory and init, which both read drama.
        drama = outerDrama
        insertDramaHistory(drama)
        initDramaInfo()

        // Starts or stops the floating-window drama timer to follow ksVideoPlaying.
        ksVideoPlaying.observeBoolean(lifecycle, false) {
            if (it) {
                FloatWindowManager.startDramaVideo()
            } else {
                FloatWindowManager.stopDramaVideo()
            }
        }

        binding.backButton.setOnClickListener {
            finish()
        }

        // The widget and fragment are created only when the SDK has already started.
        if (DJXSdk.isStartSuccess()) {
            init()
        }
        CommonParamsUtil.incrementDramaFavorLastOperate()

        FloatWindowManager.stopDramaFloat()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the SDK widget along with the activity.
        dpWidget?.destroy()
    }

    /**
     * Saves history at the episode currently playing, on the calling thread; any exception is
     * swallowed by runCatching.
     */
    override fun onPause() {
        super.onPause()
        val drama = drama
        val index = playDrawIndex
        if (drama != null) {
            kotlin.runCatching {
                LocalDataRepository.addHistory(drama.toHistory(index))
            }
        }
    }

    // 延迟检查,仍有弹窗时保持暂停
    override fun onResume() {
        // Waits 300 ms, then pauses the widget again if a dialog is still showing, in case the
        // resume made the fragment visible.
        super.onResume()
        FloatWindowManager.stopDramaFloat()
        lifecycleScope.launch {
            delay(300)
            if (DialogManager.getDialogCount() != 0) {
                dpWidget?.fragment?.userVisibleHint = false
            }
        }
    }
}
