// Stand-in for the Ocean Engine conversion SDK (com.bytedance.ads.convert, not served): supplies
// the device's OAID from the app.
package com.bytedance.ads.convert.depend;

public interface CustomOaidCallback {
    String get();
}
