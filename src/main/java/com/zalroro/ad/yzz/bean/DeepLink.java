/*
 * Class body is empty; only the type itself exists here.
 */
package com.zalroro.ad.yzz.bean;

public class DeepLink {
}
