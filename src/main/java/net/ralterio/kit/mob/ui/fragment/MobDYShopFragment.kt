/*
 * Shows a shop page that fetches a reward config on every resume, binds up to three task rows from
 * it, and loads one feed ad into a banner. The first successful config response fixes positionId
 * and starts the ad load, and later responses only rebind the rows. The ad load goes through
 * MobListFlowMediaLoaderHelper and ends in bindMedia on success or onLoadFailed on failure; both
 * replace the banner's children and switch the state layout to content. Claims from any row go
 * through claimReward, whose success handler shows a toast or dialog and requests the config
 * again, so the rows rebind with the server's new statuses. The animators and secondTask are
 * shared between bindConfig and the reward paths.
 */
package net.ralterio.kit.mob.ui.fragment

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.torbebex.basic.extensions.postDelayedRunnable
import com.mitabex.basic.bean.MobDyShopConfig
import com.mitabex.basic.bean.MobDyShopRedTask
import com.mitabex.basic.bean.user.BasicResultV5
import com.mitabex.basic.model.CommonReward
import com.mitabex.basic.net.subscribeResultV5
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.util.BreatheInterpolator
import com.mitabex.basic.util.toJsonOrNull
import com.renrezo.base.BaseFragment
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.utils.YouthLogger
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.FragmentMobDouyinShopBinding
import com.media.vortex.hub.type.flow.VortexFlowMedia

import net.ralterio.kit.mob.loader.MobListFlowMediaLoaderHelper
import net.ralterio.kit.mob.ui.dialog.DouYinRewardCommonDialog

/**
 * 抖音电商页面
 */
class MobDYShopFragment : BaseFragment() {

    private val logTag = MobDYShopFragment::class.java.simpleName
    /**
     * Inflated lazily once per fragment instance, so every onCreateView call returns the same root
     * view.
     */
    private val binding by lazy { createBinding() }
    private val mobMediationHelper: MobListFlowMediaLoaderHelper by lazy { createLoaderHelper() }
    /**
     * Overwritten by the config's positionId on the first successful config response, even when
     * that value is null, so a value from setPositionId only lasts until then.
     */
    private var positionId: String? = null
    /**
     * Read only in onViewCreated, so it must be set before the view is created to have any effect.
     */
    private var closeButtonHidden: Boolean = false
    /**
     * Guards loadAd so that only the first successful config response starts an ad load; every
     * later refresh only rebinds the rows.
     */
    private var firstLoad = true
    /**
     * Kept so the float view's reward callback and the browse-reward dialog text can reach the
     * second row's task after bindConfig returns.
     */
    private var secondTask: MobDyShopRedTask? = null
    private var adLoaded = false
    /**
     * Counts automatic reloads after failures. It is only incremented, so with maxRetryCount at 2
     * a fragment instance makes at most two delayed automatic reloads.
     */
    private var retryCount = 0
    private var maxRetryCount = 2

    //动画
    private var task1Animator: ObjectAnimator? = null
    /**
     * There is one animator per task row, so bindConfig can cancel the previous pulse before it
     * rebinds that row.
     */
    private var task2Animator: ObjectAnimator? = null
    private var task3Animator: ObjectAnimator? = null

    private fun createBinding(): FragmentMobDouyinShopBinding {
        return FragmentMobDouyinShopBinding.inflate(layoutInflater)
    }

    // 设置ID
    fun setPositionId(positionId: String?) {
        this.positionId = positionId
    }

    fun setCloseButtonHidden(hidden: Boolean) {
        closeButtonHidden = hidden
    }

    fun getPositionId() = positionId

    fun isCloseButtonHidden() = closeButtonHidden

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    /**
     * Each resume fetches the config again, which rebinds every row and, on the first success
     * only, loads the ad.
     */
    override fun onResume() {
        super.onResume()
        requestShopConfig()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.visibility = if (!closeButtonHidden) View.VISIBLE else View.GONE
        binding.close.setOnClickListener(::onCloseClick)
        // stateLayout2 stays in loading until an ad path shows content or a config failure shows
        // the error state. The float view's reward callback claims with type 1 against secondTask
        // and does nothing while no second row has been bound.
        binding.stateLayout2.showLoading()

        // 设置浮动view的回调
        binding.float_view.setRequestRewardCallback {
            // 领取奖励
            secondTask?.let { task ->
                claimReward(1, task)
            }
        }

        binding.float_view.setRefreshCallback {
            // 刷新配置
            requestShopConfig()
        }
    }

    // The pulsing rows stop with the view; onResume's config refresh starts them again on a new one.
    override fun onDestroyView() {
        super.onDestroyView()
        task1Animator?.cancel()
        task2Animator?.cancel()
        task3Animator?.cancel()
    }


