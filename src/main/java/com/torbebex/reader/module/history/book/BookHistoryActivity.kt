/*
 * Hosts BookHistoryFragment on its own page with a back icon. When the fragment reports
 * start_bookstore, Home opens on its bookstore tab.
 */
package com.torbebex.reader.module.history.book

import android.os.Bundle
import com.renrezo.base.BaseActivity
import com.renrilio.ninenine.databinding.ActivityBookHistoryBinding
import com.torbebex.reader.module.home.child.main.BookHistoryFragment
import com.torbebex.reader.module.home.HomeActivity

/** 阅读历史 as its own page (from the mine tab). */
class BookHistoryActivity : BaseActivity() {

    private val binding by lazy { ActivityBookHistoryBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.image1.setOnClickListener { finish() }
        // The fragment is added only on first creation, so a recreated activity keeps the restored
        // fragment instead of adding a second one.
        if (savedInstanceState == null) {
            val fragment = BookHistoryFragment.newInstance(fromActivity = true, whiteBg = true)
            fragment.setEditorListener { action ->
                if (action == "start_bookstore") HomeActivity.startActivity(this, HomeActivity.TAB_BOOKSTORE)
            }
            supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment).commit()
        }
    }
}
