/*
 * Fills one RecyclerView row with a flow-media banner ad. The public bind first colors the shared
 * views for the dark or light reading backdrop, then dispatches on mediaReadType. Material media
 * fill this holder's own icon, text and platform badge views and register them for interaction.
 * Template media get the emptied bottomFrame as their container. Any other type fires the close
 * callback at once. All paths reuse the same binding, so each one sets its own visibility and
 * clears its containers before use.
 */
package com.torbebex.reader.widget.banner

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource
import com.torbebex.basic.utils.params.ReaderParamsUtil
import com.torbebex.reader.extensions.loadRoundedCornersInt
import com.mitabex.basic.ext.ifNullOrEmpty
import com.renrezo.base.utils.YouthAppLifecycleUtils
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemReaderBannerBinding
import com.media.vortex.basic.bridge.bean.VortexMediaReadType
import com.media.vortex.hub.type.flow.VortexFlowMedia
import net.ralterio.kit.mob.ui.activity.MobWebViewActivity

/**
 * Holds a single ItemReaderBannerBinding for its whole life; bind may be called many times on the
 * same views as RecyclerView recycles the holder.
 */
class ReaderBannerHolder(private val binding: ItemReaderBannerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Draws the ad from its own fields: icon, caption, action text, and optional compliance links.
     * It then hands bannerLayout, actionFrame, bodyLayout and the click views to the media so it
     * can track views and clicks.
     */
    @SuppressLint("SetTextI18n")
    @Suppress("BlockingFunctionOrMethod", "LongMethod", "ktlint:standard:function-naming")
    private fun bindMaterial(media: VortexFlowMedia, closeAction: (() -> Unit)?) {
        binding.bannerLayout.visibility = View.VISIBLE
        binding.bodyLayout.visibility = View.VISIBLE
        binding.bottomFrame.visibility = View.GONE
        // Prefers icon and falls back to image; if both are empty, iconImage keeps whatever it
        // showed before.
        if (!media.icon.isNullOrEmpty()) {
            binding.iconImage.loadRoundedCornersInt(media.icon, 4)
        } else if (!media.image.isNullOrEmpty()) {
            binding.iconImage.loadRoundedCornersInt(media.image, 4)
        }
        // Clears any views left in actionFrame by an earlier bind of this recycled holder before
        // the media registers it again.
        binding.actionFrame.removeAllViews()
        // Full app info allows showing the compliance details (version, publisher, links)
        val isFullInfo =
            !media.appName.isNullOrEmpty() && !media.publisher.isNullOrEmpty() && !media.privacyLink.isNullOrEmpty() && !media.permissionLink.isNullOrEmpty()
        // Uses appName when present, otherwise title, and falls back to fixed text when the chosen
        // value is empty.
        if (!media.appName.isNullOrEmpty()) {
            binding.captionText.text = media.appName.ifNullOrEmpty { "广告推广" }
        } else {
            binding.captionText.text = media.title.ifEmpty { "广告推广" }
        }
        binding.titleText.text = media.actionText
        // Only titleText is passed as a click view, so it is the one text view the media sees as a
        // click target.
        val clickViews = arrayListOf<TextView>()
        clickViews.add(binding.titleText)
        if (!isFullInfo) {
            binding.footerLayout.visibility = View.VISIBLE
            binding.actionLayout.visibility = View.GONE
            binding.subtitleText.text = media.description.ifEmpty { "追书阅读为您推荐" }
            // Drops a link listener a previous full-info bind may have left on captionText.
            binding.captionText.setOnClickListener(null)
        } else {
            binding.footerLayout.visibility = View.GONE
            binding.actionLayout.visibility = View.VISIBLE
            // An empty versionName blanks the text instead of keeping the last ad's version.
            if (!media.versionName.isNullOrEmpty()) {
                binding.leftText.text = "版本号: ${media.versionName}"
            } else {
                binding.leftText.text = ""
            }
            binding.rightText.text = "开发者: ${media.publisher}"
            if (!media.privacyLink.isNullOrEmpty()) {
                binding.leftText.visibility = View.VISIBLE
                binding.leftText.setOnClickListener {
                    YouthAppLifecycleUtils.getResumedActivity()?.let { activity ->
                        MobWebViewActivity.start(activity, media.privacyLink ?: "")
                    }
                }
            } else {
                binding.leftText.visibility = View.GONE
            }
            // isFullInfo already requires permissionLink, so in this branch captionText is always
            // shown and linked. That overrides the null listener set in the other branch.
            if (!media.permissionLink.isNullOrEmpty()) {
                binding.captionText.visibility = View.VISIBLE
                binding.captionText.setOnClickListener {
                    YouthAppLifecycleUtils.getResumedActivity()?.let { activity ->
                        MobWebViewActivity.start(activity, media.permissionLink ?: "")
                    }
                }
            } else {
                binding.captionText.visibility = View.GONE
            }
            if (!media.functionDescLink.isNullOrEmpty()) {
                binding.footerText.visibility = View.VISIBLE
                binding.footerText.setOnClickListener {
                    YouthAppLifecycleUtils.getResumedActivity()?.let { activity ->
                        MobWebViewActivity.start(activity, media.functionDescLink ?: "")
                    }
                }
            } else {
                binding.footerText.visibility = View.GONE
            }
        }
        // Reads the platform key from mediaParams["actual_slot_platform"] and falls back to
        // media.platform when it is null or empty. For example, {"actual_slot_platform": "KS"}
        // picks the second badge no matter what platform says; any unmatched key takes the else
        // badge.
        when (media.mediaParams?.get("actual_slot_platform")
            .ifNullOrEmpty { media.platform }) {
            "CSJ" -> binding.rightImage.setImageResource(R.drawable.ixp)
            "KS" -> binding.rightImage.setImageResource(R.drawable.ixu)
            "YLH" -> binding.rightImage.setImageResource(R.drawable.ixy)
            "BQT" -> binding.rightImage.setImageResource(R.drawable.ixo)
            else -> binding.rightImage.setImageResource(R.drawable.ixn)
        }
        // Tapping the icon closes the banner through the caller's callback, if one was given.
        binding.iconImage.setOnClickListener { closeAction?.invoke() }
        // When the ad is shown, the badge is replaced with the media library's own drawables;
        // runCatching swallows any failure so the bind-time badge stays.
        media.insertMediaShowListener {
            // 强行设置
            runCatching {
                this.setPlatformIcon(media)
            }

        }
        media.registerMaterialInteraction(
            binding.bannerLayout, binding.actionFrame, binding.bodyLayout, clickViews
        )
    }

    /**
     * Uses the same key lookup as bindMaterial, but draws from the media library's resources.
     */
    private fun setPlatformIcon(media: VortexFlowMedia) {
        when (media.mediaParams?.get("actual_slot_platform")
            .ifNullOrEmpty { media.platform }) {
            "CSJ" -> binding.rightImage.setImageResource(com.media.vortex.hub.R.drawable.vortex_platform_csj)
            "KS" -> binding.rightImage.setImageResource(com.media.vortex.hub.R.drawable.vortex_platform_ks)
            "YLH" -> binding.rightImage.setImageResource(com.media.vortex.hub.R.drawable.vortex_platform_ylh)
            "BQT" -> binding.rightImage.setImageResource(com.media.vortex.hub.R.drawable.vortex_platform_bqt)
            else -> binding.rightImage.setImageResource(com.media.vortex.hub.R.drawable.vortex_platform_adx)
        }
    }

    /**
     * Hides bodyLayout, shows bottomFrame and empties it, so the media's template view is the only
     * child after registration.
     */
    @Suppress("BlockingFunctionOrMethod")
    private fun bindTemplate(media: VortexFlowMedia, closeListener: (() -> Unit)?) {
        binding.bannerLayout.visibility = View.VISIBLE
        binding.bodyLayout.visibility = View.GONE
        binding.bottomFrame.visibility = View.VISIBLE
        binding.bottomFrame.removeAllViews()
        // Forwards the media's own close event to the caller, which may pass null.
        media.insertMediaCloseListener {
            closeListener?.invoke()
        }
        media.registerTemplateInteraction(binding.bottomFrame)
    }

    @SuppressLint("SetTextI18n")
    @Suppress("BlockingFunctionOrMethod")
    fun bind(listFlowMedia: VortexFlowMedia, closeListener: (() -> Unit)?) {
        // Colors are applied before the type dispatch, so they apply to both layouts. captionText
        // and leftText are set twice in each branch, and the second call is the color that
        // remains.
        if (ReaderParamsUtil.isDarkBackdropMode) {
            binding.bannerLayout.setBackgroundColor(BasicResource.color1AFFFFFF)
            binding.captionText.setTextColor(BasicResource.getTitleColorLight())
            binding.rightText.setTextColor(BasicResource.colorFF7F7F7F)
            binding.leftText.setTextColor(BasicResource.colorFF7F7F7F)
            binding.footerText.setTextColor(BasicResource.colorFF7F7F7F)
            binding.captionText.setTextColor(BasicResource.colorFF7F7F7F)
            binding.leftText.setTextColor(BasicResource.colorFF7F7F7F)
            binding.actionText.setTextColor(BasicResource.colorFF7F7F7F)
            binding.actionText.setBackgroundResource(R.drawable.a1x)
            binding.subtitleText.setTextColor(BasicResource.colorFF7F7F7F)
            binding.titleText.setTextColor(BasicResource.getDarkModeTextColor())
            binding.titleText.setBackgroundResource(R.drawable.a1u)
        } else {
            binding.bannerLayout.setBackgroundColor(BasicResource.color0A000000)
            binding.captionText.setTextColor(BasicResource.getTitleColorDark())
            binding.rightText.setTextColor(BasicResource.color66000000)
            binding.leftText.setTextColor(BasicResource.color66000000)
            binding.footerText.setTextColor(BasicResource.color66000000)
            binding.captionText.setTextColor(BasicResource.color66000000)
            binding.leftText.setTextColor(BasicResource.color66000000)
            binding.actionText.setTextColor(BasicResource.color80000000)
            binding.actionText.setBackgroundResource(R.drawable.a1w)
            binding.subtitleText.setTextColor(BasicResource.color66000000)
            binding.titleText.setTextColor(BasicResource.buttonTextColor())
            binding.titleText.setBackgroundResource(R.drawable.a1t)
        }
        // A type other than material or template binds nothing and invokes closeListener
        // immediately.
        when (listFlowMedia.mediaReadType) {
            VortexMediaReadType.TYPE_MATERIAL -> {
                bindMaterial(listFlowMedia, closeListener)
            }

            VortexMediaReadType.TYPE_TEMPLATE -> {
                bindTemplate(listFlowMedia, closeListener)
            }

            else -> {
                closeListener?.invoke()
            }

        }
    }
}
