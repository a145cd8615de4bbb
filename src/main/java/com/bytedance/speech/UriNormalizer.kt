/*
 * Round-trips a path through Uri.parse and returns the Uri's string form.
 */
package com.bytedance.speech

import android.net.Uri

internal object UriNormalizer {
  fun normalize(filePath : String) : String {
      val dataUri = Uri.parse(filePath)
    val dat : String = dataUri.toString();
    return dat
  }
}
