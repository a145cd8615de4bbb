/*
 * Immutable snapshot of the advertised app's download details, copied field by field from a
 * mutable AppInformationBuilder.
 */
package com.valnolix.ads.core.modle;

/** Download information of the advertised app. */
public final class AppInformation {
    public final String appId;
    public final String appName;
    public final String packageName;
    public final String versionName;
    public final String developer;
    public final String privacyUrl;

    /**
     * Fields are read once here, so later changes to the builder do not reach an instance that
     * already exists.
     */
    public AppInformation(AppInformationBuilder builder) {
        this.appId = builder.appId;
        this.appName = builder.appName;
        this.packageName = builder.packageName;
        this.versionName = builder.versionName;
        this.developer = builder.developer;
        this.privacyUrl = builder.privacyUrl;
    }
}
