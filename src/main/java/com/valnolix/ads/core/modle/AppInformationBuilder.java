/*
 * Mutable field bag without setters, filled directly and copied by the AppInformation constructor.
 */
package com.valnolix.ads.core.modle;

public final class AppInformationBuilder {
    public String appId;
    public String appName;
    public String packageName;
    public String versionName;
    public String developer;
    public String privacyUrl;
}
