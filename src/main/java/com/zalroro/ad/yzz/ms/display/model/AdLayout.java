/*
 * Empty class; AdViewContract.render takes one as its parent argument.
 */
package com.zalroro.ad.yzz.ms.display.model;

public class AdLayout {
}
