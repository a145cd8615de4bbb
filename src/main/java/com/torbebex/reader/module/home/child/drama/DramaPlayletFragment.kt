/*
 * Hosts a short-drama feed widget from the DJX SDK inside this fragment. The widget is created
 * lazily once `DJXSdk.isStartSuccess()` is true, either in `onViewCreated` or on a later
 * `onResume`, and `widgetAttached` keeps it from being attached twice. Lifecycle and visibility
 * calls are passed on to the widget's inner fragment. The feed listener sets `playing`, which
 * starts and stops the floating drama-video window, and opens a drama's detail screen when the
 * card's container is tapped or an episode completes. Dialog observers hide the widget while a
 * dialog appears during playback and show it again once no dialogs remain and the fragment is
 * RESUMED.
 */
package com.torbebex.reader.module.home.child.drama

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.torbebex.reader.extensions.observeBoolean
import com.calmeno.novel.task.reward.FloatWindowManager
import com.mitabex.basic.ext.isNotEmpty
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.BaseFragment
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.utils.YouthLogger
import com.renrezo.base.widget.dialog.DialogManager
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.FragmentDramaPlayBinding
import com.renrilio.ninenine.databinding.ItemDramaPlayBinding
import net.ralterio.kit.app.core.sensors.IFragmentSensorsTrackerListener

class DramaPlayletFragment : BaseFragment(), IFragmentSensorsTrackerListener {

    companion object {
        var lastDramaId = -1L
        fun newInstance(): DramaPlayletFragment {
            return DramaPlayletFragment()
        }
    }

    /**
     * Inflated on first access from `onCreateView` and kept for the fragment's lifetime, so every
     * call to `onCreateView` returns this same root view.
     */
    private val binding by lazy {
        FragmentDramaPlayBinding.inflate(layoutInflater)
    }

    /**
     * Tag passed to `YouthLogger` for the dialog pause and resume messages.
     */
    private val classTarget = DramaPlayletFragment::class.java.simpleName

    private var widget: IDJXWidget? = null

    /**
     * True after the widget's play or continue callbacks and false after its over or completion
     * callbacks; the observer set up in `init` turns each change into a `FloatWindowManager` start
     * or stop.
     */
    private val playing = ObservableBoolean(false)

    /**
     * Set to true by the global drama listener when a video starts playing.
     */
    private val videoStarted = ObservableBoolean(false)

    /**
     * Set only after the widget fragment has been committed into the container, so if
     * `createWidget` returns null, `init` is attempted again on the next `onResume`.
     */
    private var widgetAttached = false

    /**
     * Flags keyed by `DJXHolder.currentDramaKey`; one flag per key, shared across all event names.
     */
    private val eventSent = mutableMapOf<String, Boolean>()

    override fun getPageName(): String? {
        return "drama_home"
    }

    override fun getPageTitle(): String? {
        return "首页短剧"
    }

    override fun onInvisible() {
        super.onInvisible()
    }

    fun initData() {
    }

    override fun onVisible() {
        super.onVisible()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The widget lives in a child fragment, so hide, pause, resume and visibility changes are
        // passed on to it by hand.
        widget?.fragment?.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        widget?.fragment?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs before the forwarding below, so a widget created on this resume also receives
        // `onResume`.
        initWidgetIfReady()
        widget?.fragment?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag goes on the host activity's window, so it applies to the whole activity, not
        // just this fragment.
        keepScreenOn()
        setupViews()
        registerVideoListener()
        // Does nothing if the SDK has not started yet; `onResume` tries again.
        initWidgetIfReady()

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        widget?.fragment?.setUserVisibleHint(isVisibleToUser)
    }

