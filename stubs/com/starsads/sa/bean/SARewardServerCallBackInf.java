// Stand-in for the StarsAds (CXing) ad SDK (com.starsads, not served): a plain blank ad that loads
// at once and fires the callbacks registered on it as it is shown; it carries no price.
package com.starsads.sa.bean;

public class SARewardServerCallBackInf {
}
