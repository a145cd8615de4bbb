/*
 * Holds string keys and small integer codes shared across the program as constants, plus one
 * eagerly created INSTANCE.
 */
package cn.almenex.vortex.basic.info;

import org.jetbrains.annotations.NotNull;

public final class InfoKeys {


    /**
     * These are compile-time constants, so callers embed the values; changing one needs those
     * callers recompiled.
     */
    @NotNull
    public static final String INFORMATION = "Information";

    @NotNull
    public static final String TITLE = "title";

    @NotNull
    public static final String VALUE = "value";

    @NotNull
    public static final String TYPE = "type";

    @NotNull
    public static final String TIME = "time";

    public static final int CODE_ZERO = 0;

    public static final int CODE_ONE = 1;

    public static final int CODE_TWO = 2;

    public static final int CODE_THREE = 3;

    @NotNull
    public static final InfoKeys INSTANCE = new InfoKeys();

}
