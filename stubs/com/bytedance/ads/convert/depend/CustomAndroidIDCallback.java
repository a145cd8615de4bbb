// Stand-in for the Ocean Engine conversion SDK (com.bytedance.ads.convert, not served): supplies
// the device's Android id from the app.
package com.bytedance.ads.convert.depend;

public interface CustomAndroidIDCallback {
    String get();
}
