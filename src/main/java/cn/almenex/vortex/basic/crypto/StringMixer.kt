package cn.almenex.vortex.basic.crypto

/**
 * Picks the key character a request query is encrypted with, and joins it to the encrypted
 * query so the receiver knows which key was used.
 */
object StringMixer {

    private const val KEY_CHARS = "abcdefghijklmnopqrstuvwxyz"

    fun keyChar(): Char = KEY_CHARS.random()

    fun mix(value: String, key: Char): String = "$key$value"
}
