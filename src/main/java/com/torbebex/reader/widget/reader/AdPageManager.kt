/*
 * Keeps one view holder per ad-like reader page, keyed by its position in the chapter page list,
 * and handles creating, binding, counting down, snapshotting and freeing those holders. The page
 * type comes from ChapterPager predicates, and each holder kind is handled in its own `when`
 * branch. Position-based checks (`isAdPage`, `isAdReady`, `refreshPage`) read the list given to
 * `updateChapterData`, so that method must run first. Holder-based calls (`bindHolder`,
 * `startCountdown`, the view getters and `captureAdSnapshot`) do nothing or return null until
 * `getOrCreateHolder` has filled the pool for that position. `trimToRange`, `recycleHolder` and
 * `destroy` free holders, and they also clear the one-shot countdown mark for each position they
 * free.
 */
package com.torbebex.reader.widget.reader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.reader.adapter.reader.holder.ReaderCoverHolder
import com.torbebex.reader.adapter.reader.holder.ReaderDetailHolder
import com.torbebex.reader.adapter.reader.holder.ReaderDrawFeedHolder
import com.torbebex.reader.adapter.reader.holder.ReaderMediaHolder
import com.torbebex.reader.adapter.reader.holder.ReaderSplashHolder
import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.manager.ReaderPreloadManager
import com.torbebex.reader.utils.LogUtils
import com.renrilio.ninenine.databinding.ItemReaderCoverBinding
import com.renrilio.ninenine.databinding.ItemReaderDetailBinding
import com.renrilio.ninenine.databinding.ItemReaderDrawFeedBinding
import com.renrilio.ninenine.databinding.ItemReaderMediaBinding
import com.renrilio.ninenine.databinding.ItemReaderSplashBinding

/**
 * Holds shared state (the holder pool, the countdown set and the page list) with no
 * synchronization, so every call is expected to come from one thread; the snapshot code also
 * assumes that thread is the UI thread.
 */
class AdPageManager(private val context: Context) {

    /** 广告素材加载完成回调，通知外部刷新对应位置 */
    var onAdContentReady: ((Int) -> Unit)? = null

    /** 已启动过倒计时的位置集合，防止重复启动 */
    private val countdownStartedPositions = mutableSetOf<Int>()

    /** 倒计时进度回调：(position, remainSeconds) */
    var onCountdownListener: ((Int, Int) -> Unit)? = null

    /**
     * Maps a page position to one of five holder classes, stored as Any. Every reader picks the
     * type with `is` checks, and a value matching none of them falls through to null or does
     * nothing.
     */
    private val holderPool = mutableMapOf<Int, Any>()

    /** 缓存的章节页列表引用 */
    private var chapterPagerList: List<ChapterPager> = emptyList()

    // ============================================================
    // 视频帧提取
    // ============================================================

