/*
 * Defines an ad dialog on BaseDialog2 that holds page configuration, an ad response, a trace id,
 * several view references and an optional CountDownTimer. It forwards every method body, including
 * onCreate, onKeyDown, dismiss and the click and timer callbacks, to the runtime class. The v
 * entry is used where nothing is returned, l where an object comes back and is cast, and z where a
 * Boolean is returned. Instance methods pass this as the receiver, while the companion helpers
 * pass null and take the dialog as an argument.
 */
package com.zalroro.ad.promo.dialog

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.zalroro.ad.yzz.innerconfig.model.PageConfig
import com.zalroro.ad.yzz.network.model.AdResponse

// Method bodies run inside the protection runtime, selected by the numeric ids.
class CountdownAdDialog(
    private val context: Context,
    private val adInfo: PageConfig?,
    private val config: AdResponse,
    private val traceId: String
) : BaseDialog2(context) {

    /**
     * 10 * 60 is computed as the Int 600 and then multiplied by 1000L, which gives 600000L
     * milliseconds.
     */
    private val timeoutMillis = 10 * 60 * 1000L // 10 min
    /**
     * Each lateinit view must be assigned before it is first read, because an earlier read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var messageText: TextView
    private lateinit var titleText: TextView
    private lateinit var imageView: ImageView
    private lateinit var closeView: View
    private lateinit var actionText: TextView
    private lateinit var countdownText: TextView
    /**
     * Stays null until a timer is assigned, so every read of it has to handle null.
     */
    private var timer: CountDownTimer? = null

    /**
     * These are the callbacks a caller registers through setListener.
     */
    interface DialogActionListener {
        fun onAction()
        fun onSuccess()
        fun onCancel()
    }

    private var listener: DialogActionListener? = null

    fun getListener(): DialogActionListener? {
        // The cast allows a null result, but a non-null object of any other type throws
        // ClassCastException.
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-14735, this, null) as DialogActionListener?
    }

    fun setListener(listener: DialogActionListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14730, this, listener)
    }


    /**
     * Because this is an object, a single instance is shared by every dialog, so the clicked view
     * v is the only context it receives.
     */
    object ButtonClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14776, this, v)
        }
    }


    /**
     * Both the target dialog and the flag are fixed at construction, so each flag value needs its
     * own instance.
     */
    class ToggleClickListener(private val dialog: CountdownAdDialog, private val flag: Boolean) : View.OnClickListener {
        override fun onClick(v: View?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14770, this, v)
        }
    }

    fun canClose(): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14732, this, null)
    }

    fun loadImage() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14728, this, null)
    }

    fun isCountingDown(): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14725, this, null)
    }

    fun showAd() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14731, this, null)
    }

    fun startTimer() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14727, this, null)
    }

    /**
     * Android calls onTick about once every countDownInterval milliseconds with the time left, and
     * calls onFinish once at zero. For example, 5000 and 1000 give ticks near 5000, 4000, 3000,
     * 2000 and 1000, followed by onFinish.
     */
    class CountdownTimer(private val dialog: CountdownAdDialog, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14772, this, millisUntilFinished)
        }

        override fun onFinish() {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14769, this, null)
        }

    }

    override fun dismiss() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14726, this, null)
    }

    class CloseClickListener(private val dialog: CountdownAdDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14775, this, v)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14722, this, savedInstanceState)
    }

    /**
     * Under the Dialog contract, a true result tells the framework the key event was consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14721, this, keyCode, event)
    }

    fun bindViews() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14729, this, null)
    }

    companion object {
        @JvmStatic
        fun getAdInfo(dialog: CountdownAdDialog): PageConfig? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-14771, null, dialog) as PageConfig?
        }

        @JvmStatic
        fun getCountdownText(dialog: CountdownAdDialog): TextView {
            // This non-null cast throws if the runtime returns null, and the same holds for
            // getTraceId.
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-14734, null, dialog) as TextView
        }

        @JvmStatic
        fun getTraceId(dialog: CountdownAdDialog): String {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-14733, null, dialog) as String
        }

        @JvmStatic
        fun handleTimeout(dialog: CountdownAdDialog) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-14736, null, dialog)
        }
    }

}
