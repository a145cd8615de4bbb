/*
 * Shows a bottom sheet over the reader with the user's score and money balances and a short list
 * of reading and listening time tasks. When the view is created, it shows a loading dialog,
 * observes the task info LiveData from ReaderViewModel and requests the tasks. Each emission
 * closes the loader and rebuilds the taskItems list that the adapter renders from. The header,
 * body and footer lead to score exchange, withdrawal or the full task center, and the first two
 * check login first. Successful claims and exchanges request the tasks again, so the observer
 * refreshes the sheet.
 */
package com.torbebex.reader.module.reader.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbebex.reader.adapter.task.TaskCenterNewAdapter
import com.torbebex.reader.dialog.LoadingDialog
import com.torbebex.reader.module.weChart.WXEntryActivity
import com.torbebex.reader.viewModel.ReaderViewModel
import com.calmeno.novel.dialog.CommonRewardDialog
import com.calmeno.novel.manager.NavHelper
import com.calmeno.novel.task.dialog.NewTaskExchangeDialog
import com.calmeno.novel.ui.account.WithdrawActivity
import com.calmeno.novel.ui.home.taskCenter.TaskCenterFragment
import com.calmeno.novel.ui.home.taskCenter.TaskCenterViewModel
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.BookTaskInfo
import com.mitabex.basic.model.CommonReward
import com.mitabex.basic.model.TaskCenterItem
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.utils.YouthThreadUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renrilio.ninenine.databinding.FragmentReaderTaskBottomSheetBinding
import net.ralterio.kit.ui.activity.ContainerActivity
import net.ralterio.kit.utils.runOnMainThreadDelayed
import net.ralterio.kit.utils.user.UserManager

/**
 * fromType decides which task action still navigates after the sheet closes: "Listener" allows
 * only nav_to_book_shelf, and any other value allows only audio_book.
 */
class ReaderTaskSheetFragment(val fromType: String = "Listener") : BottomSheetDialogFragment() {

