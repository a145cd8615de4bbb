/*
 * Loads the scene's config from the API through Rx, keeps it and its task list in fields, and
 * shows each task as a plain TextView row. Tapping an open row asks CloneTaskHelper for the ad
 * reward, using that row's position config and the config's reward action. The completion block
 * calls load again, which replaces the list and redraws every row. Pending requests are disposed
 * in onDestroy.
 */
package com.calmeno.mob

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmeno.novel.task.CloneTaskHelper
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.SimpleMobRoi12Config
import com.mitabex.basic.model.SimpleMobRoi12Item
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.net.rx.SchedulerHelper
import com.renrezo.base.BaseActivity
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.databinding.FragmentSimpleMobRoi12Binding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * The "watch and earn" scene: a list of reward slots from the server; an open slot (status 0)
 * plays its ad and, when watched through, pays the scene's reward, then the list reloads.
 */
class SimpleMobRoi12Activity : BaseActivity() {

    private val binding by lazy { FragmentSimpleMobRoi12Binding.inflate(layoutInflater) }
    private val disposables = CompositeDisposable()
    private var config: SimpleMobRoi12Config? = null
    private var tasks: List<SimpleMobRoi12Item> = emptyList()

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = tasks.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(48, 36, 48, 36) }) {}

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val task = tasks[position]
            (holder.itemView as TextView).apply {
                // Falls back to a 1-based label when tip is null and shows no score when score is
                // null; any status other than 0 gets the claimed label.
                text = "${task.tip ?: "第${position + 1}个红包"}  +${task.score ?: ""}" + if (task.status == 0) "  去领取" else "  已领取"
                // Rebinding replaces the listener; taps on claimed rows do nothing.
                setOnClickListener { if (task.status == 0) watch(task) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.firstImageView.setSafeClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        load()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun load() {
        // A failure only shows a toast and keeps the previous list; a response without data
        // empties it.
        disposables.add(ApiService.requestService.requestBrowseAd12Config()
            .compose(SchedulerHelper.observableHelper())
            .subscribeBy(onError = { ToastUtil.showCharSequence(it.message ?: "") }, onNext = {
                config = it.data
                tasks = it.data?.tasks.orEmpty()
                adapter.notifyDataSetChanged()
            }))
    }

    private fun watch(task: SimpleMobRoi12Item) {
        // Taps before the first successful load, or after one with no data, are ignored.
        val config = config ?: return
        // A null position config or reward action is passed as an empty string.
        CloneTaskHelper.requestRewardForPid(this, config.loadTaskSimplePositionConfig(task) ?: "", config.rewardAction ?: "") {
            load()
        }
    }

    override fun onDestroy() {
        // clear disposes the pending load, so its onNext no longer updates this activity.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SimpleMobRoi12Activity::class.java))
        }
    }
}
