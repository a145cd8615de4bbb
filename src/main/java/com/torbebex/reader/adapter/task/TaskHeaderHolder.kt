/*
 * Binds the task-center header: up to two bubble rewards, the coin and cash tickers and the
 * withdraw tooltip, all read from taskCenter. Taps on bubbles, the cash area and the coin area go
 * to one shared callback, which receives an action key ("bubble_task", "start_withdraw" or
 * "coin_exchange") and, for bubbles only, the tapped item. taskCenter must be assigned before
 * bindData or bindAndListen runs. showLottieAnimation and showExchangeResult frame an exchange:
 * the first shows the animation and the second hides it and writes the new balances.
 */
package com.torbebex.reader.adapter.task

import android.view.View
import com.torbebex.reader.widget.task.TaskHeaderBubbleView
import com.mitabex.basic.bean.ExchangeResult
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.TaskCenter
import com.mitabex.basic.model.TaskCenterItem
import com.renrilio.ninenine.databinding.ItemTaskHeaderBinding
import net.ralterio.kit.app.core.SensorsUtils
import net.ralterio.kit.ext.loadAnimationUrl

class TaskHeaderHolder(val binding: ItemTaskHeaderBinding) :
    TaskCenterBaseHolder(binding) {
    private val logTag = TaskHeaderHolder::class.java.simpleName

    /**
     * While this is null, binding hides both bubbles, sets both ticker texts to null and makes the
     * tooltip invisible.
     */
    var taskCenter: TaskCenter? = null

    /**
     * Sends the withdraw action with no items to the callback, then records the click event for
     * the task page.
     */
    private fun onCashClick(function: ((String, TaskCenterItem?,TaskCenterItem?) -> Unit)?, v: View) {
        function?.invoke("start_withdraw", null,null)
        SensorsUtils.trackElementClick(
            "task_page",
            "task_withdrawal_icon",
            "任务页提现"
        )
    }

    /**
     * The tapped bubble goes to the callback as the first item so the receiver knows which reward
     * to claim.
     */
    private fun onBubbleClick(function: ((String, TaskCenterItem?,TaskCenterItem?) -> Unit)?,task: TaskCenterItem, v: View) {
        function?.invoke("bubble_task", task,null)
    }

    private fun onCoinClick(function: ((String, TaskCenterItem?,TaskCenterItem?) -> Unit)?, v: View) {
        function?.invoke("coin_exchange", null,null)
        SensorsUtils.trackElementClick(
            "task_page",
            "task_coin_exchange_for_cash_icon",
            "金币换现金"
        )
    }

    private fun bindBubbleTasks(
        bubbles: List<TaskCenterItem>?,
        function: ((String, TaskCenterItem?, TaskCenterItem?) -> Unit)? = null,
    ) {
        // A null or empty list hides both bubbles before any lookup happens.
        if (bubbles.isNullOrEmpty()) {
            binding.leftBubble.visibility = View.GONE
            binding.rightBubble.visibility = View.GONE
            return
        }
        // Bubbles are matched by id, not by list position: id "1" goes to the left slot and id "2"
        // to the right. Other ids are ignored, and if an id repeats only its first match is used.
        val firstBubble = bubbles.firstOrNull { it.id == "1" }
        if (firstBubble != null) {
            // Status 2 hides the left bubble; any other status lets bindBubbleView decide whether
            // it is shown.
            if (firstBubble.status != 2) {
                bindBubbleView(binding.leftBubble, firstBubble, function)
            } else {
                binding.leftBubble.visibility = View.GONE
            }
        } else {
            binding.leftBubble.visibility = View.GONE
        }

        // The second bubble is hidden when it is missing or has status 2.
        val secondBubble = bubbles.firstOrNull { it.id == "2" }
        if (secondBubble == null || secondBubble.status == 2) {
            binding.rightBubble.visibility = View.GONE
        } else {
             bindBubbleView(binding.rightBubble, secondBubble, function)
        }

    }

    private fun bindBubbleView(
        view: TaskHeaderBubbleView,
        it: TaskCenterItem,
        function: ((String, TaskCenterItem?, TaskCenterItem?) -> Unit)?,
    ) {
        // A positive nextTime hides the bubble even when its status would allow it. A null
        // nextTime counts as 0, so that bubble is shown.
        if ((it.nextTime ?: 0) > 0) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.showScore(it)
            // Status -1 shows the bubble at half opacity, but its click listener is still attached
            // below.
            if (it.status == -1) {
                view.alpha = 0.5f
            } else {
                view.alpha = 1f
            }
            view.setSafeClickListener { v ->
                onBubbleClick(function, it, v)
            }
        }

    }

    fun bindData(function: ((String, TaskCenterItem?,TaskCenterItem?) -> Unit)?) {
        bindBubbleTasks(taskCenter?.bubbleTaskList, function)
        // The entry at index 0 feeds the coin ticker and the entry at index 1 feeds the cash
        // ticker. A missing entry sets that ticker's text to null.
        val secondWallet = taskCenter?.userWallet?.getOrNull(0)
        val firstWallet = taskCenter?.userWallet?.getOrNull(1)
        binding.coinTicker.text = secondWallet?.score
        binding.cashTicker.text = firstWallet?.score

        val list = taskCenter?.tooltipList
        // INVISIBLE rather than GONE keeps the withdraw area's space in the layout when there are
        // no tooltips.
        if (list.isNullOrEmpty()) {
            binding.withdrawLayout.visibility = View.INVISIBLE
            binding.withdrawTooltip.visibility = View.INVISIBLE
        } else {
            binding.withdrawLayout.visibility = View.VISIBLE
            binding.withdrawTooltip.visibility = View.VISIBLE
            binding.withdrawTooltip.bindTooltips(list, "TaskCenter")
        }
    }

    /**
     * The animation stays visible until showExchangeResult sets it to GONE.
     */
    fun showLottieAnimation() {
        binding.lottieAnimation.visibility = View.VISIBLE
        binding.lottieAnimation.loadAnimationUrl("http://res.reader.example/app-res/new_task_exchange_money.json")
    }

    /**
     * bindData attaches no listeners to the cash and coin areas, so call this method whenever
     * those taps must reach the callback.
     */
    fun bindAndListen(function: ((String, TaskCenterItem?,TaskCenterItem?) -> Unit)?) {
        bindData(function)
        binding.cashLayout.setSafeClickListener {
            onCashClick(function, it)
        }
        binding.coinLayout.setSafeClickListener {
            onCoinClick(function, it)
        }
    }

    /**
     * The result replaces the tickers directly without rebinding taskCenter. money goes through
     * toString because the ticker needs text.
     */
    fun showExchangeResult(result: ExchangeResult) {
        binding.lottieAnimation.visibility = View.GONE
        binding.coinTicker.text = result.score
        binding.cashTicker.text = result.money.toString()
    }
}
