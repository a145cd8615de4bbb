/*
 * Produces and checks price handles and tokens for ad entries. It prefers a native library and
 * falls back to SHA-256 hashing in Kotlin when the library did not load or a native call throws.
 * The object's init loads the library. initialize should run before the fallback path is used,
 * because only deriveKey sets key. insertMediaPrice pairs with loadMediaPrice, and
 * generatePriceToken pairs with verifyPriceToken. Each pair must see the same mediaId and key.
 * getEcpm2 and getRequestId2 read raw ecpm and request-id values from the SDK-specific original
 * objects.
 */
package com.media.vortex.basic.security

import android.content.Context
import android.os.Process

import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.param.MediaParamEntry
import cn.almenex.vortex.basic.ext.toFloat

import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.baidu.mobads.sdk.api.SplashAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.kwad.sdk.api.KsDrawAd
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsSplashScreenAd
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.splash.SplashAD

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Arrays

object MediaPriceVault {

    val tag = MediaPriceVault::class.java.simpleName

    var initialized = false

    /**
     * Becomes false when loadLibrary fails or nativeInitial throws. That routes every later call
     * to the Kotlin fallback.
     */
    var nativeLoaded = false

    // ── Native 方法 ──
    private external fun nativeInitial(context: Context)

    private external fun nativeInsertMediaPrice(
        price: Int,
        mediaId: String,
        timestamp: Long,
    ): Long

    private external fun nativeLoadMediaPrice(handle: Long, mediaId: String): Int

    private external fun nativeCheckEnvironment(): Int

    private external fun nativeGeneratePriceToken(
        mediaId: String,
        price: Int,
        timestamp: Long,
    ): ByteArray?

    private external fun nativeVerifyPriceToken(
        mediaId: String,
        price: Int,
        token: ByteArray,
    ): Boolean

    /**
     * Runs on first access to the object, before any public method can see nativeLoaded.
     */
    init {
        try {
            System.loadLibrary("price_vault")
            nativeLoaded = true
        } catch (t: Throwable) {
            nativeLoaded = false
            MediaCommonHelper.logException(t)
        }
    }

    // ── 公共 API ──

    fun initialize(context: Context) {
        // Repeated calls do nothing, so the key is derived at most once through this path.
        if (initialized) return

        if (nativeLoaded) {
            try {
                this.nativeInitial(context)
            } catch (t: Throwable) {
                nativeLoaded = false
                MediaCommonHelper.logException(t)
            }
        }

        // 原生不可用时，退回到Key派生
        if (!nativeLoaded) {
            // Needed so the fallback hashes use a derived key; while key is null, hashMediaId
            // returns 0.
            deriveKey()
        }

        initialized = true
    }

    /**
     * The now timestamp reaches only the native call. The fallback ignores it, so equal price and
     * mediaId give the same handle.
     */
    fun insertMediaPrice(now: Long, entry: MediaParamEntry): Long {
        if (nativeLoaded) {
            try {
                return nativeInsertMediaPrice(entry.price, entry.mediaId, now)
            } catch (t: Throwable) {
                MediaCommonHelper.logException(t)
            }
        }
        // Example: price 500 with a mediaId hash of 16 gives 500 xor 16 = 484. combineHandle then
        // reverses it, since 484 xor 16 = 500.
        return mixPriceHash(entry.price, entry.mediaId)
    }

    /**
     * Treats entry.entryId as the handle that insertMediaPrice produced.
     */
    fun loadMediaPrice(sourceEntry: MediaParamEntry): Int {
        if (nativeLoaded) {
            try {
                return nativeLoadMediaPrice(sourceEntry.entryId, sourceEntry.mediaId)
            } catch (t: Throwable) {
                MediaCommonHelper.logException(t)
            }
        }

        return combineHandle(sourceEntry.entryId, sourceEntry.mediaId)
    }

    fun loadMediaPrice(id: Long, mediaId: String): Int {
        if (nativeLoaded) {
            try {
                return nativeLoadMediaPrice(id, mediaId)
            } catch (t: Throwable) {
                MediaCommonHelper.logException(t)
            }
        }

        return combineHandle(id, mediaId)
    }

    /**
     * Returns 0 when the native library is unavailable or its check throws.
     */
    fun checkEnvironment(): Int {
        if (nativeLoaded) {
            try {
                return nativeCheckEnvironment()
            } catch (t: Throwable) {
                MediaCommonHelper.logException(t)
            }
        }
        return 0
    }

    /**
     * The fallback token is a 32-byte SHA-256 digest and does not depend on now.
     */
    fun generatePriceToken(now: Long, entry: MediaParamEntry): ByteArray? {
        if (nativeLoaded) {
            try {
                return nativeGeneratePriceToken(entry.mediaId, entry.price, now)
            } catch (t: Throwable) {
                MediaCommonHelper.logException(t)
            }
        }
        return digestPrice(entry.mediaId, entry.price)
    }

    fun verifyPriceToken(
        mediaId: String,
        price: Int,
        token: ByteArray?,
    ): Boolean {
        // A null token is rejected before any native or hashing work.
        if (token == null) return false

        if (nativeLoaded) {
            try {
                return nativeVerifyPriceToken(mediaId, price, token)
            } catch (t: Throwable) {
                MediaCommonHelper.logException(t)
            }
        }
        return matchesDigest(mediaId, price, token)
    }

