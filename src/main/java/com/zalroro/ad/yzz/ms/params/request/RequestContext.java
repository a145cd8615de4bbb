/*
 * Class body is empty; it declares no members at all.
 */
package com.zalroro.ad.yzz.ms.params.request;

public class RequestContext {
}
