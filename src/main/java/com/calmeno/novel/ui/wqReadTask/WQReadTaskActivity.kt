/*
 * Fetches the read task config through ApiService on every resume, keeps it in config and writes
 * its fields into six text views. The start button reads config to open the article in
 * XHReadTaskActivity. Subscriptions go into one CompositeDisposable that is cleared in onDestroy.
 */
package com.calmeno.novel.ui.wqReadTask

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.calmeno.novel.ui.xhReadTask.XHReadTaskActivity
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.WQReadTaskConfig
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.net.rx.SchedulerHelper
import com.renrezo.base.BaseActivity
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.databinding.ActivityWqReadTaskBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * The read-to-earn task page: reward per article, reads left and coins earned from the server;
 * the button opens the current article.
 */
class WQReadTaskActivity : BaseActivity() {

    private val binding by lazy { ActivityWqReadTaskBinding.inflate(layoutInflater) }
    private val disposables = CompositeDisposable()
    /**
     * Null until the first response with data; until then the button only shows the wait toast.
     */
    private var config: WQReadTaskConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.appCompatImageView1.setSafeClickListener { finish() }
        binding.superTextView.text = "开始阅读"
        binding.superTextView.setSafeClickListener {
            val url = config?.url
            // A missing or empty url shows the wait toast instead of opening anything.
            if (url.isNullOrEmpty()) ToastUtil.showCharSequence("文章准备中，请稍后重试")
            else XHReadTaskActivity.start(this, url, config?.title)
        }
    }

    override fun onResume() {
        super.onResume()
        // A new request runs on each resume, so the numbers are fetched again after returning from
        // an article. A response with null data keeps the previous config and texts.
        disposables.add(ApiService.requestService.wechatReadConfig()
            .compose(SchedulerHelper.schedulerHelper())
            .subscribeBy(onError = { ToastUtil.showCharSequence("任务加载失败，请稍后重试") }, onNext = {
                val data = it.data ?: return@subscribeBy
                config = data
                binding.textView1.text = data.title
                binding.textView2.text = data.every_reward
                binding.textView3.text = data.remain_times
                binding.textView4.text = data.read_times
                binding.textView5.text = data.total_score
                binding.textView6.text = data.bottom_msg
            }))
    }

    override fun onDestroy() {
        // Disposes any pending request, so no callback writes to views after destroy.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, WQReadTaskActivity::class.java))
        }
    }
}
