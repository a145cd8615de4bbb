/*
 * Empty base type. EmptyAdState, CountedState and TimedCountState extend it.
 */
package com.zalroro.ad.ads.manager;

public class AdState {
}
