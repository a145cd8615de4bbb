/*
 * Switches an Activity between a translucent and an opaque window. On API 30 and above it uses the
 * public setTranslucent, and below that it calls hidden Activity methods through reflection.
 * makeWindowTransparent also clears the window background. Any failure is logged and swallowed.
 */
package cn.almenex.vortex.basic.window

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.graphics.drawable.ColorDrawable
import com.media.vortex.basic.helper.common.MediaCommonHelper
import java.lang.reflect.Method

internal object TranslucentHelper {

    fun makeOpaque(activity: Activity?) {
        if (activity == null) {
            return
        }
        try {
            if (android.os.Build.VERSION.SDK_INT >= 30) {
                activity.setTranslucent(false)
            } else {
                // Below API 30 there is no public setter, so the hidden convertFromTranslucent is
                // looked up and made accessible. Any lookup or invoke error falls through to the
                // catch.
                val convertFromTranslucent = Activity::class.java.getDeclaredMethod("convertFromTranslucent")
                convertFromTranslucent.isAccessible = true
                convertFromTranslucent.invoke(activity)
            }
        } catch (throwable: Throwable) {
            MediaCommonHelper.logException(throwable)
        }
    }

    @SuppressLint("DiscouragedPrivateApi")
    fun makeTranslucentReflective(activity: Activity) {
        try {
            // The activity's own ActivityOptions are fetched so they can be passed to the
            // two-argument convertToTranslucent.
            val getActivityOptions: Method? = Activity::class.java.getDeclaredMethod("getActivityOptions")
            getActivityOptions?.isAccessible = true
            val options =
                getActivityOptions?.invoke(activity)
            // The last inner class matching the listener name is used
            var listenerClass: Class<*>? = null
            val classes: Array<Class<*>> = Activity::class.java.declaredClasses
            for (clazz in classes) {
                if (clazz.simpleName.contains("TranslucentConversionListener")) {
                    listenerClass = clazz
                }
            }
            val convertToTranslucent: Method? =
                Activity::class.java.getDeclaredMethod("convertToTranslucent", listenerClass, ActivityOptions::class.java)
            convertToTranslucent?.isAccessible = true
            // A null listener is passed, so no callback is delivered when the conversion
            // completes.
            convertToTranslucent?.invoke(activity, null, options)
        } catch (throwable: Throwable) {
            MediaCommonHelper.logException(throwable)
        }
    }

    @SuppressLint("UseKtx")
    fun makeWindowTransparent(activity: Activity?) {
        if (activity == null) {
            return
        }
        when {
            android.os.Build.VERSION.SDK_INT >= 30 -> {
                activity.setTranslucent(true)
            }

            else -> {
                makeTranslucentReflective(activity)
            }
        }
        // Color 0 is fully transparent ARGB, so the window shows whatever lies behind it. This
        // runs on every API level, after the translucent switch.
        activity.window.setBackgroundDrawable(ColorDrawable(0))
    }
}
