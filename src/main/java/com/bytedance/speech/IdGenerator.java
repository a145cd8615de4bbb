package com.bytedance.speech;

/**
 * Process-wide id source backed by one atomic counter shared by every caller.
 */
public final class IdGenerator {
    public static final IntCounter counter = new IntCounter(0);
    public static final IdGenerator INSTANCE = new IdGenerator();
    public static final int ZERO = 0;

    // Returns the next non-zero id; skips zero when the counter wraps around.
    public final int nextId() {
        int id = counter.add(1);
        // Zero is reserved, so after wrap-around past Integer.MAX_VALUE the next increment is
        // taken instead.
        return id == ZERO ? nextId() : id;
    }
}