    /**
     * 启动呼吸缩放动画，并返回 Animator 对象以便后续控制
     */
    private fun startBreatheAnimation(view: View): ObjectAnimator {
        // Each cycle scales the view from 1 up to 1.12 and back over 2000 ms, and it repeats until
        // the returned animator is cancelled.
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.12f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.12f, 1f)
        return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            interpolator = BreatheInterpolator()
            start()
        }
    }

    // 请求商城配置
    private fun requestShopConfig() {
        // Success and error go to the two handlers below. This request is also made from onResume,
        // from the float view's refresh callback and after every successful claim.
        ApiService.requestService
            .requestDyShopConfig()
            .subscribeResultV5(
                success = ::handleShopConfigResult,
                error = ::handleShopConfigError)
    }

    private fun handleShopConfigResult(it: BasicResultV5<MobDyShopConfig>) {
        if (it.data != null) {
            // For example, a first response with a null positionId runs loadAd("1076") and sets
            // firstLoad to false, so a later response with a real id does not reload the ad.
            if (firstLoad) {
                positionId = it.data?.positionId
                loadAd(positionId ?: "1076")
                firstLoad = false
            }
            // The return only guards a null read after the check above; the data is bound on every
            // successful response.
            bindConfig(it.data ?: return)
        } else {
            // A response without data is handled the same way as a network error.
            binding.stateLayout2.showError()
        }
    }

    private fun handleShopConfigError(it: Throwable) {
        binding.stateLayout2.showError()
    }

    //加载广告
    private fun loadAd(positionId: String) {
        // Skips the load when the fragment has no activity or its activity is finishing, since
        // requireActivity throws when no activity is attached.
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        mobMediationHelper.loadFlowMedia(
            activity = requireActivity(),
            positionId = positionId,
            onFailed = { code, message ->
                onLoadFailed(positionId, code, message)
            },
            onSuccess = { mobFlowMedia ->
                onMediaLoaded(positionId, mobFlowMedia)
            }
        )
    }

    private fun onMediaLoaded(positionId: String, mobMedia: VortexFlowMedia) {
        // Binding waits 300 ms after the loader reports success.
        postDelayedRunnable(300) {
            bindMedia(mobMedia, positionId)
        }
    }

    private fun bindMedia(mobMedia: VortexFlowMedia, id: String) {
        adLoaded = true
        // Only a TTFeedAd is rendered as an ad; any other loaded object falls back to the e-mall
        // backup view.
        if (mobMedia.originalObject is TTFeedAd) {
            binding.stateLayout2.showContent()
            binding.banner.visibility = View.VISIBLE
            val feedAd = mobMedia.originalObject as TTFeedAd
            feedAd.setAdInteractionListener { code, map ->
                onAdEvent(code, map)
            }
            // 是否是模版渲染广告
            if (feedAd.mediationManager?.isExpress == true) {
                // A template ad renders into the banner itself, so the old children are cleared
                // before it is registered.
                binding.banner.removeAllViews()
                mobMedia.registerTemplateInteraction(binding.banner)
            } else {
                // For a material ad the banner is passed in every view slot, and then the ad's own
                // view replaces the banner's children.
                mobMedia.registerMaterialInteraction(
                    binding.banner,
                    binding.banner,
                    binding.banner,
                    arrayListOf()
                )
                binding.banner.removeAllViews()
                binding.banner.addView(feedAd.adView)
            }
        } else {
            val backupView: View = TTAdSdk.getEcMallBackUpView()
            // Clicking the backup view loads the ad again with the same position id.
            backupView.setOnClickListener { v: View -> onEcMallClick(id, v) }
            binding.banner.removeAllViews()
            binding.banner.addView(backupView)
            binding.stateLayout2.showContent()
        }
    }

    private fun onAdEvent(code: Int, map: Map<String, Any>?) {
        // Code 2 gets an extra log line; every code is then logged below with its map as JSON.
        if (code == 2) {
            YouthLogger.debug(logTag, "倒计时结束回调 map${map.toJsonOrNull()}")
        }
        YouthLogger.debug(logTag, "onAdEvent code=$code map${map.toJsonOrNull()}")
    }

    private fun onEcMallClick(positionId: String, v: View) {
        loadAd(positionId)
    }

    /**
     * 加载广告失败
     *
     * 记录错误信息，并显示备用视图（ecMallBackUpView）。同时，支持有限次数的广告重新加载尝试。
     *
     * @param positionId 广告位置标识
     * @param code 错误代码
     * @param message 错误消息描述
     */
    private fun onLoadFailed(positionId: String, code: Int, message: String) {
        adLoaded = false
        YouthLogger.error(logTag, "星河资讯信息流广告请求失败: PositionId=$positionId, Code=$code, Message=$message")

        // The backup view is shown at once, so the banner holds a view while a retry is pending.
        // Clicking it starts a manual load that does not count against retryCount.
        val backupView: View = TTAdSdk.getEcMallBackUpView()
        backupView.setOnClickListener { v: View -> onEcMallRetryClick(positionId, v) }
        binding.banner.removeAllViews()
        binding.banner.addView(backupView)
        binding.stateLayout2.showContent()

        // For example, on the first failure retryCount goes from 0 to 1 and a reload runs 200 ms
        // later. The second failure raises it to 2, and a third failure only shows the backup
        // view.
        if (retryCount < maxRetryCount) {
            retryCount++
            postDelayedRunnable(200) {
                reloadAd(positionId)
            }
        }
    }

    /**
     * 重试时重新加载广告
     */
    private fun reloadAd(positionId: String) {
        loadAd(positionId)
    }

    private fun onEcMallRetryClick(positionId: String, v: View) {
        loadAd(positionId)
    }

    private fun createLoaderHelper() = MobListFlowMediaLoaderHelper()

    // 绑定配置
    private fun bindConfig(config: MobDyShopConfig) {

        //绑定金币
        binding.downloadFQNovel.text = config.score.toString()

        //第一个任务
        if ((config.list?.size ?: 0) > 0) {
            // Row 0 is first reset to the default icon, a white title and no pulse. Status 1 then
            // pulses it and makes it claimable, status 2 marks it done, and any other status keeps
            // the reset look.
            config.list?.get(0)?.let { item ->
                binding.tabShopText.text = "${item.titleNum}/${item.titleTotal}"
                binding.textLookSimilar.text = "${item.title}"
                //重置动画
                binding.tabShopImageView.setImageResource(R.drawable.yx)
                binding.textLookSimilar.setTextColor(Color.parseColor("#FFFFFF"))
                task1Animator?.cancel()
                when (item.status) {
                    1 -> {
                        //可领取
                        task1Animator = startBreatheAnimation(binding.tabAudio)
                        binding.tabAudio.setOnClickListener { v -> onTask1Click(item, v) }
                    }

                    2 -> {
                        //已完成
                        binding.tabShopImageView.setImageResource(R.drawable.yy)
                        binding.textLookSimilar.setTextColor(Color.parseColor("#E13B4E"))
                    }
                }
            }
        }

        //第二个任务
        if ((config.list?.size ?: 0) > 1) {
            // Replaced only when the list has a second entry; with a shorter list secondTask keeps
            // its last value.
            secondTask = config.list?.get(1)
            secondTask?.let { item ->
                //绑定第二行标题
                binding.tvSign.text = "${item.title}"
                binding.tabShopTextSelect.text = "${item.titleNum}/${item.titleTotal}"
                //还原配置
                binding.tvSign.setTextColor(Color.parseColor("#FFFFFF"))
                binding.tabShopImageViewSelect.setImageResource(R.drawable.yx)
                task2Animator?.cancel()
                // Status 0 shows the float view as pending and opens an explanation dialog on
                // click. Status 1 shows it as ready, pulses the row and puts the score in the
                // title, so a score of 50 reads 50金币. Status 2 hides the float view.
                when (item.status) {
                    0 -> {
                        //暂不满足领取条件
                        binding.float_view.visibility = View.VISIBLE
                        binding.float_view.showRewardPending()
                        binding.tabRead.setOnClickListener { v ->
                            onTask2NotReadyClick(item, v)
                        }
                    }

                    1 -> {
                        //可领取的状态
                        binding.float_view.visibility = View.VISIBLE
                        binding.float_view.showRewardReady()
                        task2Animator = startBreatheAnimation(binding.tabRead)
                        binding.tvSign.text = "${item.score}金币"
                        binding.tabShopTextSelect.text = "可领取"
                        binding.tabRead.setOnClickListener { v -> onTask2Click(item, v) }
                    }

                    2 -> {
                        //已完成
                        binding.tabShopImageViewSelect.setImageResource(R.drawable.yy)
                        binding.tvSign.setTextColor(Color.parseColor("#E13B4E"))
                        //隐藏浮动view
                        binding.float_view.visibility = View.GONE
                    }
                }
            }
        }

        //第三个任务
        if ((config.list?.size ?: 0) > 2) {
            // getOrNull is followed by a plain let, so the reward duration is set even for a null
            // entry. A time of 30 gives 30000 ms, and a missing time gives 60000 ms.
            config.list?.getOrNull(2).let { item ->
                //浮动view的奖励计时时长
                binding.float_view.setRewardTimeDuration((item?.time?:60) * 1000L)
                item?.let {
                    //绑定标题
                    binding.tvHint.text = "${item.title}"
                    binding.textLearnMore.text = "${item.titleNum}/${item.titleTotal}"
                    //还原状态
                    binding.tabUser.setImageResource(R.drawable.yx)
                    binding.tvHint.setTextColor(Color.parseColor("#FFFFFF"))
                    task3Animator?.cancel()
                    // Status 0 opens a not-found dialog on click, 1 pulses the row and makes it
                    // claimable, and 2 marks it done.
                    when (item.status) {
                        0 -> {
                            binding.tabShop.setOnClickListener { v ->
                                onTask3NotReadyClick(item, v)
                            }
                        }

                        1 -> {
                            //可领取
                            task3Animator = startBreatheAnimation(binding.tabShop)
                            binding.textLearnMore.text = "可领取"
                            binding.tabShop.setOnClickListener { v -> onTask3Click(item, v) }
                        }

                        2 -> {
                            //已完成
                            binding.tabUser.setImageResource(R.drawable.yy)
                            binding.tvHint.setTextColor(Color.parseColor("#E13B4E"))
                        }
                    }
                }
            }
        }
    }

    /**
     * 领取第一个任务的奖励
     */
    private fun onTask1Click(item: MobDyShopRedTask, view: View) {
        // Type 0 selects the toast branch in onRewardClaimed rather than a dialog.
        claimReward(0, item)
    }

    /**
     * 暂不满足领取条件
     */
    private fun onTask2NotReadyClick(item: MobDyShopRedTask, view: View) {
        // A missing time is shown as 0 in the message.
        DouYinRewardCommonDialog.show(activity,
            "不满足领取条件",
            "浏览商城${item.time ?: "0"}s可领取${item.score}金币",
            "",
            ""
        )
    }

    /**
     * 可领取
     */
    private fun onTask2Click(item: MobDyShopRedTask, view: View) {
        //领取金币
        claimReward(1, item)
    }

    /**
     * 领取下单奖励
     */
    private fun onTask3Click(item: MobDyShopRedTask, view: View) {
        //下单领取
        claimReward(2, item)
    }

    /**
     * 暂未查到下单记录
     */
    private fun onTask3NotReadyClick(item: MobDyShopRedTask?, view: View) {
        DouYinRewardCommonDialog.show(activity, "暂未查到下单记录", "下单后可获得${item?.score ?: "0"}金币", "", "下单会有一定延迟，可稍后查看")
    }

    private fun onCloseClick(v: View) {
        finishActivity()
    }

    // 领取奖励
    private fun claimReward(type: Int, item: MobDyShopRedTask) {
        // A missing rewardAction is sent as an empty string. A failed claim shows a toast, clears
        // the float view's waiting state and does not refresh.
        ApiService.requestService.commonReward(item.rewardAction ?: "").subscribeResultV5(success = { v ->
            onRewardClaimed(type, v)
        }, error = {
            binding.float_view.setWaitToGetReward(false)
            ToastUtil.showShortToast("奖励领取失败，请稍后再试~")
        })
    }

    /**
     * 领取成功
     * 0 第一个任务
     * 1 浏览商城
     * 2 下单
     */
    private fun onRewardClaimed(type: Int, it: BasicResultV5<CommonReward>) {
        // Clears the float view's waiting state on every success, even when the response has no
        // data.
        binding.float_view.setWaitToGetReward(false)
        // Null data skips the toast or dialog but still falls through to the refresh below.
        it.data?.let { reward ->
            when (type) {
                0 -> {
                    //领取金币
                    val score = reward.score ?: "0"
                    ToastUtil.showShortToast("+${score}金币")
                }

                // The message uses secondTask's time, defaulting to 60, so a time of 45 reads 45s.
                // Dismissing the dialog requests the config again, on top of the immediate refresh
                // below.
                1 -> {
                    //浏览商城
                    DouYinRewardCommonDialog.show(
                        activity,
                        "恭喜你获得",
                        "成功浏览商城${((secondTask?.time ?: 60))}s奖励",
                        "${reward.score ?: 0}",
                        "")?.setOnDismissListener {
                        //刷新配置
                        requestShopConfig()
                    }
                }

                2 -> {
                    //下单
                    DouYinRewardCommonDialog.show(
                        activity,
                        "恭喜你获得",
                        "成功下单奖励",
                        "${reward.score ?: 0}",
                        "")?.setOnDismissListener {
                        //刷新配置
                        requestShopConfig()
                    }
                }
            }
        }

        // Runs after every successful claim, so the rows rebind with the new statuses without
        // waiting for a dialog to close.
        requestShopConfig()
    }

}
