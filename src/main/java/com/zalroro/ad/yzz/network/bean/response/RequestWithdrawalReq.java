/*
 * Empty class in the response package, despite its name, with no members.
 */
package com.zalroro.ad.yzz.network.bean.response;

public class RequestWithdrawalReq {
}
