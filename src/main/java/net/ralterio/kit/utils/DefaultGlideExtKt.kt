/*
 * Glide extension functions that load an image into an ImageView. Each one first returns early if
 * the hosting activity is destroyed or finishing. The rounded variants take their transformation
 * objects from two module-level SparseArray caches keyed by radius, one for all-corner rounding
 * and one for top-only rounding, so each radius builds its transformation only once. Every rounded
 * request center-crops before rounding, so the corners land on the cropped bitmap. The thumb and
 * large variants also fix the decode size and turn off the transition animation.
 */
@file:JvmName("DefaultGlideExtKt")

package net.ralterio.kit.utils

import android.util.SparseArray
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.mitabex.basic.ext.findFragmentActivity
import com.renrilio.ninenine.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * All-corner transformations by radius, shared by the three all-corner loaders; an entry is added
 * the first time a radius is seen and is never removed.
 */
private val roundedCornersCache: SparseArray<RoundedCorners> = SparseArray()
/**
 * Top-only transformations by radius, shared by the two top-rounded loaders; kept apart because
 * the stored type differs from the one in the cache above.
 */
private val transformationCache: SparseArray<RoundedCornersTransformation> = SparseArray()

/**
 * Glide 扩展方法
 * 加载前检测 Context 是否有效、对圆角变换、多圆角变换进行缓存
 */

/**
 * 检查ImageView的Context是否有效
 * @return true表示Context有效，false表示已销毁
 */
internal fun ImageView.canLoadInto(): Boolean {
    // May find no activity, for example when the context is not an activity.
    val activity = context.findFragmentActivity()
    // Null-safe chain: with no activity both sides are null, null != false is true, so loading
    // goes ahead; with an activity, both not-destroyed and not-finishing are required.
    return activity?.isDestroyed?.not() != false
            && activity?.isFinishing?.not() != false
}

/**
 * 默认填满居中并设置占位图和错误图
 * @param url 图片链接（本地、网络）
 * @param placeholderId 占位图ID
 * @param errorId 错误图ID
 */
fun ImageView.loadCenterCropWithPlaceholder(
    url: String,
    placeholderId: Int = R.drawable.fx,
    errorId: Int = R.drawable.fx,
) {
    // 检查Context有效性，防止在销毁的Context上调用Glide
    if (!canLoadInto()) return
    // Glide.with on a destroyed activity throws, which the check above prevents; here the crop
    // comes from options alone, with no rounding.
    Glide.with(context)
        .load(url)
        .apply(
            RequestOptions()
                .placeholder(placeholderId)
                .error(errorId)
                .centerCrop()
        )
        .into(this)
}

/**
 * 加载资源图片，设置圆角、占位图和错误图
 * @param resourceId 资源ID
 * @param radius 圆角半径
 * @param placeholderId 占位图ID
 * @param errorId 错误图ID
 */
fun ImageView.loadResourceRounded(
    @DrawableRes resourceId: Int?,
    radius: Int,
    placeholderId: Int = R.drawable.fx,
    errorId: Int = R.drawable.fx
) {
    // 检查Context有效性，防止在销毁的Context上调用Glide
    if (!canLoadInto()) return
    // Example: the first call with radius 12 creates RoundedCorners(12) and stores it; later calls
    // with 12 reuse that same instance.
    var roundedCorners = roundedCornersCache.get(radius)
    if (roundedCorners == null) {
        roundedCorners = RoundedCorners(radius)
        roundedCornersCache.put(radius, roundedCorners)
    }
    // resourceId may be null and is handed to Glide as is; CenterCrop runs before the corners are
    // rounded.
    Glide.with(context)
        .load(resourceId)
        .apply(
            RequestOptions()
                .transform(MultiTransformation(CenterCrop(), roundedCorners))
                .placeholder(placeholderId)
                .error(errorId)
        )
        .into(this)
}

/**
 * 加载图片链接，设置圆角、占位图和错误图
 * @param url 图片链接
 * @param radius 圆角半径
 * @param placeholderId 占位图ID
 * @param errorId 错误图ID
 */
fun ImageView.loadUrlRounded(
    url: String?,
    radius: Int,
    placeholderId: Int = R.drawable.fx,
    errorId: Int = R.drawable.fx,
) {
    // 检查Context有效性，防止在销毁的Context上调用Glide
    if (!canLoadInto()) return
    // Uses the same per-radius cache as loadResourceRounded, so both functions reuse one instance
    // for each radius.
    var roundedCorners = roundedCornersCache.get(radius)
    if (roundedCorners == null) {
        roundedCorners = RoundedCorners(radius)
        roundedCornersCache.put(radius, roundedCorners)
    }
    // The url may be null and is passed to Glide unchanged.
    Glide.with(context)
        .load(url)
        .apply(
            RequestOptions()
                .transform(MultiTransformation(CenterCrop(), roundedCorners))
                .placeholder(placeholderId)
                .error(errorId)
        )
        .into(this)
}

/**
 * 加载图片链接，设置圆角、占位图和错误图
 * 中尺寸 -> 缩略图和关闭动画
 * @param url 图片链接
 * @param radius 圆角半径
 * @param placeholderId 占位图ID
 * @param errorId 错误图ID
 */
