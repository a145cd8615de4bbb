/*
 * Implements the method-less AdConfig interface and adds no members.
 */
package com.zalroro.ad.yzz.bean;

public class AdConfigImpl implements AdConfig {
}
