// Stand-in for the Mobius ad SDK (com.iusmob.sdk, not served): a plain blank ad that loads at once
// and fires the callbacks registered on it as it is shown; it carries no price.
package com.iusmob.sdk.api.ad;

public class MobiusAdParams {
    public String imei, androidId, imsi, macAddress, oaid, ssid;
    public double lon, lat;

    public void setImei(String v) { imei = v; }
    public void setAndroidId(String v) { androidId = v; }
    public void setImsi(String v) { imsi = v; }
    public void setMacAddress(String v) { macAddress = v; }
    public void setOaid(String v) { oaid = v; }
    public void setSsid(String v) { ssid = v; }
    public void setLon(double v) { lon = v; }
    public void setLat(double v) { lat = v; }
}
