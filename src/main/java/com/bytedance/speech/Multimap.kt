/*
 * Keeps, for each key, a list of values in insertion order, and allows duplicates. put creates a
 * key's list on first use, and remove drops the key once its last value is gone, so hasKey is true
 * only while the key has at least one value. entries and values build new collections on each
 * call. entries is a HashSet, so duplicate pairs appear in it only once, while values keeps every
 * copy.
 */
package com.bytedance.speech

class Multimap<K, V> {
    private val map = SwitchableMap<K, SwitchableList<V>>()

    fun entries(): Set<Entry<K, V>>? {
        val set: HashSet<Entry<K, V>> = HashSet<Entry<K, V>>()
        val keyIterator: Iterator<K> = keySet().iterator()

        while(keyIterator.hasNext()) {
            val k = keyIterator.next()
            val valueIterator: Iterator<V> = getValues(k).iterator()

            while(valueIterator.hasNext()) {
                val v = valueIterator.next()
                set.add(Multimap.Entry<K, V>(k, v))
            }
        }

        return set
    }

    fun hasKey(key: K): Boolean {
        return map.containsKey(key)
    }

    fun containsEntry(key: K, value: V): Boolean {
        return getValues(key).contains(value)
    }

    fun getValues(key: K): Collection<V> {
        // A missing key gives a fresh empty list, so containsEntry returns false and entries adds
        // nothing for it.
        return map[key] ?: ArrayList()
    }

    fun keySet(): Set<K> {
        return map.keys
    }

    fun put(key: K, value: V) {
        val list = map[key]
        if (list == null) {
            val list2: SwitchableList<V> = SwitchableList()
            list2.add(value)
            map[key] = list2
        } else {
            list.add(value)
        }
    }

    fun values(): Collection<V>? {
        val collection: Collection<SwitchableList<V>> = map.values
        val list = ArrayList<V>()
        val iterator: Iterator<*> = collection.iterator()

        while(iterator.hasNext()) {
            // Flattens the lists in the map's iteration order and keeps duplicates: putting (a,1)
            // twice yields two 1s.
            list.addAll(iterator.next() as Collection<V>)
        }

        return list
    }

    /**
     * Removes one copy of value. The key goes away only when a value was actually removed and the
     * list became empty.
     */
    fun remove(key: K, value: V): Boolean {
        val list = map[key]
        if (list == null) {
            return false
        } else {
            val returnVal = list.remove(value)
            if (returnVal && list.isEmpty()) {
                map.remove(key)
            }

            return returnVal
        }
    }

    /**
     * key and value are mutable, so changing them after the entry is in the set from entries
     * changes its hashCode.
     */
    class Entry<K, V>(var key: K, var value: V) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else {
                if (other != null) {
                    if (this@Entry.key != (other as Entry<*, *>).key) {
                        return false
                    }

                    if (this@Entry.value == other.value) {
                        return true
                    }
                } else {
                    throw TypeCastException("null cannot be cast to non-null type bytekn.foundation.utils.Multimap.Entry<*, *>")
                }

                return false
            }
        }

        /**
         * Uses the same fields as equals, and a null key or value counts as 0. For example, a key
         * hash of 1 and a value hash of 2 give 31 * 1 + 2 = 33.
         */
        override fun hashCode(): Int {
            return 31 * (this@Entry.key?.hashCode() ?: 0) + (this@Entry.value?.hashCode() ?: 0)
        }
    }
}
