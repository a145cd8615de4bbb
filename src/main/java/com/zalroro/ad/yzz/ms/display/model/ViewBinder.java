/*
 * Method-less interface; AdViewContract.bind receives one as its last argument.
 */
package com.zalroro.ad.yzz.ms.display.model;

public interface ViewBinder {
}
