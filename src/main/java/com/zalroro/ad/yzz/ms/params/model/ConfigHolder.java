/*
 * Keeps one ConfigBuilder in a public field that starts null. The getter and setter pass a fixed
 * key, the receiver and any argument to a static call on the imported helper class.
 */
package com.zalroro.ad.yzz.ms.params.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.ms.params.config.builder.ConfigBuilder;

public class ConfigHolder {

    public ConfigBuilder builder;


    public ConfigBuilder getBuilder() {
        return (ConfigBuilder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11081, this, null);
    }

    public void setBuilder(ConfigBuilder builder) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11084, this, builder);
    }

}
