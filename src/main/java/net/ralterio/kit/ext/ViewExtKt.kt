/*
 * Provides two View extensions. One sets the ViewPager2 touch slop from the reader's page-turn
 * animation type. The other wraps a click listener so it runs only for a logged-in user and sends
 * anyone else to WXEntryActivity.
 */
package net.ralterio.kit.ext

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.torbebex.reader.bean.ReaderAnimationType
import com.torbebex.reader.module.weChart.WXEntryActivity
import com.mitabex.basic.ext.setPagerTouchSlop
import com.mitabex.basic.util.NClick
import net.ralterio.kit.utils.user.UserManager

/**
 * 应用翻书动画
 */
fun ViewPager2.applyPagerAnimation(animationType: ReaderAnimationType) {
    setPagerTouchSlop(
        when (animationType) {
            ReaderAnimationType.NONE -> 1
            // The final toInt() truncates, so OVERLAP's 1.5 becomes 1 and the default 2.5 becomes
            // 2.
            ReaderAnimationType.OVERLAP -> 1.5
            else -> 2.5
        }.toInt()
    )
}

/**
 * 设置登录后可点击
 */
fun View.setLoginRequiredClick(listener: View.OnClickListener) {
    setOnClickListener {
        // Fast repeated clicks are dropped before the login check runs.
        if (NClick.isFastClick(it)) return@setOnClickListener

        if (!UserManager.isLoggedIn) {
            context.let { WXEntryActivity.start(it) }
        } else {
            listener.onClick(it)
        }
    }
}
