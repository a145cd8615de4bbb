/*
 * Loads the task list with a coroutine call to ApiService, and showTasks rebuilds items as a
 * header row followed by a titled card each for new-user and daily tasks. Further rows arrive
 * later from callbacks: material install and trial jobs, and feed-ad reward rows. items is the
 * single list the adapter shows, so each later insertion indexes into it as it stands when the
 * callback runs. Clicks return through the adapter's actionListener to onAction, which claims
 * rewards, opens material tasks, exchanges coins, opens withdraw or reloads.
 */
package com.calmeno.novel.ui.home.taskCenter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmeno.novel.dialog.CommonRewardDialog
import com.calmeno.novel.manager.NavHelper
import com.calmeno.novel.task.dialog.NewTaskExchangeDialog
import com.calmeno.novel.ui.account.WithdrawActivity
import com.calmeno.novel.ui.home.taskCenter.helper.MaterialTaskHelper
import com.mitabex.basic.model.TaskCenter
import com.mitabex.basic.model.TaskCenterItem
import com.mitabex.basic.net.api.service.ApiService
import com.renrezo.base.BaseFragment
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.databinding.FragmentTaskCenterBinding
import com.torbebex.reader.adapter.task.TaskCenterNewAdapter
import com.torbebex.reader.adapter.task.TaskRewardHelper
import com.torbebex.reader.adapter.task.TaskRewardHelperYLH
import com.torbebex.reader.extensions.applyLocalTaskParams
import com.torbebex.reader.viewModel.HomeViewModel
import kotlinx.coroutines.launch
import net.ralterio.kit.utils.user.UserManager

/**
 * The task centre tab (also opened full screen with "show_close_view"): wallet header, new-user
 * and daily tasks from the server, a task the server marks attach_list_flow followed by the
 * feed-ad reward task of the first network whose task config is served. A finished task's reward is claimed through
 * [TaskCenterViewModel]; other tasks go where [NavHelper] sends their action, material
 * (install / trial) tasks through [MaterialTaskHelper].
 */
class TaskCenterFragment : BaseFragment() {

