/*
 * Holds one static raw HashMap that stays null until some code assigns it.
 */
package com.wj.mobads.richmob.common;

import java.util.HashMap;

public final class SharedCache {
    public static HashMap cache;
}
