package net.ralterio.kit.utils.encrypt

import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

/** MD5 digests as 32 lower-case hex digits. */
object MD5Utils {

    fun encodeMD5String(text: String): String = hex(MessageDigest.getInstance("MD5").digest(text.toByteArray()))

    /** The digest of the file's bytes, or null if it can't be read. */
    fun getFileMD5(file: File): String? = try {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        hex(digest.digest())
    } catch (e: Exception) {
        null
    }

    private fun hex(bytes: ByteArray): String = String.format("%032x", BigInteger(1, bytes))
}
