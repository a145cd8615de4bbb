/*
 * Adds no members to AdState, so only its type sets its instances apart.
 */
package com.zalroro.ad.ads.manager;

public final class FallbackSplashAd extends AdState {}
