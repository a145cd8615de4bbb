/*
 * Two boolean queries an implementer answers: open-activity and open-share flags.
 */
package com.zalroro.ad.yzz.config;

public interface IAdParams {
    boolean isOpenActivity();

    boolean isOpenShare();
}
