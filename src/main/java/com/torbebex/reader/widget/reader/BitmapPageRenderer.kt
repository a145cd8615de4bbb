package com.torbebex.reader.widget.reader

import android.graphics.Bitmap
import android.graphics.Canvas
import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.reader.ReaderSetting
import com.torbebex.reader.reader.draw.DrawTextHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 页面 Bitmap 渲染器
 *
 * 职责：将 ChapterPager 渲染为 Bitmap。
 * 复用 DrawTextHelper 绘制页面内容。
 *
 * 优化：
 * 1. Bitmap 对象池复用，避免每次 createBitmap
 */
internal object BitmapPageRenderer {

    /** Bitmap 对象池，按尺寸缓存可复用的 Bitmap（避免重复分配） */
    private const val MAX_POOL_SIZE = 6
    /**
     * Holds at most one bitmap per size key, because a second bitmap of the same size replaces the
     * first in the map without being recycled; every access is synchronized on this object, since
     * renderAsync reaches it from IO threads.
     */
    private val bitmapPool = HashMap<String, Bitmap>()

    /**
     * 渲染一页 ChapterPager 为 Bitmap
     *
     * @param chapterPager 要渲染的页面数据
     * @param width 目标 Bitmap 宽度
     * @param height 目标 Bitmap 高度
     * @return 渲染完成的 Bitmap
     */
    fun render(chapterPager: ChapterPager, width: Int, height: Int): Bitmap {
        val bitmap = acquireBitmap(width, height)
        val canvas = Canvas(bitmap)
        canvas.drawColor(ReaderSetting.backgroundColor)
        DrawTextHelper.drawChapterPagerContent(canvas, chapterPager)
        return bitmap
    }

    /**
     * 异步渲染一页 ChapterPager 为 Bitmap（在 IO 线程执行）
     * 通过 Bitmap 对象池复用，避免频繁 GC
     *
     * @param chapterPager 要渲染的页面数据
     * @param width 目标 Bitmap 宽度
     * @param height 目标 Bitmap 高度
     * @return 渲染完成的 Bitmap
     */
    suspend fun renderAsync(chapterPager: ChapterPager, width: Int, height: Int): Bitmap {
        return withContext(Dispatchers.IO) {
            render(chapterPager, width, height)
        }
    }

    /**
     * 创建纯色背景 Bitmap
     *
     * @param width 目标 Bitmap 宽度
     * @param height 目标 Bitmap 高度
     * @param color 背景颜色
     * @return 渲染完成的 Bitmap
     */
    fun createBackgroundBitmap(width: Int, height: Int, color: Int): Bitmap {
        val bitmap = acquireBitmap(width, height)
        val canvas = Canvas(bitmap)
        canvas.drawColor(color)
        return bitmap
    }

    /**
     * 回收 Bitmap 引用，但不立即释放 Bitmap 内存。
     * 使用对象池维护已释放的 Bitmap，同尺寸页面复用，避免频繁 GC。
     * 仅当池内数量满了 MAX_POOL_SIZE 后才会真正释放。
     *
     * @param bitmap 要释放的 Bitmap，可能为 null
     */
    @Synchronized
    fun recycleBitmap(bitmap: Bitmap?) {
        if (bitmap == null || bitmap.isRecycled) return
        // The key matches the one built in acquireBitmap, e.g. "1080_1920".
        val key = "${bitmap.width}_${bitmap.height}"
        // Counts distinct sizes, not bitmaps: once 6 keys exist, even a size that is already
        // pooled gets recycled instead of replacing its entry.
        if (bitmapPool.size >= MAX_POOL_SIZE) {
            // 池满，直接释放
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
            return
        }
        // 加入池重用，不释放 Bitmap 内存
        // 但清除内容，避免下次使用时画面残留
        bitmap.eraseColor(android.graphics.Color.TRANSPARENT)
        bitmapPool[key] = bitmap
    }

    /**
     * 清除所有 Bitmap 池中的对象，释放内存。
     */
    @Synchronized
    fun clearPool() {
        bitmapPool.values.forEach { bitmap ->
            if (!bitmap.isRecycled) {
                // Failures are swallowed so one bad bitmap cannot stop the rest from being
                // released before the map is cleared.
                try { bitmap.recycle() } catch (_: Exception) {}
            }
        }
        bitmapPool.clear()
    }

    /**
     * 获取 Bitmap 池中的缓存数量。
     */
    @Synchronized
    fun poolSize(): Int = bitmapPool.size

    // ========== 内部方法 ==========

    /**
     * 从对象池获取可用的 Bitmap，如果没有则新建。
     * 注意：调用者需自行绘制内容。
     */
    @Synchronized
    private fun acquireBitmap(width: Int, height: Int): Bitmap {
        val key = "${width}_${height}"
        // Removal hands the bitmap over to the caller alone; it returns to the pool only through
        // recycleBitmap().
        val cached = bitmapPool.remove(key)
        // The recycled and size checks run again, so a bitmap recycled outside the pool is never
        // handed out.
        return if (cached != null && !cached.isRecycled &&
            cached.width == width && cached.height == height
        ) {
            cached
        } else {
            // 池中无可用或尺寸不匹配，新建
            Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        }
    }

}