    companion object {

        private const val TAG = "ReaderTaskSheetFragment"

        fun show(fragmentManager: FragmentManager, fromType: String) {
            // Returns early so that calling show while a sheet is already added under TAG does not
            // stack a second one.
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }
            ReaderTaskSheetFragment(fromType).show(fragmentManager, TAG)
        }
    }

    private val binding by lazy { FragmentReaderTaskBottomSheetBinding.inflate(layoutInflater) }

    private val loadingDialog by lazy { LoadingDialog(requireActivity()) }

    /**
     * The adapter reads this same list, so updateTaskInfo changes it in place and then notifies
     * the adapter instead of replacing it.
     */
    private val taskItems = ArrayList<TaskCenterItem>()

    /**
     * Both ViewModels are scoped to this fragment through ViewModelProvider(this).
     */
    private val taskCenterViewModel by lazy {
        ViewModelProvider(this).get(TaskCenterViewModel::class.java)
    }

    private val readerViewModel by lazy {
        ViewModelProvider(this).get(ReaderViewModel::class.java)
    }

    private val adapter by lazy {
        TaskCenterNewAdapter(
                taskItems
        ).apply {
            // Only a "daily_task" action with a non-null item reaches handleItemClick; any other
            // action just closes the sheet.
            actionListener = { action, item, taskItem ->
                when (action) {
                    "daily_task" -> {
                        item?.let { handleItemClick(it) }
                    }

                    else -> {
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The parent is the bottom sheet container, and the cast throws if it is not a View.
        // Starting expanded with skipCollapsed set opens the sheet fully, and dragging it down
        // hides it without stopping at the peek height.
        val parent = requireView().parent as View
        BottomSheetBehavior.from(parent).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }

        // Both the window and the container are made transparent so that only the layout's own
        // background shows.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        (requireView().parent as? View)?.setBackgroundResource(android.R.color.transparent)
    }

    override fun onViewCreated(
            view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Every emission, including a null one, closes the loading dialog, but only non-null info
        // updates the sheet.
        readerViewModel.getTaskInfo().observe(this, { taskInfo ->
            loadingDialog.dismiss()

            taskInfo?.let { updateTaskInfo(it) }
        })

        // The loader is shown before the request so that the first emission can close it.
        loadingDialog.show()
        readerViewModel.requestReaderTasks()
    }

    /**
     * Builds at most two rows: the read time task marked as header and the audio task marked as
     * footer, both of READ_TIME_TYPE. For example, if only audioTimeTask is present, the list
     * holds one row flagged as footer but not as header, and if both are null the list ends up
     * empty.
     */
    private fun updateTaskInfo(info: BookTaskInfo) {
        binding.tickerView.text = info.userScore.toString()
        binding.secondTickerView.text = info.money.toString()

        taskItems.clear()
        info.readTimeTask?.let {
            it.listItemHeader = true
            it.listItemType = TaskCenterNewAdapter.READ_TIME_TYPE
            taskItems.add(it)
        }

        info.audioTimeTask?.let {
            it.listItemFooter = true
            it.listItemType = TaskCenterNewAdapter.READ_TIME_TYPE
            taskItems.add(it)
        }

        adapter.notifyDataSetChanged()
    }

    private fun initListeners() {
        binding.appCompatImageView.setOnClickListener { dismiss() }

        binding.headerLayout.setSafeClickListener {
            exchangeScore()
        }

        // The detach check stops requireContext from throwing, and a user who is not logged in is
        // sent to WXEntryActivity instead of the withdraw screen.
        binding.bodyLayout.setOnClickListener {
            if (context == null || activity == null) {
                return@setOnClickListener
            }
            if (!UserManager.isLoggedIn) {
                WXEntryActivity.start(requireContext())
                return@setOnClickListener
            }
            WithdrawActivity.startActivity(requireContext())
        }

        binding.footerLayout.setSafeClickListener {
            ContainerActivity.start(
                    requireActivity(),
                    TaskCenterFragment::class.java,
                    Bundle().apply {
                        putBoolean("show_close_view", true)
                    }
            )
        }
    }

    /**
     * A null result only shows a toast. Status 0 shows exchange dialog type 0 at once. Any other
     * status plays the header animation, then after 600 ms shows the result in the header and
     * dialog type 1. For every non-null result the tasks are requested again right after this is
     * scheduled.
     */
    fun exchangeScore() {
        if (context == null || activity == null) {
            return
        }
        if (!UserManager.isLoggedIn) {
            WXEntryActivity.start(requireContext())
            return
        }
        taskCenterViewModel.handleCoinExchange { result ->
            if (result == null) {
                ToastUtil.showToast("兑换失败~")
            } else {
                YouthThreadUtils.runOnUiThread {
                    // 兑换成功,弹窗兑换信息展示框
                    if (result.status == 0) {
                        NewTaskExchangeDialog.show(requireActivity(), 0, result)
                    } else {
                        val headerHolder = adapter.headerHolder?.get()
                        headerHolder?.showLottieAnimation()

                        runOnMainThreadDelayed(600) {
                            // The header holder is read again after the delay instead of reusing
                            // the earlier one, since it may be gone by then.
                            adapter.headerHolder?.get()?.showExchangeResult(result)
                            // activity?.let skips the dialog if the fragment was detached during
                            // the delay.
                            activity?.let { NewTaskExchangeDialog.show(it, 1, result) }
                        }
                    }
                }

                readerViewModel.requestReaderTasks()
            }
        }
    }


    private fun handleItemClick(item: TaskCenterItem) {
        // Status 1: the reward of this task can be claimed
        if (item.status == 1) {
            // A claim keeps the sheet open, and on success refreshes the tasks before showing the
            // reward dialog.
            taskCenterViewModel.requestCommonReward(item) { reward ->
                if (reward != null) {
                    readerViewModel.requestReaderTasks()
                    showRewardDialog(item, reward)
                } else {
                    ToastUtil.showToast("奖励领取失败，请稍后再试~")
                }
            }
            return
        }

        // For any status other than 1, the sheet closes first and navigation then depends on
        // fromType. For example, a fromType of "Reader" with action audio_book closes and
        // navigates, while nav_to_book_shelf only closes.
        dismiss()

        if (fromType == "Listener") {
            if (item.action == "nav_to_book_shelf") {
                NavHelper.navigateByAction(requireActivity(), item)
            }
            return
        }
        if (item.action == "audio_book") {
            NavHelper.navigateByAction(requireActivity(), item)
        }
    }

    private fun showRewardDialog(item: TaskCenterItem, reward: CommonReward) {
        if (context == null || activity == null) {
            return
        }
        YouthThreadUtils.runOnUiThread {
            // The when has only an else branch, so every action shows CommonRewardDialog, and
            // closing that dialog requests the tasks once more.
            when (item.action) {
                else -> {
                    CommonRewardDialog.show(requireActivity(), reward) {
                        readerViewModel.requestReaderTasks()
                    }
                }
            }
        }
    }
}
