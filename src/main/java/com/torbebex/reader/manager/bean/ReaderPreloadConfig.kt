/*
 * Holds one preload setting made of a type, a position id and a count. It is valid only when both
 * strings are non-empty and the count is above zero.
 */
package com.torbebex.reader.manager.bean

class ReaderPreloadConfig(val type: String, val positionId: String, private val count: Int) {

    // 别名
    private val alias = ""

    fun isValid(): Boolean {
        return (type.isNotEmpty() && positionId.isNotEmpty() && count > 0)
    }

    fun getCount(): Int {
        return count
    }

    fun getKey(): String {
        // The alias is never set, so the key falls back to type and position joined by a dash:
        // type "a" with position "b" gives "a-b".
        return alias.ifEmpty {
            "$type-$positionId"
        }
    }

    /**
     * Renames the JVM method so it does not clash with the getter that Kotlin already makes for
     * the positionId property.
     */
    @JvmName("positionIdValue")
    fun getPositionId(): String {
        return positionId
    }

    override fun toString(): String {
        return "ReaderPreloadConfig(type='$type', positionId='$positionId', count=$count)"
    }

}
