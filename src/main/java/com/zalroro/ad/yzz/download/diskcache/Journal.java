/*
 * Empty class with no fields, constructors or methods of its own.
 */
package com.zalroro.ad.yzz.download.diskcache;

public class Journal {
}
