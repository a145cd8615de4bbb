/*
 * Class body is empty; it declares no members at all.
 */
package com.zalroro.ad.yzz.help;

public class AdViewHelperState {
}
