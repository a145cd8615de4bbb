package net.ralterio.kit.utils

import android.content.Context
import android.graphics.Typeface

/**
 * The app's display fonts, read from assets/fonts once and kept. createFromAsset throws when the
 * font file is absent; the text views that call these keep their default typeface then.
 */
object FontsUtils {

    private val cache = HashMap<String, Typeface>()

    private fun load(context: Context, path: String): Typeface = synchronized(cache) {
        cache.getOrPut(path) { Typeface.createFromAsset(context.applicationContext.assets, path) }
    }

    /** The numbers font (the same Barlow-Bold as BasicResource.typeface). */
    fun getTypeface(context: Context): Typeface = load(context, "fonts/Barlow-Bold.ttf")

    fun getDingTypeface(context: Context): Typeface = load(context, "fonts/Ding.ttf")

    fun getJdTypeface(context: Context): Typeface = load(context, "fonts/Jd.ttf")

    fun getHyTypeface(context: Context): Typeface = load(context, "fonts/Hy.ttf")

    fun getBoldItalicTypeface(context: Context): Typeface = load(context, "fonts/BoldItalic.ttf")
}