    private fun keepScreenOn() {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun setupViews() {
    }


    @SuppressLint("SetTextI18n")
    private fun init() {
        // The observer is tied to this fragment's lifecycle and starts from false, matching the
        // initial value of `playing`.
        playing.observeBoolean(lifecycle, false) {
            if (it) {
                FloatWindowManager.startDramaVideo()
            } else {
                FloatWindowManager.stopDramaVideo()
            }
        }
        widget = DJXHolder.createWidget(null, object : IDJXDrawListener() {
            override fun createCustomView(
                container: ViewGroup?,
                data: MutableMap<String, Any>?
            ): View {
                // Builds the overlay for each feed card from the SDK's data map, which supplies
                // the `title`, `index`, `desc`, `status` and `total` keys used below.
                val customBinding =
                    ItemDramaPlayBinding.inflate(LayoutInflater.from(context))
                customBinding.subtitleText.text = (data?.get("title")).toString()
                customBinding.badgeText.text =
                    "第${data?.get("index")}集 | ${data?.get("desc")}"
                // Status 0 picks "全" and any other status picks "共"; for example, status 0 with
                // total 30 reads "观看完整短剧 · 全30集".
                customBinding.titleText.text =
                    "观看完整短剧 · ${if (data?.get("status") == 0) "全" else "共"}${data?.get("total")}集"

                customBinding.posterImage.setOnClickListener {
                    widget?.openMoreDialog()
                }

                customBinding.roundContainer.setSafeClickListener {
                    // The flag is cleared before opening from a tap; the completion path below
                    // opens the detail without touching it.
                    DramaDetailActivity.isPlayNext = false
                    toDetailNext(data)
                }
                return customBinding.root
            }

            override fun onDJXVideoOver(data: MutableMap<String, Any>?) {
                super.onDJXVideoOver(data)
                playing.set(false)
            }

            override fun onDJXVideoPlay(data: MutableMap<String, Any>?) {
                super.onDJXVideoPlay(data)
                playing.set(true)
                onVideoPlayEvent(data)

            }

            override fun onDJXVideoContinue(data: MutableMap<String, Any>?) {
                super.onDJXVideoContinue(data)
                playing.set(true)
                onVideoPlayEvent(data)

            }

            override fun onDJXPageChange(position: Int, data: MutableMap<String, Any>?) {
                super.onDJXPageChange(position, data)
            }

            override fun onDJXVideoCompletion(data: MutableMap<String, Any>?) {
                super.onDJXVideoCompletion(data)
                playing.set(false)
                // On completion the toast is shown and the same drama's detail is opened through
                // `toDetailNext`.
                ToastUtil.showCharSequence("即将播放下一集")
                toDetailNext(data)
            }

            private fun onVideoPlayEvent(data: MutableMap<String, Any>?) {
            }

            private fun toDetailNext(data: MutableMap<String, Any>?) {
                // Returns silently when `drama_id` is missing or is not a `Long`.
                val dramaId = data?.get("drama_id") as? Long ?: return
                // Requests just this one drama and opens the first result, if any.
                DJXSdk.service().requestDrama(mutableListOf(dramaId),
                    object : IDJXService.IDJXCallback<List<DJXDrama?>?> {
                        override fun onSuccess(
                            djxDramas: List<DJXDrama?>?,
                            others: DJXOthers?
                        ) {
                            if (djxDramas.isNotEmpty()) {
                                // Nothing opens if the callback arrives after the fragment is
                                // detached.
                                val host = activity ?: return
                                djxDramas?.get(0)?.openDetail(host)
                            }
                        }

                        override fun onError(error: DJXError) {
                        }
                    })
            }
        }, null)

        widget?.let {
            // Hands the current visibility hint to the new widget, so a widget created while this
            // fragment is not visible starts out not visible.
            it.fragment?.setUserVisibleHint(this.userVisibleHint)
        }

        widget?.let {
            // Commits synchronously, so the widget fragment is in `R.id.cdo` before
            // `widgetAttached` is set; if state was already saved, the commit allows state loss
            // instead of throwing.
            childFragmentManager.beginTransaction()
                .replace(R.id.cdo, it.fragment)
                .commitNowAllowingStateLoss()
            widgetAttached = true
        }
        // Shared by both dialog observers; it is filled only when a dialog appears while a video
        // is playing.
        var dialogShownResume: Runnable? = null
        DialogManager.observeDialogShown(lifecycle) {
            //dialog为空
            if (DialogManager.getDialogCount() == 0) {
                return@observeDialogShown
            }
            // A dialog that appears while nothing is playing leaves the widget's visibility
            // unchanged.
            if (playing.get()) {
                YouthLogger.debug(classTarget, "检测到有弹窗出现,需暂停")
                widget?.fragment?.setUserVisibleHint(false)
                dialogShownResume = Runnable {
                    widget?.fragment?.setUserVisibleHint(true)
                }
            }
        }
        DialogManager.observeDialogClosed(lifecycle) {
            // Waits until every dialog is closed before resuming.
            if (DialogManager.getDialogCount() != 0) {
                return@observeDialogClosed
            }
            val r = dialogShownResume
            // Resumes only in RESUMED, so closing a dialog while the fragment is in the background
            // does not restart playback.
            if (r != null && lifecycle.currentState == Lifecycle.State.RESUMED) {
                YouthLogger.debug(classTarget, "弹窗清空:检测到弹窗为空,需继续播放")
                r.run()
            }
        }

    }

    private fun initWidgetIfReady() {
        if (widgetAttached) return
        // Returns without setting `widgetAttached`, so a later `onResume` retries.
        if (!DJXSdk.isStartSuccess()) {
            return
        }
        init()
    }

    private fun registerVideoListener() {
        // Bound to this fragment's lifecycle and separate from the widget's own listener; all four
        // of its callbacks pass `DJXHolder.currentDramaKey` as the event key.
        DramaVideoEventListener.addListener(lifecycle, object : IDJXDramaListener() {
            override fun onDJXVideoPlay(data: MutableMap<String, Any>?) {
                super.onDJXVideoPlay(data)
                videoStarted.set(true)
                sendEventIfResumedOnly("onVideoPlayStart", DJXHolder.currentDramaKey)
                onPlayStart()
            }

            override fun onDJXVideoContinue(data: MutableMap<String, Any>?) {
                super.onDJXVideoContinue(data)
                sendEventIfResumedOnly("onVideoPlayResume", DJXHolder.currentDramaKey)
            }

            override fun onDJXVideoPause(data: MutableMap<String, Any>?) {
                super.onDJXVideoPause(data)
                // Pause is passed on in any lifecycle state, unlike play and resume.
                sendEvent("onVideoPlayPaused", DJXHolder.currentDramaKey)

            }

            override fun onDJXVideoCompletion(data: MutableMap<String, Any>?) {
                super.onDJXVideoCompletion(data)
                // Marks the key in `eventSent` first, then passes on the same completion event
                // through `sendEvent`.
                sendEventOnce("onVideoPlayCompleted", DJXHolder.currentDramaKey)
                sendEvent("onVideoPlayCompleted", DJXHolder.currentDramaKey)
            }
        })
    }

    private fun onPlayStart() {
    }

    private fun sendEvent(event: String, key: String) {
    }

    private fun sendEventIfResumedOnly(event: String, key: String) {
        val logged = eventSent[key]

        // Play-start and resume events that arrive while the fragment is not RESUMED stop here.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }

    }

    private fun sendEventOnce(event: String, key: String) {
        val logged = eventSent[key]
        // Sets the flag to true whatever its previous value, and the flag is shared by every event
        // sent for that key.
        eventSent[key] = true
    }
}
