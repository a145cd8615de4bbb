/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.zalroro.ad.yzz.ms.f.download;

public class HttpResult {
}
