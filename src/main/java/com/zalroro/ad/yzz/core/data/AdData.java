/*
 * Empty class with no fields, constructors or methods of its own.
 */
package com.zalroro.ad.yzz.core.data;

public class AdData {
}
