package com.valnolix.ads.core.modle;

/** A loaded ad's price and the bid result reports. */
public interface IValnoLixBiddingAdData {
    long getEcpm();

    void notifyWin(float price);

    void notifyLoss(float price, LOSS_REASON reason, String winner);

    enum LOSS_REASON {
        PRICE_FILTER(2),
        TIMEOUT(3),
        OTHER(4);

        public final int code;

        LOSS_REASON(int code) {
            this.code = code;
        }
    }
}
