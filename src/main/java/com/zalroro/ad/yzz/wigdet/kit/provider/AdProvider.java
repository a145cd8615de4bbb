/*
 * An empty class that declares nothing beyond the default constructor.
 */
package com.zalroro.ad.yzz.wigdet.kit.provider;

public class AdProvider {
}
