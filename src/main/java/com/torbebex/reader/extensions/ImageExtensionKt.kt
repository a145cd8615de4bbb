/*
 * Configures Coil's process-wide image loader and wraps common image requests as extensions.
 * initImageLoader builds the singleton with lazily created memory and disk caches and an OkHttp
 * client that shares a connection pool and dispatcher with the API service config. Each ImageView
 * loader builds a request, sizes it to the view and enqueues it on that singleton, and loadBitmap
 * delivers a rounded Bitmap through a callback. Radii and sizes are converted from dp with the
 * system display density, and loads enqueued before initImageLoader runs use whatever loader Coil
 * held at that point.
 */
package com.torbebex.reader.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.Coil
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Precision
import coil.size.ViewSizeResolver
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.mitabex.basic.network.YouthApiServiceConfig
import com.renrilio.ninenine.R
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient

// Coil图片加载相关的扩展函数

// Radii and sizes are given in dp.
private fun dpToPx(value: Number): Float = value.toFloat() * Resources.getSystem().displayMetrics.density

/**
 * 创建磁盘缓存配置块
 */
private fun createDiskCache(context: Context): DiskCache {
    // Entries are stored in a coil_cache folder inside the app cache directory, and trimming runs
    // on the IO dispatcher rather than on the caller's thread.
    return DiskCache.Builder() // 指定路径
        .directory(context.cacheDir.resolve("coil_cache"))
        // 设置磁盘空间的最大百分比
        .maxSizePercent(0.04) // 设置缓存目录占用最大空间的4%。
        .maxSizeBytes(500L * 1024 * 1024) // 500MB
        // 设置 IO 调度器
        .cleanupDispatcher(Dispatchers.IO)
        .build()
}

/**
 * 创建内存缓存配置块
 */
private fun createMemoryCache(context: Context): MemoryCache {
    // Only strong references are kept, so a bitmap evicted from the 25% budget is dropped at once
    // instead of lingering as a weak entry.
    return MemoryCache.Builder(context) // 设置占用最大百分比
        .maxSizePercent(0.25)
        .strongReferencesEnabled(true)
        .weakReferencesEnabled(false)
        .build()
}

/**
 * 提供OkHttpClient给Coil
 */
private fun provideHttpClient(okHttpClient: OkHttpClient): OkHttpClient {
    // 直接返回提供的OkHttpClient实例
    // Coil会自动使用这个客户端进行网络请求
    return okHttpClient
}

/**
 * Loads url into this view asynchronously, with d7 as both placeholder and error image; crossfade
 * can be switched off per call.
 */
fun ImageView.loadImage(url: String?, crossfade: Boolean = true) {
    // This returns the singleton installed by initImageLoader, so its caches, client and EXACT
    // precision apply here.
    val imageLoader = Coil.imageLoader(context)
    // ViewSizeResolver waits until the view is measured and then decodes at that size, so a
    // 200x200 px view is not given a full-resolution bitmap.
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this) // 设置是否启用交叉淡入淡出动画
        .crossfade(crossfade)
        .placeholder(R.drawable.d7) // placeholder
        .error(R.drawable.d7)      // error
        .memoryCachePolicy(CachePolicy.ENABLED)
        .size(ViewSizeResolver(this))
        .build()

    // Enqueue returns at once, and the result or the error image is set on the view later.
    imageLoader.enqueue(request)
}

/**
 * 加载圆形图片
 */
fun ImageView.loadCircleImage(url: String?) {
    val imageLoader = Coil.imageLoader(context)
    // The image is cropped to a circle after decoding, and a non-square image is centre-cropped to
    // its shorter side.
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .crossfade(true)
        .placeholder(R.drawable.dw)
        .error(R.drawable.dw)
        .transformations(CircleCropTransformation())
        .memoryCachePolicy(CachePolicy.ENABLED)
        .size(ViewSizeResolver(this))
        .build()

    imageLoader.enqueue(request)
}

/**
 * 加载圆形图片（带占位符）
 */
fun ImageView.loadCircleImageWithPlaceholder(
    url: String?, 
    @DrawableRes placeholderRes: Int
) {
    val imageLoader = Coil.imageLoader(context)
    // The same drawable serves as placeholder and error image, so a failed load looks the same as
    // one still in progress.
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .crossfade(true)
        .placeholder(placeholderRes)
        .error(placeholderRes)
        .transformations(CircleCropTransformation())
        .memoryCachePolicy(CachePolicy.ENABLED)
        .size(ViewSizeResolver(this))
        .build()

    imageLoader.enqueue(request)
}

/**
 * Only the top corners are rounded by radius in dp; at density 3.0 a radius of 8 gives 24 px top
 * corners and square bottom ones.
 */
fun ImageView.loadTopRoundedImage(url: String?, radius: Int) {
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .crossfade(true)
        .placeholder(R.drawable.d7)
        .error(R.drawable.d7)
        .transformations(
            RoundedCornersTransformation(
                topLeft = dpToPx(radius),
                topRight = dpToPx(radius),
                bottomLeft = 0f,
                bottomRight = 0f
            )
        )
        .memoryCachePolicy(CachePolicy.ENABLED)
        .size(ViewSizeResolver(this))
        .build()

    imageLoader.enqueue(request)
}

