// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationNativeAdAppInfo {
    private String appName = "";
    private String authorName = "";
    private String versionName = "";
    private String permissionsUrl = "";
    private String privacyAgreement = "";
    private String functionDescUrl = "";

    public void setAppName(String appName) { this.appName = appName; }
    public void setAuthorName(String authorName) { this.authorName = authorName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public void setPermissionsUrl(String permissionsUrl) { this.permissionsUrl = permissionsUrl; }
    public void setPrivacyAgreement(String privacyAgreement) { this.privacyAgreement = privacyAgreement; }
    public void setFunctionDescUrl(String functionDescUrl) { this.functionDescUrl = functionDescUrl; }

    public String getAppName() { return appName; }
    public String getAuthorName() { return authorName; }
    public String getVersionName() { return versionName; }
    public String getPermissionsUrl() { return permissionsUrl; }
    public String getPrivacyAgreement() { return privacyAgreement; }
    public String getFunctionDescUrl() { return functionDescUrl; }
}
