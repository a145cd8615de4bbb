/*
 * Class body is empty; it declares no members at all.
 */
package com.zalroro.ad.yzz.network.data.model;

public class AdMaterial {
}
