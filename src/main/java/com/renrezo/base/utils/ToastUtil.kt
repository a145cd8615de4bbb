/*
 * Shows short, centered toasts through ToastUtils, either with a custom layout inflated from the
 * application context or with plain text. The plain-text paths go through showToastOnMain or
 * showCharSequence, which post the actual ToastUtils call to the main thread. The two *After
 * methods first wait on an RxJava timer observed on the Android main thread and then call those
 * paths. The layout-based toasts call show(view) directly on the calling thread.
 */
package com.renrezo.base.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.torbebex.basic.BasicApplication
import com.torbebex.basic.BasicResource.dpToPx
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.basic.utils.CommonMethodUtil
import com.mitabex.basic.ext.isNotEmpty
import com.renrilio.ninenine.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

object ToastUtil {

    private var currentToast: Toast? = null



    /**
     * Falls back to the default title when content is empty. The second setGravity replaces the
     * first, leaving the toast centered with a vertical offset of (-110).dpToPx().
     */
    @JvmStatic
    fun showToast(content: String) {
        val view = View.inflate(BasicApplication.getApplication(), R.layout.toast_coin_reward, null)
        val textView = view.findViewById<TextView>(R.id.tv_title)
        var text = "金币奖励"
        if(content.isNotEmpty()){
            text = content
        }
        textView.text = text
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(false).also{
            it.setGravity(Gravity.CENTER, 0, (-110).dpToPx())
            it.show(view)
        }
    }

    /**
     * 金币奖励
     */
    @JvmStatic
    @SuppressLint("SetTextI18n")
    fun showRewardToast(title: String?, reward: String?) {
        // A null or empty reward shows nothing at all, whereas a missing title only switches to
        // the default title.
        if (reward.isNullOrEmpty()) {
            return
        }
        val view = View.inflate(BasicApplication.getApplication(), R.layout.toast_coin_reward_amount, null)
        val titleView = view.findViewById<TextView>(R.id.tv_title)
        var titleText: String? = "金币奖励"
        if(title.isNotEmpty()){
            titleText = title
        }
        titleView.text = titleText
        // The amount line is "+", then the result of CommonMethodUtil.toInt(reward), then 金币.
        view.findViewById<TextView>(R.id.tv_amount).text = "+${CommonMethodUtil.toInt(reward)}金币"
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(false).also{
            // Here the second setGravity also uses a zero offset, so this toast sits exactly
            // centered, unlike the others that use the (-110).dpToPx() offset.
            it.setGravity(Gravity.CENTER, 0, 0)
            it.show(view)
        }
    }


    @JvmStatic
    fun showFullWatchToast() {
        val view = View.inflate(BasicApplication.getApplication(), R.layout.toast_watch_video, null)
        val textView = view.findViewById<TextView>(R.id.tv_content)
        // SpanUtils setters style the segment appended just before them, so only text2 receives
        // the color while text0 and text1 keep the layout's default. create() then writes the
        // built text into textView.
        val span = SpanUtils.with(textView)
        val text0 = "完整观看视频\n"
        val text1 = "即可获得"
        val text2 = "丰厚奖励"
        span.append(text0 + text1)
        span.append(text2)
        span.setForegroundColor(Color.parseColor("#FFF004"))
        span.create()
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(false).also {
            it.setGravity(Gravity.CENTER, 0, (-110).dpToPx())
            it.show(view)
        }
    }

    private fun showCharSequenceToast(cs: CharSequence?) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(false).show(cs)
    }

    private fun showStringToast(message: String) {
        showCharSequence(message)
    }

    private fun showStringToastNow(message: String) {
        showCharSequence(message)
    }

    private fun showTextToastLater(content: String) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(false).show(content)
    }

    private fun showMessageDelayed(message: String, i: Long) {
        showToastOnMain(message)
    }

    private fun showResToastDelayed(resId: Int, i: Long) {
        showResToast(resId)
    }



    /**
     * Null or empty messages are dropped. Unlike showToastOnMain, this inflates toast_message and
     * shows it on the calling thread.
     */
    fun showShortToast(message: String?) {
        if(message.isNullOrEmpty()){
            return
        }
        val view = View.inflate(BasicApplication.getApplication(), R.layout.toast_message, null)
        val msg = view.findViewById<TextView>(R.id.tv_message)
        msg.text = message
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(false).also {
            it.setGravity(Gravity.CENTER, 0, (-110).dpToPx())
            it.show(view)
        }

    }

    /**
     * Defers the ToastUtils call to the main thread through postToMainThread; cs is passed on
     * unchanged, null included.
     */
    fun showCharSequence(cs: CharSequence?) {
        postToMainThread {
            showCharSequenceToast(cs)
        }
    }

    /**
     * Resolves the string immediately on the calling thread; only the display is posted.
     */
    fun showResToast(@StringRes resId: Int) {
        showToastOnMain(ResUtils.getString(resId))
    }

    /**
     * Observable.timer emits a single 0L once the delay has passed, and observeOn moves that
     * emission to the main thread, where the resource toast is then shown.
     */
    fun showResToastAfter(@StringRes resId: Int, delayMillis: Long?) {
        // The timer unit is MILLISECONDS, so delayMillis is read as milliseconds; a null
        // delayMillis throws.
        Observable.timer(delayMillis!!, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext =
        {
            showResToastDelayed(resId, it)
        })
    }

    fun showToastOnMain(content: String) {
        postToMainThread {
            showTextToastLater(content)
        }
    }

    /**
     * As in showResToastAfter, delayMillis must be non-null and is read in milliseconds.
     */
    fun showToastAfter(message: String, delayMillis: Long?) {
        // Uses the same timer flow as showResToastAfter, with the message string captured at
        // scheduling time.
        Observable.timer(delayMillis!!, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                showMessageDelayed(message, it)
            })
    }
}
