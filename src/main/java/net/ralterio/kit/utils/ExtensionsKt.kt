/*
 * Assorted Kotlin extensions. They cover main-thread dispatch through a shared Handler and the
 * captured main Thread, click listeners throttled to 200 ms, theme attribute lookup, background
 * work through BackgroundExecutor, and small helpers for EventBus, RxJava subscriptions, PNG
 * encoding, reflection and liveness checks. The main-thread helpers compare Thread.currentThread()
 * with mainThread to choose between running inline and posting. The three click helpers share one
 * scheme: the view's isClickable flag acts as the gate, and it reopens 200 ms after a click that
 * went through.
 */
@file:JvmName("ExtensionsKt")

package net.ralterio.kit.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.fragment.app.Fragment
import com.renrezo.base.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.Future
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus

/**
 * Captured once from the main Looper; used only for identity checks against
 * Thread.currentThread().
 */
@JvmField
val mainThread: Thread = Looper.getMainLooper().thread

@JvmField
val mainHandler = Handler(Looper.getMainLooper())

/**
 * 动画结束时调用
 */
fun Animation.setOnAnimationEnd(callback: () -> Unit) {
    setAnimationListener(object : Animation.AnimationListener {

        override fun onAnimationRepeat(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            callback.invoke()
        }

        override fun onAnimationStart(animation: Animation?) {

        }
    })
}

/**
 * 发送事件
 */
fun Any.postEvent(obj: Any) {
    EventBus.getDefault().post(obj)
}

/**
 * 防连点点击监听
 */
fun View.setSafeClickListener(listener: View.OnClickListener) {
    // setOnClickListener makes the view clickable, so the first tap passes; every tap then sets
    // isClickable false, and only a tap that passed reopens it after 200 ms. Taps at 0 ms and 100
    // ms fire once; a tap at 250 ms fires again.
    setOnClickListener { view ->
        if (this.isClickable) {
            listener.onClick(view)
            postDelayed({ isClickable = true }, 200)
        }
        isClickable = false
    }
}

/**
 * 设置theme中的文字颜色
 */
fun TextView.setTextColorAttr(@AttrRes colorId: Int) {
    val color = context.getThemeColor(colorId)
    // -1 is the value getThemeColor returns when the attribute is not found, and in that case the
    // text color is left unchanged.
    if (color != -1) {
        setTextColor(color)
    }
}

/**
 * 转到UI线程
 */
fun Any.runOnMainThread(run: () -> Unit) {
    // Always posts, even when already on the main thread, so the block runs after the current
    // message finishes.
    mainHandler.post { run.invoke() }
}

/**
 * 转到UI线程
 * @param [delayTime] 延时执行
 */
fun Any.runOnMainThreadDelayed(delayTime: Long, run: () -> Unit) {
    // A zero delay on the main thread runs the block immediately. Otherwise it is posted to the
    // main thread.
    if (delayTime == 0L && mainThread == Thread.currentThread()) {
        run.invoke()
    } else {
        // Example: a zero delay called from a worker thread is posted with a 0 ms delay rather
        // than run inline.
        mainHandler.postDelayed({ run.invoke() }, delayTime)
    }
}

/**
 * 防连点点击监听
 */
fun View.setThrottledClickListener(listener: View.OnClickListener) {
    // Same 200 ms gate as setSafeClickListener.
    setOnClickListener { view ->
        if (this.isClickable) {
            listener.onClick(view)
            postDelayed({ isClickable = true }, 200)
        }
        isClickable = false
    }
}

/**
 * 防连点安全点击回调
 */
fun View.setClickListenerWithView(callback: (View) -> Unit) {
    // Same 200 ms gate, but takes a Kotlin lambda instead of an OnClickListener.
    setOnClickListener { view ->
        if (this.isClickable) {
            callback.invoke(view)
            postDelayed({ isClickable = true }, 200)
        }
        isClickable = false
    }
}

/**
 * 获取theme中的color
 */
fun Context.getThemeColor(@AttrRes colorId: Int): Int {
    val typedValue = TypedValue()
    // With resolveRefs set to true, theme attribute chains are followed; a false result yields -1.
    return if (theme.resolveAttribute(colorId, typedValue, true)) {
        // A reference to a color resource is looked up through resources; otherwise data already
        // holds the color int.
        if (typedValue.type == TypedValue.TYPE_REFERENCE) {
            resources.getColor(typedValue.resourceId)
        } else {
            typedValue.data
        }
    } else {
        -1
    }
}

