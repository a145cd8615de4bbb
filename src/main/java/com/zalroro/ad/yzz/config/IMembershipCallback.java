/*
 * Interface with an empty body that declares no methods or constants.
 */
package com.zalroro.ad.yzz.config;

public interface IMembershipCallback {
}
