// Stand-in for a class inside the Shumei anti-fraud SDK (not served): its collection step, which
// this stand-in does not perform.
package com.ishumei.smantifraud;

import java.util.Set;

public final class l111l1111l1Il {
    private l111l1111l1Il() {
    }

    public static void l1111l111111Il(Set set, l111l1111lIl a, l11l11IlIIll b, int mode, l1l11l1Il c) {
    }
}
