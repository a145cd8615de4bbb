/*
 * Gives a MutableList whose operations all forward unchanged to one backing list, fixed at
 * construction. With isOrigin true that list is Collections.synchronizedList, so each single call
 * runs under its lock. Otherwise it is a plain ArrayList with no locking. Composite steps such as
 * a check followed by an add are never atomic in either mode.
 */
package com.bytedance.speech

import java.util.Collections

class SwitchableList<V>(isOrigin: Boolean = false) : MutableList<V> {

  // true: synchronized list, false: plain list
  private val delegate = if (isOrigin) Collections.synchronizedList(mutableListOf<V>()) else mutableListOf<V>()

  override val size: Int get() = delegate.size

  override fun isEmpty(): Boolean {
    return delegate.isEmpty()
  }

  override fun contains(element: V): Boolean {
    return delegate.contains(element)
  }

  /**
   * The iterator comes straight from the backing list. In the synchronized mode its steps are not
   * guarded by the list's lock, and a concurrent modification can throw
   * ConcurrentModificationException.
   */
  override fun iterator(): MutableIterator<V> {
    return delegate.iterator()
  }

  override fun add(element: V): Boolean {
    return delegate.add(element)
  }

  override fun remove(element: V): Boolean {
    return delegate.remove(element)
  }

  override fun addAll(elements: Collection<V>): Boolean {
    return delegate.addAll(elements)
  }

  override fun addAll(index: Int, elements: Collection<V>): Boolean {
    return delegate.addAll(index, elements)
  }

  override fun clear() {
    delegate.clear()
  }

  /**
   * An index outside 0 until size throws IndexOutOfBoundsException from the backing list.
   */
  override fun get(index: Int): V {
    return delegate.get(index)
  }

  override fun set(index: Int, element: V): V {
    return delegate.set(index, element)
  }

  override fun add(index: Int, element: V) {
    delegate.add(index, element)
  }

  /**
   * Kotlin keeps this apart from remove(element). For a SwitchableList<Int> holding [5, 1],
   * remove(1) leaves [5], while removeAt(1) also leaves [5] but by position.
   */
  override fun removeAt(index: Int): V {
    return delegate.removeAt(index)
  }

  override fun indexOf(element: V): Int {
    return delegate.indexOf(element)
  }

  override fun lastIndexOf(element: V): Int {
    return delegate.lastIndexOf(element)
  }

  override fun listIterator(): MutableListIterator<V> {
    return delegate.listIterator()
  }

  override fun listIterator(index: Int): MutableListIterator<V> {
    return delegate.listIterator(index)
  }

  /**
   * Returns a view backed by this list, so writes through it show here. In the synchronized mode
   * the view shares the same lock.
   */
  override fun subList(fromIndex: Int, toIndex: Int): MutableList<V> {
    return delegate.subList(fromIndex, toIndex)
  }

  override fun retainAll(elements: Collection<V>): Boolean {
    return delegate.retainAll(elements)
  }

  override fun removeAll(elements: Collection<V>): Boolean {
    return delegate.removeAll(elements)
  }

  override fun containsAll(elements: Collection<V>): Boolean {
    return delegate.containsAll(elements)
  }
}