/**
 * 加载圆角图片
 */
fun ImageView.loadRoundedCornersInt(url: String?, radius: Int) {
    // All four corners are rounded equally, and radius is given in dp and converted with the
    // system density.
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .crossfade(true)
        .placeholder(R.drawable.d7)
        .error(R.drawable.d7)
        .transformations(RoundedCornersTransformation(dpToPx(radius)))
        .memoryCachePolicy(CachePolicy.ENABLED)
        .size(ViewSizeResolver(this))
        .build()

    imageLoader.enqueue(request)
}

/**
 * Works like the Int version but takes a fractional dp radius, so 2.5 dp becomes 5 px at density
 * 2.0.
 */
fun ImageView.loadRoundedCornersFloat(url: String?, radius: Float) {
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .crossfade(true)
        .placeholder(R.drawable.d7)
        .error(R.drawable.d7)
        .transformations(RoundedCornersTransformation(dpToPx(radius)))
        .memoryCachePolicy(CachePolicy.ENABLED)
        .size(ViewSizeResolver(this))
        .build()

    imageLoader.enqueue(request)
}

/**
 * 加载圆角图片（带占位符）
 */
fun ImageView.loadRoundedImageWithPlaceholders(
    url: String?, 
    radius: Int,
    @DrawableRes placeholderRes: Int, 
    @DrawableRes errorRes: Int
) {
    // Unlike the other rounded loaders, the caller chooses the placeholder and the error image
    // separately.
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .crossfade(true)
        .placeholder(placeholderRes)
        .error(errorRes)
        .transformations(RoundedCornersTransformation(dpToPx(radius)))
        .memoryCachePolicy(CachePolicy.ENABLED)
        .size(ViewSizeResolver(this))
        .build()

    imageLoader.enqueue(request)
}

/**
 * 初始化Coil图片加载器
 */
fun initImageLoader(context: Context) {
    // 复用共享的连接池和调度器
    val newClient = OkHttpClient.Builder()
        .connectionPool(YouthApiServiceConfig.getSharedConnectionPool())
        .dispatcher(YouthApiServiceConfig.getSharedDispatcher())
        .build()

    // The client reuses the API config's connection pool and dispatcher, so image downloads share
    // its connections and count against the same OkHttp concurrency limits. memoryCache and
    // diskCache take factories, so Coil builds the caches when it first needs them, not here.
    val imageLoader = ImageLoader.Builder(context)
        .diskCachePolicy(CachePolicy.ENABLED)
        .allowRgb565(true)
        .crossfade(100)
        // 设置内存缓存
        .memoryCache { createMemoryCache(context) }
        // 设置磁盘缓存
        .diskCache { createDiskCache(context) }
            // 设置精确模式
        .precision(Precision.EXACT)
            // 使用配置好的OkHttpClient进行网络请求
        .okHttpClient { provideHttpClient(newClient) }
            // 配置Bitmap格式
        .bitmapConfig(android.graphics.Bitmap.Config.ARGB_4444)
        .build()

    // 创建ImageLoader实例并设置为单例
    Coil.setImageLoader(imageLoader)
}

/**
 * 加载Bitmap
 * 该方法用于从给定的url加载一个Bitmap，加载时会应用圆角处理
 *
 * @param url 图片的url地址
 * @param width 图片的宽度
 * @param height 图片的高度
 * @param radius 图片的圆角半径
 * @param listener 加载结果的监听器回调，用于处理加载结果
 */
fun Context.loadBitmap(
    url: String?, 
    width: Int, 
    height: Int, 
    radius: Int,
    listener: ((Bitmap?) -> Unit)? = null
) {
    // Uses the same singleton, and because there is no target the bitmap reaches the caller only
    // through listener. For example, width 60 and height 40 at density 3.0 request 180x120 px.
    val imageLoader = Coil.imageLoader(this)
    // The target size here is the given width and height in dp, not raw pixels; no view is
    // involved, so the size must be passed explicitly.
    val request = ImageRequest.Builder(this)
        .data(url)
        .size(
            dpToPx(width).toInt(),
            dpToPx(height).toInt()
        )
        .transformations(RoundedCornersTransformation(dpToPx(radius)))
        .memoryCachePolicy(CachePolicy.ENABLED)
        .listener(object : ImageRequest.Listener {
            // Start and cancel are ignored, so a cancelled request never calls listener and
            // callers must not wait on it.
            override fun onStart(request: ImageRequest) {}

            override fun onCancel(request: ImageRequest) {}

            override fun onError(request: ImageRequest, result: ErrorResult) {
                // Any failure reports null.
                listener?.invoke(null)
            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                // Only a BitmapDrawable yields a Bitmap; any other drawable type is reported as
                // null, the same as a failure.
                if (result.drawable is BitmapDrawable) {
                    // This bitmap already has the rounded corners applied by the transformation.
                    listener?.invoke((result.drawable as BitmapDrawable).bitmap)
                } else {
                    listener?.invoke(null)
                }
            }
        })
        .build()

    imageLoader.enqueue(request)
}