    /**
     * 递归查找并捕获视频 View 的当前帧
     *
     * SDK 视频渲染在 TextureView/SurfaceView 中，View.draw(Canvas) 无法捕获。
     * 此方法通过遍历 mediaFrame 容器的子 View，用 TextureView.getBitmap() 获取实时帧。
     *
     * @param videoContainer 视频容器（如 mediaFrame），包含 SurfaceView/TextureView
     * @param targetBitmap   目标截图 Bitmap
     * @param canvas         目标截图 Canvas
     * @param rootView       根 View（用于计算坐标偏移）
     */
    private fun captureVideoFrame(
        videoContainer: ViewGroup,
        targetBitmap: Bitmap,
        canvas: Canvas,
        rootView: View
    ) {
        // Walks the container depth first, in child index order; `targetBitmap` is passed along
        // but only `canvas` is drawn on.
        LogUtils.d("AdSnapshot", "captureVideoFrame 遍历视频容器，子View数量=${videoContainer.childCount}")

        for (i in 0 until videoContainer.childCount) {
            val child = videoContainer.getChildAt(i)
            LogUtils.d("AdSnapshot", "captureVideoFrame [$i] 子View: ${child.javaClass.simpleName}, 尺寸=${child.width}x${child.height}")

            // A `return` after a successful capture ends only the call level that found the
            // TextureView; a parent level goes on with its remaining children.
            when (child) {
                // TextureView: 最容易捕获，直接 getBitmap()
                is TextureView -> {
                    LogUtils.d("AdSnapshot", "captureVideoFrame 找到TextureView，尝试获取视频帧")
                    try {
                        // TextureView.getBitmap() 必须在 UI 线程调用，和 View.draw 同线程即可
                        val frameBitmap = child.getBitmap(child.width, child.height)
                        if (frameBitmap != null && !frameBitmap.isRecycled) {
                            LogUtils.d("AdSnapshot", "captureVideoFrame 视频帧获取成功: ${frameBitmap.width}x${frameBitmap.height}")
                            // 计算 TextureView 在根 View 中的偏移
                            val location = IntArray(2)
                            child.getLocationInWindow(location)
                            val rootLocation = IntArray(2)
                            rootView.getLocationInWindow(rootLocation)
                            val offsetX = location[0] - rootLocation[0]
                            val offsetY = location[1] - rootLocation[1]
                            LogUtils.d("AdSnapshot", "captureVideoFrame 视频位置=(${location[0]},${location[1]}) 根位置=(${rootLocation[0]},${rootLocation[1]}) 偏移=($offsetX,$offsetY)")
                            // The save/restore pair keeps the translation from shifting the later
                            // `adView.draw(canvas)` pass in the caller.
                            canvas.save()
                            canvas.translate(offsetX.toFloat(), offsetY.toFloat())
                            canvas.drawBitmap(frameBitmap, 0f, 0f, null)
                            canvas.restore()
                            // The frame's pixels are already copied onto the snapshot canvas, so
                            // its own bitmap is freed at once instead of waiting for GC.
                            frameBitmap.recycle()
                            LogUtils.d("AdSnapshot", "captureVideoFrame 视频帧已合成到截图")
                            return // 成功捕获一个视频View后即可返回
                        } else {
                            LogUtils.w("AdSnapshot", "captureVideoFrame getBitmap()返回null或已回收")
                        }
                    } catch (e: Exception) {
                        LogUtils.e("AdSnapshot", "captureVideoFrame TextureView.getBitmap()失败: ${e.message}")
                        e.printStackTrace()
                    }
                }
                // SurfaceView: 当前不支持（需要 PixelCopy API + 异步处理）
                is SurfaceView -> {
                    // A SurfaceView's area is left as whatever the later View.draw pass produces
                    // for it.
                    LogUtils.d("AdSnapshot", "captureVideoFrame 找到SurfaceView，当前不支持截取(需要PixelCopy API + 异步处理)")
                }
                // 递归查找子容器
                is ViewGroup -> {
                    // Nested layouts are searched with the same canvas and root, so offsets stay
                    // relative to the snapshot's top-left corner at any depth.
                    LogUtils.d("AdSnapshot", "captureVideoFrame 递归查找子ViewGroup")
                    captureVideoFrame(child, targetBitmap, canvas, rootView)
                }
            }
        }
        LogUtils.d("AdSnapshot", "captureVideoFrame 未找到可截取的视频View，视频区域将保持为View.draw()的渲染结果")
    }

    // ============================================================
    // Holder 创建 & 绑定
    // ============================================================

    private fun createCoverHolder(): ReaderCoverHolder {
        // Inflating with a null parent and attachToRoot false leaves the view detached; the caller
        // must add `itemView` to a parent before it is laid out on screen.
        val binding = ItemReaderCoverBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        return ReaderCoverHolder(binding)
    }

    private fun createDetailHolder(): ReaderDetailHolder {
        val binding = ItemReaderDetailBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        return ReaderDetailHolder(binding)
    }

    private fun createDrawFeedHolder(): ReaderDrawFeedHolder {
        val binding = ItemReaderDrawFeedBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        return ReaderDrawFeedHolder(binding)
    }

