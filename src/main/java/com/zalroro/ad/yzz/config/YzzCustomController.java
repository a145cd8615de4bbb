/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.zalroro.ad.yzz.config;

public class YzzCustomController {
}
