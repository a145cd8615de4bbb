/*
 * Provides image helpers built on Glide: fixed resource-slot ids and static size and timing
 * getters on the companion, plus a shared ImageLoaderHelper, COMPANION, whose display and load
 * methods take a Context, a URL string and a target ImageView. The overloads differ in how sizing
 * and fallbacks are given: nullable width and height with a keepRatio flag, non-null pixel sizes,
 * or placeholder and error resources. buildRequestOptions turns optional dimensions into Glide
 * RequestOptions. Each method forwards to one static class with a fixed id and returns or casts
 * its result as declared.
 */
package com.zalroro.ad.yzz.help

import android.content.Context
import android.widget.ImageView
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.bumptech.glide.request.RequestOptions

/**
 * Glide-based image helper; method bodies are dispatched by id to the protection runtime.
 */
class ImageLoader {
    /**
     * These five ids are fixed Ints exposed as fields. ImageLoaderHelper has a getter named after
     * each one, but nothing in the code ties those getters' results to these fields.
     */
    companion object {
        @JvmField val PLACEHOLDER_ID = 1
        @JvmField val ERROR_ID = 3
        @JvmField val LOADING_ID = 4
        @JvmField val RETRY_ID = 5
        @JvmField val FALLBACK_ID = 6

        @JvmField
        val COMPANION = ImageLoaderHelper()

        /**
         * Each static getter passes null as its receiver and returns a primitive Int, with nothing
         * cached here, so every call forwards again.
         */
        @JvmStatic
        fun getMaxCacheSize(): Int = A0e441261900a35f199a5577b926bef834f80ec68.i(-12303, null, null)

        @JvmStatic
        fun getThumbnailSize(): Int = A0e441261900a35f199a5577b926bef834f80ec68.i(-12298, null, null)

        @JvmStatic
        fun getBorderWidth(): Int = A0e441261900a35f199a5577b926bef834f80ec68.i(-12297, null, null)

        @JvmStatic
        fun getCornerRadius(): Int = A0e441261900a35f199a5577b926bef834f80ec68.i(-12300, null, null)

        @JvmStatic
        fun getTimeoutMillis(): Int = A0e441261900a35f199a5577b926bef834f80ec68.i(-12299, null, null)
    }

    class ImageLoaderHelper {
        fun getPlaceholderId(): Int = A0e441261900a35f199a5577b926bef834f80ec68.i(-12346, this, null)
        fun getErrorId(): Int = A0e441261900a35f199a5577b926bef834f80ec68.i(-12337, this, null)
        fun getLoadingId(): Int = A0e441261900a35f199a5577b926bef834f80ec68.i(-12302, this, null)
        fun getRetryId(): Int = A0e441261900a35f199a5577b926bef834f80ec68.i(-12301, this, null)
        fun getFallbackId(): Int = A0e441261900a35f199a5577b926bef834f80ec68.i(-12304, this, null)

        /**
         * Both dimensions may be null; the result is cast with as RequestOptions?, so callers must
         * handle null before applying it to a Glide request.
         */
        fun buildRequestOptions(
            width: Int?,
            height: Int?,
        ): RequestOptions? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12345, this, width, height) as RequestOptions?
        }

        /**
         * show is a plain flag and placeholderRes may be null.
         */
        fun applyPlaceholder(
            context: Context,
            view: ImageView,
            show: Boolean,
            placeholderRes: Int?,
        ) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12348, this, context, view, show, placeholderRes)
        }

        fun isValidUrl(url: String): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-12338, this, url)
        }

        /**
         * displayImage and loadImage take the same context, url and view; neither signature
         * carries a size or a placeholder.
         */
        fun displayImage(
            context: Context,
            url: String,
            view: ImageView,
        ) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12340, this, context, url, view)
        }

        fun loadImage(
            context: Context,
            url: String,
            view: ImageView,
        ) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12347, this, context, url, view)
        }

        /**
         * displayImageOptions below takes exactly the same parameters in the same order.
         */
        fun loadImageWithOptions(
            context: Context,
            url: String,
            view: ImageView,
            keepRatio: Boolean,
            width: Int?,
            height: Int?,
        ) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12343, this, context, url, view, keepRatio, width, height)
        }

        fun displayImageOptions(
            context: Context,
            url: String,
            view: ImageView,
            keepRatio: Boolean,
            width: Int?,
            height: Int?,
        ) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12339, this, context, url, view, keepRatio, width, height)
        }

        /**
         * Both the placeholder and error resource ids may be null.
         */
        fun displayImageWithPlaceholder(
            context: Context,
            url: String,
            view: ImageView,
            placeholderRes: Int?,
            errorRes: Int?,
        ) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12344, this, context, url, view, placeholderRes, errorRes)
        }

        /**
         * Pixel sizes are non-null here, unlike the nullable width and height of the options
         * overloads; displayImageWithSize adds a nullable Int, isAvatar, before them.
         */
        fun displayImageSized(
            context: Context,
            url: String,
            view: ImageView,
            widthPx: Int,
            heightPx: Int,
        ) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12342, this, context, url, view, widthPx, heightPx)
        }

        fun displayImageWithSize(
            context: Context,
            url: String,
            view: ImageView,
            isAvatar: Int?,
            widthPx: Int,
            heightPx: Int,
        ) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12341, this, context, url, view, isAvatar, widthPx, heightPx)
        }
    }
}
