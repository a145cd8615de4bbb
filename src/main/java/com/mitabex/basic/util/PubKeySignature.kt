package com.mitabex.basic.util

import android.content.Context
import android.content.pm.PackageManager
import com.torbebex.basic.BasicApplication
import java.math.BigInteger
import java.security.MessageDigest

/**
 * DES keys derived from the app's signing certificate: 8 characters of its MD5 hex, starting at
 * a position picked by the random key (see [RandomValidateCode]).
 */
object PubKeySignature {

    fun getPublicKey(context: Context, randomKey: String): String {
        val md5 = md5Hex(signature(context) ?: context.packageName.toByteArray())
        val start = (randomKey.firstOrNull()?.code ?: 0) % (md5.length - 8)
        return md5.substring(start, start + 8)
    }

    /** A signed response: the key character, then the DES text; null when it cannot be read. */
    fun decrypt(data: String): String? {
        if (data.length < 2) return null
        val key = getPublicKey(BasicApplication.getApplication(), data.substring(0, 1))
        return try {
            YouthSecurityHelper.decryptDes(key, data.substring(1))
        } catch (e: Exception) {
            null
        }
    }

    @Suppress("DEPRECATION")
    private fun signature(context: Context): ByteArray? = try {
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            .signatures?.firstOrNull()?.toByteArray()
    } catch (e: Exception) {
        null
    }

    private fun md5Hex(bytes: ByteArray): String =
        String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)))
}
