package com.bytedance.speech;

// Switch tables over CharEncoding; only Ascii has a case.
public final class AsciiSwitchMap {
    /**
     * Each table maps CharEncoding ordinal to a case number; Ascii maps to 1 and every other
     * constant stays 0, which is the default branch.
     */
    public static final int[] $SwitchMap$com$bytedance$speech$CharEncoding = new int[CharEncoding.values().length];
    public static final int[] $SwitchMap$com$bytedance$speech$CharEncoding$;
    public static final int[] $SwitchMap$com$bytedance$speech$CharEncoding$$;

    static {
        CharEncoding ascii = CharEncoding.Ascii;
        $SwitchMap$com$bytedance$speech$CharEncoding[ascii.ordinal()] = 1;
        // Three separate tables are filled identically, so changing one leaves the others as they
        // are.
        $SwitchMap$com$bytedance$speech$CharEncoding$ = new int[CharEncoding.values().length];
        $SwitchMap$com$bytedance$speech$CharEncoding$[ascii.ordinal()] = 1;
        $SwitchMap$com$bytedance$speech$CharEncoding$$ = new int[CharEncoding.values().length];
        $SwitchMap$com$bytedance$speech$CharEncoding$$[ascii.ordinal()] = 1;
    }
}
