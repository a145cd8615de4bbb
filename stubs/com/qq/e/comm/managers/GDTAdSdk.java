// Stand-in for the Tencent GDT ad SDK (not served): only the members com/zalroro calls; a plain blank ad.
package com.qq.e.comm.managers;

public class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
