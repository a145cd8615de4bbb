package com.torbebex.reader.module.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.renrezo.base.BaseActivity
import com.torbebex.reader.module.home.child.category.CategoryFragment

/**
 * 分类 as its own page (from the book city's quick access): the category tab's fragment. The page
 * opens on the categories' first channel; the channel named by the caller is kept in the intent.
 */
class CategoryActivity : BaseActivity() {

    companion object {
        private const val EXTRA_CHANNEL = "channel"

        fun start(context: Context, channel: String? = null) {
            val intent = Intent(context, CategoryActivity::class.java).putExtra(EXTRA_CHANNEL, channel)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.R.id.widget_frame }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(container.id, CategoryFragment.newInstance()).commit()
        }
    }
}
