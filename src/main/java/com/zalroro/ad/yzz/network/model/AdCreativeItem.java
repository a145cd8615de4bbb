/*
 * Declares an empty public class whose instances carry no state or behaviour.
 */
package com.zalroro.ad.yzz.network.model;

public class AdCreativeItem {
}
