/*
 * Gives a MutableMap whose operations forward to one backing map, fixed at construction. With
 * isOrigin true it is a ConcurrentHashMap. Otherwise it is a LinkedHashMap in access order, where
 * reads reorder iteration.
 */
package com.bytedance.speech

import java.util.concurrent.ConcurrentHashMap

class SwitchableMap<K, V>(isOrigin : Boolean = false) : MutableMap<K, V> {

  // true: concurrent map, false: map kept in access order
  private val map: MutableMap<K, V> = if (isOrigin) ConcurrentHashMap<K, V>() else LinkedHashMap<K, V>(0, 0.75f, true)

  override fun clear() {
    map.clear()
  }

  override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
    get() = map.entries

  override val keys: MutableSet<K>
    get() = map.keys

  override val size: Int
    get() = map.count()

  override val values: MutableCollection<V>
    get() = map.values

  override fun isEmpty(): Boolean {
    return map.isEmpty()
  }

  override fun remove(key: K): V? {
    return map.remove(key)
  }

  override fun putAll(from: Map<out K, V>) {
    map.putAll(from)
  }

  override fun put(key: K, value: V): V? {
    // ConcurrentHashMap throws NullPointerException for a null key or value, while the
    // LinkedHashMap mode accepts them.
    return map.put(key, value)
  }

  /**
   * In access-order mode a hit moves the key to the end of iteration. For example, after put(a),
   * put(b) and get(a), iteration gives b then a.
   */
  override fun get(key: K): V? {
    return map.get(key)
  }

  override fun containsValue(value: V): Boolean {
    return map.containsValue(value)
  }

  override fun containsKey(key: K): Boolean {
    return map.containsKey(key)
  }
}
