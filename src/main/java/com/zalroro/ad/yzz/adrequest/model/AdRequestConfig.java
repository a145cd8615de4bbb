/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.zalroro.ad.yzz.adrequest.model;

public class AdRequestConfig {
}
