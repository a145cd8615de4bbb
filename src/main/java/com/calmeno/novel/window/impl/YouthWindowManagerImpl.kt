/*
 * Keeps a set of global float views and, through application-wide activity lifecycle callbacks
 * registered in init, moves them into the container of whichever activity resumes. Hiding by tag
 * is tracked in a set, and the container is visible only while that set is empty. Obstacle views
 * are marked as ignored in a container, marked again on each ON_RESUME of their owner and unmarked
 * on ON_PAUSE. Their layout listeners watch on-screen position and post a debounced frame callback
 * that relayouts the current activity's container.
 */
package com.calmeno.novel.window.impl

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.Choreographer
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.callerio.news.window.impl.FullActivityLifecycleCallbacks
import com.torbebex.basic.BasicApplication
import com.calmeno.novel.window.OnWindowLifecycleCallbacks
import com.calmeno.novel.window.YouthWindowManager
import com.mitabex.basic.ext.findFragmentActivity
import com.mitabex.basic.ext.removeFromParent
import com.renrezo.base.utils.YouthLogger
import com.renrezo.base.utils.YouthThreadUtils
import java.util.concurrent.CopyOnWriteArraySet

class YouthWindowManagerImpl : YouthWindowManager {
  
  /**
   * Last resumed activity. It is never cleared on pause or destroy, so removeFloatView,
   * showFloatView and findActivity keep acting on it until another activity resumes.
   */
  private var currentActivity: Activity? = null
  private val floatViews: MutableSet<View> = mutableSetOf()
  private val lifecycleCallbacks: MutableSet<OnWindowLifecycleCallbacks> = mutableSetOf()
  /**
   * A single shared callback instance, so removing it before reposting in checkLayoutChanged
   * leaves at most one relayout pending.
   */
  private val layoutCheckCallback = Choreographer.FrameCallback(::refreshContainerOnFrame)
  
  private fun refreshContainerOnFrame(frameTimeNanos: Long) {
    this.currentActivity?.findFloatWindowContainer()?.let {
      it.requestRelayout()
    }
  }
  
  /**
   * Holds each tag passed to hideFloatWindows until the matching showFloatWindows; a repeated tag
   * is stored once.
   */
  private val hiddenTags: CopyOnWriteArraySet<Any> = CopyOnWriteArraySet()
  
