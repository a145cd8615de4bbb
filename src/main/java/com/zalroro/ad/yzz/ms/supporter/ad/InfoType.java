/*
 * Empty class; AdViewContract.getInfoType returns an instance of it.
 */
package com.zalroro.ad.yzz.ms.supporter.ad;

public class InfoType {
}
