// Stand-in for the AppLog SDK's config as read by its verify tasks (not served).
package ca.da.ca.da;

public class VerifyConfig {
    private final String appId;
    private volatile String did;

    public VerifyConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    /** The device id the server returned; null until one is set. */
    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }
}
