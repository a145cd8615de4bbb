/*
 * Holds one shared, nullable DialogProvider that stays null until some code assigns it.
 */
package com.dy.reader.provider

object DialogProviderHolder {

    var provider: DialogProvider? = null
}
