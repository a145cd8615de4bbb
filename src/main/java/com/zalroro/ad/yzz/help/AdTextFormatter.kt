/*
 * Stateless helpers in a companion object that turn page and ad configuration objects into display
 * text, counts, timings and yes/no checks. Each function passes the companion itself as the
 * receiver, plus its arguments, to the dispatcher, so callers need no instance and the class holds
 * no fields between calls. The dispatcher entry follows the return type: l results are cast to the
 * declared text or list type, j returns Long, i returns Int and z returns Boolean.
 */
package com.zalroro.ad.yzz.help

import android.content.Context
import android.text.SpannableString
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.zalroro.ad.yzz.bean.AdBean
import com.zalroro.ad.yzz.innerconfig.model.PageConfig
import com.zalroro.ad.yzz.innerconfig.model.PageKey
import com.zalroro.ad.yzz.network.model.AdCreative
import com.zalroro.ad.yzz.network.model.AdResponse
import com.zalroro.ad.yzz.network.model.AdResponse2
import com.zalroro.ad.yzz.network.model.ConfigSettings
import com.zalroro.ad.yzz.network.model.PlacementConfig
import com.zalroro.ad.yzz.network.model.TrackingUrls

// Method bodies run inside the protection SDK, dispatched by their numeric id.
class AdTextFormatter {
    /**
     * Members are called as AdTextFormatter.getDelay(...) and so on, and `this` inside them is the
     * companion object.
     */
    companion object {
        /**
         * Takes the raw time as an Int and a nullable PageConfig and returns a non-null Long, so
         * callers get a number even when the config is absent.
         */
        fun getDelay(time:Int,adConfig:PageConfig?):Long{
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-13237, this, time, adConfig)
        }

        fun getCount(pageConfig: PageConfig?,size:Int):Int{
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-13189, this, pageConfig, size)
        }

        fun getTitle(config:PageConfig?):CharSequence?{
            // If the dispatcher returns a non-null value that is not a CharSequence, this cast
            // throws ClassCastException; null passes through.
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13185, this, config) as CharSequence?
        }

        fun getTimestamp(config:PageConfig?):Long{
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-13214, this, config)
        }

        fun getSubtitle(config:PageConfig?):CharSequence?{
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13215, this, config) as CharSequence?
        }

        fun getDescription(config:PageConfig?):CharSequence?{
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13209, this, config) as CharSequence?
        }

        /**
         * The color arrives as a String and the size as a Float. The result is nullable, so
         * callers must handle a missing SpannableString.
         */
        fun buildStyledText(text: String, color: String, fontSize: Float): SpannableString? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13240, this, text, color, fontSize) as SpannableString?
        }

        fun getLevel(config:AdResponse2?):Int{
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-13192, this, config)
        }

        fun getLabel(which:AdResponse2?):CharSequence?{
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13188, this, which) as CharSequence?
        }

        fun getDuration(config:AdResponse2?):Long{
            return A0e441261900a35f199a5577b926bef834f80ec68.j(-13213, this, config)
        }

        /**
         * The Int-to-Boolean checks in this companion each take one Int and never return null.
         */
        fun isVisible(config:Int):Boolean{
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13210, this, config)
        }

        fun isEnabled(it:Int):Boolean{
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13212, this, it)
        }

        /**
         * Unlike the other builders, this one needs a non-null Context alongside the nullable
         * AdResponse2 and a flag.
         */
        fun buildLabel(context: Context, s: AdResponse2?, flag: Boolean): CharSequence? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13239, this, context, s, flag) as CharSequence?
        }

        fun getHint(config:PageConfig?):CharSequence?{
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13191, this, config) as CharSequence?
        }

        fun isHighlighted(flag:Int):Boolean{
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13187, this, flag)
        }

        fun isHidden(why:Int):Boolean{
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13216, this, why)
        }

        fun buildText(config:PageConfig?,why:Int):CharSequence?{
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13234, this, config, why) as CharSequence?
        }

        fun isSelected(why:Int):Boolean{
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13186, this, why)
        }

        /**
         * This is the only helper here keyed by PageKey rather than PageConfig.
         */
        fun buildSummary(config: PageKey?): CharSequence? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13233, this, config) as CharSequence?
        }

        fun buildDetail(config:AdResponse2?):CharSequence?{
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13236, this, config) as CharSequence?
        }

        /**
         * The TrackingUrls list is non-null, and an empty list is still sent to the dispatcher as
         * is.
         */
        fun buildItemsText(urls:List<TrackingUrls>):CharSequence?{
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13235, this, urls) as CharSequence?
        }

        fun formatIndex(whose:Int):String?{
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13198, this, whose) as String?
        }

        fun formatName(pageConfig: PageConfig?): String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13197, this, pageConfig) as String?
        }

        fun formatText(text: String): String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13200, this, text) as String?
        }

        /**
         * The cast checks only that the result is a List, because element types are erased. A list
         * of other objects would fail later, when one of its elements is read as an AdCreative.
         */
        fun takeItems(list: MutableList<AdCreative>, count: Int): List<AdCreative>? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13199, this, list, count) as List<AdCreative>?
        }

        fun isAllowed(list:AdBean):Boolean{
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13194, this, list)
        }

        /**
         * AdResponse here is the network.model type imported above, not the adrequest.model
         * AdResponse used by the banner callbacks.
         */
        fun isReadyFor(list:AdBean,view:AdResponse):Boolean{
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13193, this, list, view)
        }

        fun isValid(list:PlacementConfig):Boolean{
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13196, this, list)
        }

        /**
         * The settings may be null; because the return type is Boolean, the dispatcher also
         * decides the outcome when they are null.
         */
        fun isExpired(settings: ConfigSettings?): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13195, this, settings)
        }

        fun isEligible(list:AdResponse2.AdSettings2):Boolean{
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13190, this, list)
        }

        fun getCode(list:PageConfig?):String?{
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13211, this, list) as String?
        }

        fun getFooter(list:PageConfig?):CharSequence?{
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-13206, this, list) as CharSequence?
        }

        /**
         * From here to the end, each check takes a nullable PageConfig and returns a non-null
         * Boolean.
         */
        fun isOptional(config:PageConfig?):Boolean{
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13205, this, config)
        }

        fun isRequired(list:PageConfig?):Boolean{
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13208, this, list)
        }

        fun isClickable(list:PageConfig?):Boolean{
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13207, this, list)
        }

        fun isDisplayed(config:PageConfig?):Boolean{
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13202, this, config)
        }

        fun isLocked(list:PageConfig?):Boolean{
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13201, this, list)
        }

        fun isPaused(list:PageConfig?):Boolean{
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13204, this, list)
        }

        fun isDismissable(config:PageConfig?):Boolean{
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13203, this, config)
        }
    }
}
