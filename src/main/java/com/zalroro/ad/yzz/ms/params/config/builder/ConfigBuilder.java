/*
 * Class body is empty; only the type itself exists here.
 */
package com.zalroro.ad.yzz.ms.params.config.builder;

public class ConfigBuilder {
}
