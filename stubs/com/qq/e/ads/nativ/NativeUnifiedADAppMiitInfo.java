// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.qq.e.ads.nativ;

/** An app ad's compliance details; the plain ads promote no app, so all are empty. */
public class NativeUnifiedADAppMiitInfo {
    public String getAppName() { return null; }

    public String getAuthorName() { return null; }

    public String getVersionName() { return null; }

    public String getPermissionsUrl() { return null; }

    public String getPrivacyAgreement() { return null; }

    public String getDescriptionUrl() { return null; }
}
