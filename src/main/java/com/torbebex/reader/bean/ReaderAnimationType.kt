/*
 * Lists the reader animation modes, each paired with a lowercase string value that matches its
 * name.
 */
package com.torbebex.reader.bean

enum class ReaderAnimationType(val value: String) {
    CURL("curl"),
    OVERLAP("overlap"),
    TRANSLATION("translation"),
    LIST("list"),
    NONE("none"),
    AUTO("auto"),
    LISTEN("listen"),
    SCROLL("scroll")
}
