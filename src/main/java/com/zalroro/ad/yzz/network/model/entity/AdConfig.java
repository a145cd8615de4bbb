/*
 * An empty class whose only member is an empty static nested Material.
 */
package com.zalroro.ad.yzz.network.model.entity;

public class AdConfig {
    public static class Material {
    }
}
