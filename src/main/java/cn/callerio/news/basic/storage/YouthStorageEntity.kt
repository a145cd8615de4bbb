/*
 * A keyed stored value of type T that can be read, written, checked for presence, cleared and
 * observed.
 */
package cn.callerio.news.basic.storage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer

interface YouthStorageEntity<T> {

    var value: T

    val key: String

    fun hasValue(): Boolean

    fun observeForever(observer: Observer<T>)

    fun observeWithLifecycle(lifecycle: Lifecycle, observer: Observer<T>)

    fun removeObserver(observer: Observer<T>)

    fun clear()
}
