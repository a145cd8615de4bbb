/*
 * Sets an EditText's cursor drawable by writing the resource id into TextView's private
 * mCursorDrawableRes field through reflection. Any exception, such as a missing field, is only
 * printed, and the cursor stays as it was.
 */
package com.calmeno.novel.widget

import android.annotation.TargetApi
import android.os.Build
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes

object EditTextHelper {
    /**
     * 反射方式设置光标样式
     *
     * @param editText
     * @param resId 光标 drawable 资源id
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun setCursorDrawable(editText: EditText, @DrawableRes resId: Int) {
        try {
            val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            field.isAccessible = true
            field.set(editText, resId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
