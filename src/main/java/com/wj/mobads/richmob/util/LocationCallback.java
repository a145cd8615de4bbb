/*
 * Declares an empty type for the callback given to LocationHelper.requestLocation, which
 * LocationUpdateListener casts to RequestInfoBuilder.EmptyCallback.
 */
package com.wj.mobads.richmob.util;

public interface LocationCallback {
}
