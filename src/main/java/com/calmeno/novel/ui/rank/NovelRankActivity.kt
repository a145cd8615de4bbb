/*
 * Launched with a "from" extra and hands that value, or an empty string when it is missing, to
 * NovelRankFragment.newInstance on first creation.
 */
package com.calmeno.novel.ui.rank

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.renrezo.base.BaseActivity
import com.renrilio.ninenine.databinding.ActivityNovelRankBinding

/** The rank screen: hosts [NovelRankFragment]; "from" names where it was opened (channel, Deeplink). */
class NovelRankActivity : BaseActivity() {

    private val binding by lazy { ActivityNovelRankBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // On recreation the fragment manager restores the fragment with its arguments, so adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, NovelRankFragment.newInstance(intent.getStringExtra(KEY_FROM) ?: ""))
                .commit()
        }
    }

    companion object {
        /**
         * Has the same text as the fragment's argument key, but the two constants are separate.
         */
        private const val KEY_FROM = "from"

        @JvmStatic
        fun startActivity(activity: Activity, from: String = "") {
            activity.startActivity(Intent(activity, NovelRankActivity::class.java).putExtra(KEY_FROM, from))
        }
    }
}
