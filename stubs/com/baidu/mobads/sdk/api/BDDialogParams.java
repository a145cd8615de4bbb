// Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.baidu.mobads.sdk.api;

public class BDDialogParams {
    public static class Builder {
        public Builder setDlDialogType(int type) { return this; }

        public Builder setDlDialogAnimStyle(int style) { return this; }

        public BDDialogParams build() { return new BDDialogParams(); }
    }
}
