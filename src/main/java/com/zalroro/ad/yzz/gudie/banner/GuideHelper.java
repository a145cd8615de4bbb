/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.zalroro.ad.yzz.gudie.banner;

public class GuideHelper {
}
