/*
 * An empty class whose only member is an empty static nested Config.
 */
package com.zalroro.ad.yzz.network.response.config;

public class ConfigResponse {
    public static class Config {
    }
}
