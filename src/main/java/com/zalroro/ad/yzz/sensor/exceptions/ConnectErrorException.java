/*
 * A checked exception carrying a retry delay, which its constructors set in one of three ways.
 */
package com.zalroro.ad.yzz.sensor.exceptions;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class ConnectErrorException  extends Exception {

    private int mRetryAfter;

    public ConnectErrorException(String error) {
        super(error);
        // The default delay is 30 * 1000 = 30000.
        mRetryAfter = 30 * 1000;
    }

    public ConnectErrorException(String error, String retryAfter) {
        super(error);
        try {
            mRetryAfter = Integer.parseInt(retryAfter);
        } catch (NumberFormatException e) {
            // An unparseable value such as "abc", or null, gives a delay of 0.
            mRetryAfter = 0;
        }
    }

    public ConnectErrorException(Throwable cause){
        // mRetryAfter keeps the int default of 0.
        super(cause);
    }

    public int getRetryAfter() {
        // The value comes from the forwarded call and not from a direct read of the field.
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-8754, this, null);
    }
}
