/*
 * Launches an activity from another one with an explicit Intent, optionally attaching one extra,
 * finishing the caller and playing a slide transition. Each helper builds the Intent, calls
 * startActivity on the given activity, then finishes it when asked.
 */
package net.ralterio.kit.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import java.io.Serializable

object IntentUtils {

    fun startSerializableActivity(activity: Activity, clazz: Class<*>, key: String, obj: Any, finish: Boolean) {
        val intent = Intent(activity, clazz)
        val bundle = Bundle()
        // The cast throws ClassCastException when obj does not implement Serializable, before any
        // activity is started.
        bundle.putSerializable(key, obj as Serializable)
        intent.putExtras(bundle)
        activity.startActivity(intent)
        if (finish) {
            activity.finish()
        }
    }

    fun startActivityWithString(activity: Activity, clazz: Class<*>, key: String, value: String, finish: Boolean) {
        val intent = Intent(activity, clazz)
        intent.putExtra(key, value)
        activity.startActivity(intent)
        if (finish) {
            activity.finish()
        }
        // Called after startActivity and finish, so the platform slide-in/slide-out pair replaces
        // the default animation for this switch.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    fun startActivityWithBoolean(activity: Activity, clazz: Class<*>, key: String, value: Boolean, finish: Boolean) {
        val intent = Intent(activity, clazz)
        intent.putExtra(key, value)
        activity.startActivity(intent)
        if (finish) {
            activity.finish()
        }
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    fun openActivity(activity: Activity, clazz: Class<*>, finish: Boolean) {
        activity.startActivity(Intent(activity, clazz))
        if (finish) {
            activity.finish()
        }
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    /**
     * Unlike the other helpers, this never finishes the caller and keeps the default transition;
     * the three values travel under the fixed keys author, book_id and book_source_id.
     */
    fun startBookActivity(activity: Activity, clazz: Class<*>, author: String, book_id: String, book_source_id: String) {
        val intent = Intent()
        intent.setClass(activity, clazz)
        val bundle = Bundle()
        bundle.putString("author", author)
        bundle.putString("book_id", book_id)
        bundle.putString("book_source_id", book_source_id)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

}
