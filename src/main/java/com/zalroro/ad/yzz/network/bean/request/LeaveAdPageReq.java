/*
 * Class body is empty; it declares no members at all.
 */
package com.zalroro.ad.yzz.network.bean.request;

public class LeaveAdPageReq {
}
