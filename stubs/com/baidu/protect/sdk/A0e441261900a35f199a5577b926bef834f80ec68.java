// Stand-in for the protection runtime of the protected ad SDK (com/zalroro/ad), which holds the
// hidden method bodies. The runtime can't be had and is neither rebuilt nor decoded here: every
// entry point (int id, Object self, Object... args) does nothing and returns its type's default.
package com.baidu.protect.sdk;

public final class A0e441261900a35f199a5577b926bef834f80ec68 {
    private A0e441261900a35f199a5577b926bef834f80ec68() {
    }

    public static void v(int id, Object self, Object... args) {
    }

    public static Object l(int id, Object self, Object... args) {
        return null;
    }

    public static boolean z(int id, Object self, Object... args) {
        return false;
    }

    public static int i(int id, Object self, Object... args) {
        return 0;
    }

    public static long j(int id, Object self, Object... args) {
        return 0L;
    }

    public static double d(int id, Object self, Object... args) {
        return 0d;
    }

    public static float f(int id, Object self, Object... args) {
        return 0f;
    }
}