    private val binding by lazy { FragmentTaskCenterBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this).get(TaskCenterViewModel::class.java) }
    /**
     * The adapter's backing list. showTasks clears and refills it, and async callbacks append to
     * it or insert into it.
     */
    private val items = ArrayList<TaskCenterItem>()
    private val adapter by lazy {
        TaskCenterNewAdapter(items).apply {
            // The third callback argument is ignored.
            actionListener = { action, task, _ -> onAction(action, task) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the close button stays hidden.
        val showClose = arguments?.getBoolean("show_close_view") == true
        binding.firstImageView.visibility = if (showClose) View.VISIBLE else View.GONE
        binding.firstImageView.setOnClickListener { activity?.finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { loadTasks() }
        loadTasks()
        // The list shared by every screen, reloaded by BaseMiddleActivity.forceRefreshTaskCenterConfig, once this has its own.
        HomeViewModel.taskCenter.observe(viewLifecycleOwner) { if (it != null && items.isNotEmpty()) showTasks(it) }
    }

    override fun onResume() {
        super.onResume()
        TaskRewardHelperYLH.onActivityResume(activity)
        // The first load already starts in onViewCreated, so the reload is skipped while the list
        // is empty; later resumes refresh it.
        if (items.isNotEmpty()) loadTasks()
    }

    private fun loadTasks() {
        lifecycleScope.launch {
            // A failed result check, null data and a thrown error all become null and lead to the
            // same retry toast.
            val taskCenter = try {
                // Sends 1 when logged in, otherwise 0.
                ApiService.requestService.requestTaskCenterList(if (UserManager.isLoggedIn) 1 else 0)
                    .takeIf { it.checkResultAvailable() }?.data
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            // Stops here if the view was destroyed while the request ran.
            if (view == null) return@launch
            binding.swipeRefreshLayout.isRefreshing = false
            if (taskCenter == null) {
                ToastUtil.showCharSequence("任务加载失败，请下拉重试~")
            } else {
                showTasks(taskCenter)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showTasks(taskCenter: TaskCenter) {
        // Drops rows that earlier callbacks added; the material and reward rows are requested
        // again below.
        items.clear()
        items.add(TaskCenterItem().apply { listItemType = TaskCenterNewAdapter.HEADER_TYPE })
        addCard("新人任务", taskCenter.newTask)
        addCard("日常任务", taskCenter.dailyTask)
        adapter.taskCenter = taskCenter
        adapter.itemList = items
        adapter.notifyDataSetChanged()
        // Material rows are appended after the full notify, each with its own insert notice, so
        // they follow the cards in the order their replies arrive.
        addMaterialTask("Install")
        addMaterialTask("Trial")
        // filter makes a new list, so rows inserted later by callbacks cannot disturb this loop.
        items.filter { it.attachListFlow == 1 }.forEach { addRewardTask(it) }
    }

    /** The feed-ad reward task row after the task, once its helper has an ad and a reward config. */
    private fun addRewardTask(after: TaskCenterItem) {
        val activity = activity ?: return
        // The first check that passes wins, in the order merge, YLH, BQT, CSJ; if none passes, no
        // row is added.
        val (type, request) = when {
            TaskRewardHelper.canShowMergeAd() -> TaskCenterNewAdapter.REWARD_MARGE_TYPE to TaskRewardHelper::requestMergeReward
            TaskRewardHelper.canShowYlhAd() -> TaskCenterNewAdapter.REWARD_YLH_TYPE to TaskRewardHelper::requestYlhReward
            TaskRewardHelper.canShowBqtAd() -> TaskCenterNewAdapter.REWARD_BQT_TYPE to TaskRewardHelper::requestBqtReward
            TaskRewardHelper.canShowCsjAd() -> TaskCenterNewAdapter.REWARD_CSJ_TYPE to TaskRewardHelper::requestCsjReward
            else -> return
        }
        // Created before the request so the callback can tell whether it is already listed.
        val row = TaskCenterItem().apply { listItemType = type }
        request(activity, after) {
            // The list may have been reloaded (on resume) while the ad loaded: the row follows the task as the list holds it now.
            val at = items.indexOfFirst { it.attachListFlow == 1 && it.id == after.id } + 1
            // at is 0 when indexOfFirst gives -1, meaning the task is no longer listed. A task at
            // index 4 gives at 5, so the row goes directly under it.
            if (view == null || at == 0 || row in items) return@request
            items.add(at, row)
            adapter.notifyItemInserted(at)
        }
    }

    /** The server's app install / trial task for the media config's packages, as a material job row. */
    private fun addMaterialTask(type: String) = viewModel.requestMaterialTask(type) { task ->
        if (task == null || view == null) return@requestMaterialTask
        task.applyLocalTaskParams()
        task.listItemType = TaskCenterNewAdapter.MATERIAL_JOB_TYPE
        items.add(task)
        // The row went to the end, so its index is the new size minus one.
        adapter.notifyItemInserted(items.size - 1)
    }

    private fun addCard(title: String, tasks: List<TaskCenterItem>?) {
        // A null or empty group adds neither a title nor rows.
        if (tasks.isNullOrEmpty()) return
        items.add(TaskCenterItem().apply {
            this.title = title
            listItemType = TaskCenterNewAdapter.DAILY_CARD_HEADER_TYPE
        })
        tasks.forEachIndexed { index, task ->
            task.listItemHeader = index == 0
            task.listItemFooter = index == tasks.size - 1
            items.add(task)
        }
    }

    private fun onAction(action: String, task: TaskCenterItem?) {
        val activity = activity ?: return
        when (action) {
            "daily_task", "bubble_task" -> task?.let { onTaskClick(it) }
            "coin_exchange" -> exchangeCoins()
            "start_withdraw", "read_withdraw_task" -> WithdrawActivity.startActivity(activity)
            "refresh_task" -> loadTasks()
        }
    }

    private fun onTaskClick(task: TaskCenterItem) {
        val activity = activity ?: return
        when {
            // Status 1: the task is done and its reward can be claimed.
            task.status == 1 -> viewModel.requestCommonReward(task) { reward ->
                if (reward != null) {
                    // The list reloads after the reward dialog's callback, so the claimed task
                    // shows its new status.
                    CommonRewardDialog.show(activity, reward) { loadTasks() }
                } else {
                    ToastUtil.showCharSequence("奖励领取失败，请稍后再试~")
                }
            }
            task.action == "install_yuanbao_task" || task.action == "start_yuanbao_task" ->
                MaterialTaskHelper.handleTaskClick(activity, task, lifecycleScope)
            else -> NavHelper.navigateByAction(activity, task)
        }
    }

    private fun exchangeCoins() {
        viewModel.handleCoinExchange { result ->
            val activity = activity ?: return@handleCoinExchange
            if (result == null) {
                ToastUtil.showCharSequence("兑换失败~")
            } else {
                // Status 0 passes 0 to the dialog and any other status passes 1; the list reloads
                // only when there is a result.
                NewTaskExchangeDialog.show(activity, if (result.status == 0) 0 else 1, result)
                loadTasks()
            }
        }
    }
}
