/*
 * Exposes an ad's start and delay times and its expired and finished flags.
 */
package cn.almenex.vortex.basic.ad;

public interface AdStatus {

    long getStartTime();

    long getDelayTime();

    boolean isExpired();

    boolean isFinished();
}
