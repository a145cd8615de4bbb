// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import org.json.JSONObject;

public class AdSlot {
    private String codeId = "";
    private int orientation = 1;
    private String mediaExtra = "";
    private String userID = "";
    private String userData = "";
    private int adCount = 1;
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;
    private float expressViewAcceptedWidth;
    private float expressViewAcceptedHeight;
    private TTAdLoadType adLoadType = TTAdLoadType.UNKNOWN;
    private MediationAdSlot mediationAdSlot;

    public String getCodeId() { return codeId; }
    public int getOrientation() { return orientation; }
    public String getMediaExtra() { return mediaExtra; }
    public String getUserID() { return userID; }
    public String getUserData() { return userData; }
    public int getAdCount() { return adCount; }
    public int getImgAcceptedWidth() { return imgAcceptedWidth; }
    public int getImgAcceptedHeight() { return imgAcceptedHeight; }
    public float getExpressViewAcceptedWidth() { return expressViewAcceptedWidth; }
    public float getExpressViewAcceptedHeight() { return expressViewAcceptedHeight; }
    public TTAdLoadType getAdLoadType() { return adLoadType; }
    public MediationAdSlot getMediationAdSlot() { return mediationAdSlot; }

    public JSONObject toJsonObj() {
        JSONObject json = new JSONObject();
        try {
            json.put("codeId", codeId);
            json.put("orientation", orientation);
            json.put("mediaExtra", mediaExtra);
            json.put("userID", userID);
            json.put("adCount", adCount);
        } catch (Exception ignored) {
        }
        return json;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setOrientation(int orientation) { slot.orientation = orientation; return this; }
        public Builder setMediaExtra(String mediaExtra) { slot.mediaExtra = mediaExtra; return this; }
        public Builder setUserID(String userID) { slot.userID = userID; return this; }
        public Builder setUserData(String userData) { slot.userData = userData; return this; }
        public Builder setAdCount(int adCount) { slot.adCount = adCount; return this; }
        public Builder setImageAcceptedSize(int width, int height) { slot.imgAcceptedWidth = width; slot.imgAcceptedHeight = height; return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { slot.expressViewAcceptedWidth = width; slot.expressViewAcceptedHeight = height; return this; }
        public Builder setAdLoadType(TTAdLoadType type) { slot.adLoadType = type; return this; }
        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) { slot.mediationAdSlot = mediationAdSlot; return this; }
        /**
         * setSupportDeepLink and setIsAutoPlay drop their argument in this stub, whereas the SDK's
         * AdSlot keeps both settings for the ad request.
         */
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setIsAutoPlay(boolean autoPlay) { return this; }
        public AdSlot build() { return slot; }
    }
}
