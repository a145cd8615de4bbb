package com.torbebex.reader.dialogFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.DialogListenerUnlockBinding
import com.renrilio.ninenine.databinding.ItemListenerUnlockNodeBinding
import com.renrilio.ninenine.databinding.ItemListenerUnlockTaskBinding
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.basic.utils.CommonMethodUtil
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.base.BaseDialogFragment

/**
 * Shown when the free listening time runs low or out: the time left, one row per unlock task
 * (a video unlocks its time; after the last one, listening is free all day), and the buttons to
 * watch a video, open the VIP centre or close. Actions reach the listener as "Reward", "Vip",
 * "Close", and "Unlock" when the state is refreshed.
 */
class ListenerUnlockDialogFragment : BaseDialogFragment() {
    private var binding: DialogListenerUnlockBinding? = null
    private var listener: ((action: String) -> Unit)? = null

    fun setListener(listener: (action: String) -> Unit) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogListenerUnlockBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        binding?.titleText?.text = "畅听时长"
        binding?.rewardButton?.text = "看视频解锁"
        binding?.vipButton?.text = "开通会员"
        binding?.closeIcon?.setOnClickListener { listener?.invoke("Close") }
        binding?.rewardButton?.setOnClickListener { listener?.invoke("Reward") }
        binding?.vipButton?.setOnClickListener { listener?.invoke("Vip") }
        refreshState()
    }

    /** Shows the time left and the tasks again, and lets the host update its own labels. */
    fun refreshState() {
        val duration = CommonParamsUtil.getListenerFreeDuration().value
        binding?.durationText?.text = when {
            duration == -999 -> "全天免费畅听中"
            duration <= 0 -> "您的畅听时长已用尽，看视频解锁全天畅听"
            else -> "剩余畅听时长 " + CommonMethodUtil.formatMinutesSeconds(duration)
        }
        refreshTaskList()
        listener?.invoke("Unlock")
    }

    /** One row per task, with a node for each: the first [done] tasks are marked done. */
    fun refreshTaskList() {
        val binding = binding ?: return
        val tasks = ModuleMediaConfigHelper.getListenerFreeTasks()
        val done = CommonParamsUtil.getListenerFreeCompleteCount().value
        val inflater = LayoutInflater.from(binding.root.context)
        binding.taskList.removeAllViews()
        binding.nodeList.removeAllViews()
        tasks.forEachIndexed { index, task ->
            val item = ItemListenerUnlockTaskBinding.inflate(inflater, binding.taskList, true)
            item.titleText.text = if (index == tasks.size - 1) "看第${index + 1}个视频" else "看第${index + 1}个视频，畅听${task.duration / 60}分钟"
            item.descText.text = when {
                index < done -> "已完成"
                index == tasks.size - 1 -> "全天免费畅听"
                else -> "+${task.duration / 60}分钟"
            }
            item.root.alpha = if (index < done) 0.5f else 1f
            val node = ItemListenerUnlockNodeBinding.inflate(inflater, binding.nodeList, true)
            node.root.isSelected = index < done
        }
        binding.rewardButton.isEnabled = done < tasks.size
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
