/*
 * Holds five values fixed at construction and, when run, passes them in the same order to one
 * static call on l111l1111l1Il, so that call can be queued anywhere a Runnable is accepted.
 */
package com.ishumei.smantifraud;

import java.util.Set;

public final class aj_2 implements Runnable {
    public final Set aa;
    public final l111l1111lIl ab;
    public final l11l11IlIIll ac;
    public final int ad;
    public final l1l11l1Il ae;

    public aj_2(Set aa, l111l1111lIl ab, l11l11IlIIll ac, int ad, l1l11l1Il ae) {
        this.aa = aa;
        this.ab = ab;
        this.ac = ac;
        this.ad = ad;
        this.ae = ae;
    }

    @Override
    public final void run() {
        l111l1111l1Il.l1111l111111Il(this.aa, this.ab, this.ac, this.ad, this.ae);
    }
}
