/*
 * Callback invoked with a clicked item of type T and an Int.
 */
package net.ralterio.kit.utils

interface OnItemClickListener<T> {
    fun onItemClick(t: T, i: Int)
}