    private fun createMediaHolder(): ReaderMediaHolder {
        val binding = ItemReaderMediaBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        return ReaderMediaHolder(binding)
    }

    private fun createSplashHolder(): ReaderSplashHolder {
        val binding = ItemReaderSplashBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        return ReaderSplashHolder(binding)
    }

    // ============================================================
    // 广告判断
    // ============================================================

    /**
     * 判断 ChapterPager 是否属于广告页
     * 包含信息流（media/video）、Splash、Draw、封面/详情页
     */
    private fun isAdPager(pager: ChapterPager): Boolean {
        // True if any of the six page-type predicates holds. `getOrCreateHolder` has a branch for
        // each of these six types, so a page that passes here never reaches its exception.
        return pager.isMediaPager() || pager.isInnerSplashPager() || pager.isDrawFeedPager()
                || pager.isInnerVideoPager() || pager.isCoverPager() || pager.isDetailPager()
    }

    /**
     * 绑定数据到 Holder
     */
    fun bindHolder(holder: Any, position: Int, pager: ChapterPager, actionCallback: ((String) -> Unit)? = null) {
        // Dispatches on the holder's runtime type; a holder of any other type is only logged. The
        // `pager` argument is not read in any branch.
        LogUtils.e("AdSkip", "bindHolder(position=$position) Holder类型: ${holder.javaClass.simpleName}")

        when (holder) {
            is ReaderMediaHolder -> {
                // 信息流广告：素材加载完成后通知外部刷新
                LogUtils.d("AdHolder", "绑定 ReaderMediaHolder(信息流广告) [$position]")
                // Replaced on every bind, so only the most recent position bound to this holder is
                // reported through `onAdContentReady`.
                holder.loadedCallback = {
                    LogUtils.e("AdHolder", "ReaderMediaHolder[$position] 素材加载完成，通知外部刷新")
                    onAdContentReady?.invoke(position)
                }
                holder.bindData(actionCallback)
                // 不在此处启动倒计时，展示时由外部调用 startCountdown()
                LogUtils.e("AdSkip", "bindHolder($position) bindData()返回，倒计时延迟到展示时启动")
            }
            is ReaderSplashHolder -> {
                // 开屏广告
                LogUtils.d("AdHolder", "绑定 ReaderSplashHolder(开屏广告) [$position]")
                holder.bind(actionCallback)
            }
            is ReaderDrawFeedHolder -> {
                // Draw信息流
                LogUtils.d("AdHolder", "绑定 ReaderDrawFeedHolder(Draw信息流) [$position]")
                holder.bind(actionCallback)
            }
            is ReaderCoverHolder -> {
                LogUtils.d("AdHolder", "绑定 ReaderCoverHolder [$position]")
                // Wraps the optional callback so the holder always gets a non-null lambda; with a
                // null `actionCallback`, actions from the page are dropped.
                holder.bind { action -> actionCallback?.let { it(action) } }
            }
            is ReaderDetailHolder -> {
                LogUtils.d("AdHolder", "绑定 ReaderDetailHolder [$position]")
                holder.bind(context) { action -> actionCallback?.let { it(action) } }
            }
        }
        LogUtils.d("AdHolder", "bindHolder[$position] 绑定完成（倒计时未启动）")
    }

    // ============================================================
    // 广告 View 截图（转场动画用）
    // ============================================================