  init {
    BasicApplication.getApplication().registerActivityLifecycleCallbacks(object : FullActivityLifecycleCallbacks() {
      override fun onActivityResumed(activity: Activity) {
        this@YouthWindowManagerImpl.currentActivity = activity
        activity.findFloatWindowContainer()?.let {
          // hideForTag and showForTag only touch the container of the activity that is current at
          // that moment, so each resume re-syncs this activity's container with the tag set.
          it.visibility = if (this@YouthWindowManagerImpl.hiddenTags.isEmpty()) {
            View.VISIBLE
          } else {
            View.GONE
          }
        }
        val notYouthActivity = YouthWindowManager.isExcludedActivity(activity)
        // Iterates a copy, detaching every float view and remounting it here unless the activity
        // is excluded, so an excluded activity ends up showing none of them.
        floatViews.toSet().forEach {
          // 把所有全局的 View 移除挂载
          removeFromParent(it)
          if (!notYouthActivity && it.parent == null) {
            activity.findFloatWindowContainer()?.addView(it)
          }
        }
        // mutableSetOf keeps insertion order, so the most recently added listener is notified
        // first.
        lifecycleCallbacks.reversed().forEach {
          it.onActivityResumed(this@YouthWindowManagerImpl, activity)
        }
      }
      
      override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        // Only the container is emptied; the views stay in floatViews and are remounted on the
        // next resume.
        activity.findFloatWindowContainer()?.removeAllViews()
      }
      
    })
  }
  
  
  /**
   * Returns a snapshot, so callers cannot change the internal set.
   */
  override fun getFloatViews(): List<View> {
    return floatViews.toList()
  }
  
  /**
   * Only the current activity's container is touched, and the view is no longer remounted on later
   * resumes.
   */
  override fun removeFloatView(view: View) {
    floatViews.remove(view)
    val activity = currentActivity ?: return
    activity.findFloatWindowContainer()?.removeView(view)
  }
  
  /**
   * With attach false the view is detached from this container but still registered, so the next
   * non-excluded resume mounts it again. With attach true it moves here unless it is already a
   * child of this container.
   */
  override fun addFloatView(activity: Activity, view: View, attach: Boolean) {
    val floatWindowContainer = activity.findFloatWindowContainer()
    if (!attach) {
      floatWindowContainer?.removeView(view)
    } else if (floatWindowContainer != view.parent) {
      removeFromParent(view)
      floatWindowContainer?.addView(view)
    }
    floatViews += view
  }
  
  override fun hideFloatView(child: View) {
    child.visibility = View.GONE
  }
  
  /**
   * Null is ignored, and a repeated registration is kept once.
   */
  override fun addWindowLifecycleCallbacks(callbacks: OnWindowLifecycleCallbacks?) {
    if (callbacks == null) return
    lifecycleCallbacks += callbacks
  }
  
  override fun removeWindowLifecycleCallbacks(callbacks: OnWindowLifecycleCallbacks?) {
    if (callbacks == null) return
    lifecycleCallbacks -= callbacks
  }
  
  override fun containsFloatView(view: View): Boolean {
    return view in floatViews
  }
  
  override fun addObstaclesView(lifecycleOwner: LifecycleOwner?, ignores: List<View>) {
    if (lifecycleOwner == null) return
    // An Activity is used directly, a Fragment through its host activity, another Context through
    // findFragmentActivity, and anything else falls back to the current activity.
    val floatWindowContainer = when (lifecycleOwner) {
      is Activity -> lifecycleOwner.findFloatWindowContainer()
      is Fragment -> lifecycleOwner.activity?.findFloatWindowContainer()
      is Context -> lifecycleOwner.findFragmentActivity()?.findFloatWindowContainer()
      else -> {
        currentActivity?.findFloatWindowContainer()
      }
    }
    if (floatWindowContainer == null) {
      YouthLogger.debug(TAG, "无法找到 floatWindowContainer,lifecycleOwner is $lifecycleOwner")
      return
    }
    // One listener per view, reused across resume cycles so that ON_PAUSE removes exactly the
    // listener that was added.
    val listenerMap = mutableMapOf<View,ViewTreeObserver.OnGlobalLayoutListener?>()
    ignores.forEach { view ->
      addObstacleView(lifecycleOwner, listenerMap, floatWindowContainer, this, view)
    }
    // This relayouts the current activity's container, which may not be the one resolved above.
    currentActivity?.findFloatWindowContainer()?.requestRelayout()
    lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
      override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
          ignores.forEach { view ->
            addObstacleView(lifecycleOwner, listenerMap, floatWindowContainer, this@YouthWindowManagerImpl, view)
          }
          currentActivity?.findFloatWindowContainer()?.requestRelayout()
        }else if (event == Lifecycle.Event.ON_PAUSE) {
          ignores.forEach { view ->
            YouthLogger.debug(TAG,"移除障碍视图 $lifecycleOwner ${view}")
            view.viewTreeObserver.removeOnGlobalLayoutListener(listenerMap[view])
            floatWindowContainer.removeIgnoredView(view)
          }
        }
      }
    })
  }
  
  override fun showFloatWindows(tag: Any) = YouthThreadUtils.runOnUiThread {
    showForTag(tag)
  }
  
  override fun showFloatView(child: View) {
    child.visibility = View.VISIBLE
    // With no current container the view still becomes visible, but no snap animation runs.
    val floatWindowContainer = currentActivity?.findFloatWindowContainer() ?: return
    floatWindowContainer.createSnapAnimator(child)?.start()
  }
  
  /**
   * The view argument is ignored; the result is always the last resumed activity.
   */
  override fun findActivity(view: View): Activity? {
    return currentActivity
  }
  
  override fun hideFloatWindows(tag: Any) = YouthThreadUtils.runOnUiThread {
    hideForTag(tag)
  }

  private fun showForTag(tag: Any) {
    // Example: hide(A), hide(B), show(A) leaves B in the set and the container stays gone, then
    // show(B) empties the set and shows it. Showing a tag that was never hidden changes nothing.
    if (this.hiddenTags.remove(tag) && this.hiddenTags.isEmpty()) {
      this.currentActivity?.findFloatWindowContainer()?.visibility = View.VISIBLE
    }
  }
  
  private fun hideForTag(tag: Any) {
    // Every tag is recorded, so the container stays hidden until all held tags are shown again.
    if (this.hiddenTags.add(tag)) {
      // Only the first hide of a tag changes visibility.
      this.currentActivity?.findFloatWindowContainer()?.visibility = View.GONE
    }
  }

  companion object {
    private const val TAG = "YouthWindowManager"
    /**
     * Creates and caches the view's layout listener on first use, attaches it, and marks the view
     * as ignored in the container. Calls after ON_PAUSE reuse the cached listener.
     */
    private fun addObstacleView(
      lifecycleOwner: LifecycleOwner,
      listenerMap: MutableMap<View, ViewTreeObserver.OnGlobalLayoutListener?>,
      floatWindowContainer: FloatWindowContainer,
      impl: YouthWindowManagerImpl,
      view:View
    ) {
      YouthLogger.debug(TAG, "添加障碍视图 $lifecycleOwner ${view}")
      val viewTreeObserver = view.viewTreeObserver
      var layoutListener = listenerMap[view]
      if (layoutListener == null) {
        // Both rects are captured by the listener and reused on every layout pass, so
        // oldLocationRect carries the last seen position between calls.
        val locationRect = Rect()
        val oldLocationRect = Rect()
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
          checkLayoutChanged(
            view, oldLocationRect, locationRect,
            lifecycleOwner, impl
          )
        }
        listenerMap[view] = layoutListener
      }
      viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
      floatWindowContainer.addIgnoredView(view)
    }

    /**
     * Each position change cancels any pending callback and reposts it 150 ms later, so a burst of
     * moves yields one requestRelayout once movement settles.
     */
    private fun checkLayoutChanged(
      view: View, oldLocationRect: Rect, locationRect: Rect,
      lifecycleOwner: LifecycleOwner,
      impl: YouthWindowManagerImpl,
      ) {
      view.getGlobalVisibleRect(locationRect)
      // oldLocationRect starts as an empty Rect, so the first measured visible position counts as
      // a change.
      if (locationRect == oldLocationRect) return
      YouthLogger.debug(TAG, "检测到位置发生改变($locationRect) $lifecycleOwner $view")
      val choreographer = Choreographer.getInstance()
      choreographer.removeFrameCallback(impl.layoutCheckCallback)
      choreographer.postFrameCallbackDelayed(impl.layoutCheckCallback, 150)
      oldLocationRect.set(locationRect)
    }

  }
  

}
