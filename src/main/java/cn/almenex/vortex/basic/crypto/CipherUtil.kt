/*
 * Derives key material from the app's own signing certificate. It uses that material to
 * DES-encrypt outgoing text and AES-decrypt incoming text. getSignatureKey reads the first
 * signature, and extractPublicKeyPart cuts a short string out of that certificate's Base64 public
 * key; the result is cached in cachedSignature. decryptAes takes the first 16 characters of that
 * string as the AES key and keeps the built Cipher in cachedCipher for reuse. Failures are logged
 * and come back as an empty string or null rather than being thrown.
 */
package cn.almenex.vortex.basic.crypto

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import cn.almenex.vortex.basic.config.GlobalConfig
import com.media.vortex.basic.helper.common.MediaCommonHelper
import java.io.ByteArrayInputStream
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CipherUtil {

    /**
     * Filled by the first successful getSignatureKey call and returned as is afterwards, whatever
     * key character later callers pass. It stays null while extraction keeps failing, so each call
     * tries again.
     */
    @JvmField
    var cachedSignature: String? = null
    /**
     * AES decrypt cipher built by decryptAes and reused by later calls until a fallback retry
     * rebuilds it.
     */
    @JvmField
    var cachedCipher: Cipher? = null
    @JvmField
    val TAG = CipherUtil::class.java.simpleName

    /**
     * Returns the Base64 IV text followed by the Base64 ciphertext. It returns an empty string
     * when key is null or empty or when any step throws. DESKeySpec reads only the first 8 bytes
     * of key and rejects shorter keys, which also ends here as an empty result.
     */
    fun encryptDes(key: String?, data: String): String {
        if (key.isNullOrEmpty()) {
            return ""
        }
        try {
            val ivBytes = ByteArray(8)
            SecureRandom().nextBytes(ivBytes)
            val ivText = String(Base64.encode(ivBytes, 10))
            // Only the first 8 characters of the Base64 IV text become the IV, as their bytes. The
            // whole text is still prepended to the result, so a reader needs those leading
            // characters to rebuild the IV.
            val ivParameterSpec = ivText.substring(0, 8)
                    .toByteArray()
                    .run {
                        IvParameterSpec(this)
                    }

            val keySpec = key.toByteArray().run {
                DESKeySpec(this)
            }

            val secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec)

            val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec)

            val encoded = Base64.encode(cipher.doFinal(data.toByteArray()), 10)

            return ivText + String(encoded)
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
        }
        return ""
    }

    /**
     * 解密
     */
    fun decrypt(input: String): String? {
        return decryptAes(input, false)
    }

    @SuppressLint("GetInstance")
    fun decryptAes(input: String, fallback: Boolean): String? {
        try {
            // A cipher is built on the first call, or again when the retry below sets fallback.
            if (null == cachedCipher || fallback) {
                // substring throws when fewer than 16 characters come back, which lands in the
                // catch. With key 'a' the extracted string has 29 characters (see
                // extractPublicKeyPart), so 16 fit.
                val aesKey = getSignatureKey(GlobalConfig.application, 'a')
                        ?.substring(0, 16)
                if (!aesKey.isNullOrEmpty()) {
                    val keySpec = SecretKeySpec(aesKey.toByteArray(), "AES")
                    val instance = Cipher.getInstance("AES/ECB/PKCS5Padding")
                    cachedCipher = instance
                    instance?.init(Cipher.DECRYPT_MODE, keySpec)
                }
            }

            val decodeBase64 = Base64.decode(input, Base64.NO_PADDING)
            // When no cipher could be built, the elvis return yields null.
            return String(cachedCipher?.doFinal(decodeBase64) ?: return null)
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
            // A padding or block-size failure triggers exactly one retry with a rebuilt cipher.
            // Failures in that retry, and any other error, yield null.
            return if ((e is IllegalBlockSizeException || e is BadPaddingException) && !fallback) {
                decryptAes(input, true)
            } else {
                null
            }
        }
    }

    @SuppressLint("PackageManagerGetSignatures")
    fun getSignatureKey(context: Context, key: Char): String? {
        if (cachedSignature != null) {
            return cachedSignature
        }
        try {
            // Reads the signing certificates of context's package through the application's
            // package manager and uses the first entry. A missing array throws and is logged,
            // leaving the result null.
            val signature = GlobalConfig.application.packageManager
                    .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                    .signatures!![0].toByteArray()
            cachedSignature = extractPublicKeyPart(signature, key)
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
        }

        return cachedSignature
    }

    /**
     * 提取出签名中的公钥部分数据
     */
    fun extractPublicKeyPart(signature: ByteArray, key: Char): String {
        // Worked lengths: a Base64 public key text of length L becomes L-9, then L-14, then its
        // last 36 characters, then 36 minus key's char code mod 10. Key 'a' (97) drops 7 and
        // leaves 29. If a step throws, the string as cut so far is returned.
        var keyS = ""
        try {
            // 这个方法获取完整的公钥
            val certificate = CertificateFactory
                    .getInstance("X.509")
                    .generateCertificate(ByteArrayInputStream(signature))
            val encoded = Base64.encode(((certificate as X509Certificate).publicKey.encoded), 10)
            keyS = String(encoded).run {
                this.substring(9)
            }
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
            return keyS
        }
        try {
            // 公钥裁剪后缀，去掉结尾5个字符串(固定)
            keyS = keyS.run {
                this.substring(0, this.length - 5)
            }
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
            return keyS
        }
        try {
            // 只保留末尾36位数据
            val new = keyS.run {
                // Throws if fewer than 36 characters remain, in which case the previous, longer
                // string is returned.
                this.substring(this.length - UUID_LENGTH)
            }?.run {
                this
            }
            keyS = new.orEmpty()
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
            return keyS
        }
        try {
            // 去掉结尾key位数
            keyS = keyS.run {
                this.substring(0, this.length - key.toInt() % 10)
            }
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
        }
        return keyS
    }


    const val UUID_LENGTH = 36 // 保留的公钥末尾长度

    const val TRAILING_TRIM_LENGTH = 5 // 忽略的公钥后面数据
    const val PUBLIC_KEY_PREFIX_LENGTH = 9 // 忽略的公钥前面数据
    /**
     * IV_LENGTH matches the 8 random bytes and the 8 IV characters in encryptDes.
     */
    const val IV_LENGTH = 8 // 最后使用的IV

}
