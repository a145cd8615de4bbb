/*
 * Class body is empty; only the type itself exists here.
 */
package com.zalroro.ad.yzz.core.adapter;

public class AdAdapter {
}
