package net.ralterio.kit.bean

/** Enums of the reader's views. */
object ReadViewEnums {
    /** Where a loaded chapter goes relative to the one shown: before it, in its place, after it. */
    enum class PageIndex {
        previous, current, next
    }
}
