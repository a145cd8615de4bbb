/*
 * An empty public class with no members beyond the default constructor.
 */
package com.zalroro.ad.yzz.network.model.common;

public class AdCallBackReqBase {
}
