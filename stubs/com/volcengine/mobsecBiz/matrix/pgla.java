// Stand-in for the mobsec (metasec) SDK's protection runtime (not served): its hidden values are
// not decoded here; every call returns null.
package com.volcengine.mobsecBiz.matrix;

public final class pgla {
    private pgla() {
    }

    public static Object a(int id, int flag, long value, String text, byte[] data) {
        return null;
    }
}
