package com.calmeno.novel.task.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.calmeno.novel.dialog.CommonRewardDialog
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.widget.dialog.BaseDialog
import com.renrilio.ninenine.databinding.DialogUserSignBinding
import com.torbebex.basic.bean.response.actual.SignConfig
import com.torbebex.reader.module.BaseMiddleActivity
import com.torbebex.reader.viewModel.HomeViewModel

/**
 * The daily sign-in: the config's title, streak and top reward, the cycle's days (today's row
 * marked, signed ones dimmed) and the sign button, which claims today's reward through the page's
 * [HomeViewModel], shows it and refreshes the task centre. A config signed today claims nothing.
 */
class UserSignDialog(
    private val page: BaseMiddleActivity,
    private val viewModel: HomeViewModel,
    private val config: SignConfig
) : BaseDialog(page) {

    private val binding by lazy { DialogUserSignBinding.inflate(layoutInflater) }

    override val isLifecycleSafe: Boolean
        get() = true

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenLayout(binding.root)
        binding.hintText.text = config.title ?: ""
        binding.dateText.text = config.subTitle ?: ""
        binding.pointsText.text = "最高可得${config.maxRewardAmount}金币"
        binding.ruleText.text = config.buttonSign?.desc ?: ""
        // Each day's row, title and status. Day one's row is bound as rowOneExtra (rowOne holds the
        // dialog's content) and day seven's status as signText: their ids follow in each row's order.
        val rows = with(binding) {
            listOf(
                Triple(rowOneExtra, rowOneTitle, rowOneStatus), Triple(rowTwo, rowTwoTitle, rowTwoStatus),
                Triple(rowThree, rowThreeTitle, rowThreeStatus), Triple(rowFour, rowFourTitle, rowFourStatus),
                Triple(rowFive, rowFiveTitle, rowFiveStatus), Triple(rowSix, rowSixTitle, rowSixStatus),
                Triple(rowSeven, rowSevenTitle, signText)
            )
        }
        rows.forEachIndexed { index, (row, title, status) ->
            val day = config.signDays.getOrNull(index)
            row.visibility = if (day == null) View.GONE else View.VISIBLE
            if (day == null) return@forEachIndexed
            title.text = day.title
            status.text = if (day.status == 1) "已签到" else "+${day.rewardAmount}金币"
            row.alpha = if (day.status == 1) 0.5f else 1f
            row.setBackgroundColor(if (day.today == 1) Color.parseColor("#FFFFF1E0") else Color.TRANSPARENT)
        }
        binding.signButton.text = config.buttonSign?.but ?: ""
        binding.signButton.alpha = if (config.signed == 1) 0.5f else 1f
        binding.signButton.setSafeClickListener { sign() }
        binding.headerIcon.setSafeClickListener { dismiss() }
    }

    private fun sign() {
        val action = config.rewardAction
        if (config.signed == 1 || action.isNullOrEmpty()) return
        viewModel.requestSignReward(action, "") { reward ->
            if (reward == null) {
                ToastUtil.showCharSequence("奖励领取失败，请稍后再试~")
                return@requestSignReward
            }
            CommonRewardDialog.show(page, reward)
            page.forceRefreshTaskCenterConfig()
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun show(page: BaseMiddleActivity, viewModel: HomeViewModel, config: SignConfig) {
            if (page.isFinishing) return
            UserSignDialog(page, viewModel, config).show()
        }
    }
}
