/*
 * Generic over T but declares no fields or methods.
 */
package com.zalroro.ad.yzz.ms.core.net;

public class ApiResponse<T> {
}
