/*
 * Holds a location split into country, province, city, district and street, along with latitude
 * and longitude, a free-form address, point-of-interest name and type, several codes, a region, a
 * note and a tag. parseFields passes the JSONObject to the runtime, and every getter reads back
 * through an indexed call rather than the field. The String getters cast the result of l, and the
 * coordinate getters take a primitive double from d.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class LocationInfo extends JsonModel {
    @Nullable public String country;
    @Nullable public String province;
    @Nullable public String city;
    @Nullable public String district;

    @Nullable public String street;

    /**
     * Both coordinates are primitive doubles, so before they are assigned they read 0.0 rather
     * than null, and an unset pair cannot be told apart from 0.0, 0.0 by the fields alone.
     */
    public double latitude;
    public double longitude;

    @Nullable public String address;
    @Nullable public String poiName;
    @Nullable public String poiType;

    @Nullable public String adCode;
    @Nullable public String cityCode;

    @Nullable public String zipCode;

    @Nullable public String region;

    @Nullable public String note;
    @Nullable public String tag;

    /**
     * The obj argument is passed to the runtime without a null check, as in the other models.
     */
    @Override
    public void parseFields(JSONObject obj) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-10729, this, obj);
    }

    public String getCountry() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10732, this, null); }
    public String getProvince() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10731, this, null); }
    public String getCity() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10726, this, null); }
    public String getDistrict() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10725, this, null); }
    public String getStreet() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10727, this, null); }
    /**
     * The d entry point returns a primitive double, so these two getters have no cast and never
     * return null.
     */
    public double getLatitude() { return A0e441261900a35f199a5577b926bef834f80ec68.d(-10728, this, null); }
    public double getLongitude() { return A0e441261900a35f199a5577b926bef834f80ec68.d(-10752, this, null); }
    public String getAddress() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10722, this, null); }
    public String getPoiName() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10721, this, null); }
    public String getPoiType() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10724, this, null); }
    public String getAdCode() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10723, this, null); }
    public String getCityCode() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10750, this, null); }
    public String getZipCode() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10749, this, null); }
    public String getRegion() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10751, this, null); }
    public String getNote() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10746, this, null); }
    public String getTag() { return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-10745, this, null); }
}
