/*
 * Marker subtype of AdListenerBase taken by the RewardAdCenter constructor.
 */
package com.wj.mobads.manager.center.reward;

import com.wj.mobads.manager.itf.AdListenerBase;

public interface RewardAdListener2 extends AdListenerBase {

}
