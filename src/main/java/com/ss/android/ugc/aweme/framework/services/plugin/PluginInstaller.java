package com.ss.android.ugc.aweme.framework.services.plugin;

/**
 * Plugin state. This app ships no plugin packages and has no plugin installer, so no plugin is
 * ever installed.
 */
public final class PluginInstaller {
    public static final PluginInstaller INSTANCE = new PluginInstaller();

    private PluginInstaller() {
    }

    public boolean isInstalled(String pluginName) {
        return false;
    }
}