fun Context.getThemeDrawable(@AttrRes res: Int): Drawable? {
    val typedValue = TypedValue()
    return if (theme.resolveAttribute(res, typedValue, true)) {
        when (typedValue.type) {
            // Drawable references are loaded, color ints are wrapped in a ColorDrawable, and any
            // other type gives null.
            TypedValue.TYPE_REFERENCE -> resources.getDrawable(typedValue.resourceId)
            in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT -> ColorDrawable(
                typedValue.data
            )
            else -> null
        }
    } else null
}

/**
 * 转换成Png图片
 * @receiver Bitmap
 * @return ByteArray
 */
fun Bitmap.toPngBytes(): ByteArray {
    val os = ByteArrayOutputStream()
    // PNG is lossless, so the quality value 100 has no effect on the output.
    this.compress(Bitmap.CompressFormat.PNG, 100, os)
    val bytes = os.toByteArray()
    try {
        // A failure on close is printed and the bytes are still returned.
        os.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return bytes
}

/**
 * 在后台线程池中执行任务，任务抛出的异常会被捕获并打印
 */
fun <R> R.doInBackground(task: R.() -> Unit): Future<Unit> {
    // An Exception thrown by the task is caught and printed, so get() on the Future returns Unit
    // instead of throwing ExecutionException; Errors are not caught.
    return BackgroundExecutor.submit {
        try {
            task.invoke(this@doInBackground)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * 提示加入书架结果
 */
fun showAddShelfResult(result: Int) {
    // Any result other than -3, -2 or -1 shows no toast.
    when (result) {
        -3 -> ToastUtil.showToastOnMain("已在书架中")
        -2 -> ToastUtil.showToastOnMain("书架已满，请整理书架")
        -1 -> ToastUtil.showToastOnMain("订阅失败，资源有误")
    }
}

val View.resourceName: String
    get() {
        // getResourceEntryName throws Resources.NotFoundException for an id with no resource name,
        // such as View.NO_ID.
        return context.resources.getResourceEntryName(id)
    }

fun String.isNumeric(): Boolean {
    // The empty check is needed because [0-9]* also matches an empty string; "123" gives true,
    // while "-1" and "1.5" give false.
    return if (isEmpty()) {
        false
    } else Pattern.compile("[0-9]*").matcher(this).matches()
}

/**
 * A missing onError becomes a no-op, so errors are dropped rather than reaching RxJava's default
 * error handler.
 */
fun <T> Observable<T>.subscribeSafely(
        onNext: ((T) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
): Disposable = subscribe({ onNext?.invoke(it) }, { onError?.invoke(it) })

/**
 * 通过反射把对象的字段名和值转为 Map
 */
@Throws(IllegalAccessException::class)
fun Any?.toFieldMap(): Map<String, String> {
    val fieldMap = mutableMapOf<String, String>()
    // A null receiver skips this block and returns an empty map.
    this?.let { fMember ->
        val fields = fMember::class.java.declaredFields
        // declaredFields lists only this class's own fields, not inherited ones; the Companion
        // field is skipped, and null values are stored as "".
        fields.forEach {
            if (it.name != "Companion") {
                it.isAccessible = true
                fieldMap[it.name] = it.get(this)?.toString() ?: ""
            }
        }
    }
    return fieldMap
}


/**
 * 对象仍可用时在主线程执行 f，返回是否执行
 */
fun <R : Any?> R.runIfAlive(f: R.() -> Unit): Boolean {
    val ref = WeakReference(this)
    // A null receiver returns false here.
    val obj = ref.get() ?: return false

    // A finishing Activity or a detached Fragment also returns false and f is not run.
    if (obj is Activity && obj.isFinishing) {
        return false
    }

    if (obj is Fragment && obj.isDetached) {
        return false
    }

    // On the main thread f runs at once; from any other thread it is posted, and the checks above
    // are not repeated when it finally runs.
    if (mainThread == Thread.currentThread()) {
        f.invoke(obj)
    } else {
        mainHandler.post {
            f.invoke(obj)
        }
    }

    return true
}
