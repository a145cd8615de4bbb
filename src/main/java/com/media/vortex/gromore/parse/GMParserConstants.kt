/*
 * Holds two hash sets of platform identifier strings, one for supported platforms and one for
 * custom platforms.
 */
package com.media.vortex.gromore.parse

object GMParserConstants {

    val supportedPlatforms = hashSetOf(
        "",
        "",
        "",
        "",
        ""
    )

    val customPlatform = hashSetOf(
        "",
        "",
        "",
        "",
        "",
        "",
        ""
    )

}