    /**
     * 截取广告区域截图
     *
     * 由于 SDK 视频渲染在 TextureView/SurfaceView 中，View.draw(Canvas) 无法捕获视频帧。
     * 解决方案：递归查找 mediaFrame 容器中的 TextureView，用 getBitmap() 获取帧并合成到截图中。
     *
     * @param position 广告位置
     * @return Bitmap 广告截图
     */
    fun captureAdSnapshot(position: Int): Bitmap? {
        // Works in two passes on one canvas: first the video frame from a TextureView, then a
        // normal View.draw of the whole ad view. Returns null if no holder exists or if drawing
        // fails.
        val startTime = System.currentTimeMillis()
        LogUtils.d("AdSnapshot", "captureAdSnapshot[$position] 开始")

        val adView = getAdView(position)
        if (adView == null) {
            LogUtils.e("AdSnapshot", "captureAdSnapshot[$position] getAdView返回null(Holder可能未创建)")
            return null
        }
        LogUtils.d("AdSnapshot", "captureAdSnapshot[$position] adView=${adView.javaClass.simpleName} 尺寸=${adView.width}x${adView.height} visibility=${adView.visibility} parent=${adView.parent?.javaClass?.simpleName}")
        // A detached or not-yet-laid-out view has zero size, which `createBitmap` rejects. So the
        // view is measured exactly to the screen and laid out at (0, 0); e.g. a 1080x2340 screen
        // gives a 1080x2340 snapshot.
        if (adView.width == 0 || adView.height == 0) {
            LogUtils.w("AdSnapshot", "captureAdSnapshot[$position] 尺寸为0，强制测量布局...")
            adView.measure(
                android.view.View.MeasureSpec.makeMeasureSpec(
                    context.resources.displayMetrics.widthPixels,
                    android.view.View.MeasureSpec.EXACTLY
                ),
                android.view.View.MeasureSpec.makeMeasureSpec(
                    context.resources.displayMetrics.heightPixels,
                    android.view.View.MeasureSpec.EXACTLY
                )
            )
            adView.layout(0, 0, adView.measuredWidth, adView.measuredHeight)
            LogUtils.d("AdSnapshot", "captureAdSnapshot[$position] 测量后尺寸: ${adView.measuredWidth}x${adView.measuredHeight}")
        }

        try {
            // ARGB_8888 takes 4 bytes per pixel; for 1080x2340 that is 1080 × 2340 × 4 =
            // 10,108,800 bytes (about 10 MB) per snapshot. The caller owns the returned bitmap.
            val bitmap = Bitmap.createBitmap(adView.width, adView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // 第一层：尝试捕获视频帧（TextureView）
            // SDK 视频渲染在 TextureView/SurfaceView 中，View.draw(Canvas) 可能无法捕获
            // 需要用 TextureView.getBitmap() 获取实时帧并合成到截图中
            val holder = holderPool[position]
            val videoContainer = holder.let {
                when (it) {
                    is ReaderMediaHolder -> it.binding.mediaFrame
                    else -> null
                }
            }

            // The video frame is painted before the UI pass, so text and buttons drawn by
            // `adView.draw` land on top of it. A failure here is logged and the UI pass still
            // runs.
            if (videoContainer != null && videoContainer.childCount > 0) {
                LogUtils.d("AdSnapshot", "captureAdSnapshot[$position] 第一层：找到视频容器(子View数=${videoContainer.childCount})，捕获视频帧")
                val videoStartTime = System.currentTimeMillis()
                try {
                    captureVideoFrame(videoContainer, bitmap, canvas, adView)
                    LogUtils.d("AdSnapshot", "captureAdSnapshot[$position] 视频帧捕获耗时: ${System.currentTimeMillis() - videoStartTime}ms")
                } catch (e: Exception) {
                    LogUtils.e("AdSnapshot", "captureAdSnapshot[$position] 视频帧捕获失败(耗时${System.currentTimeMillis() - videoStartTime}ms): ${e.message}")
                    e.printStackTrace()
                }
            }

            // 第二层：绘制 UI（文字、按钮等）
            val drawStartTime = System.currentTimeMillis()
            adView.draw(canvas)
            LogUtils.d("AdSnapshot", "captureAdSnapshot[$position] UI绘制耗时=${System.currentTimeMillis() - drawStartTime}ms, 截图成功: ${adView.width}x${adView.height}, 总耗时=${System.currentTimeMillis() - startTime}ms")
            return bitmap
        } catch (e: OutOfMemoryError) {
            LogUtils.e("AdSnapshot", "captureAdSnapshot[$position] 截图OOM: ${e.message}")
        } catch (e: Exception) {
            LogUtils.e("AdSnapshot", "captureAdSnapshot[$position] 截图异常: ${e.message}")
            e.printStackTrace()
        }
        return null
    }

    // ============================================================
    // 资源管理
    // ============================================================

    fun destroy() {
        countdownStartedPositions.clear()
        // Keys are copied to a list first because `recycleHolder` removes entries from
        // `holderPool` while the loop runs.
        val keys = holderPool.keys.toList()
        for (key in keys) {
            recycleHolder(key)
        }
        holderPool.clear()
    }

    /**
     * 获取广告容器
     * 根据位置获取对应的 Holder 并提取容器 View
     *
     * @param position 广告位置
     * @return 广告容器 View，无法获取时返回 null
     */
    fun getAdContainer(position: Int): View? {
        // Returns the holder-specific root content view of the ad; an unknown holder type, or no
        // holder for the position, gives null.
        val holder = holderPool[position] ?: return null
        return when (holder) {
            is ReaderMediaHolder -> holder.binding.card
            is ReaderSplashHolder -> holder.binding.card
            is ReaderDrawFeedHolder -> holder.binding.rlClean
            is ReaderCoverHolder -> holder.binding.touchView
            is ReaderDetailHolder -> holder.binding.itemContent
            else -> null
        }
    }

    /**
     * 获取广告页"下一步"按钮
     *
     * @param position 广告位置
     * @return 下一步按钮 View，不存在返回 null
     */
    fun getAdNextButton(position: Int): View? {
        // Only the media, splash and draw-feed holders have such a row; cover and detail pages,
        // like a missing holder, return null.
        val holder = holderPool[position] ?: return null
        return when (holder) {
            is ReaderMediaHolder -> holder.binding.actionRow
            is ReaderSplashHolder -> holder.binding.infoRow
            is ReaderDrawFeedHolder -> holder.binding.wlMemory
            else -> null
        }
    }

    /**
     * 获取广告 View（Holder 的 itemView，包含所有广告内容）
     *
     * @param position 广告位置
     * @return 广告 View，不存在返回 null
     */
    fun getAdView(position: Int): View? {
        // Unlike the other getters, this returns the whole `itemView`. `captureAdSnapshot` uses it
        // as the drawing root and as the origin for video frame offsets.
        val holder = holderPool[position] ?: return null
        return when (holder) {
            is ReaderMediaHolder -> holder.itemView
            is ReaderSplashHolder -> holder.itemView
            is ReaderDrawFeedHolder -> holder.itemView
            is ReaderCoverHolder -> holder.itemView
            is ReaderDetailHolder -> holder.itemView
            else -> null
        }
    }

    /**
     * 获取或创建指定位置的广告 Holder
     * 如果池中已有则复用，否则根据 ChapterPager 类型创建对应 Holder
     *
     * @param position 广告位置
     * @param pager    广告对应的 ChapterPager
     * @return Holder 实例
     */
    fun getOrCreateHolder(position: Int, pager: ChapterPager): Any {
        // An existing holder is returned even if the pager at this position has since changed
        // type. Clearing it with `recycleHolder` or `refreshPage` is what lets a new holder of the
        // right type be made.
        holderPool[position]?.let {
            LogUtils.d("AdHolder", "复用位置[$position]的Holder: ${it.javaClass.simpleName}")
            return it
        }

        LogUtils.d("AdHolder", "创建新Holder[$position] video=${pager.isInnerVideoPager()} media=${pager.isMediaPager()} splash=${pager.isInnerSplashPager()} draw=${pager.isDrawFeedPager()}")
        // Branch order decides ties. A pager that is both video and splash gets a media holder,
        // because video/media is tested first.
        val holder: Any = when {
            // 信息流广告（图片/视频）：Media 和 Video 页都走 ReaderMediaHolder
            pager.isInnerVideoPager() || pager.isMediaPager() -> {
                LogUtils.d("AdHolder", "创建 ReaderMediaHolder(信息流广告) [$position]")
                createMediaHolder()
            }
            pager.isInnerSplashPager() -> {
                LogUtils.d("AdHolder", "创建 ReaderSplashHolder(开屏广告) [$position]")
                createSplashHolder()
            }
            pager.isDrawFeedPager() -> {
                LogUtils.d("AdHolder", "创建 ReaderDrawFeedHolder(Draw信息流) [$position]")
                createDrawFeedHolder()
            }
            pager.isCoverPager() -> {
                LogUtils.d("AdHolder", "创建 ReaderCoverHolder [$position]")
                createCoverHolder()
            }
            pager.isDetailPager() -> {
                LogUtils.d("AdHolder", "创建 ReaderDetailHolder [$position]")
                createDetailHolder()
            }
            else -> throw IllegalArgumentException("Not an ad page at position $position")
        }
        holderPool[position] = holder
        return holder
    }

    /**
     * 判断指定位置是否为广告页
     * 包含：信息流（media/video）、Splash、Draw、封面/详情页
     */
    fun isAdPage(position: Int): Boolean {
        LogUtils.e("AdSkip", "isAdPage($position) 开始检测")
        // Before `updateChapterData` the list is empty, so every position, including 0, is
        // reported as not an ad page.
        if (position < 0 || position >= chapterPagerList.size) {
            LogUtils.e("AdSkip", "isAdPage($position) 索引越界(size=${chapterPagerList.size})，返回false")
            return false
        }
        val pager = chapterPagerList[position]
        val result = isAdPager(pager)
        if (result) {
            LogUtils.d("AdPage", "isAdPage($position): TRUE - marker='${pager.mediaMarker}' media=${pager.isMediaPager()} splash=${pager.isInnerSplashPager()} draw=${pager.isDrawFeedPager()} video=${pager.isInnerVideoPager()}")
        } else {
            LogUtils.v("AdPage", "isAdPage($position): FALSE - marker='${pager.mediaMarker}'")
        }
        return result
    }

    /**
     * 检测广告是否已加载就绪
     * 根据广告类型检测对应缓存：
     * - 开屏广告: ReaderPreloadManager.hasCachedSplash(positionId)
     * - 信息流广告: ReaderPreloadManager.hasCachedListFlowMedia(listFlowId) 或 hasCachedDrawFeed(drawFeedPositionId)
     * - Draw信息流: ReaderPreloadManager.hasCachedDrawFeedMedia(drawFeedPositionId)
     * - 封面/详情页: 始终返回 true
     *
     * @param position 广告位置
     * @return true 表示广告已就绪，false 表示广告未就绪
     */
    fun isAdReady(position: Int): Boolean {
        LogUtils.e("AdSkip", "isAdReady($position) 开始检测")
        // Non-ad positions, including out-of-range ones (which `isAdPage` reports as non-ad),
        // count as ready, so only real ad pages can report false.
        if (!isAdPage(position)) {
            LogUtils.e("AdSkip", "isAdReady($position) 不是广告页，返回true")
            return true
        }
        val pager = chapterPagerList.getOrNull(position)
        if (pager == null) {
            LogUtils.e("AdSkip", "isAdReady($position) pager为null，返回false")
            return false
        }

        LogUtils.e("AdSkip", "isAdReady($position) 广告页类型: media=${pager.isMediaPager()}, splash=${pager.isInnerSplashPager()}, draw=${pager.isDrawFeedPager()}, video=${pager.isInnerVideoPager()}")
        // Branches follow the same order as `getOrCreateHolder`. Readiness comes only from the
        // preload caches, not from whether a holder exists or is bound.
        val result = when {
            // 信息流广告，两个子类型都检查缓存：
            // 1. 信息流广告位置ID（innerListFlowPositionId）
            // 2. Draw信息流广告位置ID（drawFeedPositionId）
            pager.isMediaPager() || pager.isInnerVideoPager() -> {
                LogUtils.e("AdSkip", "isAdReady($position) 检测类型: 信息流广告(Media/Video)")
                val config = ModuleMediaConfigHelper
                val listFlowId = config.getInnerListFlowPositionIdForMode()
                val drawFeedId = config.getDrawFeedPositionId()
                LogUtils.e("AdSkip", "isAdReady($position) 配置: listFlowPositionId=$listFlowId, drawFeedPositionId=$drawFeedId")

                // An empty position id counts as not cached, and the preload manager is not
                // queried for it.
                val listFlowCached = if (listFlowId.isNotEmpty()) {
                    ReaderPreloadManager.hasCachedListFlowMedia(listFlowId).also { cached ->
                        LogUtils.e("AdSkip", "isAdReady($position) 信息流广告缓存状态: $cached")
                    }
                } else {
                    LogUtils.e("AdSkip", "isAdReady($position) 信息流广告positionId为空")
                    false
                }

                val drawFeedCached = if (drawFeedId.isNotEmpty()) {
                    ReaderPreloadManager.hasCachedDrawFeedMedia(drawFeedId).also { cached ->
                        LogUtils.e("AdSkip", "isAdReady($position) Draw信息流缓存状态: $cached")
                    }
                } else {
                    LogUtils.e("AdSkip", "isAdReady($position) Draw信息流positionId为空")
                    false
                }

                // Either cache is enough. For example, an empty list-flow id with a cached
                // draw-feed id gives false || true = true.
                val ready = listFlowCached || drawFeedCached
                LogUtils.d("AdReady", "位置[$position] 信息流广告检测: listFlow=$listFlowCached, drawFeed=$drawFeedCached -> ready=$ready")
                ready
            }
            // 开屏广告
            pager.isInnerSplashPager() -> {
                LogUtils.e("AdSkip", "isAdReady($position) 检测类型: 开屏广告")
                val splashPositionId = ModuleMediaConfigHelper.getSplashPosition()
                // Splash readiness depends on the single configured splash position id; an empty
                // id means never ready.
                val ready = if (splashPositionId.isNotEmpty()) {
                    ReaderPreloadManager.hasCachedSplashMedia(splashPositionId).also { cached ->
                        LogUtils.e("AdSkip", "isAdReady($position) 开屏广告缓存: positionId=$splashPositionId, cached=$cached")
                    }
                } else {
                    LogUtils.e("AdSkip", "isAdReady($position) 开屏广告positionId为空")
                    false
                }
                LogUtils.d("AdReady", "位置[$position] 开屏广告检测: ready=$ready")
                ready
            }
            // Draw信息流
            pager.isDrawFeedPager() -> {
                LogUtils.e("AdSkip", "isAdReady($position) 检测类型: Draw信息流")
                val drawFeedId = ModuleMediaConfigHelper.getDrawFeedPositionId()
                // Checks the same draw-feed cache that the media branch also accepts, so one
                // cached draw-feed item can make both kinds of page ready.
                val ready = if (drawFeedId.isNotEmpty()) {
                    ReaderPreloadManager.hasCachedDrawFeedMedia(drawFeedId).also { cached ->
                        LogUtils.e("AdSkip", "isAdReady($position) Draw信息流缓存: positionId=$drawFeedId, cached=$cached")
                    }
                } else {
                    LogUtils.e("AdSkip", "isAdReady($position) Draw信息流positionId为空")
                    false
                }
                LogUtils.d("AdReady", "位置[$position] Draw信息流检测: ready=$ready")
                ready
            }
            // 封面/详情页，始终视为就绪
            pager.isCoverPager() || pager.isDetailPager() -> {
                LogUtils.d("AdReady", "位置[$position] 封面/详情页，始终就绪")
                true
            }
            // 未知广告类型，默认未就绪
            else -> {
                LogUtils.w("AdReady", "位置[$position] 未知广告类型，默认未就绪")
                false
            }
        }
        return result
    }

    fun recycleHolder(position: Int) {
        // The countdown mark is cleared first, even when no holder exists, so a later
        // `startCountdown` for this position can run again.
        countdownStartedPositions.remove(position)
        // Cover and detail holders have no release call; they are only dropped from the pool.
        // Nothing here removes a holder's view from its parent.
        val holder = holderPool.remove(position) ?: return
        // 释放 Holder 持有的资源
        when (holder) {
            is ReaderMediaHolder -> holder.release()
            is ReaderSplashHolder -> holder.release()
            is ReaderDrawFeedHolder -> holder.release()
        }
    }

    /**
     * 刷新广告页：非广告页回收 Holder，否则重新绑定已创建的 Holder
     *
     * @param position 刷新位置
     */
    fun refreshPage(position: Int) {
        // The holder is read before the pager checks, so a refresh never creates a holder; only
        // one that already exists is rebound.
        val holder = holderPool[position]
        val pager = chapterPagerList.getOrNull(position)

        // An out-of-range position (pager is null) leaves any existing holder in the pool
        // untouched.
        if (pager == null) return

        // 不是广告页 → 回收 Holder
        if (!isAdPager(pager)) {
            recycleHolder(position)
            return
        }

        // 刷新已创建的 Holder
        if (holder != null) {
            // Rebinding passes no action callback, so after a refresh, cover and detail actions
            // are dropped and the media holder's `bindData` gets null.
            bindHolder(holder, position, pager)
        }
    }

    /**
     * 启动广告倒计时（广告页展示时调用）
     *
     * @param position 广告位置
     */
    fun startCountdown(position: Int) {
        // One-shot per position: later calls are skipped until `recycleHolder` or `destroy` clears
        // the mark.
        if (countdownStartedPositions.contains(position)) {
            LogUtils.d("AdHolder", "startCountdown[$position] 已启动过，跳过")
            return
        }
        val holder = holderPool[position]
        if (holder == null) {
            LogUtils.w("AdHolder", "startCountdown[$position] holder不存在")
            return
        }
        // The position is marked before dispatch, so cover and detail holders, which have no
        // countdown, are also marked and later calls skip them.
        countdownStartedPositions.add(position)
        LogUtils.e("AdSkip", "startCountdown[$position] 广告页展示，启动倒计时")
        // All three countdown kinds report to the same listener with the position attached, so one
        // listener can tell pages apart.
        when (holder) {
            is ReaderMediaHolder -> holder.startCountDownTimer { remainSeconds ->
                onCountdownListener?.invoke(position, remainSeconds)
            }
            is ReaderSplashHolder -> holder.startCountDown { remainSeconds ->
                onCountdownListener?.invoke(position, remainSeconds)
            }
            is ReaderDrawFeedHolder -> holder.startCountDown { remainSeconds ->
                onCountdownListener?.invoke(position, remainSeconds)
            }
        }
    }

    /**
     * Keeps holders from one page before to three pages after the current index. For example,
     * currentIndex 10 keeps keys 9 to 13 and recycles 8 and 14.
     */
    fun trimToRange(currentIndex: Int) {
        // Keys are collected first and recycled afterwards, because recycling removes map entries
        // and changing the map during iteration would throw.
        val keysToRecycle = mutableListOf<Int>()
        for (key in holderPool.keys) {
            if (key < currentIndex - 1 || key > currentIndex + 3) {
                keysToRecycle.add(key)
            }
        }
        for (key in keysToRecycle) {
            recycleHolder(key)
        }
    }

    /**
     * 同步 ChapterPager 数据列表，供广告检测使用
     */
    fun updateChapterData(list: List<ChapterPager>) {
        // The list reference is stored as given; the caller must pass the list again whenever
        // pages are added or removed, or `isAdPage` and `isAdReady` will check stale indices.
        this.chapterPagerList = list
    }

    /**
     * 检测指定位置的广告页是否正在倒计时，当前始终返回 false
     *
     * @param position 广告位置
     */
    fun isCountingDown(position: Int): Boolean {
        // The position is ignored, and no countdown state from `countdownStartedPositions` or the
        // holders is read.
        return false
    }
}
