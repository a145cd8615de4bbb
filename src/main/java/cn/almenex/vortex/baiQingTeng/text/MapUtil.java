/*
 * Puts keyA with the boxed value, then keyB with valueForB, into map; when the two keys are equal,
 * only valueForB remains.
 */
package cn.almenex.vortex.baiQingTeng.text;

import java.util.LinkedHashMap;

public final class MapUtil {

    public static void putPair(
            int value,
            LinkedHashMap map,
            String keyA,
            String keyB,
            String valueForB
    ) {
        map.put(keyA, value);
        map.put(keyB, valueForB);
    }
}
