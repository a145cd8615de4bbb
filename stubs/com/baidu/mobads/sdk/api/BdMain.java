// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk, not served), with the members com/wj
// calls: a plain blank ad that loads at once and
// fires the callbacks registered on it as it is shown; it carries no price.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

final class BdMain {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
}
