package com.bytedance.speech

/**
 * MD5 digest of this array.
 */
fun ByteArray.md5(): ByteArray = this.hash(HashAlgorithm.Md5Digest)
