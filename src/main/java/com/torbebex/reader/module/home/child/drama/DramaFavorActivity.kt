/*
 * Hosts DramaFavorFragment, without its add item, on its own page with a back icon. The fragment's
 * start_bookstore action opens Home on the drama tab rather than the bookstore tab.
 */
package com.torbebex.reader.module.home.child.drama

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renrezo.base.BaseActivity
import com.renrilio.ninenine.databinding.ActivityDramaFavorBinding
import com.torbebex.reader.module.home.HomeActivity

/** 追剧 (favoured dramas) as its own page (from the mine tab). */
class DramaFavorActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, DramaFavorActivity::class.java)
            // A non-activity context has no task to start in, so NEW_TASK is required.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityDramaFavorBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.leftIcon.setOnClickListener { finish() }
        // The fragment is added only on first creation, so a recreated page does not stack a
        // second copy over the restored one.
        if (savedInstanceState == null) {
            val fragment = DramaFavorFragment.newInstance(showAddItem = false)
            fragment.setActionCallback { type ->
                if (type == "start_bookstore") HomeActivity.startActivity(this, HomeActivity.TAB_DRAMA)
            }
            supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment).commit()
        }
    }
}
