/*
 * Plain mutable holder with public fields and no logic; other code fills the fields and reads them
 * back.
 */
package com.valnolix.ads.core.modle;

import org.json.JSONObject;

import java.util.List;

/** One parsed entry of a group's "ads" array. */
public final class AdInfo2 {
    public String appId;
    public String appName;
    public String appDesc;
    public String appPackageName;
    public String appVersion;
    public String crid;
    public String deepLinkUrl;
    public int formatStyle;
    public String link;
    public String downloadUrl;
    public String permissionLink;
    public String privacyAgreement;
    public String publisher;
    public int price;
    public JSONObject extra;
    public String id;
    public int dspId;
    public VideoAsset app;
    /**
     * attrs and trackings are raw Lists, so the element types depend entirely on the code that
     * fills them.
     */
    public List attrs;
    public List trackings;
}
