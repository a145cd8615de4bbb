package com.bytedance.speech;

// Switch tables over CharsetType; only Ascii has a case.
public final class AsciiSwitchMap {
    /**
     * Each table maps CharsetType ordinal to a case number; Ascii maps to 1 and every other
     * constant stays 0, which is the default branch.
     */
    public static final int[] $SwitchMap$com$bytedance$speech$CharsetType = new int[CharsetType.values().length];
    public static final int[] $SwitchMap$com$bytedance$speech$CharsetType$;
    public static final int[] $SwitchMap$com$bytedance$speech$CharsetType$$;

    static {
        CharsetType ascii = CharsetType.Ascii;
        $SwitchMap$com$bytedance$speech$CharsetType[ascii.ordinal()] = 1;
        // Three separate tables are filled identically, so changing one leaves the others as they
        // are.
        $SwitchMap$com$bytedance$speech$CharsetType$ = new int[CharsetType.values().length];
        $SwitchMap$com$bytedance$speech$CharsetType$[ascii.ordinal()] = 1;
        $SwitchMap$com$bytedance$speech$CharsetType$$ = new int[CharsetType.values().length];
        $SwitchMap$com$bytedance$speech$CharsetType$$[ascii.ordinal()] = 1;
    }
}
