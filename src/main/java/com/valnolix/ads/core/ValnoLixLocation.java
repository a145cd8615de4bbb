/*
 * Coordinates that a privacy controller may supply, each returned as a string.
 */
package com.valnolix.ads.core;

public interface ValnoLixLocation {
    String getLatitude();

    String getLongitude();
}
