// Stand-in for the Meishu ad SDK (com.meishu.sdk, not served): only the members the app calls, plain.
package com.meishu.sdk.core.ad;

/** One ad request's slot. */
public class AdSlot {
}
