/*
 * Builds its rows in code inside a vertical LinearLayout. It fetches the meals on create and again
 * after every successful claim, so statuses always come from the server. Tappability is decided
 * once per draw from the device's current hour, so a meal whose window opens while the dialog is
 * up stays untappable until the next load. Claims go through CloneTaskHelper and need the owner
 * activity that show() sets.
 */
package com.calmeno.novel.task.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.calmeno.novel.task.CloneTaskHelper
import com.mitabex.basic.bean.DinnerTaskItem
import com.mitabex.basic.net.repository.InternetV2RequestRepository
import com.mitabex.basic.net.rx.SchedulerHelper
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.widget.dialog.BaseDialog
import io.reactivex.rxkotlin.subscribeBy
import java.util.Calendar

/**
 * The three-meals task: breakfast, lunch and dinner each pay coins when claimed within their
 * hours (start..end); onClaimed runs after a reward was granted.
 */
class DinnerTaskDialog(activity: Activity, private val onClaimed: (() -> Unit)?) : BaseDialog(activity) {

    private val list by lazy { LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 48) } }

    override val isLifecycleSafe: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(list)
        load()
    }

    private fun load() {
        disposables.add(InternetV2RequestRepository.getInstance().getTaskThreeMeals()
            .compose(SchedulerHelper.schedulerHelper())
            .subscribeBy(onError = { ToastUtil.showCharSequence(it.message ?: "") }, onNext = { show(it.data.orEmpty()) }))
    }

    private fun show(meals: List<DinnerTaskItem>) {
        // Clears the previous rows so a reload after a claim does not append duplicates.
        list.removeAllViews()
        // Uses the local hour, 0 to 23. The window includes start and excludes end, so start 11
        // and end 14 is open at 11, 12 and 13 but not at 14.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        meals.forEach { meal ->
            val open = meal.status == 0 && hour >= meal.start && hour < meal.end
            list.addView(TextView(context).apply {
                text = "${meal.title}  ${meal.start}:00-${meal.end}:00  +${meal.score}" + when {
                    // Any non-zero status reads as claimed. Status 0 outside its hours gets no
                    // suffix and no click.
                    meal.status != 0 -> "  已领取"
                    open -> "  领取"
                    else -> ""
                }
                gravity = Gravity.CENTER_VERTICAL
                setPadding(0, 24, 0, 24)
                if (open) setOnClickListener { claim(meal) }
            })
        }
    }

    private fun claim(meal: DinnerTaskItem) {
        val activity = ownerActivity ?: return
        // A null rewardAction returns from claim without a request.
        CloneTaskHelper.requestCommonReward(activity, meal.rewardAction ?: return, "") {
            onClaimed?.invoke()
            load()
        }
    }

    companion object {
        @JvmStatic
        fun show(activity: Activity?, onClaimed: (() -> Unit)?) {
            if (activity == null || activity.isFinishing) return
            DinnerTaskDialog(activity, onClaimed).apply { setOwnerActivity(activity) }.show()
        }
    }
}
