/*
 * A process-wide singleton that takes ad events (shown, clicked, loaded, failed, removed) and
 * scene events (load, start, end, error) and answers active and cached queries, each through one
 * dispatcher call given this object and its arguments. The shared ad and key lists are public
 * fields, so every caller sees the same instances. EventAd holds the only inline logic: it copies
 * an AdBean into source, id and eCPM values for IEventAd.
 */
package com.zalroro.ad.ads.manager

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.zalroro.ad.yzz.adapter.nativead.AdData2
import com.zalroro.ad.yzz.adit.AdConfig
import com.zalroro.ad.yzz.bean.AdBean
import com.zalroro.ad.yzz.config.IEventAd
import com.zalroro.ad.yzz.innerconfig.model.PageConfig

// Method bodies are supplied at runtime by the protection SDK dispatcher.
object AdEventCallbackManager {
    @JvmField
    var enabled: Boolean = false

    /**
     * These are plain ArrayLists with no locking of their own, so callers on different threads
     * must coordinate, and reassigning a var swaps the list for every reader.
     */
    @JvmField
    var adList: MutableList<AdBean> = ArrayList()
    @JvmField
    var pendingAdList: MutableList<AdBean> = ArrayList()
    @JvmField
    var finishedAdList: MutableList<AdBean> = ArrayList()

    @JvmField
    var keys: MutableList<String> = ArrayList()
    @JvmField
    var pendingKeys: MutableList<String> = ArrayList()

    class EventAd(mAd: AdBean) : IEventAd {
        @JvmField
        var adFrom: String = ""
        @JvmField
        var adId: String = ""
        @JvmField
        var ecpmValue: Double = 0.0

        init {
            // This is the default source text, kept unless the type check below swaps in the
            // application's package name.
            this.adFrom = mAd.Z().toString() + ""
            if (mAd.i0() != null) {
                val platforms = arrayOf(5, 9, 6, 7, 8, 10)
                val info = mAd.i0()!!
                // Example: type 7 is in the list, so adFrom becomes the package name; type 3 is
                // not, so the default stays, as it also does when AdConfig.application is null.
                if (platforms.contains(info.type)) {
                    val application = AdConfig.application
                    if (application != null) {
                        this.adFrom = application.packageName
                    }
                }
            }
            this.adId = "" + mAd.B()
            // When k() returns null, ecpmValue stays 0.0 and cannot be told apart from a real
            // zero.
            if (mAd.k() != null) {
                this.ecpmValue = mAd.k()!!
            }
        }

        // This returns a primitive double where getEcpm returns Double?, and both go through the
        // dispatcher instead of reading ecpmValue.
        fun getEcpmPrimitive(): Double {
            return A0e441261900a35f199a5577b926bef834f80ec68.d(-11906, this, null)
        }

        override fun getEcpm(): Double? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-11905, this, null) as Double?
        }

        override fun getAdFrom(): String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-11912, this, null) as String?
        }

        override fun getAdId(): String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-11911, this, null) as String?
        }
    }

    fun onAdShow(ad: AdBean?, scene: PageConfig?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11908, this, ad, scene)
    }

    fun onAdClick(ad: AdBean?, scene: PageConfig?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11930, this, ad, scene)
    }

    fun onSceneStart(scene: PageConfig?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11931, this, scene)
    }

    fun onAdsLoaded(ad: MutableList<AdData2>?, scene: PageConfig?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11907, this, ad, scene)
    }

    fun onSceneLoad(scene: PageConfig?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11929, this, scene)
    }

    fun onAdsRemoved(ad: MutableList<AdBean>?, scene: PageConfig?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11926, this, ad, scene)
    }

    fun setEnabled(enabled: Boolean) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11934, this, enabled)
    }

    fun onAdsFailed(ad: MutableList<AdData2>?, scene: PageConfig?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11932, this, ad, scene)
    }

    fun isActive(): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11933, this, null)
    }

    fun isAdCached(ad: AdBean?): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11936, this, ad)
    }

    fun isSceneCached(scene: PageConfig?): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11935, this, scene)
    }

    fun onSceneEnd(scene: PageConfig?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11925, this, scene)
    }

    fun onSceneError(scene: PageConfig?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11928, this, scene)
    }
}
