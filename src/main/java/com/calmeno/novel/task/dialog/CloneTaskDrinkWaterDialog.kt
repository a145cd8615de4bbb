/*
 * Fetches the water config on create, draws it into eight fixed cup views, and keeps it so claim()
 * knows which reward action to send. When the server accepts a claim, the dialog toasts and
 * redraws the cups from that same response, with no second fetch. When the server rejects a claim,
 * the dialog toasts its message. Both requests are added to disposables.
 */
package com.calmeno.novel.task.dialog

import android.app.Activity
import android.os.Bundle
import com.mitabex.basic.bean.CloneTaskCenterWaterConfig
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.net.repository.InternetV2RequestRepository
import com.mitabex.basic.net.rx.SchedulerHelper
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.widget.dialog.BaseDialog
import com.renrilio.ninenine.databinding.DialogCloneTaskDrinkWaterBinding
import io.reactivex.rxkotlin.subscribeBy

/**
 * The drink-water task: eight cups a day, each worth some coins; the button claims the next cup
 * when its time has come (the server decides) and the cups are redrawn from its answer.
 */
class CloneTaskDrinkWaterDialog(activity: Activity) : BaseDialog(activity) {

    private val binding by lazy { DialogCloneTaskDrinkWaterBinding.inflate(layoutInflater) }
    /**
     * Null until the first non-null config arrives, and claim() does nothing until then.
     */
    private var config: CloneTaskCenterWaterConfig? = null

    override val isLifecycleSafe: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenLayout(binding.root)
        binding.iconImage.setSafeClickListener { dismiss() }
        binding.confirmButton.setSafeClickListener { claim() }
        disposables.add(InternetV2RequestRepository.getInstance().getTaskDrink()
            .compose(SchedulerHelper.schedulerHelper())
            .subscribeBy(onError = { ToastUtil.showCharSequence(it.message ?: "") }, onNext = { show(it.data?.water_child) }))
    }

    private fun show(water: CloneTaskCenterWaterConfig?) {
        // A null config leaves the previous config and the drawn views as they were.
        config = water ?: return
        binding.titleText.text = water.title ?: ""
        binding.subtitleText.text = water.desc ?: ""
        binding.confirmButton.text = water.but ?: "喝水打卡"
        val cups = listOf(binding.drinkItem1, binding.drinkItem2, binding.drinkItem3, binding.drinkItem4,
            binding.drinkItem5, binding.drinkItem6, binding.drinkItem7, binding.drinkItem8)
        // Always eight cups. A shorter list leaves the remaining cups blank and fully opaque, and
        // entries past the eighth are never drawn.
        cups.forEachIndexed { index, cup ->
            val item = water.list?.getOrNull(index)
            cup.titleText.text = item?.num ?: ""
            cup.countText.text = item?.bean ?: ""
            // status is text here, and only "1" dims a cup.
            cup.root.alpha = if (item?.status == "1") 0.5f else 1f
        }
    }

    private fun claim() {
        val action = config?.rewardAction ?: return
        // A response that fails checkResultAvailable still arrives in onNext and shows its msg.
        // onError covers only failed requests.
        disposables.add(ApiService.requestService.drinkReward(action)
            .compose(SchedulerHelper.schedulerHelper())
            .subscribeBy(onError = { ToastUtil.showCharSequence(it.message ?: "") }, onNext = {
                if (it.checkResultAvailable()) {
                    ToastUtil.showCharSequence("打卡成功")
                    show(it.data?.water_child)
                } else {
                    ToastUtil.showCharSequence(it.msg ?: "")
                }
            }))
    }

    companion object {
        @JvmStatic
        fun show(activity: Activity?) {
            if (activity == null || activity.isFinishing) return
            CloneTaskDrinkWaterDialog(activity).show()
        }
    }
}
