/*
 * Plain holder of a scheme list and an install-check delay.
 */
package com.valnolix.ads.core.modle;

public final class SchemeData {
    public long installChkDelay;
    public String[] schemes;
}
