/*
 * Bundles an effect with its optional download URLs and target directory.
 */
package com.bytedance.speech

import com.ss.ugc.effectplatform.model.Effect

data class EffectFetcherArguments(
  val effect: Effect,
  val downloadUrl: List<String>?,
  val effectDir: String?,
)
