/*
 * One book's exposure details, returned by the extractor passed to BookExposeHelper.
 */
package net.ralterio.kit.app.core

data class ExposeInfo(
    val bookId: String,
    val position: Int,
    val reqId: String,
    val fromModule: String = ""
)
