/*
 * Generic class over two type parameters that declares no members.
 */
package com.zalroro.ad.yzz.core.loader.holder;

public class AdViewHolder<D, A> {
}