fun ImageView.loadUrlRoundedThumb(
    url: String?,
    radius: Int,
    placeholderId: Int = R.drawable.fx,
    errorId: Int = R.drawable.fx,
) {
    // 检查Context有效性，防止在销毁的Context上调用Glide
    if (!canLoadInto()) return
    // Uses the same per-radius cache as the other all-corner loaders.
    var roundedCorners = roundedCornersCache.get(radius)
    if (roundedCorners == null) {
        roundedCorners = RoundedCorners(radius)
        roundedCornersCache.put(radius, roundedCorners)
    }
    // override(200, 280) decodes at that pixel size whatever the view size is, and dontAnimate
    // removes the transition, so small list items draw at once.
    Glide.with(context)
        .load(url)
        .apply(
            RequestOptions()
                .transform(MultiTransformation(CenterCrop(), roundedCorners))
                .placeholder(placeholderId)
                .error(errorId)
                .dontAnimate()
                .override(200, 280)
        )
        .into(this)
}

/**
 * 加载图片链接，设置顶部圆角、占位图和错误图
 * @param url 图片链接
 * @param radius 圆角半径
 * @param placeholderId 占位图ID
 * @param errorId 错误图ID
 */
fun ImageView.loadUrlTopRounded(
    url: String?,
    radius: Int,
    placeholderId: Int = R.drawable.fx,
    errorId: Int = R.drawable.fx
) {
    // 检查Context有效性，防止在销毁的Context上调用Glide
    if (!canLoadInto()) return
    // Only the two top corners are rounded, with margin 0; a radius of 16 is built once and then
    // reused by both top-rounded loaders.
    var roundedCornersTransformation = transformationCache.get(radius)
    if (roundedCornersTransformation == null) {
        roundedCornersTransformation = RoundedCornersTransformation(
            radius, 0, RoundedCornersTransformation.CornerType.TOP
        )
        transformationCache.put(radius, roundedCornersTransformation)
    }
    Glide.with(context)
        .load(url)
        .apply(
            RequestOptions()
                .transform(MultiTransformation(CenterCrop(), roundedCornersTransformation))
                .placeholder(placeholderId)
                .error(errorId)
        )
        .into(this)
}

/**
 * 加载图片链接，设置顶部圆角、占位图和错误图
 * 大尺寸 -> 缩略图和关闭动画
 * @param url 图片链接
 * @param radius 圆角半径
 * @param placeholderId 占位图ID
 * @param errorId 错误图ID
 */
fun ImageView.loadUrlTopRoundedLarge(
    url: String?,
    radius: Int,
    placeholderId: Int = R.drawable.fx,
    errorId: Int = R.drawable.fx
) {
    // 检查Context有效性，防止在销毁的Context上调用Glide
    if (!canLoadInto()) return
    // Shares the top-corner cache with loadUrlTopRounded.
    var roundedCornersTransformation = transformationCache.get(radius)
    if (roundedCornersTransformation == null) {
        roundedCornersTransformation = RoundedCornersTransformation(
            radius, 0, RoundedCornersTransformation.CornerType.TOP
        )
        transformationCache.put(radius, roundedCornersTransformation)
    }
    // Same as loadUrlTopRounded but decodes at a fixed 300x400 px with no transition.
    Glide.with(context)
        .load(url)
        .apply(
            RequestOptions()
                .transform(MultiTransformation(CenterCrop(), roundedCornersTransformation))
                .placeholder(placeholderId)
                .error(errorId)
                .dontAnimate()
                .override(300, 400)
        )
        .into(this)
}

/**
 * @param url 图片链接
 * @param placeholder 加载中和加载失败显示同一样式
 */
fun ImageView.loadUrlPlaceholder(url: String, placeholder: Int = R.drawable.fx) {
    // 检查Context有效性，防止在销毁的Context上调用Glide
    if (!canLoadInto()) return
    // The same drawable is used while loading and on failure.
    Glide.with(context)
        .load(url)
        .apply(
            RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
        )
        .into(this)
}

/**
 * @param url 图片链接
 * @param placeholder 加载中显示
 * @param error 加载失败显示
 */
fun ImageView.loadUrlWithError(
    url: String,
    placeholder: Int = R.drawable.fx,
    error: Int = R.drawable.fx
) {
    // 检查Context有效性，防止在销毁的Context上调用Glide
    if (!canLoadInto()) return
    // Unlike loadUrlPlaceholder, the loading and failure drawables can differ.
    Glide.with(context)
        .load(url)
        .apply(
            RequestOptions()
                .placeholder(placeholder)
                .error(error)
        )
        .into(this)
}

/**
 * @param url 图片链接
 * @param sizeMultiplier 缩略图大小，默认是原图的0.2
 * @param placeholder 加载中显示
 * @param error 加载失败显示
 */
fun ImageView.loadUrlThumbnail(
    url: String,
    sizeMultiplier: Float = 0.2f,
    placeholder: Int = R.drawable.fx,
    error: Int = R.drawable.fx
) {
    // 检查Context有效性，防止在销毁的Context上调用Glide
    if (!canLoadInto()) return
    // thumbnail(sizeMultiplier) also loads a copy at the target size scaled by the multiplier and
    // shows it until the full image arrives; a 500x400 view with 0.2 gets a 100x80 preview.
    Glide.with(context)
        .load(url)
        .thumbnail(sizeMultiplier)
        .apply(
            RequestOptions()
                .placeholder(placeholder)
                .error(error)
        )
        .into(this)
}
