/*
 * start puts the fragment's class name and a Bundle in the intent. On a fresh start only, onCreate
 * sets a FrameLayout as content, builds the fragment by name through the fragment factory, gives
 * it the Bundle and places it in the container.
 */
package net.ralterio.kit.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.renrezo.base.BaseActivity

/**
 * A screen that shows one fragment, named by class in its intent, with the given arguments.
 */
class ContainerActivity : BaseActivity() {

    companion object {
        private const val EXTRA_FRAGMENT = "fragment"
        private const val EXTRA_ARGS = "args"

        fun start(context: Context, fragment: Class<out Fragment>, args: Bundle? = null) {
            val intent = Intent(context, ContainerActivity::class.java)
                .putExtra(EXTRA_FRAGMENT, fragment.name)
                .putExtra(EXTRA_ARGS, args)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun startFragment(context: Context, fragment: Class<out Fragment>, args: Bundle?) {
            start(context, fragment, args)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container needs an id so the transaction can place the fragment in it.
        val container = FrameLayout(this).apply { id = android.R.id.widget_frame }
        setContentView(container)
        // After recreation the fragment manager restores the fragment itself; adding one again
        // would stack a duplicate.
        if (savedInstanceState != null) return
        val name = intent.getStringExtra(EXTRA_FRAGMENT) ?: return finish()
        // The default factory needs the class to have a public no-argument constructor.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
        fragment.arguments = intent.getBundleExtra(EXTRA_ARGS)
        supportFragmentManager.beginTransaction().replace(container.id, fragment).commit()
    }
}
