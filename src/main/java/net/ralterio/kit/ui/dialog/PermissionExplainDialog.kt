/*
 * Builds a BasePopupWindow whose content layout is inflated and filled with two strings in the
 * constructor. It is animated in by fading while moving down from the top, and out by fading while
 * moving back up. The companion factory constructs and shows it in one call and returns the
 * instance, so the caller keeps a handle for dismissing it later.
 */
package net.ralterio.kit.ui.dialog

import android.content.Context
import android.view.animation.Animation
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.renrilio.ninenine.R
import kotlin.jvm.JvmStatic
import razerdp.basepopup.BasePopupFlag
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * Popup that shows a permission explanation with the given title and message; the content is
 * inflated from the layout at the start of init, so the text views exist there.
 */
class PermissionExplainDialog(context: Context, titleStr: String, messageStr: String) : BasePopupWindow(context) {
    companion object {
        @JvmStatic
        fun createAndShow(activity: FragmentActivity, title: String, message: String): PermissionExplainDialog {
            val permissionExplainDialog = PermissionExplainDialog(activity, title, message)
            permissionExplainDialog.showPopupWindow()
            return permissionExplainDialog
        }
    }


    init {
        setContentView(createPopupById(R.layout.co))
        // Only the mask is put in status bar overlay mode, as chosen by
        // BasePopupFlag.OVERLAY_MASK.
        setOverlayStatusbarMode(BasePopupFlag.OVERLAY_MASK)
        val titleView = findViewById<TextView>(R.id.u3)
        val messageView = findViewById<TextView>(R.id.x0k)
        titleView.text = titleStr
        messageView.text = messageStr
    }

    /**
     * Show and dismiss animations both last 200 ms, so opening and closing take equal time.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).withTranslation(TranslationConfig.FROM_TOP).toShow().apply { duration = 200 }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).withTranslation(TranslationConfig.TO_TOP).toDismiss().apply { duration = 200 }
    }
}
