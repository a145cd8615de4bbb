// Stand-in for the Tencent GDT ad SDK (not served): only the members com/zalroro calls; a plain blank ad.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int securityTipType, String tipUrl, DownloadConfirmCallBack callback);
}
