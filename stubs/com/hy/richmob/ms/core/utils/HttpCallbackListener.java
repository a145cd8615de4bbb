// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
package com.hy.richmob.ms.core.utils;

/** Listener of a fire-and-forget GET (a tracking report); its callers only check it is there. */
public interface HttpCallbackListener {
}
