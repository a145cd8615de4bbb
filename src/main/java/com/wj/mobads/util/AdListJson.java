/*
 * Serializes ad price entries to a JSON array string, one object per entry. Each object's
 * mediaAdsId, platformAdsId, type and price come from mediaAdId, adspotId, winStatus and price. A
 * null or empty list gives an empty string, not [].
 */
package com.wj.mobads.util;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.wj.mobads.entity.AdPriceEntity;

public final class AdListJson {

  public static String toJson(List<AdPriceEntity> adPriceEntities) {
    JSONArray jsonArray = new JSONArray();
    if (adPriceEntities == null || adPriceEntities.size() == 0) return "";

    for (int i = 0; i < adPriceEntities.size(); i++) {
      try {
        AdPriceEntity adPriceEntity = adPriceEntities.get(i);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mediaAdsId", adPriceEntity.mediaAdId);
        jsonObject.put("platformAdsId", adPriceEntity.adspotId);
        jsonObject.put("type", adPriceEntity.winStatus);
        jsonObject.put("price", adPriceEntity.price);
        jsonArray.put(jsonObject);
      } catch (JSONException e) {
        // A JSONException from any entry is rethrown unchecked, so one bad entry fails the whole
        // list.
        throw new RuntimeException(e);
      }
    }

    return jsonArray.toString();
  }
}
