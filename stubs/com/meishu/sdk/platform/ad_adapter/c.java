// Stand-in for the Meishu ad SDK (com.meishu.sdk, not served): only the members the app calls, plain.
package com.meishu.sdk.platform.ad_adapter;

/** A network adapter of the SDK. */
public class c {
}