    // ── 内部实现（无原生组件时的哈希校验） ──

    // 密钥
    var key: ByteArray? = null

    /**
     * Sets key to SHA-256 over the appId bytes followed by the decimal process id. The key
     * therefore differs in each process, so fallback handles and tokens do not carry over a
     * restart.
     */
    fun deriveKey() {
        try {
            val appId = GlobalConfig.appId

            val h1 = appId.toByteArray(StandardCharsets.UTF_8)
            val h2 = Process.myPid().toString().toByteArray(StandardCharsets.UTF_8)

            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(h1)
            digest.update(h2)

            key = digest.digest()
        } catch (t: Throwable) {
            // On failure, key is set to a fixed 32-byte array built from each index. deriveKey
            // therefore never leaves key null.
            MediaCommonHelper.logException(t)

            val filtered = ByteArray(32)
            for (i in filtered.indices) {
                filtered[i] = (i * 7 + 13).toByte()
            }
            key = filtered
        }
    }

    fun mixPriceHash(price: Int, mediaId: String): Long {

        val hash = hashMediaId(mediaId)

        // Masking reads the 32-bit xor result as unsigned. For example, -1 becomes 4294967295, so
        // the Long is never negative.
        return (price xor hash).toLong() and 0xFFFFFFFFL
    }

    fun combineHandle(handle: Long, mediaId: String): Int {
        // Keeps only the low 32 bits of the handle and xors with the same mediaId hash. This
        // undoes mixPriceHash and recovers the price.
        return handle.and(0xFFFFFFFFL).toInt() xor hashMediaId(mediaId)
    }

    // 取 SHA-256(key + mediaId) 的前4个字节组成大端 Int
    fun hashMediaId(mediaId: String): Int {
        // Before a key exists, this returns 0. Handles then equal the plain price.
        val k = key ?: return 0

        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(k)
        digest.update(mediaId.toByteArray(StandardCharsets.UTF_8))

        val h = digest.digest()
        return ((h[0].toInt() and 0xFF) shl 24) or
                ((h[1].toInt() and 0xFF) shl 16) or
                ((h[2].toInt() and 0xFF) shl 8) or
                (h[3].toInt() and 0xFF)
    }

    fun digestPrice(mediaId: String, price: Int): ByteArray {
        val k = key ?: ByteArray(32)

        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(k)
        digest.update(mediaId.toByteArray(StandardCharsets.UTF_8))
        // Big-endian encoding. For example, 500 (0x000001F4) becomes the bytes 00 00 01 F4.
        val priceBytes = byteArrayOf(
            (price shr 24).toByte(),
            (price shr 16).toByte(),
            (price shr 8).toByte(),
            price.toByte(),
        )
        digest.update(priceBytes)

        return digest.digest()
    }

    fun matchesDigest(
        mediaId: String, price: Int, token: ByteArray?,
    ): Boolean {
        val expected = digestPrice(mediaId, price)

        // Arrays.equals returns false for a null token or one of a different length.
        return Arrays.equals(expected, token)
    }

    /**
     * Returns the ecpm the ad object reports. It returns 0 when a string field is absent or empty,
     * and -1 when original is null or an unrecognized type.
     */
    fun getEcpm2(entry: MediaParamEntry): Int {
        return when (val original: Any? = entry.original) {
            is MediationAdEcpmInfo -> {
                val ecpm: String? = original.ecpm
                return if (ecpm != null) {
                    // The string goes through toFloat, and toInt then truncates any fraction
                    // toward zero.
                    ecpm.toFloat().toInt()
                } else {
                    0
                }
            }

            is NativeUnifiedADData -> original.ecpm

            is NativeExpressADView -> original.ecpm

            is UnifiedInterstitialAD -> original.ecpm

            is RewardVideoAD -> original.ecpm

            is SplashAD -> original.ecpm

            is KsNativeAd -> original.ecpm

            is KsFeedAd -> original.ecpm

            is KsDrawAd -> original.ecpm

            is KsInterstitialAd -> original.ecpm

            is KsRewardVideoAd -> original.ecpm

            is KsSplashScreenAd -> original.ecpm

            is NativeResponse -> {
                // String.toInt throws NumberFormatException on non-integer text such as "12.5",
                // and that exception leaves this method.
                if (!original.ecpmLevel.isNullOrEmpty()) original.ecpmLevel?.toInt() ?: 0
                else 0
            }

            is ExpressResponse -> {
                if (!original.ecpmLevel.isNullOrEmpty()) original.ecpmLevel?.toInt() ?: 0
                else 0
            }

            is ExpressInterstitialAd -> {
                if (!original.ecpmLevel.isNullOrEmpty()) original.ecpmLevel?.toInt() ?: 0
                else 0
            }

            is RewardVideoAd -> {
                if (!original.ecpmLevel.isNullOrEmpty()) original.ecpmLevel?.toInt() ?: 0
                else 0
            }

            is SplashAd -> {
                if (!original.ecpmLevel.isNullOrEmpty()) original.ecpmLevel?.toInt() ?: 0
                else 0
            }

            else -> {
                -1
            }
        }
    }

    fun getRequestId2(entry: MediaParamEntry): String {
        // Returns an empty string for any other original type or when requestId is null.
        return if (entry.original is MediationAdEcpmInfo) entry.original.requestId ?: "" else ""
    }

}
