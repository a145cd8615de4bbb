/*
 * Finds the float window container inside the activity's content view, creating and adding it on
 * first use. It carries a fixed id so later lookups return the same instance, and
 * findFloatWindowContainer is the public entry point.
 */
package com.calmeno.novel.window.impl

import android.app.Activity
import com.torbebex.basic.BasicResource.dpToPx
import android.os.Looper
import android.view.ViewGroup
import androidx.annotation.UiThread
import com.torbebex.basic.BasicResource
import com.renrilio.ninenine.R

/**
 * 获取或添加一个用于管理悬浮窗口的容器
 */
@UiThread
private fun Activity.getOrCreateFloatWindowContainer(): FloatWindowContainer? {
  Thread.currentThread() == Looper.getMainLooper().thread
  val decorView = findViewById<ViewGroup>(android.R.id.content)
  // Without a content view, no container exists and callers skip their work.
  if (decorView == null) {
    return null
  } else {
    // Lookup by the fixed id keeps repeated calls from stacking several containers in one
    // activity.
    var floatWindowContainer = decorView.findViewById<FloatWindowContainer>(R.id.cdt)
    if (floatWindowContainer == null) {
      floatWindowContainer = FloatWindowContainer(this)
      floatWindowContainer.setPadding(0, 50.dpToPx(), 0, 50.dpToPx())
      floatWindowContainer.id = R.id.cdt;
      decorView.addView(floatWindowContainer)
    }
    return floatWindowContainer
  }
}

fun Activity.findFloatWindowContainer(): FloatWindowContainer? {
  return getOrCreateFloatWindowContainer()
}
