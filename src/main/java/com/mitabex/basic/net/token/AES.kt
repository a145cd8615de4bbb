/*
 * Turns strings into Base64 ciphertext and back using AES in CBC mode with PKCS5 padding. encrypt
 * takes the UTF-8 bytes, encrypts them and Base64-encodes the result, and decrypt reverses those
 * steps. Both build the same IV from one literal, so output from encrypt decrypts with the same
 * key.
 */
package com.mitabex.basic.net.token

import java.nio.charset.Charset
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 *  AES 加解密
 *  iv:16-Bytes--String
 *  数据块：128 bits
 *  模式：cbc
 *  填充pkcs5padding
 */
class AES {
  companion object {
    fun decrypt(content:String,key:String):String{
      val bytes = Base64.getDecoder().decode(content)
      // The key's bytes are used as they are, so the key must be 16, 24 or 32 bytes long or init
      // throws.
      val skeySpec = SecretKeySpec(key.toByteArray(), "AES")

      val iv = IvParameterSpec("16-Bytes--String".toByteArray())

      val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

      cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
      val bys = cipher.doFinal(bytes)
      // Kotlin's String(ByteArray) decodes as UTF-8, which matches how encrypt turned the text
      // into bytes.
      return String(bys)
    }

    fun encrypt(value:String, key:String):String{
      val keyValue = key.toByteArray()
      val toEncrypt = value.toByteArray(Charset.forName("UTF-8"))
      val skeySpec = SecretKeySpec(keyValue, "AES")
      val iv = IvParameterSpec("16-Bytes--String".toByteArray())
      //AES加密模式CBC
      val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

      cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
      // PKCS5 padding always fills out to whole 16-byte blocks, so 5 bytes become 16 and 16 bytes
      // become 32.
      val encrypted = cipher.doFinal(toEncrypt)
      return  Base64.getEncoder().encodeToString(encrypted)
    }
  }
}
