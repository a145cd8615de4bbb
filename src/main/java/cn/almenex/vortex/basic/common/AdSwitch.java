/*
 * Two static switches, log output and test mode, each copied into BiddingConfig whenever it is set
 * through its setter.
 */
package cn.almenex.vortex.basic.common;

import cn.almenex.vortex.basic.config.BiddingConfig;

import org.jetbrains.annotations.NotNull;

public final class AdSwitch {

    @NotNull
    public static final AdSwitch INSTANCE = new AdSwitch();

    public static boolean testModeEnabled;

    public static boolean logEnabled;

    public boolean isLogEnabled() { return logEnabled; }

    public boolean isTestModeEnabled() { return testModeEnabled; }

    /**
     * Writing the static field through this changes it for every caller, and showFlag is then kept
     * equal to logEnabled; assigning the public field directly skips that copy.
     */
    public void setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
        BiddingConfig.INSTANCE.setShowFlag(enabled);
    }
    /**
     * Also sets the load flag in BiddingConfig, keeping it equal to testModeEnabled.
     */
    public void setTestModeEnabled(boolean enabled) {
        this.testModeEnabled = enabled;
        BiddingConfig.INSTANCE.setLoadFlag(enabled);
    }
}
