/*
 * Adds two LottieAnimationView extensions that pick a loading path by URL suffix. Links ending in
 * .json or .zip are played as Lottie animations. Anything else, including null, cancels any
 * running animation and falls back to loadUrlPlaceholder as a plain image.
 */
package net.ralterio.kit.ext

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.mitabex.basic.bean.ActiveInfo
import net.ralterio.kit.utils.loadUrlPlaceholder

fun LottieAnimationView.loadActiveInfo(info: ActiveInfo?) {
    val view = this
    if (info != null && info.image.endsWith(".json")) {
        view.setAnimationFromUrl(info.image)
        // The ActiveInfo's repeat_count overrides whatever count the view held before.
        view.repeatCount = info.repeat_count
        view.playAnimation()
        return
    }

    if (info != null && info.image.endsWith(".zip")) {
        view.setAnimationFromUrl(info.image)
        view.repeatCount = info.repeat_count
        view.playAnimation()
        return
    }

    // The infinite repeat count resets any count left over from an earlier animation load on this
    // view.
    view.cancelAnimation()
    view.repeatCount = LottieDrawable.INFINITE
    // 非动画资源按普通图片加载
    view.loadUrlPlaceholder(info?.image.orEmpty())
}

fun LottieAnimationView.loadAnimationUrl(url: String?) {
    val view = this
    // Unlike loadActiveInfo, this leaves repeatCount untouched, so a count set by an earlier load
    // carries over.
    if (url?.endsWith(".json") == true || url?.endsWith(".zip") == true) {
        view.setAnimationFromUrl(url)
        view.playAnimation()
        return
    }

    view.cancelAnimation()
    view.loadUrlPlaceholder(url.orEmpty())
}
