/*
 * AdState subtype with no fields, unlike CountedState and TimedCountState.
 */
package com.zalroro.ad.ads.manager;

public final class EmptyAdState extends AdState {
}
